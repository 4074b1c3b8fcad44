/*
 * Handles the consent form closing. A null FormError means no error and nothing happens; otherwise
 * its message is shown as a short toast over the setting activity.
 */
package settings;

import android.widget.Toast;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.SettingActivity;

public final class FormErrorListener implements com.google.android.ump.ConsentForm.OnConsentFormDismissedListener {
   public final SettingActivity activity;

   public FormErrorListener(SettingActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onConsentFormDismissed(com.google.android.ump.FormError formError) {
      SettingActivity activity = this.activity;
      if (formError != null) {
         String message = formError.getMessage();
         Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
      }
   }
}
