/*
 * Dispatches clicks for several screens from one listener class: each instance pairs a target
 * object with an action code, and onClick casts the target to the type that code expects and runs
 * that screen's handler. Code 0 closes an exit dialog and notifies its listener, 1 validates and
 * applies a file password, 2 refreshes a survey dialog's button, 3 closes a remove-ads dialog, 4
 * opens a share chooser from the settings screen, and every other code marks a file-selection view
 * model busy. Whoever builds the listener must match target type to code, or the cast throws
 * ClassCastException when the click arrives.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.SettingActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.viewmodel.ToolViewModel;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.artifex.sonui.editor.Utilities;

import ads.FragmentUtils;
import app.config.DocFileProvider;
import app.dialog2.RemoveAdsDialog;
import app.ui.tool.SelectFileFragment;
import app.util2.DocumentUtilsKt;
import databinding.DialogFilePasswordBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class DialogClickListener2 implements android.view.View.OnClickListener{
    /**
     * Selects the branch in onClick; values 0 to 4 have their own cases and any other value falls
     * through to the default branch.
     */
    public final int action;
    /**
     * The object the chosen branch acts on; its runtime type must be the one that branch casts to.
     */
    public final Object target;

    public DialogClickListener2(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        switch (i) {
            case 0:
                ExitPurchaseDialogFragment exitDialog = (ExitPurchaseDialogFragment) this.target;
                int exitFlag = ExitPurchaseDialogFragment.defaultFlag;
                // The dialog is dismissed before the listener is told, and with no listener
                // attached the click only closes the dialog.
                exitDialog.dismiss();
                ExitPurchaseDialogFragment.ExitListener exitListener = exitDialog.listener;
                if (exitListener != null) {
                    exitListener.onConfirmed();
                    return;
                }
                return;
            case 1:
                final PasswordDialogFragment passwordDialog = (PasswordDialogFragment) this.target;
                int passwordFlag = PasswordDialogFragment.initialFlag;
                // The entered text is read once here for validation; an empty string shows a
                // prompt toast and leaves the dialog open.
                final String password = String.valueOf(((DialogFilePasswordBinding) passwordDialog.getBinding()).edtName.getText());
                if (password.length() == 0) {
                    FragmentUtils.showToast(passwordDialog, R.string.need_password_open_file);
                } else {
                    // A non-empty password is checked against the document first; a wrong one
                    // shows a toast and keeps the dialog open for another try.
                    if (DocumentUtilsKt.isPasswordWrong(passwordDialog.docFile, password)) {
                        FragmentUtils.showToast(passwordDialog, R.string.password_incorrect);
                    } else {
                        // Stores the accepted password on the dialog's own file object before it
                        // is spread to the shared lists.
                        passwordDialog.docFile.setPassword(String.valueOf(((DialogFilePasswordBinding) passwordDialog.getBinding()).edtName.getText()));
                        final DocFile updatedFile = passwordDialog.docFile;
                        DocFileProvider instance = DocFileProvider.instance;
                        ArrayList<DocFile> recentFiles = DocFileProvider.recentFiles;

                        // Copy the new password to the cached entries of the same file
                        final Collection recentMatches = new ArrayList();
                        // Matching uses Objects.equals on getFile, so two entries whose files are
                        // both null also count as the same file; matches are collected first and
                        // updated in a second pass.
                        for (final Object item : recentFiles) {
                            if (Objects.equals(((DocFile) item).getFile(), updatedFile.getFile())) {
                                recentMatches.add(item);
                            }
                        }
                        final List<DocFile> updateList = (List<DocFile>) recentMatches;
                        for (final DocFile recentFile : updateList) {
                            recentFile.setPassword(updatedFile.getPassword());
                        }
                        // The same match-then-update pass is repeated over the full file list, so
                        // the password reaches entries in both shared lists.
                        final ArrayList<DocFile> allFiles = DocFileProvider.allFiles;
                        Collection allMatches = new ArrayList();
                        for (final Object item : allFiles) {
                            if (Objects.equals(((DocFile) item).getFile(), updatedFile.getFile())) {
                                allMatches.add(item);
                            }
                        }
                        final Iterator<DocFile> allMatchesIterator = ((Iterable<DocFile>) allMatches).iterator();
                        while (allMatchesIterator.hasNext()) {
                            allMatchesIterator.next().setPassword(updatedFile.getPassword());
                        }
                        // With the password set, the file goes to the activity-scoped
                        // ToolViewModel; the callback given here discards the boolean result.
                        final ToolViewModel toolViewModel = (ToolViewModel) passwordDialog.viewModel.getValue();
                        DocFile selectedFile = passwordDialog.docFile;
                        toolViewModel.selectFile(selectedFile, PasswordDialogFragment.IgnoreResultCallback.INSTANCE);
                        // Closes the keyboard that initConfig opened, before the dialog is
                        // dismissed.
                        Utilities.hideKeyboard(passwordDialog.requireActivity(), ((DialogFilePasswordBinding) passwordDialog.getBinding()).edtName);
                        passwordDialog.dismiss();
                    }
                }
                return;
            case 2:
                SurveyDialog surveyDialog = (SurveyDialog) this.target;
                int surveyFlag = SurveyDialog.DEFAULT_FLAG;
                // A click here only asks the survey dialog to recompute its button state.
                surveyDialog.updateButtonState();
                return;
            case 3:
                RemoveAdsDialog removeAdsDialog = (RemoveAdsDialog) this.target;
                int removeAdsMode = RemoveAdsDialog.defaultMode;
                removeAdsDialog.dismiss();
                return;
            case 4:
                Context context = (SettingActivity) this.target;
                int settingValue = SettingActivity.defaultValue;
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // The share text is a format string filled with the app name and with a link
                    // string that is itself formatted with a fixed identifier literal.
                    String string = context.getString(R.string.description_share_app, context.getString(com.karumi.dexter.R.string.app_name), context.getString(R.string.description_share_app_link, "com.alldocumentreader.office.reader.fileviewer.doc"));
                    intent.putExtra(Intent.EXTRA_TEXT, string);
                    context.startActivity(Intent.createChooser(intent, context.getString(com.karumi.dexter.R.string.app_name)));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            default:
                SelectFileFragment selectFileFragment = (SelectFileFragment) this.target;
                int selectFileIndex = SelectFileFragment.ZERO_INDEX;
                // Sets the busy flag on the fragment's view model to true; nothing in this branch
                // clears it.
                selectFileFragment.getViewModel().busyState.setValue(Boolean.TRUE);
                return;
        }
    }
}
