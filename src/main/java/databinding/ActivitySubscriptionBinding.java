/*
 * Binds activity_subscription: a ConstraintLayout root holding two FrameLayout controls, a
 * RecyclerView and a TextView. bind checks each child in turn and throws at the first absent one,
 * using the missing helper to build the exception. The constructor is called only when all four
 * children are found, and it just stores them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

/**
 * Views of activity_subscription: close, the benefit list, the yearly price and Continue.
 */
public final class ActivitySubscriptionBinding implements ViewBinding {
    /**
     * Public here, unlike the private root in the other bindings, so callers can read it directly
     * as well as through getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout btnClose;
    @NonNull
    public final FrameLayout btnContinue;
    /**
     * Only stored; this class sets neither an adapter nor a layout manager on it.
     */
    @NonNull
    public final RecyclerView rvDocs;
    @NonNull
    public final TextView tvPrice;

    public ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnClose, @NonNull FrameLayout btnContinue, @NonNull RecyclerView rvDocs, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnContinue = btnContinue;
        this.rvDocs = rvDocs;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the return value is the root itself. Attaching
        // happens below when asked for, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
        int id;
        // Children are checked in declared order, so if both btn_close and tv_price are absent,
        // the message names btn_close.
        id = R.id.btn_close;
        FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
        if (btnClose == null) {
            throw missing(rootView, id);
        }
        id = R.id.btn_continue;
        FrameLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
        if (btnContinue == null) {
            throw missing(rootView, id);
        }
        id = R.id.rv_docs;
        RecyclerView rvDocs = ViewBindings.findChildViewById(rootView, id);
        if (rvDocs == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_price;
        TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvPrice == null) {
            throw missing(rootView, id);
        }
        return new ActivitySubscriptionBinding((ConstraintLayout) rootView, btnClose, btnContinue, rvDocs, tvPrice);
    }

    /**
     * Returns the exception instead of throwing it. Each call site writes throw, which tells the
     * compiler the branch ends and keeps the later locals definitely assigned.
     */
    private static NullPointerException missing(View rootView, int id) {
        // Resolving the name needs the view's Resources, so rootView is passed in along with the
        // id.
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
