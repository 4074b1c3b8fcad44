/*
 * Keeps one interstitial ad in static fields and decides when to show it. loadAd requests an ad
 * through the Google Mobile Ads SDK, and LoadCallback stores the result. showAd either shows the
 * stored ad with a ShownCallback attached, or calls the caller's listener straight away. The
 * static callback field links showAd to ShownCallback. ShownCallback then reports the end of the
 * ad, clears the used ad and starts the next load.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view.ViewDocumentActivity;

import ads.AdsConfig;

import app.prefs.AppPreferences;

import app.util2.PreferencesKt;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialAdManager {

    /**
     * The ad that is ready to show, or null while none is held; LoadCallback sets it and
     * ShownCallback clears it.
     */
    public static InterstitialAd interstitialAd;
    /**
     * True from the moment a request starts until LoadCallback gets a result, so loadAd never
     * starts a second request in between.
     */
    public static boolean isLoading;
    /**
     * Listener from the latest showAd call, read later by ShownCallback when the ad closes or
     * fails to show.
     */
    public static AdFinishedListener callback;

    /**
     * Built once and reused for every load request.
     */
    public static AdRequest adRequest = new AdRequest.Builder().build();

    public static final InterstitialAdManager instance = new InterstitialAdManager();
    /** The same object; Java callers reach the static loadAd/showAd through either name. */
    public static final InterstitialAdManager INSTANCE = instance;

    public InterstitialAdManager() {
    }

    /**
     * Starts a load only when the user is not VIP, no load is running, no ad is already held and
     * the app allows ad requests; otherwise it returns at once. The loaded ad arrives later in
     * LoadCallback.
     */
    public static void loadAd(Context context) {
        if (App.getInstance().getSharedPrefs().isVip()) {
            return;
        }
        if (isLoading || interstitialAd != null ||
                !App.getInstance().canRequestAds()) {
            return;
        }

        isLoading = true;
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(null);
        }
        InterstitialAd.load(context, "ca-app-pub-0000000000000000/0000000000", adRequest,
                new LoadCallback());
    }


    /**
     * The listener is called at once on every path except a shown ad; in that case ShownCallback
     * calls it after the ad closes or fails to show.
     */
    public static void showAd(Activity activity, AdFinishedListener callback,
                              boolean skipAdsThisTime) {
        // Stored before any branch so ShownCallback can reach it; each call replaces the previous
        // listener.
        InterstitialAdManager.callback = callback;
        if (skipAdsThisTime) {
            if (callback != null) {
                callback.onFinished();
            }
            return;
        }
        if (interstitialAd != null) {
            Log.d("TAG", "shouldShowInterstitialAd: " + (System.currentTimeMillis() - App.getInstance().getSharedPrefs().getInterstitialDisplayTime()));
            // Shows the ad only for non-VIP users when more than
            // AdsConfig.MIN_INTERSTITIAL_INTERVAL milliseconds have passed since
            // getInterstitialDisplayTime; for example, with the last display 40,000 ms ago and a
            // minimum of 30,000, the ad shows.
            if (!(new AppPreferences(activity).isVip()) &&
                    System.currentTimeMillis() - App.getInstance().getSharedPrefs().getInterstitialDisplayTime() > AdsConfig.MIN_INTERSTITIAL_INTERVAL) {
                // The display time is written before showing, so the interval counts from this
                // attempt even if the ad then fails to show.
                PreferencesKt.putLongPref(App.getInstance().getSharedPrefs().prefs,
                        "interstitial_display", System.currentTimeMillis());

                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(new ShownCallback(activity));
                }
                interstitialAd.show(activity);
                // Counts shows made over ViewDocumentActivity under time_show_inter_ads, starting
                // from 0 when the key is absent.
                if (interstitialAd != null && activity instanceof ViewDocumentActivity) {
                    AppPreferences preferences = App.getInstance().getSharedPrefs();
                    long shownCount = preferences.prefs.getLong("time_show_inter_ads", 0L);
                    SharedPreferences.Editor editor = preferences.prefs.edit();
                    editor.putLong("time_show_inter_ads", shownCount + 1L);
                    editor.apply();
                }
            } else {
                if (InterstitialAdManager.callback != null) {
                    InterstitialAdManager.callback.onFinished();
                }
            }
        } else {
            interstitialAd = null;
            if (callback != null) {
                callback.onFinished();
            }
            // No ad was ready, so the caller goes on without one and a load starts for the next
            // call.
            loadAd(activity);//fire load
        }
    }
}
