/*
 * Acts as the item-select callback that FolderListFragment gives to its FolderAdapter. It receives
 * the chosen FolderFile, its row binding and its position. It then replaces the current screen
 * with a FolderFragment built for that folder, and returns Unit as the Function3 contract
 * requires.
 */
package app.folder;

import com.zalvifen.fileviewer.documentreader.manipulation.model.FolderFile;

import ads.AppUtils;

import n4.ItemToolFileBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FolderItemSelectHandler extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function3 {

    public final FolderListFragment fragment;

    public FolderItemSelectHandler(FolderListFragment fragment) {
        // Lambda takes its arity, and 3 matches the three arguments of Function3.
        super(3);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object item, Object binding, Object position) {
        FolderFile folderFile = (FolderFile) item;
        ItemToolFileBinding itemFolderFileBinding = (ItemToolFileBinding) binding;
        ((Number) position).intValue();
        // A null folder or binding throws here, before any navigation happens.
        Intrinsics.checkNotNullParameter(folderFile, "folderFile");
        Intrinsics.checkNotNullParameter(
                itemFolderFileBinding, "itemFolderFileBinding"
        );
        // Open the selected folder's contents
        AppUtils.replaceFragmentOnActivity(
                fragment, FolderFragment.newInstance(folderFile),
                0, false, false, 14
        );
        // Function3 must return a value, so Unit stands in for no result.
        return kotlin.Unit.INSTANCE;
    }
}
