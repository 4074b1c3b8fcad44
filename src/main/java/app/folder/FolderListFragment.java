/*
 * Shows the app's predefined folders in a list. initConfig creates the FolderAdapter, wires
 * FolderItemSelectHandler so that a tap opens a folder, and sets the adapter on the RecyclerView.
 * Each onResume recounts the entries of every folder in FolderTypes.listFolder and pushes the list
 * to the adapter. dirAdapter stays null until initConfig runs, and onResume depends on it.
 */
package app.folder;

import android.os.Bundle;

import com.zalvifen.fileviewer.documentreader.manipulation.model.FolderFile;

import java.io.File;

import app.adapter.FolderAdapter;

import n4.FragmentListFileBinding;

public final class FolderListFragment
        extends InjectableFragment<FragmentListFileBinding, app.docs.ui.BasePresenter<?, ?>> {

    public FolderAdapter dirAdapter;

    @Override
    public FragmentListFileBinding bindingView() {
        return FragmentListFileBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initConfig(Bundle savedInstanceState) {
        dirAdapter = new FolderAdapter();
        dirAdapter.setOnItemSelectListener(
                new FolderItemSelectHandler(this)
        );
        getBinding().recyclerView.setAdapter(dirAdapter);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refresh the number of files contained in each folder
        int index = 0;
        for (FolderFile file : FolderTypes.listFolder) {
            // The index only counts iterations, and this check throws if the counter has
            // overflowed into a negative value.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // listFiles returns null when the path is not a readable directory, and that is
            // counted as 0. It counts direct entries only, so a folder with 3 files and 1
            // subfolder gives 4.
            File[] files = new File(file.getPath()).listFiles();
            file.setFileCount(files != null ? files.length : 0);
            index += 1;
        }
        // The same shared list is passed again each time, so the counts refresh whenever the
        // screen resumes.
        dirAdapter.set(FolderTypes.listFolder);

    }
}
