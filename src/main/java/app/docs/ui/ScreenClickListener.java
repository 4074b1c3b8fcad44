/*
 * Runs one of several screen actions when a view is clicked, chosen by an integer id fixed at
 * construction. The stored target is cast to the type that action expects. The actions are: run a
 * back callback, leave or clear a document search, rename a file from a dialog, close an activity,
 * hide a document search bar, or switch a result image list to grid mode. The target and the id
 * never change after construction, so each instance always performs the same action.
 */
package app.docs.ui;

import app.browser.ResultImageFragment;

import app.filebrowser.FileListAdapter;

import app.ui.dialog.RenameFileDialog;

import app.config.DocFileProvider;

import app.config.RenameFileTask;


import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.detaildoc.DetailDocTypeActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.create.CreateFileActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.purchase.subcription.SubscriptionActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.blockfolder.BlockFolderActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

import app.databinding.DetailDocTypeActivityBinding;

import n4.DialogFileRenameBinding;

import databinding.FragmentResultConvertImageBinding;


import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/** Click listener shared by several screens; the action id selects the handler. */
public final class ScreenClickListener implements View.OnClickListener {
    /**
     * Ids 0 through 6 each have their own case; every other value, including negative ones, falls
     * through to the grid-mode default.
     */
    public final int actionId;
    /**
     * Must be an instance of the type the chosen case casts to, for example a RenameFileDialog for
     * id 2, or onClick throws ClassCastException.
     */
    public final Object target;

    public ScreenClickListener(Object target, int id) {
        this.actionId = id;
        this.target = target;
    }


