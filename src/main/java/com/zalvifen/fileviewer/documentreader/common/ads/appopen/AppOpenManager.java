/*
 * Counts activity starts and stops through Application lifecycle callbacks to tell when the app
 * comes back from the background, and caches at most one app open ad. init registers the callbacks
 * and begins a load. fetchAd fills appOpenAd and loadTime asynchronously. showAdIfAvailable checks
 * the VIP state, the launch flag, the enable switch and the stored last-shown time, then shows the
 * cached ad or starts a fresh load if it is missing or stale.
 */
package com.zalvifen.fileviewer.documentreader.common.ads.appopen;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.zalvifen.fileviewer.documentreader.App;

import ads.AdsConfig;
import ads.appopen.AppOpenCallbacks;
import app.prefs.AppPreferences;

/**
 * App open ads: keeps one ad loaded and shows it when the user comes back to the app (the first
 * activity started after all were stopped), not at the app's own start, which the splash screen
 * handles. Nothing is shown to VIP users, without consent, while another full-screen ad is up
 * (App.firstLaunch), while this ad is showing, or sooner than AdsConfig.appOpenAdsGap after the
 * last one (pref "app_open_ad_display", written by AppOpenCallbacks). A loaded ad expires after
 * four hours, as AdMob requires. AdsConsentManager.initialize starts it with init().
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * 4 × 60 × 60 × 1000 = 14,400,000 ms. The L suffix makes the product a long from the first
     * factor.
     */
    static final long AD_LIFETIME_MS = 4L * 60 * 60 * 1000;

    public AppOpenAd appOpenAd;
    public boolean isShowingAd;
    public boolean isLoadingAd;
    /**
     * Wall-clock time of the last successful load; isAdAvailable measures the ad's age from it.
     */
    public long loadTime;
    public final AppPreferences prefsManager;
    public Activity currentActivity;
    /**
     * Number of activities started but not yet stopped; 0 means no activity of the app is visible.
     */
    private int startedActivities;
    /**
     * False until the very first start, so the cold launch never shows an ad.
     */
    private boolean appStarted;
    /**
     * Remembers whether the last activity to stop was stopping for a configuration change such as
     * a rotation, so the restart that follows is not treated as a return.
     */
    private boolean changingConfigurations;

    public AppOpenManager() {
        // Reads the App singleton, so App must already exist when this is constructed.
        this.prefsManager = App.getInstance().getSharedPrefs();
    }

    /**
     * Call only once: a second call registers the callbacks again, every start is then counted
     * twice, and the count never sits at exactly 1 after a start.
     */
    public void init() {
        App.getInstance().registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    public boolean isAdAvailable() {
        // An ad loaded at time t is available until just before t + 4 h; a null ad is never
        // available.
        return appOpenAd != null && System.currentTimeMillis() - loadTime < AD_LIFETIME_MS;
    }

    public void fetchAd() {
        // Skips when a load is already running, so requests never overlap. Also skips when a fresh
        // ad is cached, when the user is VIP, or when ads cannot be requested.
        if (isLoadingAd || isAdAvailable() || prefsManager.isVip() || !App.getInstance().canRequestAds()) {
            return;
        }
        isLoadingAd = true;
        // isLoadingAd stays true until one of the two callbacks below runs, and both of them clear
        // it.
        AppOpenAd.load(App.getInstance(), AD_UNIT_ID, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                loadTime = System.currentTimeMillis();
                isLoadingAd = false;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // appOpenAd keeps whatever it held before. No retry happens here; the next attempt
                // comes from showAdIfAvailable or a later fetchAd call.
                isLoadingAd = false;
            }
        });
    }

    public void showAdIfAvailable(Activity activity) {
        if (isShowingAd || prefsManager.isVip() || App.getInstance().firstLaunch || !AdsConfig.enableAd) {
            return;
        }
        // The default of 0 means never shown, so the gap check below passes on the first try.
        long lastShown = prefsManager.prefs.getLong("app_open_ad_display", 0L);
        // appOpenAdsGap is compared with a millisecond difference. With a 30-minute gap and a last
        // show 10 minutes ago, this returns without showing or fetching.
        if (System.currentTimeMillis() - lastShown < AdsConfig.appOpenAdsGap) {
            return;
        }
        // A missing or expired ad is never shown. A load starts instead, so a later return to the
        // app can show it.
        if (!isAdAvailable()) {
            fetchAd();
            return;
        }
        // A new AppOpenCallbacks is attached before each show and is given this manager.
        appOpenAd.setFullScreenContentCallback(new AppOpenCallbacks(this));
        appOpenAd.show(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        startedActivities++;
        // Only the change from 0 to 1 started activities counts as coming back. Moving between the
        // app's own activities goes 1→2→1, because the new one starts before the old one stops, so
        // it never triggers.
        if (startedActivities == 1) {
            // The first start only sets appStarted. A rotation goes 1→0→1, but
            // changingConfigurations is true then, so no ad is shown.
            if (appStarted && !changingConfigurations) {
                showAdIfAvailable(activity);
            }
            appStarted = true;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Recorded on every stop; the value left by the stop that brought the count to 0 is what
        // the next start reads.
        changingConfigurations = activity.isChangingConfigurations();
        // Clamped at 0, so a stop with no counted start, such as an activity started before
        // registration, cannot make the count negative.
        startedActivities = Math.max(0, startedActivities - 1);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Keeps currentActivity on the activity now in front, even when the start count did not
        // change.
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference only when the destroyed activity is the tracked one, so a newer
        // activity recorded since is not lost.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
