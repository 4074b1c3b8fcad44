/*
 * A dialog that proposes a timestamped screenshot name and previews its full path under the
 * external Pictures directory. It re-checks the name on every edit: an empty name, a trailing dot,
 * a backslash, or any of < > ? / " : | * shows an error and disables OK. The host context becomes
 * the RenameListener in onAttach when it implements that interface. OK and cancel clicks go to
 * ClickDispatcher and ViewClickListener with code 1, each given this dialog. initConfig and
 * initListener reach the views bound in bindingView through getBinding().
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

import n4.DialogSaveSnapBinding;
import app.docs.ui.BaseDialogFragment;
import app.util2.ViewExtensionsKt;

import java.io.File;

public final class RenameFileDialog2 extends BaseDialogFragment {
    public static final int defaultValue = 0;
    /** Read (and unused) by ViewClickListener's cancel branch. */
    public static final int $stable = 0;
    /**
     * Stays null when the host context does not implement RenameListener.
     */
    public RenameListener listener;
    /**
     * containsMatchIn is used on this class, so one forbidden character anywhere fails the name;
     * for example "a:b" is rejected.
     */
    public kotlin.text.Regex invalidCharPattern = new kotlin.text.Regex("[<>?/\":|*]");

    public interface RenameListener {
        void onRename(String str);
    }

    /**
     * Gives the anonymous text watcher typed access to this dialog's binding.
     */
    public static final DialogSaveSnapBinding getDialogBinding(RenameFileDialog2 dialog) {
        return (DialogSaveSnapBinding) dialog.getBinding();
    }

    /**
     * Both branches run the same steps with different drawable, text colour and enabled state. The
     * shadow is flagged for recomputation with the new shadowEnabled value, then re-laid-out and
     * redrawn so the change shows at once.
     */
    public static final void updateOkButton(RenameFileDialog2 dialog, boolean enabled) {
        if (enabled) {
            ((DialogSaveSnapBinding) dialog.getBinding()).tvOk.setBackgroundResource(R.drawable.bg_border_normal_all_main_color);
            ((DialogSaveSnapBinding) dialog.getBinding()).tvOk.setTextColor(dialog.requireContext().getColor(R.color.white));
            ((DialogSaveSnapBinding) dialog.getBinding()).tvOk.setEnabled(enabled);
            ShadowLayout shadowOk = ((DialogSaveSnapBinding) dialog.getBinding()).shadowOk;
            shadowOk.invalidateShadow = true;
            shadowOk.shadowEnabled = enabled;
            shadowOk.requestLayout();
            shadowOk.invalidate();
        } else {
            ((DialogSaveSnapBinding) dialog.getBinding()).tvOk.setBackgroundResource(R.drawable.bg_border_normal_all_gray);
            ((DialogSaveSnapBinding) dialog.getBinding()).tvOk.setTextColor(dialog.requireContext().getColor(R.color.main_description));
            ((DialogSaveSnapBinding) dialog.getBinding()).tvOk.setEnabled(enabled);
            ShadowLayout shadowOk = ((DialogSaveSnapBinding) dialog.getBinding()).shadowOk;
            shadowOk.invalidateShadow = true;
            shadowOk.shadowEnabled = enabled;
            shadowOk.requestLayout();
            shadowOk.invalidate();
        }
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
            // The cast throws ClassCastException when the host does not implement RenameListener.
            // The empty catch then leaves listener null.
            this.listener = (RenameListener) context;
        } catch (Exception e) {
        }
    }

    @Override
    public void initConfig(Bundle bundle) {
        ((DialogSaveSnapBinding) getBinding()).tvName.setText(getString(R.string.screen_shot_s, String.valueOf(System.currentTimeMillis())));
        // The preview is "<external storage>/Pictures/" followed by the name just set. The watcher
        // later rebuilds it with the same prefix.
        String s = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + ((Object) ((DialogSaveSnapBinding) getBinding()).tvName.getText());
        ((DialogSaveSnapBinding) getBinding()).tvNamePath.setText(s);
        // uiMode & 48 keeps the night-mode bits, and 32 means night mode is on. The early return
        // stops the light tint from overwriting the dark one.
        if ((getResources().getConfiguration().uiMode & 48) == 32) {
            ((DialogSaveSnapBinding) getBinding()).tvName.setBackgroundTintList(requireContext().getColorStateList(R.color.dark_search));
            return;
        }
        ((DialogSaveSnapBinding) getBinding()).tvName.setBackgroundTintList(requireContext().getColorStateList(R.color.light_field));
    }

    @Override
    public void initListener() {
        ((DialogSaveSnapBinding) getBinding()).tvOk.setOnClickListener(new ClickDispatcher(this, 1));
        ((DialogSaveSnapBinding) getBinding()).tvCancel.setOnClickListener(new ViewClickListener(this, 1));
        // The view is bound as an EditText but only TextView methods are needed for the watcher.
        TextView tvName = ((DialogSaveSnapBinding) getBinding()).tvName;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvName, "binding.tvName");
        // Validates the entered name and updates the path preview and the OK button.
        tvName.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit: it refreshes the path preview first, then validates the
                // same text.
                String s = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES)
                        .getAbsolutePath() + "/" + editable;
                getDialogBinding(RenameFileDialog2.this).tvNamePath.setText(s);
                CharSequence name = String.valueOf(editable);
                // The dot check runs on the trimmed text, so "name. " counts as ending with a dot,
                // while the empty check below uses the untrimmed length.
                boolean endsWithDot = kotlin.text.StringsKt.endsWith(kotlin.text.StringsKt.trim(name).toString(), ".", false);
                // All four tests must pass for the name to be valid: no trailing dot, not empty,
                // no forbidden character, and no backslash after trimming.
                if (!endsWithDot && name.length() != 0 && !RenameFileDialog2.this.invalidCharPattern.containsMatchIn(name)
                        && !kotlin.text.StringsKt.contains(kotlin.text.StringsKt.trim(name).toString(), "\\", false)) {
                    TextView tevError = getDialogBinding(RenameFileDialog2.this).tevError;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tevError, "binding.tevError");
                    ViewExtensionsKt.setGone(tevError);
                    updateOkButton(RenameFileDialog2.this, true);
                } else {
                    TextView tevError = getDialogBinding(RenameFileDialog2.this).tevError;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tevError, "binding.tevError");
                    ViewExtensionsKt.setVisible(tevError);
                    // Error messages are chosen in order: trailing dot, then empty, then the
                    // character message. The character message covers both the regex characters
                    // and the backslash; for example "a?" and "a\b" both get it.
                    if (kotlin.text.StringsKt.endsWith(kotlin.text.StringsKt.trim(name).toString(), ".", false)) {
                        getDialogBinding(RenameFileDialog2.this).tevError.setText(RenameFileDialog2.this.getString(R.string.rename_error_end_with));
                    } else if (name.length() == 0) {
                        getDialogBinding(RenameFileDialog2.this).tevError.setText(RenameFileDialog2.this.getString(R.string.rename_error_empty));
                    } else {
                        getDialogBinding(RenameFileDialog2.this).tevError.setText(RenameFileDialog2.this.getString(R.string.rename_error_character));
                    }
                    // OK is disabled on every invalid path, whichever message is shown.
                    updateOkButton(RenameFileDialog2.this, false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
    }

    @Override
    public DialogSaveSnapBinding bindingView() {
        // Binds the layout's child views; throws if a required view is missing.
        View view = getLayoutInflater().inflate(R.layout.fragment_dialog_save_snap, null, false);
        // missingId tracks the view being looked up. Each nested success moves it to the next ID,
        // so the exception below names the first view that is absent.
        int missingId = R.id.guideline1;
        Guideline guideline1 = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.guideline1);
        if (guideline1 != null) {
            missingId = R.id.shadowOk;
            ShadowLayout shadowOk = (ShadowLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.shadowOk);
            if (shadowOk != null) {
                missingId = R.id.tev_error;
                TextView tevError = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tev_error);
                if (tevError != null) {
                    missingId = R.id.tvCancel;
                    TextView tvCancel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvCancel);
                    if (tvCancel != null) {
                        missingId = R.id.tvContent;
                        TextView tvContent = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvContent);
                        if (tvContent != null) {
                            missingId = R.id.tvName;
                            EditText tvName = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvName);
                            if (tvName != null) {
                                missingId = R.id.tvNamePath;
                                TextView tvNamePath = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvNamePath);
                                if (tvNamePath != null) {
                                    missingId = R.id.tvOk;
                                    TextView tvOk = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvOk);
                                    if (tvOk != null) {
                                        missingId = R.id.tv_title;
                                        TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_title);
                                        if (tvTitle != null) {
                                            // Reached only when all nine views are found. The
                                            // inflated root is cast to FrameLayout.
                                            return new DialogSaveSnapBinding((FrameLayout) view, guideline1, shadowOk,
                                                    tevError, tvCancel, tvContent, tvName, tvNamePath, tvOk, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tvOk is absent, every check up to tvOk passes, missingId holds
        // R.id.tvOk, and the message names that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
