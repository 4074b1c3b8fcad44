/*
 * Shows one blocked folder per row and reports unblock taps. providesItemViewBinding inflates the
 * row layout and binds its views. bindData fills in the path and attaches a debounced click to the
 * unblock label. That click hands the rule and its row position to the onUnblock callback given at
 * construction.
 */
package app.ui.blockfolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvifen.fileviewer.documentreader.manipulation.model.FolderRule;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

import app.docs.ui.BaseListAdapter;

import ads.AppUtils;

import app.util2.ViewExtensionsKt;

import databinding.ItemBlockBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class BlockFolderAdapter extends BaseListAdapter {
   /**
    * Called with the rule and the adapter position that bindData received for that row.
    */
   public final Function2<FolderRule, Integer, Unit> onUnblock;
   
   public BlockFolderAdapter(Function2<? super FolderRule, ? super Integer, Unit> onUnblock) {
      super(null, false, 3, null);
      this.onUnblock = (Function2<FolderRule, Integer, Unit>) onUnblock;
   }
   
   @Override
   public androidx.viewbinding.ViewBinding providesItemViewBinding(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Inflated without attaching to the parent, so the returned view is the row root itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_block, parent, false);
      // looks up each child view; the id of the first missing one is reported
      int missingId = R.id.appCompatImageView;
      AppCompatImageView imageView = (AppCompatImageView) AppUtils.findChildViewById(view, R.id.appCompatImageView);
      if (imageView != null) {
         missingId = R.id.tvPath;
         TextView tvPath = (TextView) AppUtils.findChildViewById(view, R.id.tvPath);
         if (tvPath != null) {
            missingId = R.id.tvUnblock;
            TextView tvUnblock = (TextView) AppUtils.findChildViewById(view, R.id.tvUnblock);
            if (tvUnblock != null) {
               // The root view must be a ConstraintLayout, or this cast throws.
               return new ItemBlockBinding((ConstraintLayout) view, imageView, tvPath, tvUnblock);
            }
         }
      }
      // Example: if tvPath is absent, missingId was last set to R.id.tvPath, so the message names
      // that resource.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
   
   @Override
   public void bindData(androidx.viewbinding.ViewBinding viewBinding, Object item, int position, Context context) {
      ItemBlockBinding binding = (ItemBlockBinding) viewBinding;
      FolderRule data = (FolderRule) item;
      Intrinsics.checkNotNullParameter(binding, "binding");
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(context, "context");
      // A reused row has its text overwritten here, so it does not keep showing a previous rule's
      // path.
      binding.tvPath.setText(data.getPath());
      TextView unblock = binding.tvUnblock;
      Intrinsics.checkNotNullExpressionValue(unblock, "binding.tvUnblock");
      // A new click action is built on every bind, capturing this row's rule and position.
      ViewExtensionsKt.setDebouncedClick$default(unblock, 0L, new UnblockFolderClickAction(this, data, position), 1);
   }
}
