/*
 * Confirms blocking the folder that holds a given path. newInstance puts the path into the
 * arguments under "bundle_path", and initConfig reads it back, builds a File and fills a
 * breadcrumb line and a parent-folder line. initListener wires the two actions. Blocking stores a
 * FolderRule for the parent directory in the DAO and in the shared DocFileProvider.folderRules
 * list, then starts a scan. Cancel only dismisses, through DialogClickListener action 0.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalvifen.fileviewer.documentreader.manipulation.model.FolderRule;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

import java.io.File;

import app.config.DocFileProvider;
import androidx.core.os.BundleKt;
import app.util2.ViewExtensionsKt;
import n4.TextQuadBinding;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import textutil.Strings;
import androidx.viewbinding.ViewBindings;

public final class BlockFolderDialog extends HiltInjectedFragment {
   public static final int DEFAULT_STATE = 0;
   /**
    * Set in initConfig; the block click reads it, so a click before initConfig throws an
    * uninitialized-property exception.
    */
   public File folder;
   public String path;

   public static final BlockFolderDialog newInstance(String path) {
      Intrinsics.checkNotNullParameter(path, "path");
      BlockFolderDialog dialog = new BlockFolderDialog();
      dialog.setArguments(BundleKt.bundleOf(new Pair<>("bundle_path", path)));
      return dialog;
   }

   @Override
   public TextQuadBinding bindingView() {
      // Inflated without a parent. missingId is updated before each lookup, so the thrown
      // NullPointerException names the first absent view. For example, a layout lacking tvContent2
      // reports that id even though title, block, cancel and content1 were found.
      View root = this.getLayoutInflater().inflate(R.layout.dialog_block_folder, null, false);
      int missingId = com.karumi.dexter.R.id.title;
      TextView titleText = (TextView)ViewBindings.findChildViewById(root, com.karumi.dexter.R.id.title);
      if (titleText != null) {
         missingId = R.id.tvBlock;
         TextView blockText = (TextView)ViewBindings.findChildViewById(root, R.id.tvBlock);
         if (blockText != null) {
            missingId = R.id.tvCancel;
            TextView cancelText = (TextView)ViewBindings.findChildViewById(root, R.id.tvCancel);
            if (cancelText != null) {
               missingId = R.id.tvContent1;
               TextView content1Text = (TextView)ViewBindings.findChildViewById(root, R.id.tvContent1);
               if (content1Text != null) {
                  missingId = R.id.tvContent2;
                  TextView content2Text = (TextView)ViewBindings.findChildViewById(root, R.id.tvContent2);
                  if (content2Text != null) {
                     missingId = R.id.tvContent3;
                     TextView content3Text = (TextView)ViewBindings.findChildViewById(root, R.id.tvContent3);
                     if (content3Text != null) {
                        missingId = R.id.tvLinkFolder;
                        TextView linkFolderText = (TextView)ViewBindings.findChildViewById(root, R.id.tvLinkFolder);
                        if (linkFolderText != null) {
                           return new TextQuadBinding((FrameLayout)root, titleText, blockText, cancelText, content1Text, content2Text, content3Text, linkFolderText);
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public void initConfig(Bundle bundle) {
      Bundle arguments = this.getArguments();
      String value;
      if (arguments != null) {
         value = arguments.getString("bundle_path");
      } else {
         value = null;
      }

      // A dialog created without newInstance has no "bundle_path", and checkNotNull throws here
      // instead of storing null.
      Intrinsics.checkNotNull(value);
      this.path = value;
      value = this.path;
      if (value == null) {
         Intrinsics.throwUninitializedPropertyAccessException("path");
      }

      // The File is used only for its parent directory. The next line sets a breadcrumb made of
      // the setting title, block folder and unblock strings joined by " > ".
      this.folder = new File(value);
      ((TextQuadBinding)this.getBinding()).textThird.setText(Strings.concat(this.getString(R.string.setting_title), " > ", this.getString(R.string.block_folder), " > ", this.getString(R.string.unblock)));
      TextView parentText = ((TextQuadBinding)this.getBinding()).textFourth;
      File file = this.folder;
      if (file == null) {
         Intrinsics.throwUninitializedPropertyAccessException("file");
      }

      // For a path such as /sdcard/Docs/report.pdf this shows /sdcard/Docs, the same directory the
      // block action stores.
      parentText.setText(file.getParent());
   }

   public void initListener() {
      TextView blockText = ((TextQuadBinding)this.getBinding()).textFirst;
      Intrinsics.checkNotNullExpressionValue(blockText, "binding.tvBlock");
      // Block goes through a debounced click helper, while cancel uses a plain listener.
      ViewExtensionsKt.setOnClickDebounced(blockText, 0L, new OnBlockClick(), 1);
      ((TextQuadBinding)this.getBinding()).textSecond.setOnClickListener(new DialogClickListener(this, 0));
   }

   @Override
   public boolean isFullScreen() {
      return false;
   }

   final class OnBlockClick extends Lambda implements Function1 {
      public OnBlockClick() {
         super(1);
      }

      @Override
      public Object invoke(Object it) {
         Intrinsics.checkNotNullParameter((View)it, "it");
         DocFileProvider provider = DocFileProvider.instance;
         File file = BlockFolderDialog.this.folder;
         if (file == null) {
            Intrinsics.throwUninitializedPropertyAccessException("file");
         }

         String parent = file.getParent();
         // A path with no parent, such as a bare file name, adds no rule, but the dialog still
         // closes.
         if (parent != null) {
            // The rule names the parent directory, not the path itself. It is written both to the
            // DAO and to the in-memory static list before the scan starts.
            FolderRule rule = new FolderRule(parent);
            provider.getFolderRuleDao().insert(rule);
            DocFileProvider.folderRules.add(rule);
            provider.startScan();
         }

         BlockFolderDialog.this.dismiss();
         return Unit.INSTANCE;
      }
   }
}
