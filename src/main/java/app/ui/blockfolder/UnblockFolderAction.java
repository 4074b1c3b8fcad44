/*
 * Handles an unblock for a BlockFolderActivity, given a folder rule and its row position.
 */
package app.ui.blockfolder;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.blockfolder.BlockFolderActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.FolderRule;

import app.config.DocFileProvider;

import app.docs.ui.BaseListAdapter;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class UnblockFolderAction extends Lambda implements Function2 {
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
      Intrinsics.checkNotNullParameter(folderRule, "folderRule");
      // adapterBlockFolder must be set before any unblock; otherwise the else branch throws an
      // uninitialized-property error.
      BaseListAdapter adapter = activity.adapterBlockFolder;
      if (adapter != null) {
         // The row is removed first; then the rule leaves folderRules and the database, and
         // finally the empty view is refreshed to match the shorter list.
         adapter.removeAt(position);
         DocFileProvider provider = DocFileProvider.INSTANCE;
         DocFileProvider.folderRules.remove(folderRule);
         // The delete runs synchronously on whatever thread calls invoke.
         provider.getFolderRuleDao().delete(folderRule);
         activity.updateEmptyView();
         return Unit.INSTANCE;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("adapterBlockFolder");
         throw null;
      }
   }
}
