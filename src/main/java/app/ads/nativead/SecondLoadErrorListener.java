/*
 * Passes a failed native ad load on to a NativeAdCallback; NativeAdLoader.loadAdsWithLog attaches
 * it so that the callback's onFailure runs when the single-ad request fails.
 */
package app.ads.nativead;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class SecondLoadErrorListener extends AdListener {
    public final NativeAdCallback callback;
    public final NativeAdLoader loader;

    public SecondLoadErrorListener(NativeAdCallback callback, NativeAdLoader loader) {
        this.callback = callback;
        this.loader = loader;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        callback.onFailure();
    }
}
