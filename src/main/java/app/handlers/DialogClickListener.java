/*
 * One OnClickListener class serves four unrelated buttons: the constructor stores an owner and a
 * kind, and onClick casts the owner to the type that kind expects before acting on it. A kind with
 * no case does nothing. An owner of the wrong type for its kind throws ClassCastException when
 * tapped.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import app.ui.dialog.FileOptionDialog;
import app.ui.dialog.QuitDialogFragment;
import app.ui.dialog.SurveyDialog;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

/**
 * Click handler shared by several screens, in the style of ActionClickListener next to it: kind
 * picks the branch and owner must be the type that branch casts to. The kinds in use:
 * 1 FileOptionDialog's delete button, 2 QuitDialogFragment's cancel button, 3 SurveyDialog's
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
                // Deletes the file the dialog was opened with; once it is gone the listener drops it
                // from its list, else the user is told. Then the dialog closes.
                FileOptionDialog dialog = (FileOptionDialog) owner;
                FileOptionDialog.OptionListener listener = dialog.getListener();
                DocFile docFile = dialog.getDocFile();
                // File.delete returns false instead of throwing when the file is missing or cannot
                // be removed; that path shows the toast and does not call the listener.
                if (!new File(docFile.getFile()).delete()) {
                    Toast.makeText(dialog.requireContext(), dialog.getString(R.string.delete_file_failed), Toast.LENGTH_SHORT).show();
                } else if (listener != null) {
                    Integer position = dialog.getPosition();
                    // A dialog opened without a position reports row 0 to the listener.
                    listener.onOptionSelected(true, docFile, position != null ? position : 0);
                }
                // Dismissed on every path, whether the delete succeeded or failed.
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
                // The check box only makes the dialog re-evaluate its button; SurveyDialog decides
                // the resulting state.
                dialog.updateButtonState();
                break;
            }
            case 4: {
                MainDocumentActivity activity = (MainDocumentActivity) owner;
                // The cast lets null through, so this check fails fast with Kotlin's
                // null-parameter exception before any intent is built.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(LifeTimeSubscriptionActivity.createIntent(activity));
                break;
            }
        }
    }
}