    @Override
    public final void onClick(View view) {
        int i = actionId;
        switch (i) {
            case 0:
                // The target is cast to a no-argument Kotlin function and passed, together with
                // the clicked view, to BaseFragment's back handler.
                BaseFragment.invokeBackAction((kotlin.jvm.functions.Function0) target, view);
                return;
            case 1: {
                DetailDocTypeActivity activity = (DetailDocTypeActivity) target;
                // Only an exactly empty string counts as empty, so a query of spaces takes the
                // clearing branch. With "report" typed, the first click clears the text, and a
                // second click on the now-empty field leaves search mode.
                if (Intrinsics.areEqual(((DetailDocTypeActivityBinding) activity.getBinding()).edtSearch.getText().toString(), "")) {
                    // Empty query: leave search mode and restore the toolbar
                    activity.isSearchIntent ^= true;
                    View tevTitle = ((DetailDocTypeActivityBinding) activity.getBinding()).tevTitle;
                    tevTitle.setVisibility(View.VISIBLE);
                    View btnSearch = ((DetailDocTypeActivityBinding) activity.getBinding()).btnSearch;
                    btnSearch.setVisibility(View.VISIBLE);
                    View btnSort = ((DetailDocTypeActivityBinding) activity.getBinding()).btnSort;
                    btnSort.setVisibility(View.VISIBLE);
                    View layoutSearch = ((DetailDocTypeActivityBinding) activity.getBinding()).layoutSearch;
                    layoutSearch.setVisibility(View.GONE);
                    // Any failure while hiding the keyboard, including an uninitialised imm, is
                    // caught and printed, so the toolbar views stay restored.
                    try {
                        InputMethodManager imm = activity.getImm();
                        if (imm == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("imm");
                            throw null;
                        }
                        imm.hideSoftInputFromWindow(((DetailDocTypeActivityBinding) activity.getBinding()).edtSearch.getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Clear the query and show the unfiltered list again
                    ((DetailDocTypeActivityBinding) activity.getBinding()).edtSearch.setText("");
                    // Unlike the keyboard step, an uninitialised adapter throws here without being
                    // caught, after the text has already been cleared.
                    FileListAdapter adapter = activity.adapterDocFileDetail;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapterDocFileDetail");
                        throw null;
                    }
                    // Clearing the text makes the screen's text watcher call setData with an empty
                    // query, which brings back the full list; the adapter is only redrawn here.
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 2: {
                RenameFileDialog dialog = (RenameFileDialog) target;
                DocFile docFile = dialog.docFile;
                if (docFile == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("docFile");
                    throw null;
                }
                // Nothing happens on click when the file no longer exists on disk.
                File file = new File(docFile.getPath());
                if (file.exists()) {
                    // The extension is the text after the last dot of the file name, or empty when
                    // the name has no dot.
                    String extension = kotlin.io.FilesKt.getExtension(file);
                    String newName = String.valueOf(((DialogFileRenameBinding) dialog.getBinding()).edtFileName.getText());
                    String path = file.getPath();
                    String folder = path.substring(0, file.getPath().lastIndexOf("/"));
                    // For "/sdcard/Docs/report.pdf" and the typed name "notes", the folder is
                    // "/sdcard/Docs" and the new path is "/sdcard/Docs/notes.pdf". For
                    // "/sdcard/Docs/README" the new path is "/sdcard/Docs/notes".
                    String newPath = extension.length() == 0 ? folder + "/" + newName : folder + "/" + newName + "." + extension;
                    DocFile current = dialog.docFile;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("docFile");
                        throw null;
                    }
                    try {
                        File newFile = new File(newPath);
                        File oldFile = new File(current.getPath());
                        // An existing target only shows a toast and leaves the dialog open.
                        // Keeping the old name unchanged takes this branch too, because the target
                        // is the file itself.
                        if (newFile.exists()) {
                            Toast.makeText(dialog.requireContext(), dialog.getString(R.string.file_exists), Toast.LENGTH_SHORT).show();
                        } else {
                            // renameTo reports most failures by returning false rather than
                            // throwing; on false the handler toasts and returns before any record
                            // update.
                            if (oldFile.renameTo(newFile)) {
                                Toast.makeText(dialog.requireContext(), dialog.getString(R.string.rename_file_success), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(dialog.requireContext(), dialog.getString(R.string.rename_file_failed), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The record update below is started only when renameTo
                            // succeeded.
                            DocFileProvider provider = DocFileProvider.INSTANCE;
                            Integer position = dialog.position;
                            // Update the stored file record in the background
                            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RenameFileTask(current, newFile, position, null));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(dialog.requireContext(), dialog.getString(R.string.rename_file_failed), Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                }
                return;
            }
            case 3: {
                // Cases 3, 5 and 6 only finish their activity, but the cast still requires the
                // target to be that exact activity type.
                Activity activity = (CreateFileActivity) target;
                activity.finish();
                return;
            }
            case 4: {
                ViewDocumentActivity activity = (ViewDocumentActivity) target;
                View layoutSearch = activity.searchLayout;
                // An uninitialised searchLayout throws before anything changes. An uninitialised
                // toolbarLayout throws after the search bar has already been hidden.
                if (layoutSearch == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutSearch");
                    throw null;
                }
                layoutSearch.setVisibility(View.GONE);
                View layoutToolbar = activity.toolbarLayout;
                if (layoutToolbar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutToolbar");
                    throw null;
                }
                layoutToolbar.setVisibility(View.VISIBLE);
                return;
            }
            case 5: {
                Activity activity = (SubscriptionActivity) target;
                activity.finish();
                return;
            }
            case 6: {
                Activity activity = (BlockFolderActivity) target;
                activity.finish();
                return;
            }
            default: {
                // Switch the image list to grid mode
                ResultImageFragment fragment = (ResultImageFragment) target;
                View rcvImageLGrid = ((FragmentResultConvertImageBinding) fragment.getBinding()).rcvImageLGrid;
                rcvImageLGrid.setVisibility(View.VISIBLE);
                View rcvImageLinear = ((FragmentResultConvertImageBinding) fragment.getBinding()).rcvImageLinear;
                rcvImageLinear.setVisibility(View.GONE);
                ((FragmentResultConvertImageBinding) fragment.getBinding()).frGrid.setActivated(true);
                ((FragmentResultConvertImageBinding) fragment.getBinding()).frList.setActivated(false);
            }
        }
    }
}
