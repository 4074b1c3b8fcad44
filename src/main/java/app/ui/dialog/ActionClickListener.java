/*
 * Routes a click to one action, chosen by the integer actionType fixed at construction, with
 * target cast to the class that action needs. Codes 0 to 6 each belong to one class: delete
 * dialog, password dialog, survey dialog, save-as dialog, main activity, remove-ads dialog and
 * settings activity. Every other code goes to the file-picking fragment. The code and the target
 * are only matched by the cast, so a mismatched pair throws ClassCastException on the first click,
 * not at construction.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import ads.AppUtils;
import app.config.DocFileProvider;
import app.config.DocTypes;
import app.config.RemoveFileTask;
import databinding.DialogFilePasswordBinding;
import kotlinx.coroutines.CoroutineScopeKt;
import app.dialog2.RemoveAdsDialog;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.ui.tool.SelectFileFragment;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.detaildoc.DetailDocTypeActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.AsFileDialog;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.SettingActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.ToolFileActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.artifex.sonui.editor.Utilities;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch; it is final, so one instance performs the same action on every
     * click.
     */
    public final int actionType;
    /**
     * The screen object the action runs on; its runtime class must match actionType or the cast in
     * onClick throws.
     */
    public final Object target;

    public ActionClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                // Deletes the dialog's file on disk, then removes its record in the background;
                // this branch leaves the dialog open.
                DeleteFileDialog deleteFileDialog = (DeleteFileDialog) target;
                int defaultPosition = DeleteFileDialog.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(deleteFileDialog, "this$0");
                DocFile docFile = deleteFileDialog.docFile;
                // A null docFile is reported as an unset Kotlin lateinit property, so the click
                // throws UninitializedPropertyAccessException rather than a NullPointerException.
                if (docFile == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("docFile");
                    throw null;
                }
                File file = new File(docFile.getFile());
                // A path that no longer exists does nothing: no toast is shown and no record is
                // removed.
                if (file.exists()) {
                    if (file.delete()) {
                        DocFileProvider docFileProvider = DocFileProvider.INSTANCE;
                        DocFile docFile2 = deleteFileDialog.docFile;
                        if (docFile2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("docFile");
                            throw null;
                        }
                        // Record removal runs in a new coroutine scope on the IO dispatcher, so
                        // onClick returns without waiting; RemoveFileTask receives the file and
                        // its list position.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveFileTask(docFile2, deleteFileDialog.position, null));
                    } else {
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(deleteFileDialog.requireContext(), deleteFileDialog.getString(R.string.delete_file_failed), 0).show();
                    }
                }
                break;
            case 1:
                PasswordDialogFragment passwordDialogFragment = (PasswordDialogFragment) target;
                int initialFlag = PasswordDialogFragment.initialFlag;
                Intrinsics.checkNotNullParameter(passwordDialogFragment, "this$0");
                // The keyboard is hidden against the name field before dismissing, so it does not
                // stay on screen after the dialog's view is gone.
                Utilities.hideKeyboard(passwordDialogFragment.requireActivity(), ((DialogFilePasswordBinding) passwordDialogFragment.getBinding()).edtName);
                passwordDialogFragment.dismiss();
                break;
            case 2:
                SurveyDialog surveyDialog = (SurveyDialog) target;
                int i = SurveyDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(surveyDialog, "this$0");
                // Only refreshes the survey's button state; the dialog stays open.
                surveyDialog.updateButtonState();
                break;
            case 3:
                AsFileDialog.onSaveClick((AsFileDialog) target, view);
                break;
            case 4: {
                Activity mainActivity = (MainDocumentActivity) target;
                MainDocumentActivity companion = MainDocumentActivity.Companion;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                DocTypes docTypes = DocTypes.INSTANCE;
                // The detail screen gets the extras intent_doc_type = 0 and intent_search = true,
                // and reads them back by these keys.
                Intent intent = new Intent(mainActivity, DetailDocTypeActivity.class);
                intent.putExtra("intent_doc_type", 0);
                intent.putExtra("intent_search", true);
                mainActivity.startActivity(intent);
                break;
            }
            case 5:
                RemoveAdsDialog removeAdsDialog = (RemoveAdsDialog) target;
                int defaultMode = RemoveAdsDialog.defaultMode;
                Intrinsics.checkNotNullParameter(removeAdsDialog, "this$0");
                // Starts the purchase flow for the product id lifetime_app_features, with the
                // dialog's host activity as the host.
                removeAdsDialog.billingManager.launchBillingFlow(removeAdsDialog.requireActivity(), "lifetime_app_features");
                break;
            case 6: {
                SettingActivity settingActivity = (SettingActivity) target;
                int settingFlag = SettingActivity.defaultValue;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                String string = settingActivity.getString(R.string.privacy_link);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.privacy_link)");
                // The privacy link string resource is opened with a plain ACTION_VIEW intent, so
                // the system picks the app that shows it.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(string));
                settingActivity.startActivity(intent);
                break;
            }
            default:
                // Reached by every actionType outside 0 to 6, negative values included.
                SelectFileFragment selectFileFragment = (SelectFileFragment) target;
                int zeroIndex = SelectFileFragment.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(selectFileFragment, "this$0");
                ((ToolFileActivity) selectFileFragment.requireActivity()).convertFile();
                // Non-VIP users have the fragment removed after conversion starts; VIP users keep
                // it on screen.
                if (!selectFileFragment.getSharedPref().isVip()) {
                    AppUtils.removeFragment(selectFileFragment);
                }
                break;
        }
    }
}
