package app.ads.reward;

import androidx.lifecycle.Observer;

import adcore.RewardListener;

import functions.Callback;

import rewarded.Reward;

import storage.StorageSource;

import sync.SyncGuard;

/**
 * Shared adapter; the type of the target depends on the interface it is used through.
 */
public final class CallbackAdapter implements RewardListener, Observer, SyncGuard.Section {

    /**
     * Cast to RewardAdHolder, Callback or StorageSource depending on the entry point; any other
     * type throws.
     */
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void onAdLoaded(Reward rewardedAd) {
        // Marks the reward as earned so the dismiss handler can report it.
        RewardAdHolder holder = (RewardAdHolder) target;
        holder.rewardEarned = true;
        holder.callback.onAdLoaded(rewardedAd);
    }

    @Override
    public void onChanged(Object event) {
        Callback callback = (Callback) target;
        callback.invoke(event);
    }

    @Override
    public Object execute() {
        return ((StorageSource) target).load();
    }
}
