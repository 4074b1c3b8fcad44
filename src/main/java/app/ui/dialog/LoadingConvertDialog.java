/*
 * Shows a circular progress dialog for a file tool job and finds a LoadingListener host when it
 * attaches. The ToolViewModel comes from the activity's store through the three provider
 * functions, so the dialog reads the same busy flag, tool type and selected file that the activity
 * set up. bindingView inflates the layout and builds the binding. initConfig and initListener then
 * read views through getBinding to pick the status text and the size warning and to wire the two
 * clickable views. onDismiss clears pending handler work and tells the view model to hide its
 * loading state.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import app.docs.ui.BaseDialogFragment;
import app.util2.FileUtilsKt;
import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.viewmodel.ToolViewModel;
import com.zalvifen.fileviewer.documentreader.manipulation.model.ToolConvert;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import n4.CircularProgressItemBinding;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.File;

public final class LoadingConvertDialog extends BaseDialogFragment<CircularProgressItemBinding> {
   public static final int $stable = 0;
   // Read by the click dispatchers when they first touch this class.
   public static final int defaultCode = 0;
   /**
    * Bound to the main looper, so anything posted runs on the UI thread; onDismiss removes
    * everything still queued on it.
    */
   public Handler handler = new Handler(Looper.getMainLooper());
   /**
    * Set in onAttach from the context or the parent fragment; stays null when neither implements
    * LoadingListener.
    */
   public LoadingConvertDialog.LoadingListener listener;
   /**
    * Built on the first getValue, not at construction, and scoped to the activity's store, so
    * getViewModel returns the instance the host activity holds; calling it before the fragment is
    * attached fails in requireActivity.
    */
   public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
      this, Reflection.getOrCreateKotlinClass(ToolViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityCreationExtrasProvider(null, this), new ActivityViewModelFactoryProvider(this)
   );

   public final ToolViewModel getViewModel() {
      return (ToolViewModel)this.viewModel$delegate.getValue();
   }

   @Override
   public CircularProgressItemBinding bindingView() {
      View view = this.getLayoutInflater().inflate(R.layout.fragment_loading_convert, null, false);
      // id always holds the ID of the view being looked up, so a null lookup throws with that
      // view's name; for example, a layout without cslFail fails naming cslFail.
      int id = R.id.btnClose;
      ShadowLayout btnClose = (ShadowLayout)ViewBindings.findChildViewById(view, R.id.btnClose);
      if (btnClose != null) {
         id = R.id.circle_progress;
         CircularProgressBar circleProgress = (CircularProgressBar)ViewBindings.findChildViewById(view, R.id.circle_progress);
         if (circleProgress != null) {
            id = R.id.cslFail;
            ConstraintLayout cslFail = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.cslFail);
            if (cslFail != null) {
               id = R.id.cslGroupLoad;
               ConstraintLayout cslGroupLoad = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.cslGroupLoad);
               if (cslGroupLoad != null) {
                  id = R.id.ivFail;
                  ImageView ivFail = (ImageView)ViewBindings.findChildViewById(view, R.id.ivFail);
                  if (ivFail != null) {
                     id = R.id.rl_progress;
                     RelativeLayout rlProgress = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.rl_progress);
                     if (rlProgress != null) {
                        id = R.id.tv1;
                        TextView tv1 = (TextView)ViewBindings.findChildViewById(view, R.id.tv1);
                        if (tv1 != null) {
                           id = R.id.tvCancel;
                           TextView tvCancel = (TextView)ViewBindings.findChildViewById(view, R.id.tvCancel);
                           if (tvCancel != null) {
                              id = R.id.tvContent;
                              TextView tvContent = (TextView)ViewBindings.findChildViewById(view, R.id.tvContent);
                              if (tvContent != null) {
                                 id = R.id.tvContentWarning;
                                 TextView tvContentWarning = (TextView)ViewBindings.findChildViewById(view, R.id.tvContentWarning);
                                 if (tvContentWarning != null) {
                                    // Reached only when all ten child views were found; the root
                                    // view is cast to FrameLayout.
                                    return new CircularProgressItemBinding((FrameLayout)view, btnClose, circleProgress, cslFail, cslGroupLoad,
                                       ivFail, rlProgress, tv1, tvCancel, tvContent, tvContentWarning);
                                 }
                              }
                           }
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
      // When the view model is already busy, the generic loading text is shown and the labelText
      // view is hidden; otherwise the text names the tool's operation.
      if (!this.getViewModel().isBusy) {
         ToolConvert convert = this.getViewModel().getToolFile().getType();
         // PDF_COMPRESS and ZIP_FILES get their own text and every other type shows the converting
         // text; a null type from getType throws NullPointerException at this switch.
         switch (convert) {
            case PDF_COMPRESS:
               ((CircularProgressItemBinding)this.getBinding()).valueText.setText(this.getString(R.string.compressing));
               break;
            case ZIP_FILES:
               ((CircularProgressItemBinding)this.getBinding()).valueText.setText(this.getString(R.string.zipping));
               break;
            default:
               ((CircularProgressItemBinding)this.getBinding()).valueText.setText(this.getString(R.string.converting));
         }
      } else {
         ((CircularProgressItemBinding)this.getBinding()).valueText.setText(this.getString(R.string.loading));
         View cancelView = ((CircularProgressItemBinding)this.getBinding()).labelText;
         Intrinsics.checkNotNullExpressionValue(cancelView, "binding.tvCancel");
         cancelView.setVisibility(View.GONE);
      }

      // Reads the LiveData's current value without observing it, so the warning reflects only the
      // file selected at this moment; a null file shows no warning.
      File file = (File)this.getViewModel().selectedFileLiveData.getValue();
      boolean showWarning;
      // The threshold is inclusive: a file for which fileSizeMb gives 30.0 or 45.2 shows the
      // warning, and 29.9 does not.
      if (file != null && FileUtilsKt.fileSizeMb(file) >= 30.0F) {
         showWarning = true;
      } else {
         showWarning = false;
      }

      // This method only ever makes the warning visible and never hides it.
      if (showWarning) {
         View warningView = ((CircularProgressItemBinding)this.getBinding()).percentText;
         Intrinsics.checkNotNullExpressionValue(warningView, "binding.tvContentWarning");
         warningView.setVisibility(View.VISIBLE);
      }

   }

   /**
    * labelText gets an ActionClickListener2 built with index 0 and shadowLayout a
    * ShareClickListener built with index 0, both targeting this dialog.
    */
   @Override
   public void initListener() {
      ((CircularProgressItemBinding)this.getBinding()).labelText.setOnClickListener(new ActionClickListener2(this, 0));
      ((CircularProgressItemBinding)this.getBinding()).shadowLayout.setOnClickListener(new ShareClickListener(this, 0));
   }

   @Override
   public void onAttach(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      super.onAttach(context);
      // The host activity takes priority, and the parent fragment is checked only when the context
      // is not a LoadingListener.
      if (context instanceof LoadingConvertDialog.LoadingListener) {
         this.listener = (LoadingConvertDialog.LoadingListener)context;
      } else {
         // requireParentFragment throws IllegalStateException when the dialog has no parent
         // fragment; the catch leaves listener as it was.
         try {
            Fragment parent = this.requireParentFragment();
            Intrinsics.checkNotNullExpressionValue(parent, "requireParentFragment()");
            if (parent instanceof LoadingConvertDialog.LoadingListener) {
               this.listener = (LoadingConvertDialog.LoadingListener)parent;
            }
         } catch (Exception ignored) {
            // not attached to a parent fragment; no listener is set
         }

      }
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      super.onDismiss(dialog);
      // A null token removes every pending callback and message on the handler, so no queued work
      // runs against the dismissed dialog.
      this.handler.removeCallbacksAndMessages(null);
      // Runs on every dismissal, so the shared view model's loading state is cleared however the
      // dialog closes.
      this.getViewModel().hideLoading();
   }

   /**
    * Declares no methods; onAttach only checks whether the host implements it.
    */
   public interface LoadingListener {
   }
}
