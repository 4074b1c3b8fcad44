/*
 * A dialog that asks whether to save, discard or cancel. It underlines the cancel text and colours
 * its views from the night-mode setting. OK, cancel and discard go to SwitchClickListener,
 * ActionClickListener2 and ShareClickListener, each built with code 1 and this dialog. In the two
 * listeners shown, code 1 means this dialog: cancel only dismisses it, and discard calls
 * onDiscardClicked and then dismisses. The host context becomes the SaveQuestionListener in
 * onAttach when it implements that interface.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

import n4.DialogSaveQuestionBinding;
import app.docs.ui.BaseDialogFragment;

public final class SaveQuestionDialog extends BaseDialogFragment {
    public static final int defaultValue = 0;
    /** Read (and unused) by SwitchClickListener's save branch. */
    public static final int Companion = 0;
    /**
     * Null when the host does not implement SaveQuestionListener; the discard branch of
     * ShareClickListener checks for null before calling it.
     */
    public SaveQuestionListener listener;

    public interface SaveQuestionListener {
        void onDiscardClicked();

        void onSaveClicked();
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        try {
            // A host that does not implement the interface throws ClassCastException here. The
            // empty catch then leaves listener null.
            this.listener = (SaveQuestionListener) context;
        } catch (Exception e) {
        }
    }

    @Override
    public void initConfig(Bundle bundle) {
        TextView textView = ((DialogSaveQuestionBinding) getBinding()).tvCancel;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.tvCancel");
        // Flag 8 is Paint.UNDERLINE_TEXT_FLAG. Or-ing it in keeps every paint flag already set on
        // the view.
        textView.setPaintFlags(textView.getPaintFlags() | 8);
        // All six colours are resolved up front. The dark background, title and description are
        // used in night mode; white and the light title and description are used otherwise.
        int color = requireContext().getColor(R.color.dark_bg);
        int color2 = requireContext().getColor(R.color.white);
        int color3 = requireContext().getColor(R.color.dark_title);
        int color4 = requireContext().getColor(R.color.dark_description);
        int color5 = requireContext().getColor(R.color.light_title);
        int color6 = requireContext().getColor(R.color.light_description);
        // uiMode & 48 isolates the night-mode bits and 32 means night. The early return keeps the
        // light colours below from overwriting the dark ones.
        if ((getResources().getConfiguration().uiMode & 48) == 32) {
            ((DialogSaveQuestionBinding) getBinding()).layoutDialog.setBackgroundColor(color);
            ((DialogSaveQuestionBinding) getBinding()).tvTitle.setTextColor(color3);
            ((DialogSaveQuestionBinding) getBinding()).tv1.setTextColor(color4);
            ((DialogSaveQuestionBinding) getBinding()).tvCancel.setTextColor(color3);
            ((DialogSaveQuestionBinding) getBinding()).tvDiscard.setTextColor(color3);
            return;
        }
        ((DialogSaveQuestionBinding) getBinding()).layoutDialog.setBackgroundColor(color2);
        ((DialogSaveQuestionBinding) getBinding()).tvTitle.setTextColor(color5);
        ((DialogSaveQuestionBinding) getBinding()).tv1.setTextColor(color6);
        ((DialogSaveQuestionBinding) getBinding()).tvCancel.setTextColor(color5);
        ((DialogSaveQuestionBinding) getBinding()).tvDiscard.setTextColor(color5);
    }

    /**
     * Each listener gets code 1 and this dialog. In ActionClickListener2 and ShareClickListener,
     * code 1 is the branch that casts the target to SaveQuestionDialog.
     */
    @Override
    public void initListener() {
        ((DialogSaveQuestionBinding) getBinding()).tvOk.setOnClickListener(new SwitchClickListener(this, 1));
        ((DialogSaveQuestionBinding) getBinding()).tvCancel.setOnClickListener(new ActionClickListener2(this, 1));
        ((DialogSaveQuestionBinding) getBinding()).tvDiscard.setOnClickListener(new ShareClickListener(this, 1));
    }

    @Override
    public DialogSaveQuestionBinding bindingView() {
        // Binds the layout's child views; throws if a required view is missing.
        View view = getLayoutInflater().inflate(R.layout.fragment_dialog_save_question, null, false);
        // missingId moves forward with each successful lookup, so the exception below names the
        // first absent view. btnOk is the ShadowLayout around the OK text.
        int missingId = R.id.btnOk;
        ShadowLayout btnOk = (ShadowLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnOk);
        if (btnOk != null) {
            missingId = R.id.guideline1;
            Guideline guideline1 = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.guideline1);
            if (guideline1 != null) {
                missingId = R.id.layout_dialog;
                ConstraintLayout layoutDialog = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_dialog);
                if (layoutDialog != null) {
                    missingId = R.id.tv1;
                    TextView tv1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv1);
                    if (tv1 != null) {
                        missingId = R.id.tvCancel;
                        TextView tvCancel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvCancel);
                        if (tvCancel != null) {
                            missingId = R.id.tvDiscard;
                            TextView tvDiscard = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvDiscard);
                            if (tvDiscard != null) {
                                missingId = R.id.tvOk;
                                TextView tvOk = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvOk);
                                if (tvOk != null) {
                                    missingId = R.id.tv_title;
                                    TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_title);
                                    if (tvTitle != null) {
                                        // Reached only when all eight views exist. The inflated
                                        // root is cast to FrameLayout.
                                        return new DialogSaveQuestionBinding((FrameLayout) view, btnOk, guideline1,
                                                layoutDialog, tv1, tvCancel, tvDiscard, tvOk, tvTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout without tvDiscard stops at that check, and the message names the
        // tvDiscard resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
