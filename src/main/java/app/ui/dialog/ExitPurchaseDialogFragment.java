/*
 * Shows a one-button dialog whose button closes it and then tells an ExitListener, chosen at
 * attach time, that the user confirmed. bindingView inflates the layout and builds its binding,
 * initListener wires the button to DialogClickListener2 with action 0, and onAttach takes the
 * listener from the host context first and from a parent fragment second.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

import app.docs.ui.BaseDialogFragment;
import databinding.DialogExitPurchaseLifetimeBinding;

public final class ExitPurchaseDialogFragment extends BaseDialogFragment {
    public static final int defaultFlag = 0;

    public interface ExitListener {
        void onConfirmed();
    }

    /**
     * Stays null when neither the host context nor a parent fragment implements ExitListener; the
     * click handler then only dismisses.
     */
    public ExitPurchaseDialogFragment.ExitListener listener;

    @Override
    public DialogExitPurchaseLifetimeBinding bindingView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_exit_purchase_lifetime, null, false);
        TextView btnGotIt = (TextView) ViewBindings.findChildViewById(view, R.id.btn_got_it);
        // A layout without the button fails fast, with the resource name in the message.
        if (btnGotIt == null) {
            String resourceName = view.getResources().getResourceName(R.id.btn_got_it);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new DialogExitPurchaseLifetimeBinding((FrameLayout) view, btnGotIt);
    }

    @Override
    public void initConfig(Bundle savedInstanceState) {
    }

    @Override
    public void initListener() {
        ((DialogExitPurchaseLifetimeBinding) getBinding()).btnGotIt.setOnClickListener(new DialogClickListener2(this, 0));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ExitPurchaseDialogFragment.ExitListener) {
            this.listener = (ExitPurchaseDialogFragment.ExitListener) context;
            return;
        }
        // requireParentFragment throws when the dialog has no parent fragment; that case is
        // swallowed and the listener stays null.
        try {
            Fragment parentFragment = requireParentFragment();
            if (parentFragment instanceof ExitPurchaseDialogFragment.ExitListener) {
                this.listener = (ExitPurchaseDialogFragment.ExitListener) parentFragment;
            }
        } catch (Exception ignored) {
        }
    }
}
