/*
 * A single callback with no arguments: whoever starts an ad flow passes one in and resumes its own
 * work inside onFinished.
 */
package app.ads;

/**
 * Told when an interstitial flow is over: the ad was closed, failed to show, or was skipped (VIP
 * user, too soon after the last one, none loaded). The caller then continues with its action.
 * One interface for what callers also named ActionCallback, AdCallback, AdResponseData and
 * OnInterstitialAdDismissedListener.
 */
public interface AdFinishedListener {
    void onFinished();
}
