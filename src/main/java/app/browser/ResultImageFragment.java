/*
 * Lists the direct children of a directory passed in the arguments and shows them both as a grid
 * (FileAdapter) and as a list (DocFileAdapter2), with both adapters fed from the one files list.
 * newInstance stores the path and title in the arguments, and initConfig reads them, scans the
 * directory into DocFile entries and attaches both adapters. initListener wires the back, delete,
 * select-all and layout-toggle controls. updateSelectionUi pushes selectMode into both adapters
 * and derives the select-all label and the delete button from the list adapter's selection. The
 * delete callbacks trim files, re-set both adapters and switch to the empty layout when nothing
 * remains.
 */
package app.browser;

import databinding.FragmentResultConvertImageBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

import ads.AppUtils;
import ads.FragmentUtils;

import androidx.core.os.BundleKt;

import app.adapter.DocFileAdapter2;
import app.adapter.FileAdapter;
import app.config.DocFileProvider;
import app.detaildoc.SearchClickListener;
import app.docs.ui.BaseListAdapter;
import app.docs.ui.ScreenClickListener;
import app.filebrowser.FileOptionsClickListener;
import app.folder.FileActionClickListener;
import app.ui.dialog.DeleteFileDialog;
import app.ui.dialog.DeleteFileDialog2;
import app.ui.dialog.MultiActionClickListener;
import app.ui.dialog.RenameFileDialog;
import app.util2.DocumentUtilsKt;
import app.util2.ViewExtensionsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements delete and rename dialog callbacks; each handler refreshes both adapters because they
 * display the same files.
 */
public final class ResultImageFragment extends HiltBaseDialogFragment<FragmentResultConvertImageBinding, app.docs.ui.BasePresenter<?, ?>> implements DeleteFileDialog.OnDeleteListener,  DeleteFileDialog2.DeleteListener, RenameFileDialog.RenameListener {
    public static final int TYPE_DEFAULT = 0;
    /** TYPE_DEFAULT under the names the popup listeners read (a class-init read, no meaning of its own). */
    public static final int STATE_NONE = TYPE_DEFAULT;
    /**
     * Constant 0; inside onFileDeleted the viewMode parameter shadows it.
     */
    public static final int viewMode = TYPE_DEFAULT;
    /**
     * Backing list handed to both adapters; each removal is followed by set(files) on both
     * adapters so grid and list stay in step.
     */
    public final ArrayList<DocFile> files = new ArrayList<>();
    /**
     * Directory built from the bundle_image_file argument in initConfig; its direct children
     * become the listed entries.
     */
    public  File dirFile;
    /**
     * Title text from the bundle_name_file argument, shown in tvTitleScreen.
     */
    public  String nameFile;

    /**
     * True while multi-select is on; back clears it before it will close the screen, and
     * updateSelectionUi copies it into both adapters.
     */
    public boolean selectMode;

    /**
     * Both adapters stay null until initConfig builds them; every later access checks for null and
     * throws an uninitialized-property exception, so no handler may run before initConfig.
     */
    public FileAdapter adapterGrid;
    public DocFileAdapter2 adapterLinear;

