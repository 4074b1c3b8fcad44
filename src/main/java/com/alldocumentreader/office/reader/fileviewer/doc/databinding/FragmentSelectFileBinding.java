/*
 * Binds the fragment_select_file layout: 21 views below a ConstraintLayout root, among them a
 * ViewPager2, a ChipGroup, an AppCompat SearchView and a CheckBox. inflate creates the tree and
 * calls bind, which resolves each ID in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first ID not found. Once built, every field is final and
 * non-null. vpData is published a second time as viewPager, so both names point at one ViewPager2,
 * and changes made through either are seen by the other.
 */
package com.alldocumentreader.office.reader.fileviewer.doc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.chip.ChipGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

/**
 * Holds the views of fragment_select_file.xml: the tool file picker (SelectFileFragment). viewPager is vpData
 */
public final class FragmentSelectFileBinding implements ViewBinding {
    /**
     * Public here, unlike rootView in the other bindings, so callers can read the ConstraintLayout
     * directly or through getRoot; both give the same object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnBack;

    @NonNull
    public final FrameLayout btnConvert;

    @NonNull
    public final ImageView btnSearch;

    @NonNull
    public final FrameLayout btnUpgrade;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final ConstraintLayout cslUpgrade;

    /**
     * frShadow, vlNewFile and vlTemplate are typed as plain View. bind checks only that they
     * exist, not their class, and callers get only View methods without a cast.
     */
    @NonNull
    public final View frShadow;

    @NonNull
    public final FrameLayout layoutContent;

    /**
     * This is the AppCompat SearchView, so the layout must inflate that class or a subclass;
     * otherwise bind's cast throws ClassCastException.
     */
    @NonNull
    public final SearchView layoutSearch;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final LinearLayout lnReplaceOrigin;

    @NonNull
    public final TextView tbCv;

    /**
     * tevTitle maps the tev_title ID, just as layoutTitle maps layout_title and btnBack maps
     * btn_back. The other fields use IDs spelled exactly like the field.
     */
    @NonNull
    public final TextView tevTitle;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvContentUpgrade;

    @NonNull
    public final TextView tvRecent;

    @NonNull
    public final TextView tvUpgrade;

    @NonNull
    public final View vlNewFile;

    @NonNull
    public final View vlTemplate;

    /**
     * The constructor also stores this in viewPager, so the two fields always hold the same
     * instance and code may use either name.
     */
    @NonNull
    public final ViewPager2 vpData;

