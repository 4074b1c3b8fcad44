/*
 * Applies the dark-theme switch: sets AppCompat's default night mode and stores the checked state
 * in the activity's shared preferences under "is_dark_them".
 */
package settings;

import android.widget.CompoundButton;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.SettingActivity;

import app.util2.PreferencesKt;

public final class DarkThemeCheckedListener implements CompoundButton.OnCheckedChangeListener {
   public final SettingActivity activity;

   public DarkThemeCheckedListener(SettingActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      SettingActivity activity = this.activity;
      // switch the app theme to match the setting
      if (isChecked) {
         // In AppCompatDelegate, 2 is MODE_NIGHT_YES and 1 is MODE_NIGHT_NO, so unchecking forces
         // light mode rather than following the system.
         androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(2);
      } else {
         androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(1);
      }
      PreferencesKt.putBoolean(activity.getSharedPref().prefs, "is_dark_them", isChecked);
   }
}
