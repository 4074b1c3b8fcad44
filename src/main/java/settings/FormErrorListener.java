package settings;

import android.widget.Toast;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.SettingActivity;

public final class FormErrorListener implements nc.b_2.a_2 {
   public final SettingActivity activity;

   public FormErrorListener(SettingActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void a(nc.e_2 formError) {
      SettingActivity activity = this.activity;
      // A null error shows nothing. Otherwise field b is shown as a short toast.
      if (formError != null) {
         String message = formError.b;
         Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
      }
   }
}
