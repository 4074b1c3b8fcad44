package app.folder;

import com.zalvifen.fileviewer.documentreader.manipulation.model.FolderFile;

import ads.AppUtils;

import databinding.ItemFolderFileBinding;

import yk.s_2;

/**
 * Handles a tap on a folder row by replacing the host screen with that folder's contents.
 */
public final class FolderItemSelectHandler extends xj.i
        implements wj.q {

    public final FolderListFragment fragment;

    public FolderItemSelectHandler(FolderListFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public Object a(Object item, Object binding, Object position) {
        // Item and binding arrive untyped, so a wrong type fails here with ClassCastException.
        FolderFile folderFile = (FolderFile) item;
        ItemFolderFileBinding itemFolderFileBinding = (ItemFolderFileBinding) binding;
        ((Number) position).intValue();
        s_2.m(folderFile, "folderFile");
        s_2.m(
                itemFolderFileBinding, "itemFolderFileBinding"
        );
        // Open the selected folder's contents
        AppUtils.replaceFragmentOnActivity(
                fragment, FolderFragment.newInstance(folderFile),
                0, false, false, 14
        );
        return nj.h.a;
    }
}
