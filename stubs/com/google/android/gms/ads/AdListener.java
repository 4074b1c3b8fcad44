// Stand-in for Google Mobile Ads (play-services-ads is not served): only the members the app calls.
package com.google.android.gms.ads;

/** Events of a banner or of an AdLoader request. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
