/*
 * Handles a click on a popup menu entry for one DocFile, with the action chosen by actionType.
 * Type 0 casts the stored target to a FolderFragment and shows a FileInfoDialog that carries the
 * file under the "arg_doc_file" argument. Any other value casts the target to a
 * ResultImageFragment and starts SnapResultActivity for the file's path. Both branches dismiss the
 * popup afterwards, so the menu closes once its action has started.
 */
package app.folder;

import app.browser.ResultImageFragment;

import app.docs.ui.BaseFragment;

import app.ui.dialog.FileInfoDialog;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.snap.SnapResultActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

import ads.FragmentUtils;

import androidx.core.os.BundleKt;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FileActionClickListener implements View.OnClickListener {

    /**
     * Held as Object and cast only in onClick, so actionType must match the real class: 0 needs a
     * FolderFragment and any other value a ResultImageFragment, or the cast throws
     * ClassCastException.
     */
    public final Object target;
    public final DocFile docFile;
    public final PopupWindow popupWindow;
    public final int actionType;

    public FileActionClickListener(
            BaseFragment fragment, DocFile docFile,
            PopupWindow popupWindow, int actionType
    ) {
        this.actionType = actionType;
        this.target = fragment;
        this.docFile = docFile;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View it) {
        // 0: show file info from a folder screen, otherwise open the snap result screen
        switch (actionType) {
            case 0: {
                FolderFragment fragment = (FolderFragment) target;
                DocFile docFile = this.docFile;
                PopupWindow popupWindow = this.popupWindow;
                int i = FolderFragment.DEFAULT_POSITION;
                // Each check throws if its value is null, before any dialog is built.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(docFile, "$docFile");
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                final FileInfoDialog dialog = new FileInfoDialog();
                dialog.setArguments(
                        BundleKt.bundleOf(
                                new kotlin.Pair<>("arg_doc_file", docFile)
                        )
                );
                // The dialog is shown before the popup is dismissed, so the menu stays open only
                // until the dialog has been queued.
                FragmentUtils.showDialog(fragment, dialog);
                popupWindow.dismiss();
                break;
            }
            default:
                final ResultImageFragment fragment = (ResultImageFragment) target;
                DocFile docFile = this.docFile;
                PopupWindow popupWindow = this.popupWindow;
                int i = ResultImageFragment.TYPE_DEFAULT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(docFile, "$docFile");
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so a click after detaching fails here instead of starting the activity.
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                fragment.startActivity(
                        SnapResultActivity.createIntent(activity, docFile.getFile(), R.color.file_screen)
                );
                popupWindow.dismiss();
        }
    }
}
