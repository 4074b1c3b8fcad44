package app.ads.reward;

import android.support.v4.media.FullScreenCallback;

import com.zalvifen.fileviewer.documentreader.App;

import adcore.ShowError;

public final class RewardContentCallback extends FullScreenCallback {

    public final RewardAdHolder owner;

    public RewardContentCallback(RewardAdHolder holder) {
        super();
        this.owner = holder;
    }

    @Override
    public void onDismissed() {
        App.getInstance().firstLaunch = false;
        RewardAdHolder holder = owner;
        // The flag is read before it is reset below, so this order must stay.
        holder.callback.setLoading(holder.rewardEarned);
        holder = owner;
        holder.rewardEarned = false;
        // With the ad dropped, another load is needed before the next show.
        holder.rewardedAd = null;
    }

    @Override
    public void onShowFailed(ShowError error) {
        App.getInstance().firstLaunch = false;
    }

    @Override
    public void onShown() {
        // Set true on show and back to false on dismiss or show failure.
        App.getInstance().firstLaunch = true;
        owner.callback.onAdFailed();
    }
}
