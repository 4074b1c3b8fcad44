package app.ads.nativead;

import l9.c_2;
import l9.j_2;

/**
 * Reports every load error as onFailure; the error object itself is not passed on.
 */
public final class SecondLoadErrorListener extends c_2 {
    public final NativeAdCallback callback;
    public final NativeAdLoader loader;

    public SecondLoadErrorListener(NativeAdCallback callback, NativeAdLoader loader) {
        this.callback = callback;
        this.loader = loader;
    }

    @Override
    public void b(j_2 adError) {
        callback.onFailure();
    }
}
