/*
 * Base wheel adapter that turns an item index into a view whose text comes from the subclass's
 * getItemText. Item views are either bare TextViews built in code or layouts inflated from
 * itemResourceId, with the text child found by textResourceId. Only the bare TextView case gets
 * the default styling from configureTextView. Registered DataSetObservers are kept in the items
 * list, which is created on the first registration.
 */
package picker;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

public abstract class AbstractWheelAdapter implements WheelAdapter {

    /**
     * Sentinel for itemResourceId meaning build a bare TextView instead of inflating a layout.
     */
    public final static int TEXT_VIEW_ITEM_RESOURCE = -1;

    /**
     * Zero means no resource: createItemView returns null for it, and as textResourceId it means
     * the item view itself is the TextView.
     */
    public final static int NO_RESOURCE = 0;

    public int textColor;

    public int textSize;

    public Context context;

    public LayoutInflater inflater;

    public int itemResourceId;

    public int textResourceId;

    public List items;

    public AbstractWheelAdapter(Context context) {
        // Opaque ARGB near-black; these public defaults can be overwritten before items are built.
        this.textColor = 0xFF101010;
        this.textSize = 24;
        this.context = context;
        this.itemResourceId = TEXT_VIEW_ITEM_RESOURCE;
        this.textResourceId = NO_RESOURCE;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Picks the view source by sentinel: NO_RESOURCE gives null, TEXT_VIEW_ITEM_RESOURCE gives a
     * new TextView, and any other value is inflated without attaching it to parent.
     */
    public final View createItemView(int itemResource, ViewGroup parent) {
        switch (itemResource) {
            case NO_RESOURCE:
                return null;
            case TEXT_VIEW_ITEM_RESOURCE:
                return new TextView(context);
            default:
                return inflater.inflate(itemResource, parent, false);
        }
    }
    /**
     * Resets colour, centring, size, single line and font on each call, so a recycled TextView
     * never keeps styling from an earlier item.
     */
    public void configureTextView(TextView view) {
        view.setTextColor(textColor);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(textSize);
        view.setLines(1);
        view.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
    }

    public abstract CharSequence getItemText(int index);

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        // With no view to reuse, this returns null, because NO_RESOURCE yields no view.
        if (convertView == null) {
            convertView = createItemView(NO_RESOURCE, parent);
        }
        return convertView;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Out-of-range indexes return null without touching convertView.
        if (index >= 0 && index < getItemsCount()) {
            if (convertView == null) {
                convertView = createItemView(itemResourceId, parent);
            }
            TextView textView = null;
            try {
                // A bare TextView item is used directly, while a layout item needs textResourceId
                // to locate its text child. If neither case applies, the view is returned without
                // text.
                if (textResourceId == NO_RESOURCE
                        && convertView instanceof TextView) {
                    textView = (TextView) convertView;
                } else if (textResourceId != NO_RESOURCE) {
                    textView = (TextView) convertView.findViewById(textResourceId);
                }
            } catch (ClassCastException e) {
                Log.e("AbstractWheelAdapter", "You must supply a resource ID for a TextView");
                throw new IllegalStateException(
                        "AbstractWheelAdapter requires the resource ID to be a TextView", e);
            }
            if (textView != null) {
                CharSequence text = getItemText(index);
                // Null text is shown as an empty string, so a reused view does not keep the
                // previous item's text.
                if (text == null) {
                    text = "";
                }
                textView.setText(text);
                // Styling runs after setText, so overrides can read the new text, as
                // ColoredArrayWheelAdapter does.
                if (itemResourceId == TEXT_VIEW_ITEM_RESOURCE) {
                    configureTextView(textView);
                }
            }
            return convertView;
        }
        return null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // The list is created lazily. A duplicate registration is stored twice, and each
        // unregister call removes one occurrence.
        if (items == null) {
            items = new LinkedList();
        }
        items.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (items != null) {
            items.remove(observer);
        }
    }
}
