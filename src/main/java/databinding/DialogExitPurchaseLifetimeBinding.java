/*
 * Wraps the inflated dialog_exit_purchase_lifetime tree and exposes its root and btnGotIt as final
 * fields, so dialog code never repeats the lookup. Both inflate overloads build the view tree and
 * pass it to bind, which finds and checks the child and then builds the instance. bind can also be
 * called on a tree that was inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

/**
 * Views of dialog_exit_purchase_lifetime: a FrameLayout root and its "got it" button.
 */
public final class DialogExitPurchaseLifetimeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView btnGotIt;

    public DialogExitPurchaseLifetimeBinding(@NonNull FrameLayout rootView, @NonNull TextView btnGotIt) {
        this.rootView = rootView;
        this.btnGotIt = btnGotIt;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExitPurchaseLifetimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflater turns no layout_ attributes on the root into
        // layout params and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExitPurchaseLifetimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The real attachToParent flag is not forwarded to the inflater; parent only supplies
        // layout params, and the addView below attaches the view, which throws
        // NullPointerException when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.dialog_exit_purchase_lifetime, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExitPurchaseLifetimeBinding bind(@NonNull View rootView) {
        TextView btnGotIt = ViewBindings.findChildViewById(rootView, R.id.btn_got_it);
        if (btnGotIt == null) {
            String missingId = rootView.getResources().getResourceName(R.id.btn_got_it);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root of any class other than FrameLayout fails this cast with ClassCastException, not
        // with the missing-view exception.
        return new DialogExitPurchaseLifetimeBinding((FrameLayout) rootView, btnGotIt);
    }
}
