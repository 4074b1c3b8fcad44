package app.ads.nativead;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

import z9.b_2;

/**
 * Receives the loaded ads, a ready ad view, or a load failure.
 */
public interface NativeAdCallback {
    void onAdsLoaded(ArrayList<b_2> ads);
    void onFailure();
    void onAdViewReady(NativeAdView view);
}
