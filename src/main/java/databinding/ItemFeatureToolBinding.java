/*
 * Gives typed access to the root of item_feature_tool, a dot image and a text view. inflate
 * creates the view tree from the layout and passes it to bind. bind resolves ivDot and then
 * tvFeatureContent, and builds the binding only if both are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

/**
 * Holds the views of item_feature_tool.xml: one feature line of a tool (FeatureAdapter)
 */
public final class ItemFeatureToolBinding implements ViewBinding {
    /**
     * This field is public and also returned by getRoot. bind casts the root to ConstraintLayout,
     * so the layout's top element must have that type.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDot;

    @NonNull
    public final TextView tvFeatureContent;

    /**
     * The constructor is public and checks nothing. It stores the three views as passed, so they
     * must all come from the same row.
     */
    public ItemFeatureToolBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDot, @NonNull TextView tvFeatureContent) {
        this.rootView = rootView;
        this.ivDot = ivDot;
        this.tvFeatureContent = tvFeatureContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeatureToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeatureToolBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with false, and attaching happens only through the
        // explicit addView. That call requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_feature_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view; the first one missing is named in the exception. */
    @NonNull
    public static ItemFeatureToolBinding bind(@NonNull View rootView) {
        int id;
        // If ivDot is missing, the block ends before tvFeatureContent is tried, and the exception
        // names ivDot because id still holds its value.
        missingId: {
            id = R.id.ivDot;
            ImageView ivDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDot == null) {
                break missingId;
            }

            id = R.id.tvFeatureContent;
            TextView tvFeatureContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFeatureContent == null) {
                break missingId;
            }

            return new ItemFeatureToolBinding((ConstraintLayout) rootView, ivDot, tvFeatureContent);
        }
        // getResourceName converts the failed numeric ID into its package:type/entry name for the
        // exception message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
