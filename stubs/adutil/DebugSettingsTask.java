// Stand-in for Google Mobile Ads SDK internals (not served) that the R8-merged ads/AppUtils.java refers to; only the members it uses.
package adutil;

import android.content.Context;

import adsinternal.AdFuture;

public final class DebugSettingsTask {
    public DebugSettingsTask(Context context) {
    }

    public AdFuture start() {
        return new AdFuture();
    }
}
