package app.handlers;

import android.view.View;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import app.ui.dialog.FileOptionDialog;
import app.ui.dialog.QuitDialogFragment;
import app.ui.dialog.SurveyDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler shared by several screens, in the style of ActionClickListener next to it: kind
 * picks the branch and owner must be the type that branch casts to. The kinds in use:
 * 1 FileOptionDialog's confirm button, 2 QuitDialogFragment's cancel button, 3 SurveyDialog's
 * "other" check box, 4 MainDocumentActivity's VIP button.
 */
public final class DialogClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;

    public DialogClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 1: {
                // Confirms the option for the file the dialog was opened with, then closes it.
                FileOptionDialog dialog = (FileOptionDialog) owner;
                FileOptionDialog.OptionListener listener = dialog.getListener();
                if (listener != null) {
                    DocFile docFile = dialog.getDocFile();
                    Integer position = dialog.getPosition();
                    listener.onOptionSelected(true, docFile, position != null ? position : 0);
                }
                dialog.dismiss();
                break;
            }
            case 2: {
                // Cancel keeps the app open: only the quit dialog closes.
                QuitDialogFragment dialog = (QuitDialogFragment) owner;
                dialog.dismiss();
                break;
            }
            case 3: {
                SurveyDialog dialog = (SurveyDialog) owner;
                dialog.updateButtonState();
                break;
            }
            case 4: {
                MainDocumentActivity activity = (MainDocumentActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(LifeTimeSubscriptionActivity.createIntent(activity));
                break;
            }
        }
    }
}
