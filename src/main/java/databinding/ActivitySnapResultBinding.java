/*
 * Holds typed references to the eight child views of activity_snap_result and to its
 * ConstraintLayout root. inflate builds the tree, may add it to a parent, and then hands it to
 * bind. bind looks the children up one by one and calls the constructor only when all of them are
 * found. The constructor only stores its arguments, so every field is final and set exactly once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of activity_snap_result, the saved-picture screen (SnapResultActivity).
 */
public final class ActivitySnapResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final FrameLayout btnBack;

    @NonNull
    public final TextView tvTitle;

    /**
     * A plain ImageView; this class never sets an image on it.
     */
    @NonNull
    public final ImageView ivResult;

    /**
     * Typed as TextView, so whatever view carries the id btnShare must be a TextView or a
     * subclass, or bind fails with a ClassCastException; btnEdit is the same.
     */
    @NonNull
    public final TextView btnShare;

    @NonNull
    public final TextView btnEdit;

    @NonNull
    public final FrameLayout layoutAds;

    @NonNull
    public final ShimmerFrameLayout layoutShimmer;

    /**
     * Only stores the references; bind is the one place that checks them for null.
     */
    public ActivitySnapResultBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout toolbar, @NonNull FrameLayout btnBack, @NonNull TextView tvTitle, @NonNull ImageView ivResult, @NonNull TextView btnShare, @NonNull TextView btnEdit, @NonNull FrameLayout layoutAds, @NonNull ShimmerFrameLayout layoutShimmer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.ivResult = ivResult;
        this.btnShare = btnShare;
        this.btnEdit = btnEdit;
        this.layoutAds = layoutAds;
        this.layoutShimmer = layoutShimmer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySnapResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySnapResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params. Attaching is done
        // separately below, so the method returns the inflated root and not the parent.
        View root = inflater.inflate(R.layout.activity_snap_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view; the first one missing is named in the exception. */
    @NonNull
    public static ActivitySnapResultBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so the throw below can report which id was being searched
        // when the break happened.
        int id;
        // Breaking out of this block is the only way to reach the throw.
        missingId: {
            id = R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The XML id is btn_back while the field is btnBack, so the error message for this
            // view names btn_back.
            id = R.id.btn_back;
            FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.ivResult;
            ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
            if (ivResult == null) {
                break missingId;
            }
            id = R.id.btnShare;
            TextView btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }
            id = R.id.btnEdit;
            TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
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
            // The same rootView object is cast and stored. A root that is not a ConstraintLayout
            // throws a ClassCastException here, after every lookup has passed.
            return new ActivitySnapResultBinding((ConstraintLayout) rootView, toolbar, btnBack, tvTitle, ivResult, btnShare, btnEdit, layoutAds, layoutShimmer);
        }
        // getResourceName gives the id in its full package:type/entry form for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
