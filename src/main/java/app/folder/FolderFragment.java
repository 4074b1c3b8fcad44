/*
 * Lists the files of one folder in a RecyclerView and lets the user open, multi-select and delete
 * them. newInstance packs a FolderFile into the arguments, and initConfig reads it back, picks a
 * DocType and builds the DocFileAdapter with three callback objects that read this fragment's
 * public fields and call updateSelectionState. onResume rescans the directory into docFileList on
 * each resume, and the delete callbacks edit that list and push it back to the adapter. dir,
 * folderFile, docType and adapter stay null until initConfig sets them, so onResume and every
 * callback need it to have run first.
 */
package app.folder;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DocFileAdapter;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocType;
import com.zalvifen.fileviewer.documentreader.manipulation.model.FolderFile;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

import ads.AppUtils;
import ads.FragmentUtils;

import app.config.DocTypes;
import app.docs.ui.BasePresenter;

import databinding.FragmentConvertFolderBinding;

import app.ui.dialog.FileOptionDialog;
import app.ui.dialog.DeleteFileDialog2;
import app.ui.dialog.RenameFileDialog;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.io.FilesKt;

import app.detaildoc.OptionClickListener;

import app.util2.ViewExtensionsKt;

public final class FolderFragment extends InjectableFragmentAlt<FragmentConvertFolderBinding, BasePresenter<?, ?>> implements DeleteFileDialog2.DeleteListener, FileOptionDialog.OptionListener, RenameFileDialog.RenameListener {
    /**
     * Built in initConfig; its selectionMode, isSelectable and selected items drive the toolbar in
     * updateSelectionState.
     */
    public DocFileAdapter adapter;
    /**
     * Read from the bundle_folder_file argument; it supplies the title, the directory path, the
     * type and the extension filter used by onResume.
     */
    public FolderFile folderFile;
    /**
     * Directory that onResume lists, built from folderFile's path.
     */
    public File dir;
    /**
     * Chosen in initConfig from the folder type; it gives the icon, type id and background colour
     * for every listed DocFile, and stays null if the type matches no case of the switch.
     */
    public DocType docType;
    /**
     * Set to false only for ZIP folders; ItemOpenAction then shares the tapped file instead of
     * opening it.
     */
    public boolean openInApp = true;
    /**
     * Cleared and refilled on each onResume and trimmed by both delete paths; after each change
     * the adapter receives it again through set.
     */
    public ArrayList<DocFile> docFileList = new ArrayList<>();
    /**
     * Replaced in initConfig by the docType's background colour id and passed on to the document
     * viewer when a file opens.
     */
    public int themeColor = R.color.main_color;

    /**
     * Stores the folder under bundle_folder_file, the key initConfig reads; a fragment created
     * without it fails in initConfig at requireNonNull.
     */
    public static final FolderFragment newInstance(FolderFile folderFile) {
        FolderFragment fragment = new FolderFragment();
        fragment.setArguments(BundleKt.bundleOf(new Pair<>("bundle_folder_file", folderFile)));
        return fragment;
    }

    /**
     * Deletes each selected file from disk and drops it from docFileList only when File.delete
     * returns true, so a file that could not be deleted stays in the list.
     */
    public void onDeleteSelected() {
        for (DocFile docFile : this.adapter.getSelectedItems()) {
            try {
                // File.delete() reports failure by its result; this keeps the IOException handler valid
                if (false) {
                    throw new IOException();
                }
                if (new File(docFile.getFile()).delete()) {
                    this.docFileList.remove(docFile);
                }
            } catch (IOException e) {
                String message = getString(R.string.not_delete_file_s, docFile.getFileName());
                FragmentUtils.showToast(this, message);
            }
        }
        // The adapter is reset once after the loop, not per file, and the empty layout appears
        // only when nothing is left.
        this.adapter.set(this.docFileList);

        if (this.docFileList.isEmpty()) {
            ViewExtensionsKt.show(((FragmentConvertFolderBinding) getBinding()).layoutNoFile);
        }
    }

