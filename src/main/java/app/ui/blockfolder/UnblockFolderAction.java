package app.ui.blockfolder;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.blockfolder.BlockFolderActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.FolderRule;

import app.config.DocFileProvider;

import app.docs.ui.BaseListAdapter;

import nj.h;

import wj.p_2;

import xj.i;

import yk.s_2;

/**
 * Callback for the block-folder list. It takes the rule to unblock and its row position.
 */
public final class UnblockFolderAction extends i implements p_2 {
   public final BlockFolderActivity activity;

   public UnblockFolderAction(BlockFolderActivity activity) {
      super(2);
      this.activity = activity;
   }
   
   // removes the rule from the list, from the cached rules and from the database
   @Override
   public Object invoke(Object rule, Object index) {
      FolderRule folderRule = (FolderRule) rule;
      int position = ((Number) index).intValue();
      s_2.m(folderRule, "folderRule");
      BaseListAdapter adapter = activity.adapterBlockFolder;
      if (adapter != null) {
         // Removes by position, so the index must still point at this rule's row.
         adapter.removeAt(position);
         DocFileProvider provider = DocFileProvider.INSTANCE;
         DocFileProvider.folderRules.remove(folderRule);
         provider.getFolderRuleDao().delete(folderRule);
         // Runs after the removal so the empty view reflects the shorter list.
         activity.updateEmptyView();
         return h.a;
      } else {
         // This branch never returns normally; it ends in throw null.
         s_2.t("adapterBlockFolder");
         throw null;
      }
   }
}
