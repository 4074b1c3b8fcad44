/*
 * Gives typed access to the root of item_file_convertl and its eleven child views. inflate creates
 * the view tree and passes it to bind. bind looks up each ID in field order and builds the binding
 * only when all of them are found, throwing at the first one that is missing. The constructor also
 * stores the root in a second field, root, so rootView, root and getRoot all return the same
 * ConstraintLayout object. Every field is final, so a binding never moves to another view tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

/**
 * Holds the views of item_file_convertl.xml: one file of the tool file picker (DocFileSearchAdapter). root is rootView
 */
public final class ItemFileConvertlBinding implements ViewBinding {
    /**
     * This field is public and also available as root and through getRoot. bind casts the given
     * root to ConstraintLayout, so the layout's top element must be one.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnSelect;

    /**
     * guideline4 is looked up and required just like the visible views. A layout without it makes
     * bind throw, even though a Guideline draws nothing.
     */
    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final RoundedImageView imgDoc;

    /**
     * ivMutilSelect and ivSelect are two separate image views under different IDs. Both must be
     * present.
     */
    @NonNull
    public final AppCompatImageView ivMutilSelect;

    @NonNull
    public final AppCompatImageView ivSelect;

    @NonNull
    public final ConstraintLayout layoutDetail;

    @NonNull
    public final FrameLayout layoutLabel;

    @NonNull
    public final FrameLayout layoutSelected;

    @NonNull
    public final TextView tevLabel;

    @NonNull
    public final TextView tevName;

    @NonNull
    public final TextView tevTime;

    /** The same views under the names other callers use. */
    @NonNull
    public final ConstraintLayout root;

    /**
     * The constructor is public and does no checks. It takes no separate argument for root, so
     * root can never differ from rootView.
     */
    public ItemFileConvertlBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnSelect, @NonNull Guideline guideline4, @NonNull RoundedImageView imgDoc, @NonNull AppCompatImageView ivMutilSelect, @NonNull AppCompatImageView ivSelect, @NonNull ConstraintLayout layoutDetail, @NonNull FrameLayout layoutLabel, @NonNull FrameLayout layoutSelected, @NonNull TextView tevLabel, @NonNull TextView tevName, @NonNull TextView tevTime) {
        this.rootView = rootView;
        this.btnSelect = btnSelect;
        this.guideline4 = guideline4;
        this.imgDoc = imgDoc;
        this.ivMutilSelect = ivMutilSelect;
        this.ivSelect = ivSelect;
        this.layoutDetail = layoutDetail;
        this.layoutLabel = layoutLabel;
        this.layoutSelected = layoutSelected;
        this.tevLabel = tevLabel;
        this.tevName = tevName;
        this.tevTime = tevTime;
        // root holds the same reference as rootView, not a copy. Changes made through either name
        // apply to the one view.
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFileConvertlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFileConvertlBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is called with false so parent only supplies layout params. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_file_convertl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view; the first one missing is named in the exception. */
    @NonNull
    public static ItemFileConvertlBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block. id still holds the ID that was being
        // searched, which the exception message then names.
        missingId: {
            id = R.id.btnSelect;
            FrameLayout btnSelect = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnSelect == null) {
                break missingId;
            }

            id = R.id.guideline4;
            Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline4 == null) {
                break missingId;
            }

            // The explicit cast needs a RoundedImageView under img_doc. A view of a different
            // class with that ID throws ClassCastException instead of the missing-view exception.
            id = R.id.img_doc;
            RoundedImageView imgDoc = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgDoc == null) {
                break missingId;
            }

            id = R.id.ivMutilSelect;
            AppCompatImageView ivMutilSelect = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMutilSelect == null) {
                break missingId;
            }

            id = R.id.ivSelect;
            AppCompatImageView ivSelect = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.layout_detail;
            ConstraintLayout layoutDetail = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutDetail == null) {
                break missingId;
            }

            id = R.id.layout_label;
            FrameLayout layoutLabel = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutLabel == null) {
                break missingId;
            }

            id = R.id.layout_selected;
            FrameLayout layoutSelected = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSelected == null) {
                break missingId;
            }

            id = R.id.tev_label;
            TextView tevLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tevLabel == null) {
                break missingId;
            }

            id = R.id.tev_name;
            TextView tevName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tevName == null) {
                break missingId;
            }

            id = R.id.tev_time;
            TextView tevTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tevTime == null) {
                break missingId;
            }

            // This line is reached only after all eleven lookups returned views, so no field of
            // the new binding is null.
            return new ItemFileConvertlBinding((ConstraintLayout) rootView, btnSelect, guideline4, imgDoc, ivMutilSelect, ivSelect, layoutDetail, layoutLabel, layoutSelected, tevLabel, tevName, tevTime);
        }
        // The message uses the full resource name of the failed ID. For example, if tev_label is
        // missing, the message ends with the entry tev_label, and tev_name and tev_time are never
        // looked up.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