    /**
     * Inflates fragment_convert_folder and looks up each required view in a fixed order. id always
     * holds the id currently being looked up, so the first view that is missing is the one named
     * in the thrown NullPointerException; a layout without rcv, for example, fails with rcv's
     * resource name.
     */
    @Override
    public FragmentConvertFolderBinding bindingView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_convert_folder, null, false);
        int id = R.id.btn_back;
        FrameLayout btnBack = (FrameLayout) AppUtils.findChildViewById(view, R.id.btn_back);
        if (btnBack != null) {
            id = R.id.btnDelete;
            CardView btnDelete = (CardView) AppUtils.findChildViewById(view, R.id.btnDelete);
            if (btnDelete != null) {
                id = R.id.btnSelect;
                TextView btnSelect = (TextView) AppUtils.findChildViewById(view, R.id.btnSelect);
                if (btnSelect != null) {
                    id = R.id.frShadow;
                    View frShadow = AppUtils.findChildViewById(view, R.id.frShadow);
                    if (frShadow != null) {
                        id = R.id.img_empty;
                        AppCompatImageView imgEmpty = (AppCompatImageView) AppUtils.findChildViewById(view, R.id.img_empty);
                        if (imgEmpty != null) {
                            id = R.id.ivback;
                            AppCompatImageView ivback = (AppCompatImageView) AppUtils.findChildViewById(view, R.id.ivback);
                            if (ivback != null) {
                                id = R.id.layout_no_file;
                                ConstraintLayout layoutNoFile = (ConstraintLayout) AppUtils.findChildViewById(view, R.id.layout_no_file);
                                if (layoutNoFile != null) {
                                    id = R.id.layout_title;
                                    LinearLayout layoutTitle = (LinearLayout) AppUtils.findChildViewById(view, R.id.layout_title);
                                    if (layoutTitle != null) {
                                        id = R.id.rcv;
                                        RecyclerView rcv = (RecyclerView) AppUtils.findChildViewById(view, R.id.rcv);
                                        if (rcv != null) {
                                            id = R.id.tvNoData;
                                            TextView tvNoData = (TextView) AppUtils.findChildViewById(view, R.id.tvNoData);
                                            if (tvNoData != null) {
                                                id = R.id.tvTitleScreen;
                                                TextView tvTitleScreen = (TextView) AppUtils.findChildViewById(view, R.id.tvTitleScreen);
                                                if (tvTitleScreen != null) {
                                                    return new FragmentConvertFolderBinding((ConstraintLayout) view, btnBack, btnDelete,
                                                            btnSelect, frShadow, imgEmpty, ivback, layoutNoFile, layoutTitle, rcv,
                                                            tvNoData, tvTitleScreen);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Drops one DocFile from the list, resets the adapter and shows the empty layout if that was
     * the last file; it never hides the layout.
     */
    public void onFileDeleted(boolean isSelectedView, DocFile docFile, int position) {
        this.docFileList.remove(docFile);
        this.adapter.set(this.docFileList);

        if (this.docFileList.isEmpty()) {
            ((FragmentConvertFolderBinding) getBinding()).layoutNoFile.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFileRenamed(DocFile docFile, int position) {
        // Redraws only the row at position and leaves docFileList as it is, so the row shows
        // whatever the DocFile object now holds.
        this.adapter.notifyItemChanged(position);
    }

    /**
     * Brings the toolbar in line with the adapter. In selection mode the select-all button shows
     * and the back icon becomes the close icon; otherwise the button hides and the back arrow
     * returns.
     */
    public final void updateSelectionState() {
        if (this.adapter.selectionMode) {
            ViewExtensionsKt.show(((FragmentConvertFolderBinding) getBinding()).btnSelect);
            ((FragmentConvertFolderBinding) getBinding()).ivback.setImageDrawable(
                    AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_dialog_remove_ads_close));
        } else {
            ViewExtensionsKt.hide(((FragmentConvertFolderBinding) getBinding()).btnSelect);
            ((FragmentConvertFolderBinding) getBinding()).ivback.setImageDrawable(
                    AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_back));
        }

        List<DocFile> dataList = this.adapter.getDataList();
        boolean allSelected = true;
        // allSelected stays true when every row is selected, and also when the list is empty,
        // because the loop then never clears it; the result goes to adapter.isSelectable and picks
        // the select-all or unselect-all label.
        for (DocFile docFile : dataList) {
            if (!docFile.isSelected()) {
                allSelected = false;
                break;
            }
        }
        this.adapter.isSelectable = allSelected;

        if (allSelected) {
            ((FragmentConvertFolderBinding) getBinding()).btnSelect.setText(getString(R.string.un_select_all));
        } else {
            ((FragmentConvertFolderBinding) getBinding()).btnSelect.setText(getString(R.string.select_all));
        }

        // With nothing selected, the delete button hides and the folder title comes back.
        if (this.adapter.getSelectedItems().size() == 0) {
            ViewExtensionsKt.hide(((FragmentConvertFolderBinding) getBinding()).btnDelete);
            ((FragmentConvertFolderBinding) getBinding()).tvTitleScreen.setText(getString(this.folderFile.getTitleRes()));
        } else {
            ViewExtensionsKt.show(((FragmentConvertFolderBinding) getBinding()).btnDelete);
            String selected = getString(R.string.selected);
            // The title counts the selection: three selected rows give the selected string
            // followed by " (3)".
            String title = selected + " (" + this.adapter.getSelectedItems().size() + ")";
            ((FragmentConvertFolderBinding) getBinding()).tvTitleScreen.setText(title);
        }
    }

    /**
     * Reads the folder argument, sets the title and the night or day colours, maps the folder type
     * to a DocType, then builds the adapter. The order matters because dir and themeColor read
     * folderFile and docType, and the adapter's callbacks read openInApp, folderFile and
     * themeColor later, when the user acts.
     */
    @Override
    public void initConfig(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        FolderFile parcelable;
        if (arguments != null) {
            parcelable = (FolderFile) arguments.getParcelable("bundle_folder_file");
        } else {
            parcelable = null;
        }
        // A missing argument fails here at once with a NullPointerException.
        this.folderFile = Objects.requireNonNull(parcelable);

        ((FragmentConvertFolderBinding) getBinding()).tvTitleScreen.setText(getString(this.folderFile.getTitleRes()));

        // Masks uiMode down to its night bits; only UI_MODE_NIGHT_YES selects the dark colours, so
        // an undefined night mode gets the light ones.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            ((FragmentConvertFolderBinding) getBinding()).layoutTitle.setBackgroundColor(
                    ContextCompat.getColor(requireActivity(), R.color.main_color_dark));
            ((FragmentConvertFolderBinding) getBinding()).getRoot().setBackgroundColor(
                    ContextCompat.getColor(requireActivity(), R.color.main_color_dark));
        } else {
            ((FragmentConvertFolderBinding) getBinding()).layoutTitle.setBackgroundColor(
                    ContextCompat.getColor(requireActivity(), R.color.blue_m));
            ((FragmentConvertFolderBinding) getBinding()).getRoot().setBackgroundColor(
                    ContextCompat.getColor(requireActivity(), R.color.white));
        }

        // The default branch leaves docType null, and the themeColor assignment below then
        // dereferences it.
        switch (this.folderFile.getType()) {
            case PDF:
                this.docType = DocTypes.pdfType;
                break;
            case WORD:
                this.docType = DocTypes.wordType;
                break;
            case EXCEL:
                this.docType = DocTypes.excelType;
                break;
            case POWERPOINT:
                this.docType = DocTypes.powerPointType;
                break;
            case TXT:
                this.docType = DocTypes.textType;
                break;
            case IMAGE:
                this.docType = DocTypes.imagesFolderType;
                break;
            case ZIP:
                // Archives are shared instead of being opened in the app
                this.openInApp = false;
                this.docType = DocTypes.zipFolderType;
                break;
            default:
                break;
        }
        this.dir = new File(this.folderFile.getPath());
        // Overwrites the main_color value given at construction.
        this.themeColor = this.docType.getColorBackgroundId();

        // SelectToggleAction and MoreOptionsAction go to the constructor, and ItemOpenAction
        // handles row taps; all three hold this fragment and read its fields only when invoked.
        this.adapter = new DocFileAdapter(new SelectToggleAction(this), new MoreOptionsAction(this));
        this.adapter.setOnItemSelectListener(new ItemOpenAction(this));
        ((FragmentConvertFolderBinding) getBinding()).rcv.setAdapter(this.adapter);
    }

    @Override
    public void initListener() {
        // Back first leaves selection mode if it is active: every row is deselected, the whole
        // list is redrawn and the toolbar is reset. Only outside selection mode does it pop the
        // back stack.
        backListener(((FragmentConvertFolderBinding) getBinding()).btnBack, () -> {
            if (this.adapter.selectionMode) {
                this.adapter.selectionMode = false;
                for (DocFile docFile : this.adapter.getDataList()) {
                    docFile.setSelected(false);
                }
                this.adapter.notifyDataSetChanged();
                updateSelectionState();
            } else {
                AppUtils.popBackStack(this);
            }
            return Unit.INSTANCE;
        });
        ((FragmentConvertFolderBinding) getBinding()).btnSelect.setOnClickListener(new OptionClickListener(this, 5));
        // Delete opens DeleteFileDialog2 with the current selected count; its confirmation comes
        // back through onDeleteConfirmed to onDeleteSelected.
        ViewExtensionsKt.setOnSafeClickListener(((FragmentConvertFolderBinding) getBinding()).btnDelete, 0L, view -> {
            FragmentUtils.showDialog(this, DeleteFileDialog2.newInstance(this.adapter.getSelectedItems().size()));
            return Unit.INSTANCE;
        }, 1);
    }

    @Override
    public void onResume() {
        // Rebuilds the list from disk on every resume, so changes made while away show up;
        // clearing first keeps entries from being doubled.
        this.docFileList.clear();

        // listFiles returns null when dir is not a readable directory; the list then stays empty
        // and the empty layout shows.
        File[] files = this.dir.listFiles();
        if (files != null) {
            // Newest files first
            File[] sortedFiles = files.clone();
            Arrays.sort(sortedFiles, new LastModifiedComparator<>());
            for (File file : sortedFiles) {
                boolean check;
                // An empty extension list means only subdirectories are listed. Otherwise a file
                // must match one extension exactly, case-sensitively, against Kotlin's
                // getExtension (the text after the last dot), so "A.PDF" fails against a "pdf"
                // entry.
                if (this.folderFile.getExtensions().isEmpty()) {
                    check = file.isDirectory();
                } else {
                    // Keep only files whose extension belongs to this folder's type
                    check = false;
                    for (String extension : this.folderFile.getExtensions()) {
                        if (Objects.equals(extension, FilesKt.getExtension(file))) {
                            check = true;
                            break;
                        }
                    }
                }

                if (check) {
                    // Both date fields take lastModified, and the icon and type id come from
                    // docType; the remaining constructor arguments are fixed.
                    DocFile docFile = new DocFile(file.getPath(), file.getName(), file.lastModified(), file.lastModified(),
                            this.docType.getIconFileId(), false, false, this.docType.getId(), false,
                            null, false, 0, 0L, false, null, 32064);
                    this.docFileList.add(docFile);
                }
            }
        }

        this.adapter.set(this.docFileList);

        // Unlike the delete paths, this one both shows and hides the empty layout, so it also
        // clears the layout once files reappear.
        if (this.docFileList.isEmpty()) {
            ViewExtensionsKt.show(((FragmentConvertFolderBinding) getBinding()).layoutNoFile);
        } else {
            ViewExtensionsKt.hide(((FragmentConvertFolderBinding) getBinding()).layoutNoFile);
        }

        super.onResume();
    }

    /** The value listeners read when this class is first touched (no meaning of its own). */
    public static final int DEFAULT_POSITION = 0;

    /** DeleteFileDialog2 confirmed: the selected files are deleted (onDeleteSelected). */
    @Override
    public void onDeleteConfirmed() {
        onDeleteSelected();
    }

    /** FileOptionDialog (the delete confirmation of one row) answered (onFileDeleted). */
    @Override
    public void onOptionSelected(boolean selected, DocFile docFile, int position) {
        onFileDeleted(selected, docFile, position);
    }
}
