/*
 * Binds the reward dialog's layout to typed fields. inflate builds the view tree, bind finds each
 * required child by id and stops at the first missing one, and the constructor only stores what
 * bind found. The root has to be a FrameLayout. It is stored twice: as the private rootView behind
 * getRoot, and as the public rootLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

/**
 * View binding of dialog_reward (RewardDialog). tvRemove is the view with id tev_remove; rootLayout is the root itself.
 */
public final class DialogRewardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnBuy;

    @NonNull
    public final FrameLayout btnClose;

    @NonNull
    public final ConstraintLayout layoutImg;

    @NonNull
    public final ConstraintLayout layoutPrice;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView tvRemove;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvComeback;

    @NonNull
    public final TextView tvInputTime;

    @NonNull
    public final TextView tvWatch;

    public DialogRewardBinding(@NonNull FrameLayout rootView,
            @NonNull TextView btnBuy,
            @NonNull FrameLayout btnClose,
            @NonNull ConstraintLayout layoutImg,
            @NonNull ConstraintLayout layoutPrice,
            @NonNull FrameLayout rootLayout,
            @NonNull TextView tvRemove,
            @NonNull TextView tv1,
            @NonNull TextView tvComeback,
            @NonNull TextView tvInputTime,
            @NonNull TextView tvWatch) {
        this.rootView = rootView;
        this.btnBuy = btnBuy;
        this.btnClose = btnClose;
        this.layoutImg = layoutImg;
        this.layoutPrice = layoutPrice;
        this.rootLayout = rootLayout;
        this.tvRemove = tvRemove;
        this.tv1 = tv1;
        this.tvComeback = tvComeback;
        this.tvInputTime = tvInputTime;
        this.tvWatch = tvWatch;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is created detached and without a parent's layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the returned view is the dialog's own root; attachToParent
        // then adds it by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every child by id; the first one that is missing is named in the exception. */
    @NonNull
    public static DialogRewardBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the exception can still name it after a break.
        int id;
        missingId: {
            id = R.id.btnBuy;
            // These are explicit casts, so a view of another type under this id throws
            // ClassCastException instead of being reported missing.
            TextView btnBuy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnBuy == null) {
                break missingId;
            }
            id = R.id.btn_close;
            FrameLayout btnClose = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.layout_img;
            ConstraintLayout layoutImg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutImg == null) {
                break missingId;
            }
            id = R.id.layout_price;
            ConstraintLayout layoutPrice = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutPrice == null) {
                break missingId;
            }
            // The root needs no lookup; a root that is not a FrameLayout fails with
            // ClassCastException at this cast.
            FrameLayout rootLayout = (FrameLayout) rootView;
            id = R.id.tev_remove;
            TextView tvRemove = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRemove == null) {
                break missingId;
            }
            id = R.id.tv1;
            TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }
            id = R.id.tvComeback;
            TextView tvComeback = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvComeback == null) {
                break missingId;
            }
            id = R.id.tvInputTime;
            TextView tvInputTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInputTime == null) {
                break missingId;
            }
            id = R.id.tvWatch;
            TextView tvWatch = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWatch == null) {
                break missingId;
            }
            // Reached only after all nine child lookups succeeded; rootLayout and rootView are the
            // same object here.
            return new DialogRewardBinding((FrameLayout) rootView, btnBuy, btnClose, layoutImg, layoutPrice, rootLayout, tvRemove, tv1, tvComeback, tvInputTime, tvWatch);
        }
        // Example: with tvWatch absent, id still holds R.id.tvWatch, so the message ends with that
        // id's resource name in the form package:id/tvWatch.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
