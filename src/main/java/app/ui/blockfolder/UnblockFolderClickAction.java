/*
 * Forwards one unblock label's click, with its captured rule and position, to the adapter's
 * onUnblock callback.
 */
package app.ui.blockfolder;

import android.view.View;

import com.zalvifen.fileviewer.documentreader.manipulation.model.FolderRule;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class UnblockFolderClickAction extends Lambda implements Function1 {
   public final BlockFolderAdapter adapter;
   public final FolderRule folderRule;
   public final int position;

   public UnblockFolderClickAction(BlockFolderAdapter adapter, FolderRule folderRule, int position) {
      super(1);
      this.adapter = adapter;
      this.folderRule = folderRule;
      this.position = position;
   }
   
   @Override
   public Object invoke(Object view) {
      // The clicked view is only null-checked; the rule and position come from construction, not
      // from the view.
      Intrinsics.checkNotNullParameter((View) view, "it");
      adapter.onUnblock.invoke(folderRule, position);
      return Unit.INSTANCE;
   }
}
