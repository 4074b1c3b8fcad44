/*
 * Reacts to a shown rewarded ad's full-screen events, keeping the app-wide firstLaunch flag true
 * only while the ad is on screen and passing display and dismissal on to the holder's callbacks.
 */
package app.ads.reward;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.zalvifen.fileviewer.documentreader.App;

import com.google.android.gms.ads.AdError;

public final class RewardContentCallback extends FullScreenContentCallback {

    public final RewardAdHolder owner;

    public RewardContentCallback(RewardAdHolder holder) {
        super();
        this.owner = holder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        App.getInstance().firstLaunch = false;
        RewardAdHolder holder = owner;
        // Whether a reward was earned is reported before the flag and the ad are cleared, so the
        // holder is reset for the next load.
        holder.callback.setLoading(holder.rewardEarned);
        holder = owner;
        holder.rewardEarned = false;
        holder.rewardedAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        App.getInstance().firstLaunch = false;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        App.getInstance().firstLaunch = true;
        owner.callback.onAdFailed();
    }
}
