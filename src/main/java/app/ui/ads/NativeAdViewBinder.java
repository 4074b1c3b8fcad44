package app.ui.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageView;

import app.ads.nativead.NativeAdCallback;
import app.docs.ui.BaseActivity2;
import app.util2.ViewExtensionsKt;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.language.LanguageActivity;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

import n4.LanguageBinding;

import l9.k_2;

import ta.hw;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fills the language screen's native ad view from the first loaded ad. A load failure hides the ad
 * container.
 */
public final class NativeAdViewBinder implements NativeAdCallback {
    public final LanguageActivity activity;

    public NativeAdViewBinder(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        FrameLayout layoutLoadAd = ((LanguageBinding) this.activity.getBinding()).l;
        Intrinsics.checkNotNullExpressionValue(layoutLoadAd, "binding.layoutLoadAd");
        ViewExtensionsKt.setGone(layoutLoadAd);
    }

    @Override
    public void onAdViewReady(NativeAdView adView) {
        // No operation
    }

    @Override
    public void onAdsLoaded(ArrayList<z9.b_2> listNativeAd) {
        // Only the first ad is used. An empty list hides layoutLoadAd instead.
        if (!listNativeAd.isEmpty()) {
            BaseActivity2 host = this.activity;
            Object first = listNativeAd.get(0);
            Intrinsics.checkNotNullExpressionValue(first, "listNativeAd[0]");
            z9.b_2 nativeAd = (z9.b_2) first;
            NativeAdView adView = ((LanguageBinding) host.getBinding()).i;
            Intrinsics.checkNotNullExpressionValue(adView, "binding.adsView");
            // Asset views are registered on the ad view before setNativeAd is called at the end.
            adView.setMediaView(((LanguageBinding) host.getBinding()).g);
            adView.setHeadlineView(((LanguageBinding) host.getBinding()).f);
            adView.setBodyView(((LanguageBinding) host.getBinding()).d);
            adView.setCallToActionView(((LanguageBinding) host.getBinding()).e);
            adView.setIconView(((LanguageBinding) host.getBinding()).c);
            adView.setStarRatingView(((LanguageBinding) host.getBinding()).h);
            adView.setAdvertiserView(((LanguageBinding) host.getBinding()).b);
            ((LanguageBinding) host.getBinding()).f.setText(nativeAd.e());
            k_2 mediaContent = nativeAd.g();
            if (mediaContent != null) {
                ((LanguageBinding) host.getBinding()).g.setMediaContent(mediaContent);
            }
            // Each optional field below is hidden when its getter returns null. INVISIBLE keeps
            // the slot, and only the icon uses GONE to collapse it.
            if (nativeAd.c() == null) {
                View adBody = ((LanguageBinding) host.getBinding()).d;
                Intrinsics.checkNotNullExpressionValue(adBody, "binding.adBody");
                adBody.setVisibility(4);
            } else {
                View adBody = ((LanguageBinding) host.getBinding()).d;
                Intrinsics.checkNotNullExpressionValue(adBody, "binding.adBody");
                adBody.setVisibility(0);
                ((LanguageBinding) host.getBinding()).d.setText(nativeAd.c());
            }
            if (nativeAd.f() == null) {
                View adAppIcon = ((LanguageBinding) host.getBinding()).c;
                Intrinsics.checkNotNullExpressionValue(adAppIcon, "binding.adAppIcon");
                adAppIcon.setVisibility(8);
            } else {
                AppCompatImageView appCompatImageView = ((LanguageBinding) host.getBinding()).c;
                z9.b_2.b_3 icon = nativeAd.f();
                appCompatImageView.setImageDrawable(icon != null ? ((hw) icon).b : null);
                View adAppIcon = ((LanguageBinding) host.getBinding()).c;
                Intrinsics.checkNotNullExpressionValue(adAppIcon, "binding.adAppIcon");
                adAppIcon.setVisibility(0);
            }
            if (nativeAd.j() == null) {
                View adStars = ((LanguageBinding) host.getBinding()).h;
                Intrinsics.checkNotNullExpressionValue(adStars, "binding.adStars");
                adStars.setVisibility(4);
            } else {
                RatingBar ratingBar = ((LanguageBinding) host.getBinding()).h;
                Double rating = nativeAd.j();
                Intrinsics.checkNotNull(rating);
                // The rating is narrowed from double to float for the RatingBar.
                ratingBar.setRating((float) rating.doubleValue());
                View adStars = ((LanguageBinding) host.getBinding()).h;
                Intrinsics.checkNotNullExpressionValue(adStars, "binding.adStars");
                adStars.setVisibility(0);
            }
            if (nativeAd.d() == null) {
                View adCallToAction = ((LanguageBinding) host.getBinding()).e;
                Intrinsics.checkNotNullExpressionValue(adCallToAction, "binding.adCallToAction");
                adCallToAction.setVisibility(4);
            } else {
                View adCallToAction = ((LanguageBinding) host.getBinding()).e;
                Intrinsics.checkNotNullExpressionValue(adCallToAction, "binding.adCallToAction");
                adCallToAction.setVisibility(0);
                ((LanguageBinding) host.getBinding()).e.setText(nativeAd.d());
            }
            // The non-null branch sets no visibility, so the advertiser view keeps whatever
            // visibility it already had.
            if (nativeAd.b() == null) {
                View adAdvertiser = ((LanguageBinding) host.getBinding()).b;
                Intrinsics.checkNotNullExpressionValue(adAdvertiser, "binding.adAdvertiser");
                adAdvertiser.setVisibility(4);
            } else {
                ((LanguageBinding) host.getBinding()).b.setText(nativeAd.b());
            }
            // Bound last, after every asset view has been filled and its visibility set.
            adView.setNativeAd(nativeAd);
            // The shimmer is hidden only on success. The empty and failure paths hide layoutLoadAd
            // and leave the shimmer as it is.
            View layoutShimmerStart = ((LanguageBinding) this.activity.getBinding()).m;
            Intrinsics.checkNotNullExpressionValue(layoutShimmerStart, "binding.layoutShimmerStart");
            layoutShimmerStart.setVisibility(8);
        } else {
            View layoutLoadAd = ((LanguageBinding) this.activity.getBinding()).l;
            Intrinsics.checkNotNullExpressionValue(layoutLoadAd, "binding.layoutLoadAd");
            layoutLoadAd.setVisibility(8);
        }
    }
}
