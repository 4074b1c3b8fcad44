/*
 * Handles the result of loading a rewarded ad: a failure is reported through onAdShown, while a
 * loaded ad is stored on the holder, given its full-screen callback and shown at once with a
 * CallbackAdapter as the reward listener.
 */
package app.ads.reward;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardLoadCallback extends RewardedAdLoadCallback {
    public final RewardAdHolder owner;

    public RewardLoadCallback(RewardAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        owner.callback.onAdShown();
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        RewardedAd rewardedAd = (RewardedAd) ad;

        RewardAdHolder holder = owner;
        holder.rewardedAd = rewardedAd;
        // Attached before show so that this showing's dismissal reaches the reset in
        // RewardContentCallback.
        rewardedAd.setFullScreenContentCallback(new RewardContentCallback(holder));
        owner.callback.onAdClicked();

        RewardAdHolder target = owner;
        if (target.rewardedAd != null) {
            target.rewardedAd.show(target.activity, new CallbackAdapter(target));
        }
    }
}
