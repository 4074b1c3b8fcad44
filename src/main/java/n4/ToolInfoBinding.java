/*
 * Turns the tool-info layout into one object with a typed field per view. inflate builds the view
 * tree from R.layout.fragment_tool_info and always hands it to bind. bind finds the thirteen child
 * views in a fixed order and calls the constructor, or throws naming the first id it could not
 * find. Once built, the binding only holds references and never looks views up again, so every
 * field stays fixed for the life of that view tree.
 */
package n4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

/**
 * Holds the views of fragment_tool_info.xml: one tool's feature notes (ToolInfoFragment)
 */
public final class ToolInfoBinding implements ViewBinding {
    /**
     * Public here, so callers can read the root either through this field or through getRoot; both
     * give the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnBack;

    @NonNull
    public final ShadowLayout btnSelectFile;

    @NonNull
    public final ShadowLayout btnUpgrade;

    @NonNull
    public final ConstraintLayout cslUpgrade;

    /**
     * Declared as plain View, so bind casts nothing for it and accepts a view of any class with id
     * frShadow.
     */
    @NonNull
    public final View frShadow;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final RecyclerView rcvFeature;

    @NonNull
    public final TextView tvContentUpgrade;

    @NonNull
    public final TextView tvFeature;

    @NonNull
    public final TextView tvSelect;

    @NonNull
    public final TextView tvTitleScreen;

    @NonNull
    public final TextView tvUpgrade;

    /**
     * Stores the views as given and checks nothing; bind is the path that ensures each one was
     * found under the same root.
     */
    public ToolInfoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack, @NonNull ShadowLayout btnSelectFile, @NonNull ShadowLayout btnUpgrade, @NonNull ConstraintLayout cslUpgrade, @NonNull View frShadow, @NonNull ImageView imageView, @NonNull LinearLayout layoutTitle, @NonNull RecyclerView rcvFeature, @NonNull TextView tvContentUpgrade, @NonNull TextView tvFeature, @NonNull TextView tvSelect, @NonNull TextView tvTitleScreen, @NonNull TextView tvUpgrade) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSelectFile = btnSelectFile;
        this.btnUpgrade = btnUpgrade;
        this.cslUpgrade = cslUpgrade;
        this.frShadow = frShadow;
        this.imageView = imageView;
        this.layoutTitle = layoutTitle;
        this.rcvFeature = rcvFeature;
        this.tvContentUpgrade = tvContentUpgrade;
        this.tvFeature = tvFeature;
        this.tvSelect = tvSelect;
        this.tvTitleScreen = tvTitleScreen;
        this.tvUpgrade = tvUpgrade;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no parent layout params and is attached nowhere; the caller
        // adds it itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater never attaches. A non-null parent still
        // supplies the root's layout params, and attaching happens only in the addView below.
        View root = inflater.inflate(R.layout.fragment_tool_info, parent, false);
        // When attachToParent is true, parent must be non-null; the root is added before bind, so
        // the binding returned already sits in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view; the first one missing is named in the exception. */
    @NonNull
    public static ToolInfoBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so that after a break it still holds the id whose
        // lookup failed.
        int id;
        missingId: {
            // Each step sets id first, then searches below rootView, so the order of steps decides
            // which view is reported when several are absent. A view of the wrong class fails its
            // cast with ClassCastException instead.
            id = R.id.btn_back;
            FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnSelectFile;
            ShadowLayout btnSelectFile = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnSelectFile == null) {
                break missingId;
            }

            id = R.id.btnUpgrade;
            ShadowLayout btnUpgrade = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnUpgrade == null) {
                break missingId;
            }

            id = R.id.cslUpgrade;
            ConstraintLayout cslUpgrade = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (cslUpgrade == null) {
                break missingId;
            }

            id = R.id.frShadow;
            View frShadow = ViewBindings.findChildViewById(rootView, id);
            if (frShadow == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.layout_title;
            LinearLayout layoutTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.rcvFeature;
            RecyclerView rcvFeature = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rcvFeature == null) {
                break missingId;
            }

            id = R.id.tvContentUpgrade;
            TextView tvContentUpgrade = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContentUpgrade == null) {
                break missingId;
            }

            id = R.id.tvFeature;
            TextView tvFeature = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFeature == null) {
                break missingId;
            }

            id = R.id.tvSelect;
            TextView tvSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSelect == null) {
                break missingId;
            }

            id = R.id.tvTitleScreen;
            TextView tvTitleScreen = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleScreen == null) {
                break missingId;
            }

            id = R.id.tvUpgrade;
            TextView tvUpgrade = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUpgrade == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException
            // after all thirteen children were found.
            return new ToolInfoBinding((ConstraintLayout) rootView, btnBack, btnSelectFile, btnUpgrade, cslUpgrade, frShadow, imageView, layoutTitle, rcvFeature, tvContentUpgrade, tvFeature, tvSelect, tvTitleScreen, tvUpgrade);
        }
        // Reached only through a break; getResourceName gives the full resource name of the failed
        // id, e.g. package:id/tvUpgrade, for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
