package app.ads.reward;

import adcore.LoadError;

import rewarded.LoadedRewardedAd;
import rewarded.RewardedLoadListener;

public final class RewardLoadCallback extends RewardedLoadListener {
    public final RewardAdHolder owner;

    public RewardLoadCallback(RewardAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadFailed(LoadError error) {
        owner.callback.onAdShown();
    }

    @Override
    public void onLoaded(Object ad) {
        LoadedRewardedAd rewardedAd = (LoadedRewardedAd) ad;

        RewardAdHolder holder = owner;
        holder.rewardedAd = rewardedAd;
        // Attached before show so that dismissal resets this holder's state.
        rewardedAd.setCallback(new RewardContentCallback(holder));
        owner.callback.onAdClicked();

        RewardAdHolder target = owner;
        if (target.rewardedAd != null) {
            // Shown as soon as it loads; reward events go through the adapter.
            target.rewardedAd.show(target.activity, new CallbackAdapter(target));
        }
    }
}
