// Stand-in for Google Mobile Ads (play-services-ads is not served): only the members the app calls.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.internal.PlaceholderFullScreenAd;

/**
 * A rewarded ad. load() always succeeds with a placeholder ad; closing the shown placeholder
 * grants its reward (amount 1) before onAdDismissedFullScreenContent, as the SDK does after a
 * completed ad.
 */
public abstract class RewardedAd {

    /**
     * Context and adRequest are ignored and loading never fails, unlike the SDK, which can report
     * onAdFailedToLoad.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, final RewardedAdLoadCallback loadCallback) {
        final RewardedAd ad = new Placeholder(adUnitId);
        PlaceholderFullScreenAd.postLoaded(() -> loadCallback.onAdLoaded(ad));
    }

    public abstract String getAdUnitId();

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract RewardItem getRewardItem();

    public abstract void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener);

    private static final class Placeholder extends RewardedAd {
        private final PlaceholderFullScreenAd screen;
        private final RewardItem reward = new RewardItem() {
            @Override
            public int getAmount() {
                return 1;
            }

            @Override
            public String getType() {
                return "reward";
            }
        };

        Placeholder(String adUnitId) {
            screen = new PlaceholderFullScreenAd(adUnitId);
        }

        @Override
        public String getAdUnitId() {
            return screen.getAdUnitId();
        }

        @Override
        public FullScreenContentCallback getFullScreenContentCallback() {
            return screen.getCallback();
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            screen.setCallback(callback);
        }

        @Override
        public RewardItem getRewardItem() {
            return reward;
        }

        /**
         * The fixed reward (1, "reward") is granted only when the user closes the ad, while the
         * SDK grants the ad unit's reward once it is earned.
         */
        @Override
        public void show(Activity activity, final OnUserEarnedRewardListener listener) {
            screen.show(activity, () -> {
                if (listener != null) {
                    listener.onUserEarnedReward(reward);
                }
            });
        }
    }
}
