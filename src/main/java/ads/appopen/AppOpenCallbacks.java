/*
 * Handles the full-screen events of an app-open ad for one AppOpenManager. On show it stores the
 * current epoch millis under "app_open_ad_display" and sets isShowingAd. On dismiss it drops the
 * ad, clears the flag, then calls fetchAd.
 */
package ads.appopen;

import com.zalvifen.fileviewer.documentreader.common.ads.appopen.AppOpenManager;

import app.util2.PreferencesKt;

public final class AppOpenCallbacks extends com.google.android.gms.ads.FullScreenContentCallback {
   public final AppOpenManager manager;

   public AppOpenCallbacks(AppOpenManager manager) {
      this.manager = manager;
   }

   @Override
   public void onAdDismissedFullScreenContent() {
      AppOpenManager openManager = this.manager;
      openManager.appOpenAd = null;
      openManager.isShowingAd = false;
      openManager.fetchAd();
   }

   @Override
   public void onAdShowedFullScreenContent() {
      PreferencesKt.putLongPref(this.manager.prefsManager.prefs, "app_open_ad_display", System.currentTimeMillis());
      this.manager.isShowingAd = true;
   }
}
