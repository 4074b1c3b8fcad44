/*
 * Shows the tool picker's recent-file matches by observing the activity's ToolViewModel. Each
 * recent-search result replaces the adapter's rows and shows or hides the empty layout, and each
 * selection change redraws every row. initListener uses the adapter that initConfig creates, so
 * initConfig must run first. In multi-select mode a tap toggles the file and pushes the adapter's
 * selection to the view model. Otherwise it clears all marks and asks the view model to select
 * that one file, opening a password dialog if the view model reports the file is protected.
 */
package app.toolselect;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.viewmodel.ToolViewModel;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import java.io.File;
import java.util.ArrayList;

import ads.FragmentUtils;
import app.adapter.DocFileSearchAdapter;
import app.docs.ui.BasePresenter;
import app.ui.dialog.PasswordDialogFragment;
import app.util2.ViewExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import n4.FragmentListFileBinding;

/**
 * The "recent" page of the tool file picker: the same list as ToolSelectFragment (the "all"
 * page), fed from the recent-files search results of the activity's ToolViewModel.
 */
public final class ToolSelectDialog extends HiltSecondaryFragment<FragmentListFileBinding, BasePresenter<?, ?>> {

    /** The activity's ToolViewModel, shared with the tool screen and its other pages. */
    public final kotlin.Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(ToolViewModel.class),
            new ActivityViewModelStoreSupplier(this),
            new ActivityCreationExtrasSupplier(null, this),
            new ActivityViewModelFactorySupplier(this));

    /**
     * Created in initConfig and null before that.
     */
    public DocFileSearchAdapter toolSelectAdapter;

    public final ToolViewModel getViewModel() {
        // The lazy builds the view model on first access from the activity's store, so every page
        // gets the same instance.
        return (ToolViewModel) viewModelDelegate.getValue();
    }

    @Override
    public FragmentListFileBinding bindingView() {
        return FragmentListFileBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initConfig(Bundle savedInstanceState) {
        getBinding().emptyText.setText(getText(R.string.no_file_found));
        toolSelectAdapter = new DocFileSearchAdapter();
        getBinding().recyclerView.setAdapter(toolSelectAdapter);
        // selectMode is copied only once here; this class does not push later changes of
        // isProcessing to the adapter.
        toolSelectAdapter.selectMode = getViewModel().isProcessing;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initListener() {
        getViewModel().recentSearchLiveData.observe(this, new LambdaObserver(new Function1<ArrayList<DocFile>, Unit>() {
            @Override
            public Unit invoke(ArrayList<DocFile> files) {
                // The query is set before the rows, so the redraw that set triggers already uses
                // it.
                toolSelectAdapter.searchQuery = getViewModel().searchText;
                toolSelectAdapter.set(files);
                if (files.isEmpty()) {
                    ViewExtensionsKt.setVisible(getBinding().layoutNoFile);
                } else {
                    ViewExtensionsKt.setGone(getBinding().layoutNoFile);
                }
                return Unit.INSTANCE;
            }
        }));
        getViewModel().hasSelectionLiveData.observe(this, new LambdaObserver(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean selected) {
                // Redraws all rows, because any row's selection mark may have changed.
                toolSelectAdapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
        }));
        toolSelectAdapter.setOnItemSelectListener(new FileSelectHandler());
    }

    /** A tap on a row: as on the "all" page (multi-select for the zip tool, else one file). */
    private final class FileSelectHandler extends Lambda implements Function3 {
        FileSelectHandler() {
            super(3);
        }

        @Override
        public Object invoke(Object p0, Object p1, Object p2) {
            final DocFile docFile = (DocFile) p0;
            // Checked at tap time: a file deleted since the search still has a row, and tapping it
            // only shows a toast.
            if (!new File(docFile.getFile()).exists()) {
                FragmentUtils.showToast(ToolSelectDialog.this, R.string.title_file_not_exists);
            } else if (getViewModel().isProcessing) {
                // Flips the mark on the shared DocFile, then sends the adapter's whole selection
                // to the view model, not just this one change.
                docFile.setSelected(!docFile.isSelected());
                getViewModel().setSelectedFiles(toolSelectAdapter.getSelectedFiles());
            } else {
                // Clears every row's mark before selecting, so no earlier mark stays on.
                for (Object file : toolSelectAdapter.getDataList()) {
                    ((DocFile) file).setSelected(false);
                }
                getViewModel().selectFile(docFile, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean isProtected) {
                        // Only a protected file opens the dialog; for any other file the view
                        // model's selection is the whole effect.
                        if (isProtected) {
                            FragmentUtils.showDialog(ToolSelectDialog.this, PasswordDialogFragment.newInstance(docFile));
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
            return Unit.INSTANCE;
        }
    }
}
