/*
 * Binds the tool screen's layout to typed fields. inflate loads activity_tool_file without
 * attaching it, adds it to the parent if asked, and then hands the root to bind. bind resolves
 * each child by id in a fixed order and builds the binding through the constructor. The
 * constructor stores every view and fills the two alias fields, viewPager and btnUpgrade, from
 * vpData and tvUpgrade, so each alias always points at the same instance as its source. Once
 * built, the binding never changes, and a missing id stops the build with an exception naming that
 * id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

/**
 * Holds the views of activity_tool_file.xml: the PDF tools screen (ToolFileActivity). viewPager is vpData; btnUpgrade is the upgrade button tvUpgrade
 */
public final class ToolFilesBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it receives to ConstraintLayout only after
     * all sixteen children are found, so a root of another type fails with ClassCastException at
     * that point.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnBack;

    @NonNull
    public final ConstraintLayout cslUpgrade;

    @NonNull
    public final View frShadow;

    @NonNull
    public final ImageView ivDoc;

    @NonNull
    public final ImageView ivFeedback;

    @NonNull
    public final FrameLayout layoutAds;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final LinearLayout lnDocFile;

    @NonNull
    public final TextView tvContentUpgrade;

    @NonNull
    public final TextView tvDoc;

    @NonNull
    public final TextView tvPage1;

    @NonNull
    public final TextView tvPage2;

    @NonNull
    public final TextView tvUpgrade;

    @NonNull
    public final View vl1;

    @NonNull
    public final View vl2;

    @NonNull
    public final ViewPager2 vpData;

    /** The same views under the names other callers use. */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Typed as TextView because it is the tvUpgrade object itself. Text or click listeners set
     * through either name act on one view.
     */
    @NonNull
    public final TextView btnUpgrade;

    public ToolFilesBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack, @NonNull ConstraintLayout cslUpgrade, @NonNull View frShadow, @NonNull ImageView ivDoc, @NonNull ImageView ivFeedback, @NonNull FrameLayout layoutAds, @NonNull LinearLayout layoutTitle, @NonNull LinearLayout lnDocFile, @NonNull TextView tvContentUpgrade, @NonNull TextView tvDoc, @NonNull TextView tvPage1, @NonNull TextView tvPage2, @NonNull TextView tvUpgrade, @NonNull View vl1, @NonNull View vl2, @NonNull ViewPager2 vpData) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.cslUpgrade = cslUpgrade;
        this.frShadow = frShadow;
        this.ivDoc = ivDoc;
        this.ivFeedback = ivFeedback;
        this.layoutAds = layoutAds;
        this.layoutTitle = layoutTitle;
        this.lnDocFile = lnDocFile;
        this.tvContentUpgrade = tvContentUpgrade;
        this.tvDoc = tvDoc;
        this.tvPage1 = tvPage1;
        this.tvPage2 = tvPage2;
        this.tvUpgrade = tvUpgrade;
        this.vl1 = vl1;
        this.vl2 = vl2;
        this.vpData = vpData;
        // The aliases are copied from the parameters rather than looked up again, so they can
        // never differ from vpData and tvUpgrade.
        this.viewPager = vpData;
        this.btnUpgrade = tvUpgrade;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolFilesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no layout params to apply to the root, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolFilesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. When attaching, LayoutInflater returns the
        // parent instead of the inflated view, and bind needs the inflated view itself. Attachment
        // is done by addView below instead.
        View root = inflater.inflate(R.layout.activity_tool_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view; the first one missing is named in the exception. */
    @NonNull
    public static ToolFilesBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so on break it holds the id that failed. For example, if
        // only tvPage2 is absent, btn_back through tvPage1 were found and the exception names
        // tvPage2.
        int id;
        missingId: {
            id = R.id.btn_back;
            // findChildViewById searches the views below rootView, not rootView itself. A null
            // result means no descendant carries this id.
            FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.cslUpgrade;
            ConstraintLayout cslUpgrade = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (cslUpgrade == null) {
                break missingId;
            }

            id = R.id.frShadow;
            // frShadow, vl1 and vl2 are kept as plain View with no cast, so a view of any type
            // with these ids is accepted.
            View frShadow = ViewBindings.findChildViewById(rootView, id);
            if (frShadow == null) {
                break missingId;
            }

            id = R.id.ivDoc;
            ImageView ivDoc = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDoc == null) {
                break missingId;
            }

            id = R.id.ivFeedback;
            ImageView ivFeedback = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFeedback == null) {
                break missingId;
            }

            id = R.id.layoutAds;
            FrameLayout layoutAds = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutAds == null) {
                break missingId;
            }

            id = R.id.layout_title;
            LinearLayout layoutTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.lnDocFile;
            LinearLayout lnDocFile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lnDocFile == null) {
                break missingId;
            }

            id = R.id.tvContentUpgrade;
            TextView tvContentUpgrade = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContentUpgrade == null) {
                break missingId;
            }

            id = R.id.tvDoc;
            TextView tvDoc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDoc == null) {
                break missingId;
            }

            id = R.id.tvPage1;
            TextView tvPage1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPage1 == null) {
                break missingId;
            }

            id = R.id.tvPage2;
            TextView tvPage2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPage2 == null) {
                break missingId;
            }

            id = R.id.tvUpgrade;
            TextView tvUpgrade = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUpgrade == null) {
                break missingId;
            }

            id = R.id.vl1;
            View vl1 = ViewBindings.findChildViewById(rootView, id);
            if (vl1 == null) {
                break missingId;
            }

            id = R.id.vl2;
            View vl2 = ViewBindings.findChildViewById(rootView, id);
            if (vl2 == null) {
                break missingId;
            }

            id = R.id.vpData;
            // A view with this id that is not a ViewPager2 throws ClassCastException here, not the
            // missing-view exception.
            ViewPager2 vpData = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (vpData == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view.
            return new ToolFilesBinding((ConstraintLayout) rootView, btnBack, cslUpgrade, frShadow, ivDoc, ivFeedback, layoutAds, layoutTitle, lnDocFile, tvContentUpgrade, tvDoc, tvPage1, tvPage2, tvUpgrade, vl1, vl2, vpData);
        }
        // getResourceName gives the id in package:id/name form, so the message ends with that full
        // name of the first id not found.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
