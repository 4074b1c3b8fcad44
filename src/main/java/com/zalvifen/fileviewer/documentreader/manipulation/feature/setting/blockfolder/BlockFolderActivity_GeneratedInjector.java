/*
 * Declares the activity-specific injection call and gives the inherited generic inject a default
 * body that forwards to it. The component therefore has to implement only
 * injectBlockFolderActivity.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.blockfolder;

import app.ui.blockfolder.BlockFolderInjector;

/**
 * The activity component implements this. app.ui.blockfolder.BlockFolderContextListener casts the
 * component to BlockFolderInjector, whose inject() is routed here to injectBlockFolderActivity.
 */
public interface BlockFolderActivity_GeneratedInjector extends BlockFolderInjector {
  void injectBlockFolderActivity(BlockFolderActivity blockFolderActivity);

  @Override
  default void inject(BlockFolderActivity activity) {
    injectBlockFolderActivity(activity);
  }
}
