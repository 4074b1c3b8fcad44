// Stand-in for Google Mobile Ads (play-services-ads is not served): only the members the app calls.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.internal.PlaceholderFullScreenAd;

/** An app open ad. load() always succeeds with a placeholder ad. */
public abstract class AppOpenAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest, final AppOpenAdLoadCallback loadCallback) {
        final AppOpenAd ad = new Placeholder(adUnitId);
        // Unlike the SDK, the context and request are ignored and the load never fails, so
        // onAdFailedToLoad is never called. The ad unit id is only kept so that getAdUnitId can
        // return it.
        PlaceholderFullScreenAd.postLoaded(() -> loadCallback.onAdLoaded(ad));
    }

    public abstract String getAdUnitId();

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    private static final class Placeholder extends AppOpenAd {
        private final PlaceholderFullScreenAd screen;

        Placeholder(String adUnitId) {
            screen = new PlaceholderFullScreenAd(adUnitId);
        }

        @Override
        public String getAdUnitId() {
            return screen.getAdUnitId();
        }

        @Override
        public FullScreenContentCallback getFullScreenContentCallback() {
            return screen.getCallback();
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            screen.setCallback(callback);
        }

        @Override
        public void show(Activity activity) {
            screen.show(activity, null);
        }
    }
}
