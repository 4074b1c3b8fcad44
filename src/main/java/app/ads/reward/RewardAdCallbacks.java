package app.ads.reward;

import rewarded.Reward;

public interface RewardAdCallbacks {
    void onAdLoaded(Reward ad);
    void onAdShown();
    void onAdDismissed();
    void onAdFailed();
    void onAdClicked();
    /**
     * Receives the holder's reward flag when the ad is dismissed.
     */
    void setLoading(boolean clicked);
}