    /**
     * Flips a file's favorite flag, keeps DocFileProvider.favoriteFiles ordered newest-first,
     * saves the change on the IO dispatcher and rebinds the row at position in both adapters. One
     * position is used for both adapters, so it must point at the same file in each; that holds
     * while both show files in the same order.
     */
    public static final void toggleFavorite(ResultImageFragment fragment, DocFile file, int position) {
        // true ^ x negates x: a file that was not a favorite becomes one, and the reverse.
        file.setFavorite(true ^ file.isFavorite());
        // Removed in both branches, so unfavoriting drops the file and refavoriting moves it to
        // index 0 rather than leaving it at its old place.
        DocFileProvider.favoriteFiles.remove(file);
        // Read after the flip, so this is the new state handed to FavoriteUpdateCoroutine.
        boolean favorite = file.isFavorite();
        if (favorite) {
            // Stamping the current time and inserting at index 0 puts the most recent favorite
            // first.
            file.setTimeFavorite(System.currentTimeMillis());
            DocFileProvider.favoriteFiles.add(0, file);
        } else {
            // Reset before the coroutine is launched; the coroutine's delete reads this field, so
            // it builds its entity with 0L.
            file.setTimeFavorite(0L);
        }
        // Persist the favourite change off the main thread
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoriteUpdateCoroutine(file, favorite, null));
        // The launch returns without waiting, so these rebinds show the new flag before the
        // database write has finished.
        RecyclerView.Adapter<?> adapter = fragment.adapterLinear;
        if (adapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
            throw null;
        }
        adapter.notifyItemChanged(position);
        RecyclerView.Adapter<?> adapter2 = fragment.adapterGrid;
        if (adapter2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterGrid");
            throw null;
        }
        adapter2.notifyItemChanged(position);
    }

    /**
     * Opens the per-item popup below the tapped view, with read, rename, share, delete and
     * information buttons, each bound to a listener that also gets the popup. The item is marked
     * selected first and its row is rebound, so it shows as selected while the popup is open. The
     * dismiss listener gets the same item, adapter and position.
     */
    public static final void showMoreMenu(final ResultImageFragment fragment, View anchor, final DocFile item, final int position, BaseListAdapter adapter) {
        item.setSelected(true);
        View inflate = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.popup_more_option, null);
        final LinearLayout btnRead = inflate.findViewById(R.id.btn_read);
        final LinearLayout btnRename = inflate.findViewById(R.id.btn_rename);
        final LinearLayout btnShare = inflate.findViewById(R.id.btn_share);
        final LinearLayout btnDelete = inflate.findViewById(R.id.btn_delete);
        final LinearLayout btnInformation = inflate.findViewById(R.id.btn_information);

        Context zipMenuHeight = fragment.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(zipMenuHeight, "requireContext()");
        // Popup height is 216 passed through dpToPx with the fragment's context; the width of -2
        // is WRAP_CONTENT.
        int height = DocumentUtilsKt.dpToPx(zipMenuHeight, 216.0f);
        // The last argument makes the popup focusable, so it takes focus from the screen while
        // shown.
        final PopupWindow popupWindow = new PopupWindow(inflate, -2, height, true);
        btnRead.setOnClickListener(new FileActionClickListener(fragment, item, popupWindow, 1));
        btnRename.setOnClickListener(new ShowDetailClickListener(fragment, item, position, popupWindow));
        btnShare.setOnClickListener(new ShareFileClickListener(item, fragment, popupWindow));
        btnDelete.setOnClickListener(new FileOptionsClickListener(fragment, item, position, popupWindow));
        btnInformation.setOnClickListener(new ShowInfoClickListener(fragment, item, popupWindow));

        // showAsDropDown places the popup below anchor; the row refresh that follows picks up the
        // selected flag set at the top.
        popupWindow.showAsDropDown(anchor);
        adapter.notifyItemChanged(position);
        // Set after showing, and it still fires on any later dismiss.
        popupWindow.setOnDismissListener(new DismissRefreshListener(item, adapter, position));
    }

    /**
     * Both values go into the arguments under the keys initConfig reads; a null for either makes
     * initConfig fail its non-null check.
     */
    public static final ResultImageFragment newInstance(String fileBack, String nameFile) {
          ResultImageFragment newIs = new ResultImageFragment();
          newIs.setArguments(BundleKt.bundleOf(new kotlin.Pair<>("bundle_image_file", fileBack),
                  new kotlin.Pair<>("bundle_name_file", nameFile)
            ));
        return newIs;
    }

    /**
     * Deletes every file selected in the list adapter from disk and from files, then re-sets both
     * adapters and shows the empty layout if nothing is left. Only the list adapter's selection is
     * read, the same one whose count the delete button passes to its dialog.
     */
    @Override public void onDeleteConfirmed() {
        DocFileAdapter2 linearAdapter = this.adapterLinear;
        if (linearAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
            throw null;
        }
        // index only feeds the overflow check below; nothing else reads it.
        int index = 0;
        Iterator it = linearAdapter.getSelectedFiles().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object item= it.next();
            int index2 = index + 1;
            // index turns negative only after counting past Integer.MAX_VALUE items, so this
            // throws only in that case.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            final DocFile item2 = (DocFile)item;
            // The boolean result of delete is ignored: a file that could not be removed from disk
            // still drops out of the list.
            new File(item2.getFile()).delete();
            // remove(Object) matches by equals and takes the first match; a file missing from
            // files leaves the list unchanged.
            files.remove(item2);
            index = index2;
        }

        BaseListAdapter adapter = this.adapterGrid;
        if (adapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterGrid");
            throw null;
        }
        // Re-setting both adapters with the trimmed list keeps grid and list showing the same
        // entries.
        adapter.set(files);
        linearAdapter.set(files);

        // With an empty list, the no-file layout replaces both lists, and the grid/list toggles
        // are hidden because there is nothing to switch.
        if (files.isEmpty()) {
            ConstraintLayout layoutNoFile = (ConstraintLayout)((FragmentResultConvertImageBinding)getBinding()).layoutNoFile;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layoutNoFile, "binding.layoutNoFile");
            ViewExtensionsKt.setVisible(layoutNoFile);

            RecyclerView rcvImageLinear = (RecyclerView)((FragmentResultConvertImageBinding)getBinding()).rcvImageLinear;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rcvImageLinear, "binding.rcvImageLinear");
            ViewExtensionsKt.setGone(rcvImageLinear);

            RecyclerView rcvImageLGrid = (RecyclerView)((FragmentResultConvertImageBinding)getBinding()).rcvImageLGrid;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rcvImageLGrid, "binding.rcvImageLGrid");
            ViewExtensionsKt.setGone(rcvImageLGrid);

            AppCompatImageView frList = (AppCompatImageView)((FragmentResultConvertImageBinding)getBinding()).frList;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frList, "binding.frList");
            ViewExtensionsKt.setGone(frList);

            AppCompatImageView frGrid = (AppCompatImageView)((FragmentResultConvertImageBinding)getBinding()).frGrid;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frGrid, "binding.frGrid");
            ViewExtensionsKt.setGone(frGrid);
        }
    }

    /**
     * Removes one file from files and re-sets both adapters; position and viewMode are not read,
     * and nothing is deleted from disk here. The empty-state switch matches onDeleteConfirmed but
     * sets visibility directly.
     */
    @Override public void onFileDeleted(DocFile file, int position, int viewMode) {
        files.remove(file);
        BaseListAdapter adapter = this.adapterGrid;
        if (adapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterGrid");
            throw null;
        }
        adapter.set(files);
        BaseListAdapter adapterLinear2 = this.adapterLinear;
        if (adapterLinear2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
            throw null;
        }
        adapterLinear2.set(files);
        if (files.isEmpty()) {
            View layoutNoFile = (View)((FragmentResultConvertImageBinding)getBinding()).layoutNoFile;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layoutNoFile, "binding.layoutNoFile");
            // 0 is View.VISIBLE, and the 8 used below is View.GONE.
            layoutNoFile.setVisibility(0);
            View rcvImageLinear = (View)((FragmentResultConvertImageBinding)getBinding()).rcvImageLinear;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rcvImageLinear, "binding.rcvImageLinear");
            rcvImageLinear.setVisibility(8);
            View rcvImageLGrid = (View)((FragmentResultConvertImageBinding)getBinding()).rcvImageLGrid;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rcvImageLGrid, "binding.rcvImageLGrid");
            rcvImageLGrid.setVisibility(8);
            View frList = (View)((FragmentResultConvertImageBinding)getBinding()).frList;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frList, "binding.frList");
            frList.setVisibility(8);
            View frGrid = (View)((FragmentResultConvertImageBinding)getBinding()).frGrid;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frGrid, "binding.frGrid");
            frGrid.setVisibility(8);
        }
    }
    /**
     * Hand-written view binding: inflates the layout, then looks up each required child in a fixed
     * order, setting id to the view about to be looked up. The first lookup that returns null
     * skips the rest and reaches the throw with id still naming that view. For example, if frGrid
     * is absent, btnBack, btnDelete and btnSelect succeed and the message names frGrid.
     */
    @Override
    public FragmentResultConvertImageBinding bindingView() {
        // Inflated with no parent, and the root is later cast to ConstraintLayout, so the layout's
        // root must be that type.
        View view = getLayoutInflater().inflate(R.layout.fragment_result_convert_image, null, false);
        int id = R.id.btn_back;
        FrameLayout btnBack = (FrameLayout) AppUtils.findChildViewById(view, R.id.btn_back);
        if (btnBack != null) {
            id = R.id.btnDelete;
            CardView btnDelete = (CardView) AppUtils.findChildViewById(view, R.id.btnDelete);
            if (btnDelete != null) {
                id = R.id.btnSelect;
                TextView btnSelect = (TextView) AppUtils.findChildViewById(view, R.id.btnSelect);
                if (btnSelect != null) {
                    id = R.id.frGrid;
                    AppCompatImageView frGrid = (AppCompatImageView) AppUtils.findChildViewById(view, R.id.frGrid);
                    if (frGrid != null) {
                        id = R.id.frList;
                        AppCompatImageView frList = (AppCompatImageView) AppUtils.findChildViewById(view, R.id.frList);
                        if (frList != null) {
                            id = R.id.img_empty;
                            AppCompatImageView imgEmpty = (AppCompatImageView) AppUtils.findChildViewById(view, R.id.img_empty);
                            if (imgEmpty != null) {
                                id = R.id.ivBack;
                                AppCompatImageView ivBack = (AppCompatImageView) AppUtils.findChildViewById(view, R.id.ivBack);
                                if (ivBack != null) {
                                    id = R.id.layout_no_file;
                                    ConstraintLayout layoutNoFile = (ConstraintLayout) AppUtils.findChildViewById(view, R.id.layout_no_file);
                                    if (layoutNoFile != null) {
                                        id = R.id.layout_title;
                                        LinearLayout layoutTitle = (LinearLayout) AppUtils.findChildViewById(view, R.id.layout_title);
                                        if (layoutTitle != null) {
                                            id = R.id.rcvImageLGrid;
                                            RecyclerView rcvImageLGrid = (RecyclerView) AppUtils.findChildViewById(view, R.id.rcvImageLGrid);
                                            if (rcvImageLGrid != null) {
                                                id = R.id.rcvImageLinear;
                                                RecyclerView rcvImageLinear = (RecyclerView) AppUtils.findChildViewById(view, R.id.rcvImageLinear);
                                                if (rcvImageLinear != null) {
                                                    id = R.id.tvNoData;
                                                    TextView tvNoData = (TextView) AppUtils.findChildViewById(view, R.id.tvNoData);
                                                    if (tvNoData != null) {
                                                        id = R.id.tvTitleScreen;
                                                        TextView tvTitleScreen = (TextView) AppUtils.findChildViewById(view, R.id.tvTitleScreen);
                                                        if (tvTitleScreen != null) {
                                                            // Reached only when all thirteen children are found.
                                                            return new FragmentResultConvertImageBinding((ConstraintLayout) view, btnBack,
                                                                    btnDelete, btnSelect, frGrid, frList, imgEmpty, ivBack,
                                                                    layoutNoFile, layoutTitle, rcvImageLGrid, rcvImageLinear,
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
            }
        }
        // id was left on the first missing view, so its resource name tells which one failed.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Rebinds the row at the given index in both adapters; the file argument is not read, so the
     * new name must already be on the DocFile held in files.
     */
    @Override public void onFileRenamed(DocFile file, int newTypeIndicator) {
        RecyclerView.Adapter<?> adapter = this.adapterGrid;
        if (adapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterGrid");
            throw null;
        }
        adapter.notifyItemChanged(newTypeIndicator);
        RecyclerView.Adapter<?> adapter2 = this.adapterLinear;
        if (adapter2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
            throw null;
        }
        adapter2.notifyItemChanged(newTypeIndicator);
    }

    /**
     * Reads the directory path and title from the arguments, fills files from the directory's
     * children, builds both adapters over files and attaches them to their RecyclerViews. It then
     * sets the title colour for day or night. Must run before any method that touches the
     * adapters.
     */
    @Override
    public void initConfig(Bundle bundle) {
        String pathFileImage = this.getArguments() != null? this.getArguments().getString("bundle_image_file") : null;
        // checkNotNull throws if the arguments are missing or lack the key, so the fragment must
        // be created through newInstance or given the same keys.
        kotlin.jvm.internal.Intrinsics.checkNotNull(pathFileImage);
        this.dirFile = new File(pathFileImage);

        String nameImage = this.getArguments() != null? this.getArguments().getString("bundle_name_file") : null;
        kotlin.jvm.internal.Intrinsics.checkNotNull(nameImage);
        this.nameFile = nameImage;
        TextView textView2 = (TextView)((FragmentResultConvertImageBinding)getBinding()).tvTitleScreen;
        String name = this.nameFile;
        if (name == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("nameFile");
            throw null;
        }
        textView2.setText(name);

        ((FragmentResultConvertImageBinding)getBinding()).frList.setActivated(true);

        File dir = this.dirFile;
        if (dir == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dirFile");
            throw null;
        }
        // listFiles returns null when the path is not a readable directory; files then stays empty
        // and both adapters get an empty list.
        File[] children = dir.listFiles();
        if (children != null) {
            // Every direct child, subdirectories included, becomes one entry, in whatever order
            // listFiles returns, which is not sorted.
            for (File file : children) {
                String pathName = file.getPath();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pathName, "file.path");
                String fileName = file.getName();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fileName, "file.name");
                // lastModified is passed for both time parameters of DocFile.
                long time = file.lastModified();
                Integer daysSinceMod = DocFileProvider.instance.daysSinceModified(file);
                DocFile docFile = new DocFile(
                        pathName,
                        fileName,
                        time,
                        time,
                        0,
                        false,
                        false,
                        0,
                        false,
                        daysSinceMod,
                        false,
                        0,
                        0L,
                        false,
                        null,
                        32064
                );

                this.files.add(docFile);
            }
        }

        // Each adapter gets four handlers built around this fragment, so their callbacks reach it
        // directly.
        this.adapterGrid = new FileAdapter(
                new SelectionStartHandler(this),
                new GridItemClickHandler(this),
                new FileLongPressHandler(this),
                new FileTapHandler(this)
        );


        this.adapterLinear = new DocFileAdapter2(
                new SelectionStartListener(this),
                new LinearItemClickHandler(this),
                new FileLongPressListener(this),
                new FileTapListener(this)
        );

        // Both adapters are given the same files list before they are attached.
        BaseListAdapter adapter = this.adapterGrid;
        if (adapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterGrid");
            throw null;
        }
        adapter.set(files);
        BaseListAdapter adapter2 = this.adapterLinear;
        if (adapter2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
            throw null;
        }
        adapter2.set(files);

        // The grid adapter goes to rcvImageLGrid and the list adapter to rcvImageLinear.
        RecyclerView recyclerView = ((FragmentResultConvertImageBinding)getBinding()).rcvImageLGrid;
        FileAdapter fileAdapter = this.adapterGrid;
        if (fileAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterGrid");
            throw null;
        }
        recyclerView.setAdapter(fileAdapter);

        RecyclerView recyclerView2 = ((FragmentResultConvertImageBinding)getBinding()).rcvImageLinear;
        DocFileAdapter2 docFileAdapter2 = this.adapterLinear;
        if (docFileAdapter2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
            throw null;
        }
        recyclerView2.setAdapter(docFileAdapter2);

        // Night mode picks the dark title background
        if ((this.getResources().getConfiguration().uiMode & 48) == 32) {
            // 48 and 32 are Configuration.UI_MODE_NIGHT_MASK and UI_MODE_NIGHT_YES, so the test
            // above checks the night bit.
            LinearLayout titleLayout = (LinearLayout)((FragmentResultConvertImageBinding)getBinding()).layoutTitle;
            FragmentActivity activity = this.requireActivity();
            // Night mode uses the dark title colour.
            titleLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(activity, R.color.main_color_dark));
        } else {
            LinearLayout titleLayout = (LinearLayout)((FragmentResultConvertImageBinding)getBinding()).layoutTitle;
            FragmentActivity activity = this.requireActivity();
            // Day mode uses the blue title colour.
            titleLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(activity, R.color.blue_m));
        }

    }

    /**
     * Wires the back, delete, select and layout-toggle controls; the delete handler reads
     * adapterLinear when clicked, so initConfig must have run by then.
     */
    @Override
    public void initListener() {

        backListener(((FragmentResultConvertImageBinding)getBinding()).btnBack, () -> {
            // In select mode, back only leaves select mode and refreshes the selection UI; the
            // fragment is removed only by a back press outside select mode.
            if (selectMode) {
                selectMode = false;
                updateSelectionUi();
            } else {
                AppUtils.removeFragment(this);
            }
            return kotlin.Unit.INSTANCE;
        });

        CardView btnDelete = ((FragmentResultConvertImageBinding)getBinding()).btnDelete;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnDelete, "binding.btnDelete");
        // The dialog is told how many files the list adapter has selected; when nothing is
        // selected, updateSelectionUi hides this button.
        ViewExtensionsKt.setDebouncedClick(btnDelete, 0L, (it) -> {
            DocFileAdapter2 docFileAdapter2 = this.adapterLinear;
            if (docFileAdapter2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
                throw null;
            }
            List selectedFiles = docFileAdapter2.getSelectedFiles();
            FragmentUtils.showDialog(this, DeleteFileDialog2.newInstance(selectedFiles.size()));
            return kotlin.Unit.INSTANCE;
        }, 1);

        ((FragmentResultConvertImageBinding)getBinding()).btnSelect.setOnClickListener(new SearchClickListener(this, 5));

        ((FragmentResultConvertImageBinding)getBinding()).frGrid.setOnClickListener(new ScreenClickListener(this, 7));

        ((FragmentResultConvertImageBinding)getBinding()).frList.setOnClickListener(new MultiActionClickListener(this, 4));
    }

    /**
     * Copies selectMode into both adapters and rebinds them, clearing every item's selected flag
     * when leaving select mode. It then swaps the select button and back icon, and sets the
     * select-all label and multiSelect from whether all list items are selected. The delete button
     * is shown only when the list adapter has a selection.
     */
    public final void updateSelectionUi() {
        DocFileAdapter2 linearAdapter = this.adapterLinear;
        if (linearAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
            throw null;
        }
        linearAdapter.selectMode = selectMode;
        // Leaving select mode clears selections, so the next entry starts with nothing selected.
        if(!selectMode){
            linearAdapter.getDataList().forEach((it) -> {
                ((DocFile) it).setSelected(false);
            });
        }
        // Full rebind, because every row may have changed its selected state.
        linearAdapter.notifyDataSetChanged();


        FileAdapter adapter = this.adapterGrid;
        if (adapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterGrid");
            throw null;
        }
        adapter.selectionMode = selectMode;
        if(!selectMode){
            adapter.getDataList().forEach((it) -> {
                it.setSelected(false);
            });
        }
        adapter.notifyDataSetChanged();

        // In select mode the select-all button is shown and the back icon becomes a close icon;
        // otherwise the button is hidden and the back arrow returns.
        if(selectMode){
            TextView btnSelect = ((FragmentResultConvertImageBinding)getBinding()).btnSelect;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnSelect, "binding.btnSelect");
            ViewExtensionsKt.setVisible(btnSelect);

            ((FragmentResultConvertImageBinding)getBinding()).ivBack.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_dialog_remove_ads_close));

        }else{

            TextView btnSelect = ((FragmentResultConvertImageBinding)getBinding()).btnSelect;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnSelect, "binding.btnSelect");
            ViewExtensionsKt.setGone(btnSelect);
            ((FragmentResultConvertImageBinding)getBinding()).ivBack.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_back));

        }
        DocFileAdapter2 adapterLinear2 = this.adapterLinear;
        if (adapterLinear2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
            throw null;
        }
        // True when every item is selected (or the list is empty)
        List<DocFile> dataList = adapterLinear2.getDataList();
        boolean selected;

        // The loop stops at the first unselected item with selected false, and reaching the end
        // sets it true. For example, three items with two selected give false and the select_all
        // label, while all three selected give true and un_select_all.
        Iterator<DocFile> iterator = dataList.iterator();
        while(true) {
            if (iterator.hasNext()) {
                DocFile item = iterator.next();
                if (item.isSelected()) {
                    continue;
                }
                selected = false;
                break;
            }

            selected = true;
            break;
        }
        // Only the list adapter carries multiSelect and feeds the label; the grid adapter's
        // selection is not consulted here.
        adapterLinear2.multiSelect = selected;
        if (selected) {
            ((FragmentResultConvertImageBinding)getBinding()).btnSelect.setText(getString(R.string.un_select_all));
        } else {
            ((FragmentResultConvertImageBinding)getBinding()).btnSelect.setText(getString(R.string.select_all));
        }

        DocFileAdapter2 imageAdapter = this.adapterLinear;
        if (imageAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
            throw null;
        }
        // The delete button follows the list adapter's selection: hidden when nothing is selected,
        // shown otherwise.
        List selectedFiles = imageAdapter.getSelectedFiles();
        if (selectedFiles.size() == 0) {
            CardView btnDelete = ((FragmentResultConvertImageBinding)getBinding()).btnDelete;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnDelete, "binding.btnDelete");
            ViewExtensionsKt.setGone(btnDelete);
        } else {
            CardView btnDelete = ((FragmentResultConvertImageBinding)getBinding()).btnDelete;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnDelete, "binding.btnDelete");
            ViewExtensionsKt.setVisible(btnDelete);
        }
    }

}
