/*
 * Gives typed, final references to the views of the activity_snap_doc layout, so screen code can
 * reach its crop, draw, undo and redo controls, seek bar and ad slot without its own id lookups.
 * inflate builds the tree from the layout resource and may add it to a parent. It then hands the
 * tree to bind, which resolves each child id in a fixed order and calls the constructor only after
 * every lookup succeeds. No instance is created if any child is missing, so every instance holds
 * all of its views. getRoot returns the same root that bind received.
 */
package databinding;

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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.theartofdev.edmodo.cropper.CropImageViewS;
import com.zalvifen.fileviewer.documentreader.manipulation.customview.VerticalSeekBar;

/**
 * View binding of activity_snap_doc, the snapshot editor (SnapDocActivity builds it by hand in the
 * same order).
 */
public final class ActivitySnapDocBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the same object bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnColor;

    @NonNull
    public final ImageView btnCrop;

    @NonNull
    public final ImageView btnDraw;

    @NonNull
    public final ImageView btnErase;

    /**
     * Typed as CropImageViewS. The layout element with id cropImageView must be that class or a
     * subclass, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final CropImageViewS cropImageView;

    @NonNull
    public final ConstraintLayout cslCrop;

    @NonNull
    public final ConstraintLayout cslDraw;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineLeft;

    /**
     * Declared as FrameLayout, not ImageView, although its name starts with iv, and ivUndo is the
     * same. ImageView methods therefore cannot be called on it directly.
     */
    @NonNull
    public final FrameLayout ivRedo;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final FrameLayout ivUndo;

    @NonNull
    public final FrameLayout layoutAds;

    @NonNull
    public final ShimmerFrameLayout layoutShimmer;

    @NonNull
    public final LinearLayout lnTool;

    /**
     * Like every other view here, it is only stored; this class sets no listener or value on it.
     */
    @NonNull
    public final VerticalSeekBar sbSizeDraw;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final TextView tvCrop;

    @NonNull
    public final TextView tvDone;

    @NonNull
    public final TextView tvRestore;

    public ActivitySnapDocBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnColor, @NonNull ImageView btnCrop, @NonNull ImageView btnDraw, @NonNull ImageView btnErase, @NonNull CropImageViewS cropImageView, @NonNull ConstraintLayout cslCrop, @NonNull ConstraintLayout cslDraw, @NonNull Guideline guideline, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineLeft, @NonNull FrameLayout ivRedo, @NonNull ImageView ivShare, @NonNull FrameLayout ivUndo, @NonNull FrameLayout layoutAds, @NonNull ShimmerFrameLayout layoutShimmer, @NonNull LinearLayout lnTool, @NonNull VerticalSeekBar sbSizeDraw, @NonNull ConstraintLayout toolbar, @NonNull TextView tvCrop, @NonNull TextView tvDone, @NonNull TextView tvRestore) {
        this.rootView = rootView;
        this.btnColor = btnColor;
        this.btnCrop = btnCrop;
        this.btnDraw = btnDraw;
        this.btnErase = btnErase;
        this.cropImageView = cropImageView;
        this.cslCrop = cslCrop;
        this.cslDraw = cslDraw;
        this.guideline = guideline;
        this.guidelineEnd = guidelineEnd;
        this.guidelineLeft = guidelineLeft;
        this.ivRedo = ivRedo;
        this.ivShare = ivShare;
        this.ivUndo = ivUndo;
        this.layoutAds = layoutAds;
        this.layoutShimmer = layoutShimmer;
        this.lnTool = lnTool;
        this.sbSizeDraw = sbSizeDraw;
        this.toolbar = toolbar;
        this.tvCrop = tvCrop;
        this.tvDone = tvDone;
        this.tvRestore = tvRestore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root rather than a new view, so repeated calls give the same object.
        return rootView;
    }

    @NonNull
    public static ActivitySnapDocBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflater has nothing to build layout params from and the root's
        // own layout_ attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySnapDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false. The parent only supplies layout params for the
        // root, and attaching is done by hand below, so the returned view is the layout root
        // rather than the parent.
        View root = inflater.inflate(R.layout.activity_snap_doc, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true. A null parent here throws a
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view; the first one missing is named in the exception. */
    @NonNull
    public static ActivitySnapDocBinding bind(@NonNull View rootView) {
        // Declared outside the block so that, after a break, it still holds the id whose lookup
        // just failed.
        int id;
        // Labeled block: every failed lookup breaks out of it, skipping the return and falling
        // through to the throw below.
        missingId: {
            // findChildViewById searches the descendants of rootView, not rootView itself. If
            // cslDraw were missing, id would be R.id.cslDraw at the break, the later lookups would
            // never run, and the message would name cslDraw.
            id = R.id.btnColor;
            ImageView btnColor = ViewBindings.findChildViewById(rootView, id);
            if (btnColor == null) {
                break missingId;
            }
            id = R.id.btnCrop;
            ImageView btnCrop = ViewBindings.findChildViewById(rootView, id);
            if (btnCrop == null) {
                break missingId;
            }
            id = R.id.btnDraw;
            ImageView btnDraw = ViewBindings.findChildViewById(rootView, id);
            if (btnDraw == null) {
                break missingId;
            }
            id = R.id.btnErase;
            ImageView btnErase = ViewBindings.findChildViewById(rootView, id);
            if (btnErase == null) {
                break missingId;
            }
            id = R.id.cropImageView;
            CropImageViewS cropImageView = ViewBindings.findChildViewById(rootView, id);
            if (cropImageView == null) {
                break missingId;
            }
            id = R.id.cslCrop;
            ConstraintLayout cslCrop = ViewBindings.findChildViewById(rootView, id);
            if (cslCrop == null) {
                break missingId;
            }
            id = R.id.cslDraw;
            ConstraintLayout cslDraw = ViewBindings.findChildViewById(rootView, id);
            if (cslDraw == null) {
                break missingId;
            }
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }
            id = R.id.guidelineEnd;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }
            id = R.id.guidelineLeft;
            Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }
            id = R.id.ivRedo;
            FrameLayout ivRedo = ViewBindings.findChildViewById(rootView, id);
            if (ivRedo == null) {
                break missingId;
            }
            id = R.id.ivShare;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }
            id = R.id.ivUndo;
            FrameLayout ivUndo = ViewBindings.findChildViewById(rootView, id);
            if (ivUndo == null) {
                break missingId;
            }
            id = R.id.layout_ads;
            FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
            if (layoutAds == null) {
                break missingId;
            }
            id = R.id.layout_shimmer;
            ShimmerFrameLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
            if (layoutShimmer == null) {
                break missingId;
            }
            id = R.id.lnTool;
            LinearLayout lnTool = ViewBindings.findChildViewById(rootView, id);
            if (lnTool == null) {
                break missingId;
            }
            id = R.id.sbSizeDraw;
            VerticalSeekBar sbSizeDraw = ViewBindings.findChildViewById(rootView, id);
            if (sbSizeDraw == null) {
                break missingId;
            }
            id = R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.tvCrop;
            TextView tvCrop = ViewBindings.findChildViewById(rootView, id);
            if (tvCrop == null) {
                break missingId;
            }
            id = R.id.tvDone;
            TextView tvDone = ViewBindings.findChildViewById(rootView, id);
            if (tvDone == null) {
                break missingId;
            }
            id = R.id.tvRestore;
            TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
            if (tvRestore == null) {
                break missingId;
            }
            // Runs only after all twenty-one lookups succeed. The root is cast here, so a root
            // that is not a ConstraintLayout fails with a ClassCastException rather than the
            // missing-view message.
            return new ActivitySnapDocBinding((ConstraintLayout) rootView, btnColor, btnCrop, btnDraw, btnErase, cropImageView, cslCrop, cslDraw, guideline, guidelineEnd, guidelineLeft, ivRedo, ivShare, ivUndo, layoutAds, layoutShimmer, lnTool, sbSizeDraw, toolbar, tvCrop, tvDone, tvRestore);
        }
        // The resource name is the XML id, not the field name, so a missing layoutShimmer is
        // reported as layout_shimmer.
        String resourceName = rootView.getResources().getResourceName(id);
        // No binding is returned on this path, so a partially filled binding never leaves bind.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
