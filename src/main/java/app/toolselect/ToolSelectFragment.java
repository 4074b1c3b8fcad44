/*
 * Lists the files found by a shared ToolViewModel and lets the user pick files for a tool. The
 * view model is scoped to the host activity, so this fragment shares its results, search text,
 * processing flag and selection with other users of that activity's ToolViewModel. initListener
 * needs initConfig to have run first, because it uses the adapter created there. Three Kotlin
 * function classes react to the file list, to selection changes and to item taps.
 */
package app.toolselect;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.viewmodel.ToolViewModel;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

import ads.FragmentUtils;

import app.adapter.DocFileSearchAdapter;

import n4.FragmentListFileBinding;
import databinding.ItemFileConvertlBinding;

import app.docs.ui.BasePresenter;

import app.util2.ViewExtensionsKt;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Reflection;

public final class ToolSelectFragment extends HiltBaseFragment<FragmentListFileBinding, BasePresenter<?, ?>> {

    /**
     * Resolved on the first getViewModel call through the three supplier lambdas, which read the
     * activity's store, extras and factory; that first call needs an attached fragment.
     */
    public final kotlin.Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(ToolViewModel.class),
            new ActivityViewModelStoreSupplier(this),
            new ActivityCreationExtrasSupplier(null, this),
            new ActivityViewModelFactorySupplier(this));

    public final ToolViewModel getViewModel() {
        return (ToolViewModel) viewModelDelegate.getValue();
    }
    
    /**
     * Created in initConfig and null before it runs.
     */
    public DocFileSearchAdapter toolSelectAdapter;

    @Override
    public FragmentListFileBinding bindingView() {
        return FragmentListFileBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initConfig(Bundle savedInstanceState) {
        getBinding().emptyText.setText(getText(R.string.no_file_found));
        toolSelectAdapter = new DocFileSearchAdapter();
        getBinding().recyclerView.setAdapter(toolSelectAdapter);
        // Copies the processing flag once, so a later change in the view model does not reach the
        // adapter through this line.
        toolSelectAdapter.selectMode = getViewModel().isProcessing;
    }

        @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initListener() {
        // Both observers are bound to the fragment's own lifecycle (this), not to its view
        // lifecycle.
        getViewModel().allSearchLiveData.observe(this, new LambdaObserver(new FileListUpdater()));
        getViewModel().hasSelectionLiveData.observe(this, new LambdaObserver(new ToolDataChangeListener()));

        toolSelectAdapter.setOnItemSelectListener(new FileSelectHandler());
    }

        public static final int markerIndex = 0;
        private class FileListUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            FileListUpdater() {
                super(1);
            }

            @Override
            public Object invoke(Object p0) {
                ArrayList fileList = (ArrayList) p0;
                // The query is set before the rows, so the adapter already has the current search
                // text when it receives them.
                toolSelectAdapter.searchQuery = getViewModel().searchText;
                toolSelectAdapter.set(fileList);
                // An empty list shows layoutNoFile; any rows hide it.
                if (fileList.isEmpty()) {
                    ViewExtensionsKt.setVisible(getBinding().layoutNoFile);
                } else {
                    ViewExtensionsKt.setGone(getBinding().layoutNoFile);
                }
                return kotlin.Unit.INSTANCE;
            }
        }

        private class ToolDataChangeListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            ToolDataChangeListener() {
                super(1);
            }

            @Override
            public Object invoke(Object p0) {
                Boolean isFullSelect = (Boolean) p0;
                // The Boolean value is not read; every emission redraws all rows so selection
                // marks refresh.
                toolSelectAdapter.notifyDataSetChanged();
                return kotlin.Unit.INSTANCE;
            }
        }

        private class FileSelectHandler extends kotlin.jvm.internal.Lambda implements Function3 {
            FileSelectHandler() {
                super(3);
            }

            @Override
            public Object invoke(Object p0, Object p1, Object p2) {
                DocFile docFile = (DocFile) p0;
                ItemFileConvertlBinding itemBinding = (ItemFileConvertlBinding) p1;
                ((Number) p2).intValue();
                // A file deleted since it was listed only produces a toast, and its selection
                // stays as it was.
                if (!new File(docFile.getFile()).exists()) {
                    FragmentUtils.showToast(ToolSelectFragment.this, R.string.title_file_not_exists);
                } else if (getViewModel().isProcessing) {
                    docFile.setSelected(!docFile.isSelected());
                    getViewModel().setSelectedFiles(toolSelectAdapter.getSelectedFiles());
                } else {
                    // Clear the selection of every listed file
                    for (Object file : toolSelectAdapter.getDataList()) {
                        ((DocFile) file).setSelected(false);
                    }
                    // Outside processing mode, earlier selections are cleared first. selectFile
                    // then gets a FileActionCallback, which opens the password dialog if it is
                    // called with true.
                    getViewModel().selectFile(docFile,
                            new FileActionCallback(ToolSelectFragment.this, docFile));
                }
                return kotlin.Unit.INSTANCE;
            }
        }
}
