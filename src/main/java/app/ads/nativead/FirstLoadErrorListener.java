/*
 * Passes a failed native ad load from the SDK on to a NativeAdCallback; NativeAdLoader.loadAds
 * attaches it so that the callback's onFailure runs.
 */
package app.ads.nativead;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class FirstLoadErrorListener extends AdListener {
    public final NativeAdCallback callback;
    public final NativeAdLoader loader;

    public FirstLoadErrorListener(NativeAdCallback callback, NativeAdLoader loader) {
        this.callback = callback;
        this.loader = loader;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        callback.onFailure();
    }
}
