/*
 * Shows a transfer prompt whose background image comes from a config read through the injected
 * preferences. On bind it requires four views from its layout. On config it loads the configured
 * icon, with a bundled asset as the fallback. The OK button notifies the listener found on attach
 * and then dismisses the dialog. Touching outside does not cancel the dialog, and its key events
 * go to a shared BackKeyListener.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.makeramen.roundedimageview.RoundedImageView;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;
import app.remoteconfig.TransferConfig;
import n4.TransferDialogBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.prefs.AppPreferences;
import ads.AppUtils;

public final class TransferDialog extends HiltTransferDialogFragment {

    /**
     * Set by field injection; initConfig throws if it is still null when the view is configured.
     */
    @Inject
    public AppPreferences sharedPref;

    @Override
    public Object bindingView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_transfer, null, false);
        // missingId steps through the four lookups, so the exception names the first view that is
        // absent.
        int missingId = R.id.btn_ok;
        TextView btnOk = (TextView) ViewBindings.findChildViewById(view, R.id.btn_ok);
        if (btnOk != null) {
            missingId = R.id.ivBackground;
            RoundedImageView ivBackground = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.ivBackground);
            if (ivBackground != null) {
                missingId = R.id.tvContent1;
                TextView tvContent1 = (TextView) ViewBindings.findChildViewById(view, R.id.tvContent1);
                if (tvContent1 != null) {
                    missingId = R.id.tvContent2;
                    TextView tvContent2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvContent2);
                    if (tvContent2 != null) {
                        return new TransferDialogBinding((FrameLayout) view, btnOk, ivBackground, tvContent1, tvContent2);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initConfig(Bundle savedInstanceState) {
        AppPreferences sharedPref = this.sharedPref;
        // Throws instead of loading anything when the preferences have not been injected.
        if (sharedPref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        TransferConfig config = sharedPref.getTransferConfig();
        // config.icon is the primary image source; the error request built next is used only if
        // this load fails.
        RequestBuilder<Drawable> loadFirst = Glide.with(this).load(config.icon);

        // falls back to the bundled background image if loading fails
        loadFirst.error(loadFirst.clone()
                        .error((RequestBuilder<Drawable>) null)
                        .thumbnail((RequestBuilder<Drawable>) null)
                        .load("file:///android_asset/bg_transfer_dialog.jpg"))
                .into(((TransferDialogBinding) getBinding()).ivBackground);
    }

    @Override
    public void initListener() {
        TransferDialogBinding binding = (TransferDialogBinding) getBinding();

        TextView btnOk = binding.btnOk;

        // The debounced handler calls onConfirm when a listener exists and then dismisses, so
        // confirming always closes the dialog.
        app.util2.ViewExtensionsKt.setDebouncedClick$default(btnOk, 0L, view ->{
            // The listener is optional; with none found on attach, the button only dismisses the
            // dialog.
            if (listener != null){
                listener.onConfirm();
            }
            dismiss();
            return Unit.INSTANCE;
        }, 1);
    }

    /**
     * Resolved in onAttach and left null when neither the activity nor the parent fragment
     * implements TransferListener.
     */
    public TransferListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The activity is tried first, then the parent fragment. getParentFragment returns null when
        // the dialog has no parent fragment.
        FragmentActivity root = requireActivity();
        if (root instanceof TransferListener){
            listener = (TransferListener) root;
        }
        else{
            Fragment parent = getParentFragment();
            if (parent instanceof TransferListener){
                listener = (TransferListener) parent;
            }
        }
    }

    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Outside touches do not close the dialog, so it ends through the button or through the
        // key listener.
        dialog.setCanceledOnTouchOutside(false);
        // Key events for the dialog, including back presses, go to this shared listener instance.
        dialog.setOnKeyListener(BackKeyListener.INSTANCE);
        return dialog;
    }

    public interface TransferListener {

        /**
         * Called once per confirm click, before the dialog is dismissed.
         */
        void onConfirm();
    }
}
