package app.ads.nativead;

import android.app.Activity;

import java.util.ArrayList;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Collects loaded native ads and hands them to the callback once the requested number arrived.
 * Ads that arrive after the activity is gone are destroyed right away.
 */
public final class NativeAdCollector implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final NativeAdLoader loader;
    public final ArrayList ads;
    public final int requiredCount;
    public final NativeAdCallback callback;

    public NativeAdCollector(Activity activity, NativeAdLoader loader, ArrayList ads, int requiredCount, NativeAdCallback callback) {
        this.activity = activity;
        this.loader = loader;
        this.ads = ads;
        this.requiredCount = requiredCount;
        this.callback = callback;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        if (!this.activity.isDestroyed() && !this.activity.isFinishing() && !this.activity.isChangingConfigurations()) {
            NativeAd previousAd = this.loader.nativeAd;
            if (previousAd != null) {
                previousAd.destroy();
            }

            this.ads.add(ad);
            // The == check makes the callback fire once, when the list reaches requiredCount. A
            // requiredCount of zero or less never fires.
            if (this.ads.size() == this.requiredCount) {
                this.callback.onAdsLoaded(this.ads);
            }
        } else {
            ad.destroy();
        }

    }
}
