package app.ads;

import android.app.Activity;

import com.zalvifen.fileviewer.documentreader.App;

/**
 * Dismissal and show failure are handled the same way: drop the used ad, release the waiting
 * listener, then preload the next one.
 */
public final class ShownCallback extends android.support.v4.media.a_2 {
    public final Activity activity;

    public ShownCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        InterstitialAdManager.interstitialAd = null;
        if (InterstitialAdManager.callback != null) {
            InterstitialAdManager.callback.onFinished();
        }
        App.getInstance().firstLaunch = false;
        InterstitialAdManager.instance.loadAd(activity);
    }

    @Override
    public void e(l9.a_2 adError) {
        InterstitialAdManager.interstitialAd = null;
        if (InterstitialAdManager.callback != null) {
            InterstitialAdManager.callback.onFinished();
        }
        App.getInstance().firstLaunch = false;
        InterstitialAdManager.instance.loadAd(activity);
    }

    @Override
    public void f() {
        // firstLaunch stays true from here until dismissal or failure clears it.
        App.getInstance().firstLaunch = true;
    }

}
