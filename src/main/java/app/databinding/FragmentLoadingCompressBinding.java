/*
 * Wraps the inflated compression result layout so callers reach its root and nineteen required
 * child views through typed final fields instead of repeated findViewById calls. Both inflate
 * overloads build the view tree and hand its root to bind. bind looks up every child and calls the
 * constructor only once all of them are present. The constructor just stores references, so the
 * binding keeps no state beyond the views of the one tree it was bound to. The layout root must be
 * a FrameLayout, since bind casts it to that class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;

/**
 * Views of fragment_loading_compress, the result screen of a PDF compression.
 */
public final class FragmentLoadingCompressBinding implements ViewBinding {
    /**
     * Public here in addition to getRoot, and typed FrameLayout because bind casts the layout root
     * to that class before passing it in.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ShadowLayout btnViewFile;

    @NonNull
    public final ConstraintLayout cslCompress;

    @NonNull
    public final ConstraintLayout cslFail;

    @NonNull
    public final ConstraintLayout cslGroupLoad;

    @NonNull
    public final Guideline guideline6;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView ivFail;

    @NonNull
    public final RoundedImageView ivPdfNew;

    @NonNull
    public final RoundedImageView ivPdfOld;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final TextView name1;

    @NonNull
    public final TextView name2;

    @NonNull
    public final TextView size1;

    @NonNull
    public final TextView size2;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvPercentCompress;

    @NonNull
    public final TextView tvUpgrade;

    @NonNull
    public final View view2;

    public FragmentLoadingCompressBinding(@NonNull FrameLayout rootView,
            @NonNull ShadowLayout btnViewFile,
            @NonNull ConstraintLayout cslCompress,
            @NonNull ConstraintLayout cslFail,
            @NonNull ConstraintLayout cslGroupLoad,
            @NonNull Guideline guideline6,
            @NonNull ImageView imageView3,
            @NonNull ImageView ivFail,
            @NonNull RoundedImageView ivPdfNew,
            @NonNull RoundedImageView ivPdfOld,
            @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayout2,
            @NonNull TextView name1,
            @NonNull TextView name2,
            @NonNull TextView size1,
            @NonNull TextView size2,
            @NonNull TextView tvCancel,
            @NonNull TextView tvPercentCompress,
            @NonNull TextView tvUpgrade,
            @NonNull View view2) {
        this.rootView = rootView;
        this.btnViewFile = btnViewFile;
        this.cslCompress = cslCompress;
        this.cslFail = cslFail;
        this.cslGroupLoad = cslGroupLoad;
        this.guideline6 = guideline6;
        this.imageView3 = imageView3;
        this.ivFail = ivFail;
        this.ivPdfNew = ivPdfNew;
        this.ivPdfOld = ivPdfOld;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.name1 = name1;
        this.name2 = name2;
        this.size1 = size1;
        this.size2 = size2;
        this.tvCancel = tvCancel;
        this.tvPercentCompress = tvPercentCompress;
        this.tvUpgrade = tvUpgrade;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes from
     * the XML are not turned into LayoutParams, and the caller has to add getRoot() to a container
     * itself.
     */
    @NonNull
    public static FragmentLoadingCompressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoadingCompressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because with true LayoutInflater returns the parent
        // instead of the layout root, and bind needs the root. A non-null parent still supplies
        // LayoutParams for the root, and attaching, when asked, is done by hand just below.
        View root = inflater.inflate(R.layout.fragment_loading_compress, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView, so a
        // caller passing true must also pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoadingCompressBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, id still holds the id whose
        // lookup failed and can be named in the error.
        int id;
        // Each step assigns id before looking it up and breaks out on null. For example, if
        // btnViewFile and cslCompress are found but cslFail is not, id stays R.id.cslFail and that
        // is the name in the exception. When several views are missing, this order decides which
        // one is reported.
        missingId: {
            id = R.id.btnViewFile;
            // findChildViewById searches the children of rootView and their subtrees, not rootView
            // itself, and returns null when nothing matches. Its generic result takes the
            // variable's type, so a view of another class under this id fails with
            // ClassCastException here rather than with the missing-view error.
            ShadowLayout btnViewFile = ViewBindings.findChildViewById(rootView, id);
            if (btnViewFile == null) {
                break missingId;
            }
            id = R.id.cslCompress;
            ConstraintLayout cslCompress = ViewBindings.findChildViewById(rootView, id);
            if (cslCompress == null) {
                break missingId;
            }
            id = R.id.cslFail;
            ConstraintLayout cslFail = ViewBindings.findChildViewById(rootView, id);
            if (cslFail == null) {
                break missingId;
            }
            id = R.id.cslGroupLoad;
            ConstraintLayout cslGroupLoad = ViewBindings.findChildViewById(rootView, id);
            if (cslGroupLoad == null) {
                break missingId;
            }
            id = R.id.guideline6;
            Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
            if (guideline6 == null) {
                break missingId;
            }
            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }
            id = R.id.ivFail;
            ImageView ivFail = ViewBindings.findChildViewById(rootView, id);
            if (ivFail == null) {
                break missingId;
            }
            id = R.id.ivPdfNew;
            RoundedImageView ivPdfNew = ViewBindings.findChildViewById(rootView, id);
            if (ivPdfNew == null) {
                break missingId;
            }
            id = R.id.ivPdfOld;
            RoundedImageView ivPdfOld = ViewBindings.findChildViewById(rootView, id);
            if (ivPdfOld == null) {
                break missingId;
            }
            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }
            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }
            id = R.id.name1;
            TextView name1 = ViewBindings.findChildViewById(rootView, id);
            if (name1 == null) {
                break missingId;
            }
            id = R.id.name2;
            TextView name2 = ViewBindings.findChildViewById(rootView, id);
            if (name2 == null) {
                break missingId;
            }
            id = R.id.size1;
            TextView size1 = ViewBindings.findChildViewById(rootView, id);
            if (size1 == null) {
                break missingId;
            }
            id = R.id.size2;
            TextView size2 = ViewBindings.findChildViewById(rootView, id);
            if (size2 == null) {
                break missingId;
            }
            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tvPercentCompress;
            TextView tvPercentCompress = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentCompress == null) {
                break missingId;
            }
            id = R.id.tvUpgrade;
            TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (tvUpgrade == null) {
                break missingId;
            }
            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            // Reached only when all nineteen lookups succeeded. The cast assumes the layout root
            // is a FrameLayout; any other root class throws ClassCastException instead of building
            // a binding.
            return new FragmentLoadingCompressBinding((FrameLayout) rootView, btnViewFile, cslCompress, cslFail, cslGroupLoad, guideline6, imageView3, ivFail, ivPdfNew, ivPdfOld, linearLayout, linearLayout2, name1, name2, size1, size2, tvCancel, tvPercentCompress, tvUpgrade, view2);
        }
        // getResourceName turns the numeric id into its full name in package:id/entry form so the
        // message is readable. It throws Resources.NotFoundException if these resources do not
        // know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout lacking a required view thus fails at bind time, before code that relies on the
        // @NonNull fields could read one as null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
