/*
 * Fills the native ad layout of a LanguageActivity from the first loaded ad, or hides the loading
 * views when nothing can be shown. onAdsLoaded first registers each binding view with the
 * NativeAdView and copies the ad's headline, media, body, icon, rating, call to action and
 * advertiser into them. It then attaches the ad and hides the shimmer. onFailure and an empty list
 * both hide layoutLoadAd instead. Every view is reached through the activity's binding cast to
 * LanguageBinding, so that binding must be of this type.
 */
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

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdViewBinder implements NativeAdCallback {
    public final LanguageActivity activity;

    public NativeAdViewBinder(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        // On failure only layoutLoadAd is hidden with GONE, and the shimmer view is not touched
        // here.
        FrameLayout layoutLoadAd = ((LanguageBinding) this.activity.getBinding()).layoutLoadAd;
        Intrinsics.checkNotNullExpressionValue(layoutLoadAd, "binding.layoutLoadAd");
        ViewExtensionsKt.setGone(layoutLoadAd);
    }

    @Override
    public void onAdViewReady(NativeAdView adView) {
        // No operation
    }

    @Override
    public void onAdsLoaded(ArrayList<NativeAd> listNativeAd) {
        // Only the first ad of the list is shown, and any further ads in it are ignored.
        if (!listNativeAd.isEmpty()) {
            BaseActivity2 host = this.activity;
            Object first = listNativeAd.get(0);
            Intrinsics.checkNotNullExpressionValue(first, "listNativeAd[0]");
            NativeAd nativeAd = (NativeAd) first;
            NativeAdView adView = ((LanguageBinding) host.getBinding()).adsView;
            Intrinsics.checkNotNullExpressionValue(adView, "binding.adsView");
            // The asset views are registered with the NativeAdView before their contents are
            // filled and before setNativeAd, so the ad view knows which view plays which role.
            adView.setMediaView(((LanguageBinding) host.getBinding()).adMedia);
            adView.setHeadlineView(((LanguageBinding) host.getBinding()).adHeadline);
            adView.setBodyView(((LanguageBinding) host.getBinding()).adBody);
            adView.setCallToActionView(((LanguageBinding) host.getBinding()).adCallToAction);
            adView.setIconView(((LanguageBinding) host.getBinding()).adAppIcon);
            adView.setStarRatingView(((LanguageBinding) host.getBinding()).adStars);
            adView.setAdvertiserView(((LanguageBinding) host.getBinding()).adAdvertiser);
            ((LanguageBinding) host.getBinding()).adHeadline.setText(nativeAd.getHeadline());
            MediaContent mediaContent = nativeAd.getMediaContent();
            if (mediaContent != null) {
                ((LanguageBinding) host.getBinding()).adMedia.setMediaContent(mediaContent);
            }
            // A missing optional field is hidden with INVISIBLE (4), which keeps its space in the
            // layout. The icon is the exception: it uses GONE (8) and collapses.
            if (nativeAd.getBody() == null) {
                View adBody = ((LanguageBinding) host.getBinding()).adBody;
                Intrinsics.checkNotNullExpressionValue(adBody, "binding.adBody");
                adBody.setVisibility(4);
            } else {
                View adBody = ((LanguageBinding) host.getBinding()).adBody;
                Intrinsics.checkNotNullExpressionValue(adBody, "binding.adBody");
                adBody.setVisibility(0);
                ((LanguageBinding) host.getBinding()).adBody.setText(nativeAd.getBody());
            }
            if (nativeAd.getIcon() == null) {
                View adAppIcon = ((LanguageBinding) host.getBinding()).adAppIcon;
                Intrinsics.checkNotNullExpressionValue(adAppIcon, "binding.adAppIcon");
                adAppIcon.setVisibility(8);
            } else {
                AppCompatImageView appCompatImageView = ((LanguageBinding) host.getBinding()).adAppIcon;
                NativeAd.Image icon = nativeAd.getIcon();
                appCompatImageView.setImageDrawable(icon != null ? icon.getDrawable() : null);
                View adAppIcon = ((LanguageBinding) host.getBinding()).adAppIcon;
                Intrinsics.checkNotNullExpressionValue(adAppIcon, "binding.adAppIcon");
                adAppIcon.setVisibility(0);
            }
            if (nativeAd.getStarRating() == null) {
                View adStars = ((LanguageBinding) host.getBinding()).adStars;
                Intrinsics.checkNotNullExpressionValue(adStars, "binding.adStars");
                adStars.setVisibility(4);
            } else {
                RatingBar ratingBar = ((LanguageBinding) host.getBinding()).adStars;
                Double rating = nativeAd.getStarRating();
                Intrinsics.checkNotNull(rating);
                // The Double rating is narrowed to float for the RatingBar, e.g. 4.5 becomes 4.5f.
                ratingBar.setRating((float) rating.doubleValue());
                View adStars = ((LanguageBinding) host.getBinding()).adStars;
                Intrinsics.checkNotNullExpressionValue(adStars, "binding.adStars");
                adStars.setVisibility(0);
            }
            if (nativeAd.getCallToAction() == null) {
                View adCallToAction = ((LanguageBinding) host.getBinding()).adCallToAction;
                Intrinsics.checkNotNullExpressionValue(adCallToAction, "binding.adCallToAction");
                adCallToAction.setVisibility(4);
            } else {
                View adCallToAction = ((LanguageBinding) host.getBinding()).adCallToAction;
                Intrinsics.checkNotNullExpressionValue(adCallToAction, "binding.adCallToAction");
                adCallToAction.setVisibility(0);
                ((LanguageBinding) host.getBinding()).adCallToAction.setText(nativeAd.getCallToAction());
            }
            if (nativeAd.getAdvertiser() == null) {
                View adAdvertiser = ((LanguageBinding) host.getBinding()).adAdvertiser;
                Intrinsics.checkNotNullExpressionValue(adAdvertiser, "binding.adAdvertiser");
                adAdvertiser.setVisibility(4);
            } else {
                ((LanguageBinding) host.getBinding()).adAdvertiser.setText(nativeAd.getAdvertiser());
            }
            // The ad is attached last, after every registered asset view holds its content.
            adView.setNativeAd(nativeAd);
            View layoutShimmerStart = ((LanguageBinding) this.activity.getBinding()).layoutShimmerStart;
            Intrinsics.checkNotNullExpressionValue(layoutShimmerStart, "binding.layoutShimmerStart");
            // The shimmer placeholder is hidden only on this success path.
            layoutShimmerStart.setVisibility(8);
        } else {
            // An empty list is handled like a failure: only layoutLoadAd is hidden with GONE.
            View layoutLoadAd = ((LanguageBinding) this.activity.getBinding()).layoutLoadAd;
            Intrinsics.checkNotNullExpressionValue(layoutLoadAd, "binding.layoutLoadAd");
            layoutLoadAd.setVisibility(8);
        }
    }
}
