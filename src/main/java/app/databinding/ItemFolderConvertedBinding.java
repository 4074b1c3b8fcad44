/*
 * Binds the row layout. inflate builds the view tree and passes its root to bind, which looks up
 * ten required children in a fixed order and then calls the constructor with them and the root.
 * The ConstraintLayout root is reachable through two public fields and through getRoot, whose
 * declared type is only View. Instances hold nothing but these references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

/**
 * Holds the views of item_folder_converted.xml: one file or folder of a converted-output folder (DocFileAdapter). root is rootView
 */
public final class ItemFolderConvertedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnMore;

    @NonNull
    public final FrameLayout btnSelect;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final RoundedImageView imgDoc;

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

    public ItemFolderConvertedBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnMore, @NonNull FrameLayout btnSelect, @NonNull Guideline guideline4, @NonNull RoundedImageView imgDoc, @NonNull ConstraintLayout layoutDetail, @NonNull FrameLayout layoutLabel, @NonNull FrameLayout layoutSelected, @NonNull TextView tevLabel, @NonNull TextView tevName, @NonNull TextView tevTime) {
        this.rootView = rootView;
        this.btnMore = btnMore;
        this.btnSelect = btnSelect;
        this.guideline4 = guideline4;
        this.imgDoc = imgDoc;
        this.layoutDetail = layoutDetail;
        this.layoutLabel = layoutLabel;
        this.layoutSelected = layoutSelected;
        this.tevLabel = tevLabel;
        this.tevName = tevName;
        this.tevTime = tevTime;
        this.root = rootView;
    }

    /**
     * Declared to return View although it always returns the ConstraintLayout root. Callers that
     * need ConstraintLayout methods read rootView or root instead of casting.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFolderConvertedBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root gets no LayoutParams from a container and the
        // caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFolderConvertedBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because true would make inflate
        // return the parent rather than the row root that bind needs. The parent only supplies
        // LayoutParams.
        View root = inflater.inflate(R.layout.item_folder_converted, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view; the first one missing is named in the exception. */
    @NonNull
    public static ItemFolderConvertedBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the failed id survives the break and reaches the error
        // message.
        int id;
        missingId: {
            id = R.id.btn_more;
            // Ids use snake_case constants such as R.id.btn_more while fields are camelCase, so
            // renaming an id in the XML means changing its constant here. The explicit cast throws
            // ClassCastException if the view under this id is not a FrameLayout.
            FrameLayout btnMore = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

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

            id = R.id.img_doc;
            RoundedImageView imgDoc = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgDoc == null) {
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

            // Reached only after all ten lookups succeed. The cast requires the layout root to be
            // a ConstraintLayout, the class both root fields are declared as.
            return new ItemFolderConvertedBinding((ConstraintLayout) rootView, btnMore, btnSelect, guideline4, imgDoc, layoutDetail, layoutLabel, layoutSelected, tevLabel, tevName, tevTime);
        }
        // Turns the id left by the break into its package:id/entry name. For example, if tev_time
        // is the first view missing, the message names tev_time.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
