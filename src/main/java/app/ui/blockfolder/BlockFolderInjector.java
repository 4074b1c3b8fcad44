/*
 * Declares the component call that fills a BlockFolderActivity's injected members.
 */
package app.ui.blockfolder;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.blockfolder.BlockFolderActivity;

public interface BlockFolderInjector {
    void inject(BlockFolderActivity activity);
}
