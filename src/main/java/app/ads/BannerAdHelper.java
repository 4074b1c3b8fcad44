/*
 * Creates, sizes and loads one AdMob AdView into a caller's container, and keeps at most one
 * AdView per helper. loadBanner either hides everything at once, or starts the shimmer, replaces
 * the previous AdView, adds the new one and requests an ad. The AdListener then sets the final
 * visibility of the container and the shimmer. destroy releases the current AdView and clears the
 * field; a later loadBanner builds a new one.
 */
package app.ads;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.zalvifen.fileviewer.documentreader.App;

import ads.AdsConfig;
import app.prefs.AppPreferences;

/**
 * Puts an anchored adaptive banner into a screen's ad slot. VIP users, disabled ads and missing
 * consent get no banner: the slot and its shimmer placeholder are hidden. While the banner loads the
 * shimmer (when given) runs; it stops and hides once the banner is in, or when loading fails (then
 * the slot is hidden too). Built per activity by app.di2.ActivityComponentImpl.getBannerAdHelper.
 */
public final class BannerAdHelper {
    public static final String BANNER_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    public final Context context;
    public final AppPreferences preferences;
    /**
     * The AdView this helper currently owns; null before the first load and after destroy.
     */
    public AdView adView;

    public BannerAdHelper(Context context, AppPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    public void loadBanner(final ViewGroup container, final ShimmerFrameLayout shimmer) {
        // Any one of these three conditions blocks the request: no AdView is created, and a
        // running shimmer is stopped.
        if (preferences.isVip() || !AdsConfig.enableAd || !App.getInstance().canRequestAds()) {
            container.setVisibility(View.GONE);
            if (shimmer != null) {
                shimmer.stopShimmer();
                shimmer.setVisibility(View.GONE);
            }
            return;
        }
        if (shimmer != null) {
            shimmer.setVisibility(View.VISIBLE);
            shimmer.startShimmer();
        }
        // A second loadBanner replaces the earlier AdView, which is destroyed rather than left
        // attached.
        if (adView != null) {
            adView.destroy();
        }
        adView = new AdView(container.getContext());
        adView.setAdUnitId(BANNER_AD_UNIT_ID);
        // The size is fixed before the view is added, from the container's width at this moment.
        adView.setAdSize(adSizeFor(container));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.setVisibility(View.VISIBLE);
                hideShimmer(shimmer);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                container.setVisibility(View.GONE);
                hideShimmer(shimmer);
            }
        });
        // Clears the container so it holds only the new AdView.
        container.removeAllViews();
        container.addView(adView);
        // The container stays visible while loading; only a failed load hides it again.
        container.setVisibility(View.VISIBLE);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Same as loadBanner; SnapDocActivity uses this name. */
    public void initBanner(ViewGroup container, ShimmerFrameLayout shimmer) {
        loadBanner(container, shimmer);
    }

    /**
     * A second call does nothing, because adView is already null.
     */
    public void destroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    private static void hideShimmer(ShimmerFrameLayout shimmer) {
        if (shimmer != null) {
            shimmer.stopShimmer();
            shimmer.setVisibility(View.GONE);
        }
    }

    /** Full width of the slot (or of the screen while the slot is not laid out yet), in dp. */
    private AdSize adSizeFor(ViewGroup container) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // A width of 0 means the container has not been measured yet, so the screen width is used
        // instead.
        float widthPixels = container.getWidth() > 0 ? container.getWidth() : metrics.widthPixels;
        // Converts pixels to dp, truncating: 1080 px at density 2.625 gives 411 dp.
        int widthDp = (int) (widthPixels / metrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, widthDp);
    }
}
