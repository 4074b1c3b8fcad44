// Stand-in for Google Mobile Ads SDK internals (not served) that the R8-merged ads/AppUtils.java refers to; only the members it uses.
package adtask;

import adsinternal.AdFuture;

public final class TaskTracker {
    public static void track(AdFuture future, String name) {
    }
}
