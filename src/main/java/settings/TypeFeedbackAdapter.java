/*
 * Spinner adapter for feedback types that uses one row layout for both the closed spinner and its
 * drop-down list. Each row shows the item's content, tinted main_color when the item is selected
 * and primary4 otherwise.
 */
package settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalvifen.fileviewer.documentreader.manipulation.model.TypeFeedback;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

import java.util.List;

public final class TypeFeedbackAdapter extends ArrayAdapter<TypeFeedback> {
    public final List<TypeFeedback> items;

    public TypeFeedbackAdapter(Context context, List<TypeFeedback> items) {
        // Resource 0 is passed because getView and getDropDownView are overridden and never use
        // ArrayAdapter's own layout.
        super(context, 0, items);
        this.items = items;
    }

    public final View getItemView(int position, View convertView, ViewGroup parent) {
        TypeFeedback item = getItem(position);

        // The row is inflated without attaching it, because the spinner adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_feedback_spinner, parent, false);
        }

        // A null item leaves a reused row with its old text and colour.
        if (item != null) {
            TextView textView = convertView.findViewById(R.id.tvContent);
            textView.setText(item.getContent());

            // Both branches set a colour, so a recycled row never keeps the tint of a previously
            // selected item.
            if (item.isSelect()) {
                textView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.main_color));
            }else{
                textView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.primary4));
            }

        }

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }
}
