/*
 * One click listener type serves two hosts. The constructor that is used fixes kind, and onClick
 * switches on kind and casts host and extra back from Object. Kind 0 reports the item to the list
 * adapter's action listener, flips its favorite flag and rebinds that row. Kind 1 builds a
 * DeleteFileDialog carrying the file and its adapter position, shows it from ResultImageFragment,
 * then dismisses the popup.
 */
package app.filebrowser;



import android.view.View;
import android.widget.PopupWindow;

import app.browser.ResultImageFragment;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import app.config.DocTypes;

import n4.FileItemBinding;

import app.ui.dialog.DeleteFileDialog;

import kotlin.Pair;

import ads.FragmentUtils;

import kotlin.jvm.internal.Intrinsics;

// Shared click handler: kind 0 toggles a file in the list adapter, kind 1 opens the file dialog from the popup.
public final class FileOptionsClickListener implements View.OnClickListener {
    /**
     * The fragment constructor sets 1 and the adapter constructor sets 0. The switch handles any
     * value other than 0 as the fragment case.
     */
    public final int kind;
    public final Object host;
    public final DocFile docFile;
    public final int position;
    public final Object extra;

    /**
     * Fragment variant. extra must be the PopupWindow that is dismissed after the dialog is shown.
     */
    public FileOptionsClickListener(ResultImageFragment host, DocFile docFile, int position, PopupWindow extra) {
        this.kind = 1;
        this.host = host;
        this.docFile = docFile;
        this.position = position;
        this.extra = extra;
    }

    /**
     * Adapter variant. extra is the row binding whose favoriteButton may be disabled on click.
     */
    public FileOptionsClickListener(FileListAdapter host, FileItemBinding extra, DocFile docFile, int position) {
        this.kind = 0;
        this.host = host;
        this.extra = extra;
        this.docFile = docFile;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    FileListAdapter adapter = (FileListAdapter) this.host;
                    FileItemBinding binding = (FileItemBinding) this.extra;
                    DocFile data = this.docFile;
                    int position = this.position;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullParameter(binding, "$binding");
                    Intrinsics.checkNotNullParameter(data, "$data");
                    int screenType = adapter.screenType;
                    DocTypes docTypes = DocTypes.INSTANCE;
                    // On every screen type except 7, the favorite button is disabled before the
                    // action listener runs. On type 7 it stays enabled.
                    if (screenType != 7) {
                        binding.favoriteButton.setEnabled(false);
                    }
                    // The listener runs before the flag flips, so it sees the old value. An
                    // unfavorited file is still false during onItemMenuSelected and becomes true
                    // right after.
                    adapter.actionListener.onItemMenuSelected(data, position);
                    data.setFavorite(!data.isFavorite());
                    // Only this position is rebound, so the row shows the new favorite state
                    // without redrawing the rest of the list.
                    adapter.notifyItemChanged(position);
                    return;
                }
            default:
                {
                    ResultImageFragment fragment = (ResultImageFragment) this.host;
                    DocFile data = this.docFile;
                    int position = this.position;
                    PopupWindow popupWindow = (PopupWindow) this.extra;
                    int viewMode = ResultImageFragment.viewMode;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(data, "$docFile");
                    Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                    DeleteFileDialog fileDialog = new DeleteFileDialog();
                    Pair[] arguments = new Pair[2];
                    arguments[0] = new Pair<>("arg_doc_file", data);
                    Integer boxedPosition = position;
                    arguments[1] = new Pair<>("position_adapter", boxedPosition);
                    // bundleOf copies the two pairs into a Bundle: the DocFile under arg_doc_file
                    // and the position boxed as an Integer under position_adapter. It throws
                    // IllegalArgumentException for a value type that a Bundle cannot hold.
                    fileDialog.setArguments(androidx.core.os.BundleKt.bundleOf(arguments));
                    FragmentUtils.showDialog(fragment, fileDialog);
                    popupWindow.dismiss();
                    return;
                }
        }
    }
}
