/*
 * Dispatches a view click to one of five behaviors chosen by the type code given at construction,
 * casting the stored target to the class that code expects. Type 0 dismisses a
 * CompressProgressDialog, and 1 notifies and dismisses a SaveQuestionDialog. Type 2 clicks a
 * ViewDocumentActivity's edit label and reopens its document, and 3 clicks a FeedbackActivity's
 * submit button. Every other value selects a tool in a SnapDocActivity.
 */
package app.ui.dialog;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import n4.FeedbackBinding;
import app.docs.ui.BaseActivity2;
import app.util2.DocumentUtilsKt;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.FeedbackActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.snap.SnapDocActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Type and target are not checked against each other at construction; a mismatched target
     * fails with ClassCastException on the first click.
     */
    public final int type;
    public final Object target;

    public SwitchClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int companion = CompressProgressDialog.Companion;
                DialogFragment dialog = (CompressProgressDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            // The listener is notified before the dialog is dismissed, and a null listener still
            // leads to dismissal.
            case 1:
                int companion2 = SaveQuestionDialog.Companion;
                SaveQuestionDialog saveDialog = (SaveQuestionDialog) this.target;
                Intrinsics.checkNotNullParameter(saveDialog, "this$0");
                SaveQuestionDialog.SaveQuestionListener saveQuestionListener = saveDialog.listener;
                if (saveQuestionListener != null) {
                    saveQuestionListener.onSaveClicked();
                }
                saveDialog.dismiss();
                break;
            case 2:
                ViewDocumentActivity viewActivity = (ViewDocumentActivity) this.target;
                Intrinsics.checkNotNullParameter(viewActivity, "this$0");
                TextView textView = viewActivity.editLabel;
                Unit result = null;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tevEdit");
                    throw null;
                }
                // The edit label is clicked whether or not a document Uri exists.
                textView.callOnClick();
                Uri uri = viewActivity.documentUri;
                if (uri != null) {
                    viewActivity.focusFinish();
                    DocFile docFile = viewActivity.docFile;
                    DocumentUtilsKt.openDocument(viewActivity, uri, 0, true, false, false, false, viewActivity.colorId, docFile, false, 314);
                    result = Unit.INSTANCE;
                }
                // result stays null only when documentUri was null, so the error toast is shown
                // instead of opening the document.
                if (result == null) {
                    DocumentUtilsKt.showToast(viewActivity, R.string.sodk_editor_error);
                    break;
                }
                break;
            case 3:
                FeedbackActivity.Companion companion4 = FeedbackActivity.Companion;
                BaseActivity2 feedbackActivity = (FeedbackActivity) this.target;
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                ((FeedbackBinding) feedbackActivity.getBinding()).btnSubmit.performClick();
                break;
            // Any code other than 0 to 3, negatives included, lands here, and the clicked view
            // itself is passed on as the selected tool.
            default:
                SnapDocActivity snapActivity = (SnapDocActivity) this.target;
                Intrinsics.checkNotNullParameter(snapActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                snapActivity.selectTool(view);
                break;
        }
    }
}
