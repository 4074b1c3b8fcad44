/*
 * Injects the owning block-folder activity through its Hilt component the first time a context
 * becomes available.
 */
package app.ui.blockfolder;

import android.content.Context;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.blockfolder.BlockFolderActivity;

public class BlockFolderContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final BaseBlockFolderActivity owner;

    public BlockFolderContextListener(BaseBlockFolderActivity owner) {
        this.owner = owner;
    }

    // injects the activity once, when its context becomes available
    @Override
    public void onContextAvailable(Context context) {
        BaseBlockFolderActivity owner = this.owner;
        if (!owner.injected) {
            // The flag is set before injecting; the owner must be a BlockFolderActivity and its
            // component a BlockFolderInjector, or the casts throw.
            owner.injected = true;
            ((BlockFolderInjector) owner.generatedComponent())
                    .inject((BlockFolderActivity) owner);
        }

    }
}
