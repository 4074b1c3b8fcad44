/*
 * Requests native ads from the Google Mobile Ads SDK and reports the results through a
 * NativeAdCallback. loadAds asks for a batch, which NativeAdCollector gathers; loadAdsWithLog asks
 * for one ad, which NativeAdBinder handles. Both attach a load-error listener that calls the
 * callback's onFailure. Each call stores its callback on the loader, so a later call replaces the
 * earlier one. VIP users get no requests, except that loadAdsWithLog still loads when
 * AdsConfig.forceShowAds is set.
 */
package app.ads.nativead;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;

import ads.AdsConfig;

import java.util.ArrayList;

import app.prefs.AppPreferences;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import android.os.AsyncTask;
import java.util.Collections;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoader {
    private static final String TAG = "NativeAdLoader";
    /** The SDK's two switches for sending a native request from a background thread; both off, as by default. */
    static final boolean BACKGROUND_LOADING_ENABLED = false;
    static final boolean LOAD_NATIVE_ADS_IN_BACKGROUND = false;
    public final AppPreferences adConfig;
    /**
     * Each load call overwrites this field; the listeners receive the callback through their
     * constructors, so the field only holds the latest one.
     */
    public NativeAdCallback callback;
    /**
     * NativeAdCollector reads this ad and destroys it before storing each new ad while the
     * activity is alive; ActivityNativeAdListener hands it to MainDocumentActivity.
     */
    public NativeAd nativeAd;

    public NativeAdLoader(AppPreferences adConfig) {
        this.adConfig = adConfig;
    }

    public final void loadAds(Activity activity, NativeAdCallback callback, int count) {
        // VIP users get no request and the callback is never invoked, so the caller's container
        // keeps whatever visibility it already had.
        if (!this.adConfig.isVip()) {
            this.callback = callback;
            ArrayList listAd = new ArrayList<>();
            String adUnitId = "YOUR_NATIVE_AD_UNIT_ID";
            NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
            AdLoader.Builder loaderBuilder = new AdLoader.Builder(activity, adUnitId);
            // The collector shares listAd and the count. With a count of 3, onAdsLoaded fires
            // once, on the third ad that arrives while the activity is still alive.
            NativeAdCollector collector = new NativeAdCollector(activity, this, listAd, count, callback);

            // Each setup step only logs an exception and carries on, so one failed step does
            // not stop the request from being sent.
            try {
                loaderBuilder.forNativeAd(collector);
            } catch (RuntimeException e) {
                Log.w(TAG, "Failed to add google native ad listener", e);
            }

            FirstLoadErrorListener errorListener = new FirstLoadErrorListener(callback, this);

            try {
                loaderBuilder.withAdListener(errorListener);
            } catch (RuntimeException e) {
                Log.w(TAG, "Failed to set AdListener.", e);
            }

            try {
                loaderBuilder.withNativeAdOptions(adOptions);
            } catch (RuntimeException e) {
                Log.w(TAG, "Failed to specify native ad options", e);
            }

            AdLoader adLoader;
            try {
                adLoader = loaderBuilder.build();
            } catch (RuntimeException e) {
                Log.e(TAG, "Failed to build AdLoader.", e);
                // The fallback loader is built without the collector, the error listener or the
                // options set above.
                AdLoader.Builder fallback = new AdLoader.Builder(activity, adUnitId);
                adLoader = fallback.build();
            }

            RequestConfiguration.Builder requestBuilder = new RequestConfiguration.Builder();
            requestBuilder.setTestDeviceIds(Collections.singletonList("YOUR_TEST_DEVICE_ID"));
            // This request configuration applies to the whole SDK, so the test device list also
            // covers later requests until it is replaced.
            MobileAds.setRequestConfiguration(requestBuilder.build());
            AdRequest request = new AdRequest.Builder().build();
            try {
                // Asks for count ads in one request; if this call throws, the exception is only
                // logged and the callback is not invoked here.
                adLoader.loadAds(request, count);
            } catch (RuntimeException e) {
                Log.e(TAG, "Failed to load ads.", e);
            }
        }
    }

    @SuppressLint({"InflateParams"})
    public final void loadAdsWithLog(Activity activity, NativeAdCallback callback, int count) {
        // Unlike loadAds, this path loads even for VIP users when forceShowAds is set.
        if (!this.adConfig.isVip() || AdsConfig.forceShowAds) {
            Log.d("MainActivityLog", "Load ads");
            this.callback = callback;
            String adUnitId = "YOUR_NATIVE_AD_UNIT_ID";
            NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
            AdLoader.Builder loaderBuilder = new AdLoader.Builder(activity, adUnitId);

            // NativeAdBinder receives the count and the callback, but this path requests a single
            // ad through loadAd.
            NativeAdBinder binder = new NativeAdBinder(activity, this, count, callback);

            try {
                loaderBuilder.forNativeAd(binder);
            } catch (RuntimeException e) {
                Log.w(TAG, "Failed to add google native ad listener", e);
            }

            SecondLoadErrorListener errorListener = new SecondLoadErrorListener(callback, this);

            try {
                loaderBuilder.withAdListener(errorListener);
            } catch (RuntimeException e) {
                Log.w(TAG, "Failed to set AdListener.", e);
            }

            try {
                loaderBuilder.withNativeAdOptions(adOptions);
            } catch (RuntimeException e) {
                Log.w(TAG, "Failed to specify native ad options", e);
            }

            AdLoader adLoader;
            try {
                adLoader = loaderBuilder.build();
            } catch (RuntimeException e) {
                Log.e(TAG, "Failed to build AdLoader.", e);
                AdLoader.Builder fallback = new AdLoader.Builder(activity, adUnitId);
                adLoader = fallback.build();
            }

            RequestConfiguration.Builder requestBuilder = new RequestConfiguration.Builder();
            requestBuilder.setTestDeviceIds(Collections.singletonList("YOUR_TEST_DEVICE_ID"));
            MobileAds.setRequestConfiguration(requestBuilder.build());
            AdRequest request = new AdRequest.Builder().build();
            // The SDK is initialized right before the request; loadAds does not make this call.
            MobileAds.initialize(activity);
            // When the SDK flags allow it, the request is sent on a background executor instead.
            if (BACKGROUND_LOADING_ENABLED) {
                final AdLoader backgroundLoader = adLoader;
                if (LOAD_NATIVE_ADS_IN_BACKGROUND) {
                    AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> backgroundLoader.loadAd(request));
                    return;
                }
            }

            try {
                // Runs on the calling thread; an exception thrown here is only logged.
                adLoader.loadAd(request);
            } catch (RuntimeException e) {
                Log.e(TAG, "Failed to load ad.", e);
            }
        }
    }
}
