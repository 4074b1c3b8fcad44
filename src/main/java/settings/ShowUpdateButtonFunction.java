package settings;

import android.widget.LinearLayout;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.SettingActivity;

import n4.SettingBinding;

import app.util2.ViewExtensionsKt;

public final class ShowUpdateButtonFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final SettingActivity activity;

   public ShowUpdateButtonFunction(SettingActivity activity) {
      // super(1) declares one argument. invoke casts that argument to AppUpdateInfo, so any other
      // type throws ClassCastException.
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object obj) {
      // the update button is shown only for availability state 2
      if (((com.google.android.play.core.appupdate.AppUpdateInfo) obj).updateAvailability() == 2) {
         LinearLayout btnUpdate = ((SettingBinding) activity.getBinding()).btnUpdate;
         ViewExtensionsKt.setVisible(btnUpdate);
      } else {
         LinearLayout btnUpdate = ((SettingBinding) activity.getBinding()).btnUpdate;
         ViewExtensionsKt.setGone(btnUpdate);
      }
      return kotlin.Unit.INSTANCE;
   }
}
