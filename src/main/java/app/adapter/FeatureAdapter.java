/*
 * Shows a list of plain strings, one per row, by setting each string as the row's feature text.
 * The row binding is built by hand from the inflated layout: the dot image and the text view are
 * looked up in that order. The first one missing ends the call with a NullPointerException that
 * names it. The dot is only checked to exist and is never changed while binding.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

import databinding.ItemFeatureToolBinding;
import kotlin.jvm.internal.Intrinsics;
import app.docs.ui.BaseListAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeatureAdapter extends BaseListAdapter {
    public FeatureAdapter() {
        super(null, false, 3, null);
    }

    @Override
    public void bindData(ViewBinding viewBinding, Object item, int position, Context context) {
        ItemFeatureToolBinding binding = (ItemFeatureToolBinding) viewBinding;
        // Items must be Strings; any other type throws ClassCastException here.
        String data = (String) item;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(context, "context");
        binding.tvFeatureContent.setText(data);
    }

    @Override
    public ViewBinding providesItemViewBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_feature_tool, parent, false);
        // id tracks the view being looked up so a missing one can be reported
        int id = R.id.ivDot;
        ImageView ivDot = (ImageView) ViewBindings.findChildViewById(view, R.id.ivDot);
        if (ivDot != null) {
            id = R.id.tvFeatureContent;
            TextView tvFeatureContent = (TextView) ViewBindings.findChildViewById(view, R.id.tvFeatureContent);
            if (tvFeatureContent != null) {
                // The root view is cast to ConstraintLayout, so the layout's root must be one.
                return new ItemFeatureToolBinding((ConstraintLayout) view, ivDot, tvFeatureContent);
            }
        }
        // Reached only when a lookup failed; id then names the first missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
