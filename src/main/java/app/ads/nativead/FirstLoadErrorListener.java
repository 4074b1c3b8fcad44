package app.ads.nativead;

import l9.c_2;
import l9.j_2;

/**
 * Any load error reaches the callback as onFailure; the error details are dropped.
 */
public final class FirstLoadErrorListener extends c_2 {
    public final NativeAdCallback callback;
    public final NativeAdLoader loader;

    public FirstLoadErrorListener(NativeAdCallback callback, NativeAdLoader loader) {
        this.callback = callback;
        this.loader = loader;
    }

    @Override
    public void b(j_2 adError) {
        callback.onFailure();
    }
}
