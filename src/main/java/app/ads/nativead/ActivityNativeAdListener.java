/*
 * Shows a native ad inside a container view for a given activity, and hides that container and an
 * optional placeholder when loading fails. The ad view arrives through onAdViewReady. When the
 * activity is a MainDocumentActivity, the loader's current NativeAd is also kept in its adHelper
 * field.
 */
package app.ads.nativead;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

import app.util2.ViewExtensionsKt;
import com.google.android.gms.ads.nativead.NativeAd;

public final class ActivityNativeAdListener implements NativeAdCallback {
    public final Activity activity;
    public final NativeAdLoader loader;
    public final ViewGroup container;
    public final ViewGroup placeholder;

    public ActivityNativeAdListener(Activity activity, NativeAdLoader loader, ViewGroup container, ViewGroup placeholder) {
        this.activity = activity;
        this.loader = loader;
        this.container = container;
        this.placeholder = placeholder;
    }

    @Override
    public void onAdsLoaded(ArrayList<NativeAd> ads) {
    }

    @Override
    public void onFailure() {
        // Visibility 8 is View.GONE, so a failed slot takes no layout space; the placeholder may
        // be null and is hidden only when present.
        this.container.setVisibility(8);
        ViewGroup placeholder = this.placeholder;
        if (placeholder != null) {
            ViewExtensionsKt.setGone(placeholder);
        }

    }

    @Override
    public void onAdViewReady(NativeAdView view) {
        if (this.activity instanceof MainDocumentActivity) {
            NativeAd nativeAd = this.loader.nativeAd;
            if (nativeAd != null) {
                MainDocumentActivity mainActivity = (MainDocumentActivity)this.activity;
                // Only the first ad is kept, so a later ad never replaces an adHelper that is
                // already set.
                if (mainActivity.adHelper == null) {
                    mainActivity.adHelper = nativeAd;
                }
            }
        }

        // Clearing the container first leaves this ad view as its only child, even when the method
        // runs again; 0 is View.VISIBLE.
        this.container.removeAllViews();
        this.container.addView((View)view);
        this.container.setVisibility(0);
        View placeholder = (View)this.placeholder;
        if (placeholder != null) {
            placeholder.setVisibility(8);
        }

    }
}
