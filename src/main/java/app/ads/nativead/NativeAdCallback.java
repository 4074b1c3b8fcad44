/*
 * Receives native ad results: a batch of loaded ads, a load failure, or an ad view that is ready
 * to show.
 */
package app.ads.nativead;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

import com.google.android.gms.ads.nativead.NativeAd;

public interface NativeAdCallback {
    void onAdsLoaded(ArrayList<NativeAd> ads);
    void onFailure();
    void onAdViewReady(NativeAdView view);
}
