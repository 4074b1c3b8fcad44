package app.ui.blockfolder;

import android.view.View;

import com.zalvifen.fileviewer.documentreader.manipulation.model.FolderRule;

import nj.h;

import wj.l;

import xj.i;

import yk.s_2;

/**
 * Click handler for one row's unblock button. It forwards the rule and the row position captured
 * when the row was bound to the adapter's callback.
 */
public final class UnblockFolderClickAction extends i implements l {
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
      s_2.m((View) view, "it");
      adapter.onUnblock.invoke(folderRule, position);
      return h.a;
   }
}
