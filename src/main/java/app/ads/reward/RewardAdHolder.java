/*
 * Holds the state that one rewarded-ad flow shares between its load, show and dismiss callbacks:
 * the activity, the caller's callbacks and the current ad.
 */
package app.ads.reward;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardAdHolder {
    public final Activity activity;
    public final RewardAdCallbacks callback;

    /** The callbacks (callback), for Kotlin callers that write helper.callbacks. */
    public final RewardAdCallbacks getCallbacks() {
        return callback;
    }

    public RewardedAd rewardedAd;
    /**
     * Set when the reward listener fires, reported on dismissal, then cleared.
     */
    public boolean rewardEarned;

    public RewardAdHolder(Activity activity, RewardAdCallbacks callback) {
        this.activity = activity;
        this.callback = callback;
    }
}
