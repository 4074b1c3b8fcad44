package app.ads;

import com.zalvifen.fileviewer.documentreader.App;

import app.util2.PreferencesKt;

import l9.j_2;

/**
 * Clears isLoading on both outcomes, so loadAd can start again after a failure.
 */
public final class LoadCallback extends v9.b_2 {


    @Override
    public void l0(j_2 error) {

        InterstitialAdManager.isLoading = false;

    }

    @Override
    public void m0(Object loaded) {
        v9.a_2 ad = (v9.a_2) loaded;
        PreferencesKt.putLongPref(
                App.getInstance().getSharedPrefs().prefs,
                "interstitial_ad_loaded", System.currentTimeMillis());

        // Storing the ad blocks further loads until ShownCallback drops it.
        InterstitialAdManager.isLoading = false;
        InterstitialAdManager.interstitialAd = ad;
    }

}
