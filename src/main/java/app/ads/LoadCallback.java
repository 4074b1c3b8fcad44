/*
 * Receives the result of the load started by InterstitialAdManager.loadAd and writes it back into
 * that class's static fields.
 */
package app.ads;

import com.zalvifen.fileviewer.documentreader.App;

import app.util2.PreferencesKt;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class LoadCallback extends InterstitialAdLoadCallback {


    @Override
    public void onAdFailedToLoad(LoadAdError error) {

        // Clears the flag so a later loadAd call can try again; no ad is stored.
        InterstitialAdManager.isLoading = false;

    }

    @Override
    public void onAdLoaded(InterstitialAd loaded) {
        InterstitialAd ad = loaded;
        // Records, under interstitial_ad_loaded, the time an ad arrived.
        PreferencesKt.putLongPref(
                App.getInstance().getSharedPrefs().prefs,
                "interstitial_ad_loaded", System.currentTimeMillis());

        InterstitialAdManager.isLoading = false;
        // From here on, showAd finds this ad and loadAd refuses new requests.
        InterstitialAdManager.interstitialAd = ad;
    }

}
