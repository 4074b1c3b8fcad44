/*
 * Shows sort options for a file list: by name or by time, ascending or descending, plus an
 * optional favorites-only choice. initConfig reads the current choice from the fragment arguments
 * into three fields and mirrors it onto the radio buttons, and initListener wires the cancel and
 * sort views. onAttach takes the SortListener from the host context. The dialog always reports
 * itself as full screen.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBindings;

import app.docs.ui.BaseDialogFragment;
import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import n4.SortFileBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SortFileDialog extends BaseDialogFragment<SortFileBinding> {
   public static final int $stable = 0;
   /**
    * This field and the next two hold the current choice loaded from the arguments in initConfig;
    * each is false when its key is absent.
    */
   public boolean ascending;
   public boolean byName;
   public boolean favoriteOnly;
   public SortFileDialog.SortListener listener;
   /**
    * Final and set to true in the constructor, so isFullScreen always returns true.
    */
   public final boolean fullScreen;

   public SortFileDialog() {
      this.fullScreen = true;
   }

   @Override
   public SortFileBinding bindingView() {
      View view = this.getLayoutInflater().inflate(R.layout.popup_sort_file, null, false);
      // id tracks the view being looked up, so the exception names the first missing one; for
      // example, rad_favorite when only that view is absent.
      int id = R.id.btn_cancel;
      FrameLayout btnCancel = (FrameLayout)ViewBindings.findChildViewById(view, R.id.btn_cancel);
      if (btnCancel != null) {
         id = R.id.btn_sort;
         ShadowLayout btnSort = (ShadowLayout)ViewBindings.findChildViewById(view, R.id.btn_sort);
         if (btnSort != null) {
            id = R.id.rad_asc;
            RadioButton radAsc = (RadioButton)ViewBindings.findChildViewById(view, R.id.rad_asc);
            if (radAsc != null) {
               id = R.id.rad_desc;
               RadioButton radDesc = (RadioButton)ViewBindings.findChildViewById(view, R.id.rad_desc);
               if (radDesc != null) {
                  id = R.id.rad_favorite;
                  RadioButton radFavorite = (RadioButton)ViewBindings.findChildViewById(view, R.id.rad_favorite);
                  if (radFavorite != null) {
                     id = R.id.rad_name;
                     RadioButton radName = (RadioButton)ViewBindings.findChildViewById(view, R.id.rad_name);
                     if (radName != null) {
                        id = R.id.rad_time;
                        RadioButton radTime = (RadioButton)ViewBindings.findChildViewById(view, R.id.rad_time);
                        if (radTime != null) {
                           return new SortFileBinding((FrameLayout)view, btnCancel, btnSort, radAsc, radDesc, radFavorite,
                              radName, radTime);
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void initConfig(Bundle bundle) {
      // requireArguments throws IllegalStateException when the dialog has no arguments; a missing
      // key reads as false, which shows time order, descending.
      this.byName = this.requireArguments().getBoolean("key_name");
      this.ascending = this.requireArguments().getBoolean("key_asc");
      this.favoriteOnly = this.requireArguments().getBoolean("key_favorite");
      // key_show_favorite only controls visibility and does not change favoriteOnly.
      if (this.requireArguments().getBoolean("key_show_favorite")) {
         View favoriteView = ((SortFileBinding)this.getBinding()).radFavorite;
         Intrinsics.checkNotNullExpressionValue(favoriteView, "binding.radFavorite");
         favoriteView.setVisibility(View.VISIBLE);
      } else {
         View favoriteView = ((SortFileBinding)this.getBinding()).radFavorite;
         Intrinsics.checkNotNullExpressionValue(favoriteView, "binding.radFavorite");
         favoriteView.setVisibility(View.GONE);
      }

      // favoriteOnly takes priority over byName and unchecks both name and time; otherwise exactly
      // one of them is checked. Example: key_name true and key_favorite false check radName and
      // uncheck radTime.
      if (this.favoriteOnly) {
         ((SortFileBinding)this.getBinding()).radFavorite.setChecked(true);
         ((SortFileBinding)this.getBinding()).radName.setChecked(false);
         ((SortFileBinding)this.getBinding()).radTime.setChecked(false);
      } else {
         ((SortFileBinding)this.getBinding()).radName.setChecked(this.byName);
         RadioButton timeButton = ((SortFileBinding)this.getBinding()).radTime;
         boolean checkTime;
         if (!this.byName) {
            checkTime = true;
         } else {
            checkTime = false;
         }

         timeButton.setChecked(checkTime);
      }

      ((SortFileBinding)this.getBinding()).radAsc.setChecked(this.ascending);
      // Ascending and descending are always set as opposites, whatever favoriteOnly is; key_asc
      // false checks radDesc.
      RadioButton descButton = ((SortFileBinding)this.getBinding()).radDesc;
      boolean checkDesc;
      if (!this.ascending) {
         checkDesc = true;
      } else {
         checkDesc = false;
      }

      descButton.setChecked(checkDesc);
   }

   /**
    * Cancel and sort use dispatcher objects built with index 1, each holding this dialog as its
    * target.
    */
   @Override
   public void initListener() {
      ((SortFileBinding)this.getBinding()).btnCancel.setOnClickListener(new ClickDispatcher2(this, 1));
      ((SortFileBinding)this.getBinding()).btnSort.setOnClickListener(new ActionClickDispatcher(this, 1));
   }

   @Override
   public boolean isFullScreen() {
      return this.fullScreen;
   }

   @Override
   public void onAttach(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      super.onAttach(context);

      // A host that does not implement SortListener throws ClassCastException here; it is caught
      // and printed, and listener stays null.
      try {
         this.listener = (SortFileDialog.SortListener)context;
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public interface SortListener {
      /**
       * Receives the three chosen values in the same order as the fields they mirror.
       */
      void onSort(boolean byName, boolean ascending, boolean favoriteOnly);
   }
}
