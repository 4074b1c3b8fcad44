/*
 * Adapts a list of items into list rows and appends one extra row after them that stands for
 * adding an entry. That last row gets its own view type, its own layout and a new AddItem object.
 * Every other row shows its item's user: a title, an optional subtitle and an icon. The icon view
 * gets the adapter's shared image loader and reloads only when the shown user has changed.
 */
package app.box;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Objects;

import app.box.d_2;

import p6.y_2;

public class ItemAdapter extends ArrayAdapter {

    /**
     * One loader is created per adapter and handed to the icon view of every row.
     */
    public s6.b_2 imageLoader;

    public ItemAdapter(Context context, int resource, List objects) {
        super(context, resource, objects);
        imageLoader = new s6.b_2(context);
    }

    /**
     * With 3 backing items, getCount() is 4, so position 3 returns a newly built AddItem on each
     * call and positions 0 to 2 return the backing items.
     */
    public d_2.c_2 getItemAt(int position) {
        // The extra last row is the "add" entry.
        if (position == getCount() - 1) {
            return new AddItem();
        } else {
            return (d_2.c_2) super.getItem(position);
        }
    }

    @Override
    public int getCount() {
        // Adds one to the backing count for the trailing add row, so an empty list still shows
        // that row.
        return super.getCount() + 1;
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 marks the add row; getViewTypeCount returns 3, so types 0 to 2 are all in range.
        if (position == getCount() - 1) {
            return 2;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(position);

        if (itemViewType == 2) {
            return LayoutInflater.from(getContext())
                    .inflate(2131492906, parent, false);
        }

        final View view = LayoutInflater.from(getContext())
                .inflate(2131492905, parent, false);

        ViewHolder holder = (ViewHolder) view.getTag();

        if (holder == null) {
            holder = new ViewHolder();
            holder.titleView = (TextView) view.findViewById(2131296350);
            holder.subtitleView = (TextView) view.findViewById(2131296348);
            holder.iconView = (s6.a_2) view.findViewById(2131296349);
            view.setTag(holder);
        }

        d_2.c_2 item = getItemAt(position);

        if (item != null && item.u() != null) {
            // When r6.b_2.g returns false for p(), p() becomes the title and q() the subtitle;
            // otherwise q() is the title and the subtitle is left unset.
            boolean displayName = !r6.b_2.g(item.u().p());
            String title = displayName ? item.u().p() : item.u().q();
            holder.titleView.setText(title);

            if (displayName) {
                String description = item.u().q();
                holder.subtitleView.setText(description);
            }

            s6.a_2 iconView = holder.iconView;
            y_2 user = item.u();
            s6.b_2 loader = imageLoader;
            Objects.requireNonNull(iconView);
            if (loader != null) {
                iconView.b = loader;
            }
            // Reload the icon only when the shown user changed.
            p6.h current = iconView.a;
            // The icon reloads when it has no user yet, when the new user is null, or when o()
            // differs between the two users, compared with TextUtils.equals, which treats two
            // nulls as equal.
            if (current == null || user == null || !TextUtils.equals(current.o(), user.o())) {
                iconView.a = user;
                iconView.a();
            }
        } else if (item != null) {
            item.m();
        }

        return view;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    public static class AddItem extends d_2.c_2 {
    }

    public static class ViewHolder {
        public TextView titleView;
        public TextView subtitleView;
        public s6.a_2 iconView;
    }

}
