package app.ads.reward;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.ads.rewarded.RewardItem;

import storage.StorageSource;

import sync.SyncGuard;

/**
 * Shared adapter; the type of the target depends on the interface it is used through.
 */
public final class CallbackAdapter implements OnUserEarnedRewardListener, Observer, SyncGuard.Section {

    /**
     * Cast to RewardAdHolder, Function1 or StorageSource depending on the entry point; any other
     * type throws.
     */
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardedAd) {
        // Marks the reward as earned so the dismiss handler can report it.
        RewardAdHolder holder = (RewardAdHolder) target;
        holder.rewardEarned = true;
        holder.callback.onAdLoaded(rewardedAd);
    }

    @Override
    public void onChanged(Object event) {
        Function1 callback = (Function1) target;
        callback.invoke(event);
    }

    @Override
    public Object execute() {
        return ((StorageSource) target).load();
    }
}
