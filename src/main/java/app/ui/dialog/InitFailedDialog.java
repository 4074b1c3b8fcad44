/*
 * Binds the failure dialog's single button when the view is created and makes the dialog closable
 * by touching outside it. On attach it looks for an optional InitFailedListener, first in the host
 * context and then in the parent fragment.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

import app.docs.ui.BaseDialogFragment;
import app.detaildoc.ToolbarClickListener;
import androidx.viewbinding.ViewBindings;
import n4.LinearTextBinding;

/**
 * Dialog shown when initialization fails. Its single button is routed through ToolbarClickListener with
 * action 1.
 */
public final class InitFailedDialog extends BaseDialogFragment {
    // Read by the click dispatchers when they first touch this class.
    public static final int NONE = 0;

    @Override
    public LinearTextBinding bindingView() {
        // Only one child is required, so a missing button throws at once with its resource name.
        View view = getLayoutInflater().inflate(R.layout.dialog_failed_initialte, null, false);
        TextView btnGotIt = (TextView) ViewBindings.findChildViewById(view, R.id.btn_got_it);
        if (btnGotIt == null) {
            String resourceName = view.getResources().getResourceName(R.id.btn_got_it);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new LinearTextBinding((LinearLayout) view, btnGotIt);
    }

    @Override
    public void initConfig(Bundle savedInstanceState) {
        // getDialog returns null when the fragment is not shown as a dialog, so the outside-touch
        // setting is applied only when a dialog exists.
        Dialog dialog = getDialog();
        if (dialog != null){
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void initListener() {
        LinearTextBinding binding = (LinearTextBinding) getBinding();

        binding.label.setOnClickListener(new ToolbarClickListener(this, 1));
    }

    /**
     * Stays null when neither the context nor a parent fragment implements InitFailedListener.
     */
    public InitFailedListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof InitFailedListener){
            listener = (InitFailedListener) context;
        }
        else {
            // requireParentFragment throws when there is no parent fragment; that exception is
            // swallowed and listener stays null.
            try {
                Fragment parent = requireParentFragment();
                if (parent instanceof InitFailedListener){
                    listener = (InitFailedListener) parent;
                }
            }
            catch (Exception ignored){}
        }
    }

    public interface InitFailedListener {

        /**
         * Implemented by the activity or parent fragment that wants to react to this failure.
         */
        void onRetry();
    }
}