    /** The same views under the names other callers use. */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Takes the root plus 21 views and has no parameter for viewPager, which it fills from vpData.
     * Direct callers must pass non-null views as bind does, because the annotations are not
     * enforced at runtime.
     */
    public FragmentSelectFileBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack, @NonNull FrameLayout btnConvert, @NonNull ImageView btnSearch, @NonNull FrameLayout btnUpgrade, @NonNull CheckBox checkBox, @NonNull ChipGroup chipGroup, @NonNull ConstraintLayout cslUpgrade, @NonNull View frShadow, @NonNull FrameLayout layoutContent, @NonNull SearchView layoutSearch, @NonNull LinearLayout layoutTitle, @NonNull LinearLayout lnReplaceOrigin, @NonNull TextView tbCv, @NonNull TextView tevTitle, @NonNull TextView tvAll, @NonNull TextView tvContentUpgrade, @NonNull TextView tvRecent, @NonNull TextView tvUpgrade, @NonNull View vlNewFile, @NonNull View vlTemplate, @NonNull ViewPager2 vpData) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnConvert = btnConvert;
        this.btnSearch = btnSearch;
        this.btnUpgrade = btnUpgrade;
        this.checkBox = checkBox;
        this.chipGroup = chipGroup;
        this.cslUpgrade = cslUpgrade;
        this.frShadow = frShadow;
        this.layoutContent = layoutContent;
        this.layoutSearch = layoutSearch;
        this.layoutTitle = layoutTitle;
        this.lnReplaceOrigin = lnReplaceOrigin;
        this.tbCv = tbCv;
        this.tevTitle = tevTitle;
        this.tvAll = tvAll;
        this.tvContentUpgrade = tvContentUpgrade;
        this.tvRecent = tvRecent;
        this.tvUpgrade = tvUpgrade;
        this.vlNewFile = vlNewFile;
        this.vlTemplate = vlTemplate;
        this.vpData = vpData;
        // Plain aliasing, with no second lookup: there is exactly one pager, so an adapter or page
        // set through viewPager shows up in vpData.
        this.viewPager = vpData;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent without attaching, so the caller attaches the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectFileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own root. With true it would return
        // parent, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.fragment_select_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view; the first one missing is named in the exception. */
    @NonNull
    public static FragmentSelectFileBinding bind(@NonNull View rootView) {
        // Tracks the ID under lookup so the throw after the block can name it.
        int id;
        // Same labelled-block scheme as the other bindings, checked from btn_back through vpData.
        // If only checkBox and vpData are missing, checkBox is reported.
        missingId: {
            id = R.id.btn_back;
            // A view that has the right ID but the wrong class throws ClassCastException here, not
            // the missing-view exception.
            FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnConvert;
            FrameLayout btnConvert = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnConvert == null) {
                break missingId;
            }

            id = R.id.btnSearch;
            ImageView btnSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.btnUpgrade;
            FrameLayout btnUpgrade = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnUpgrade == null) {
                break missingId;
            }

            id = R.id.checkBox;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.chipGroup;
            ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }

            id = R.id.cslUpgrade;
            ConstraintLayout cslUpgrade = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (cslUpgrade == null) {
                break missingId;
            }

            id = R.id.frShadow;
            // No cast here: any View carrying the frShadow ID passes.
            View frShadow = ViewBindings.findChildViewById(rootView, id);
            if (frShadow == null) {
                break missingId;
            }

            id = R.id.layoutContent;
            FrameLayout layoutContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layoutSearch;
            SearchView layoutSearch = (SearchView) ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.layout_title;
            LinearLayout layoutTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.lnReplaceOrigin;
            LinearLayout lnReplaceOrigin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lnReplaceOrigin == null) {
                break missingId;
            }

            id = R.id.tbCv;
            TextView tbCv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tbCv == null) {
                break missingId;
            }

            id = R.id.tev_title;
            TextView tevTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tevTitle == null) {
                break missingId;
            }

            id = R.id.tvAll;
            TextView tvAll = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tvContentUpgrade;
            TextView tvContentUpgrade = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContentUpgrade == null) {
                break missingId;
            }

            id = R.id.tvRecent;
            TextView tvRecent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRecent == null) {
                break missingId;
            }

            id = R.id.tvUpgrade;
            TextView tvUpgrade = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUpgrade == null) {
                break missingId;
            }

            id = R.id.vlNewFile;
            View vlNewFile = ViewBindings.findChildViewById(rootView, id);
            if (vlNewFile == null) {
                break missingId;
            }

            id = R.id.vlTemplate;
            View vlTemplate = ViewBindings.findChildViewById(rootView, id);
            if (vlTemplate == null) {
                break missingId;
            }

            id = R.id.vpData;
            // Last lookup; reaching the constructor below means all 21 views were found.
            ViewPager2 vpData = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (vpData == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws; vpData is passed once and
            // reused for viewPager.
            return new FragmentSelectFileBinding((ConstraintLayout) rootView, btnBack, btnConvert, btnSearch, btnUpgrade, checkBox, chipGroup, cslUpgrade, frShadow, layoutContent, layoutSearch, layoutTitle, lnReplaceOrigin, tbCv, tevTitle, tvAll, tvContentUpgrade, tvRecent, tvUpgrade, vlNewFile, vlTemplate, vpData);
        }
        // For example, a missing pager yields "Missing required view with ID: package:id/vpData",
        // with the app's package in front.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
