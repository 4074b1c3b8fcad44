/*
 * A yes/no dialog about notifications. bindingView builds the binding from
 * dialog_notification_question, and initConfig recolors the tv1 text by theme. initListener wires
 * tvOk to a permission request and another view to ActionClickDispatcher. On API 33 and later the
 * ok action asks Dexter for the POST_NOTIFICATIONS permission and routes the result to a
 * ConsentResultHandler bound to this dialog; on older versions the click does nothing.
 */
package app.ui.dialog;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvifen.fileviewer.documentreader.App;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.karumi.dexter.Dexter;

import app.permissions.MultiplePermissionsCallback;
import app.permissions.PermissionCallbackAdapter;
import app.permissions.SelectedPaths;
import app.util2.ViewExtensionsKt;
import n4.FrameTextGroupBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import androidx.viewbinding.ViewBindings;

public final class NotificationQuestionDialog extends InjectableDialogFragment {
   public static final int DEFAULT_VALUE = 0;

   @Override
   public Object bindingView() {
      View root = this.getLayoutInflater().inflate(R.layout.dialog_notification_question, null, false);
      // missingId is updated before each lookup, so a missing view is reported by its resource
      // name. The root FrameLayout fills two of the binding's constructor slots.
      int missingId = R.id.ivIcon;
      AppCompatImageView iconView = (AppCompatImageView)ViewBindings.findChildViewById(root, R.id.ivIcon);
      if (iconView != null) {
         missingId = R.id.layout_price;
         ConstraintLayout priceLayout = (ConstraintLayout)ViewBindings.findChildViewById(root, R.id.layout_price);
         if (priceLayout != null) {
            FrameLayout rootLayout = (FrameLayout)root;
            missingId = R.id.tv1;
            TextView firstText = (TextView)ViewBindings.findChildViewById(root, R.id.tv1);
            if (firstText != null) {
               missingId = R.id.tvCancel;
               TextView cancelText = (TextView)ViewBindings.findChildViewById(root, R.id.tvCancel);
               if (cancelText != null) {
                  missingId = R.id.tvOk;
                  TextView okText = (TextView)ViewBindings.findChildViewById(root, R.id.tvOk);
                  if (okText != null) {
                     missingId = R.id.tvTitle;
                     TextView titleView = (TextView)ViewBindings.findChildViewById(root, R.id.tvTitle);
                     if (titleView != null) {
                        return new FrameTextGroupBinding(rootLayout, iconView, priceLayout, rootLayout, firstText, cancelText, okText, titleView);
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
      TextView titleView = ((FrameTextGroupBinding)this.getBinding()).titleText;
      Intrinsics.checkNotNullExpressionValue(titleView, "binding.tv1");
      ViewExtensionsKt.setTextColorByTheme$default(titleView, 0, 0, 3);
   }

   public void initListener() {
      TextView okText = ((FrameTextGroupBinding)this.getBinding()).valueText;
      Intrinsics.checkNotNullExpressionValue(okText, "binding.tvOk");
      ViewExtensionsKt.setDebouncedClick$default(okText, 0L, new OnOkClick(), 1);
      ((FrameTextGroupBinding)this.getBinding()).subtitleText.setOnClickListener(new ActionClickDispatcher(this, 0));
   }

   @Override
   public boolean isFullScreen() {
      return false;
   }

   final class OnOkClick extends Lambda implements Function1 {
      public OnOkClick() {
         super(1);
      }

      @Override
      public Object invoke(Object it) {
         Intrinsics.checkNotNullParameter((View)it, "it");
         // Runtime notification permission exists only from API 33, so on older devices the click
         // is ignored and the dialog stays open.
         if (Build.VERSION.SDK_INT >= 33) {
            SelectedPaths selectedPaths = SelectedPaths.INSTANCE;
            // SelectedPaths.paths is static and is overwritten here with a one-element list; that
            // same list is then handed to Dexter.
            SelectedPaths.paths = CollectionsKt.arrayListOf(new String[]{"android.permission.POST_NOTIFICATIONS"});
            ConsentResultHandler requester = new ConsentResultHandler(NotificationQuestionDialog.this);
            // Runs with the application context rather than the fragment's. Both the permission
            // listener and the error listener wrap the same requester, so success and error paths
            // reach one handler. check() starts the request.
            Dexter.withContext(App.getAppContext()).withPermissions(SelectedPaths.paths).withListener(new MultiplePermissionsCallback(requester)).withErrorListener(new PermissionCallbackAdapter(requester)).check();
         }

         return Unit.INSTANCE;
      }
   }
}
