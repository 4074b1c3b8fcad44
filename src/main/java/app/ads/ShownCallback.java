/*
 * Reacts to the full-screen events of an ad shown by InterstitialAdManager.showAd. On close or on
 * a failure to show, it drops the used ad, calls the stored listener, clears App.firstLaunch and
 * starts loading the next ad. When the ad appears, it sets App.firstLaunch.
 */
package app.ads;

import android.app.Activity;

import com.zalvifen.fileviewer.documentreader.App;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class ShownCallback extends FullScreenContentCallback {
    /**
     * Context handed to the next load.
     */
    public final Activity activity;

    public ShownCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialAdManager.interstitialAd = null;
        if (InterstitialAdManager.callback != null) {
            InterstitialAdManager.callback.onFinished();
        }
        App.getInstance().firstLaunch = false;
        // The ad field was nulled first, so loadAd's null check lets this new request proceed.
        InterstitialAdManager.instance.loadAd(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        InterstitialAdManager.interstitialAd = null;
        if (InterstitialAdManager.callback != null) {
            InterstitialAdManager.callback.onFinished();
        }
        App.getInstance().firstLaunch = false;
        InterstitialAdManager.instance.loadAd(activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        App.getInstance().firstLaunch = true;
    }

}
