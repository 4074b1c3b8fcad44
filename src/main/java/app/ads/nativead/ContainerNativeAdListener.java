/*
 * Shows a native ad inside a container view, and hides the container and an optional placeholder
 * when loading fails. It handles views the same way as ActivityNativeAdListener but does no
 * activity bookkeeping.
 */
package app.ads.nativead;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

import app.util2.ViewExtensionsKt;
import com.google.android.gms.ads.nativead.NativeAd;

public final class ContainerNativeAdListener implements NativeAdCallback {
    public final ViewGroup container;
    public final ViewGroup placeholder;

    public ContainerNativeAdListener(ViewGroup container, ViewGroup placeholder) {
        this.container = container;
        this.placeholder = placeholder;
    }

    /**
     * The batch callback is ignored; only the ready-view and failure callbacks change the UI.
     */
    @Override
    public void onAdsLoaded(ArrayList<NativeAd> ads) {
    }

    @Override
    public void onFailure() {
        this.container.setVisibility(8);
        ViewGroup placeholder = this.placeholder;
        if (placeholder != null) {
            ViewExtensionsKt.setGone(placeholder);
        }

    }

    @Override
    public void onAdViewReady(NativeAdView view) {
        // Removing the old children first leaves the new ad as the container's only view.
        this.container.removeAllViews();
        this.container.addView((View)view);
        this.container.setVisibility(0);
        View placeholder = (View)this.placeholder;
        if (placeholder != null) {
            placeholder.setVisibility(8);
        }

    }
}
