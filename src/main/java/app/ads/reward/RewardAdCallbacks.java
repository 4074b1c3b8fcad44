/*
 * Callbacks through which one rewarded-ad flow reports its load, show, dismiss, failure and reward
 * events.
 */
package app.ads.reward;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface RewardAdCallbacks {
    void onAdLoaded(RewardItem ad);
    void onAdShown();
    void onAdDismissed();
    void onAdFailed();
    void onAdClicked();
    void setLoading(boolean clicked);
}
