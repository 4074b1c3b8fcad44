/*
 * Builds the quit confirmation dialog shown over MainDocumentActivity. bindingView inflates the
 * layout and gathers every required child into a QuitDialogBinding. initConfig fills the native ad
 * block and the theme colours, and initListener wires the three buttons. The ad is not loaded
 * here: it is read from the host activity's adHelper field, so the dialog only shows an ad the
 * activity already holds. onAttach records the host after the base class has injected the
 * fragment, and initConfig needs both that host and the injected preferences.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import ads.AppUtils;
import com.google.android.gms.ads.nativead.NativeAd;
import app.databinding.QuitDialogBinding;
import app.handlers.DialogClickListener;
import app.handlers.ActionClickListener;
import app.prefs.AppPreferences;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.jvm.internal.Intrinsics;

public final class QuitDialogFragment extends HiltFragmentBase<QuitDialogBinding> {
    /** Read (and unused) by MainClickListener's remove-ads branch. */
    public static final int defaultCode = 0;
    /**
     * Host activity, set in onAttach by casting the attaching context; attaching to any other
     * activity type throws ClassCastException.
     */
    public MainDocumentActivity parentActivity;
    /**
     * Source of isVip, which decides whether the remove-ads row and the ad appear; this class only
     * reads it.
     */
    public AppPreferences sharedPref;

    @Override
    public QuitDialogBinding bindingView() {
        // Inflated with no parent and not attached, so the root can be returned on its own as the
        // binding's root, cast to FrameLayout.
        View view = getLayoutInflater().inflate(R.layout.dialog_quit, null, false);
        int id;
        // Each lookup stores its id before searching, so breaking out leaves id naming the first
        // missing view. For example, a layout without ad_app_icon stops at the second lookup, and
        // the exception names that resource.
        missingId:
        {
            id = R.id.ad_advertiser;
            TextView adAdvertiser = (TextView) AppUtils.findChildViewById(view, id);
            if (adAdvertiser == null) {
                break missingId;
            }
            id = R.id.ad_app_icon;
            AppCompatImageView adAppIcon = (AppCompatImageView) AppUtils.findChildViewById(view, id);
            if (adAppIcon == null) {
                break missingId;
            }
            id = R.id.ad_body;
            AppCompatTextView adBody = (AppCompatTextView) AppUtils.findChildViewById(view, id);
            if (adBody == null) {
                break missingId;
            }
            id = R.id.ad_call_to_action;
            TextView adCallToAction = (TextView) AppUtils.findChildViewById(view, id);
            if (adCallToAction == null) {
                break missingId;
            }
            id = R.id.ad_headline;
            TextView adHeadline = (TextView) AppUtils.findChildViewById(view, id);
            if (adHeadline == null) {
                break missingId;
            }
            id = R.id.ad_media;
            MediaView adMedia = (MediaView) AppUtils.findChildViewById(view, id);
            if (adMedia == null) {
                break missingId;
            }
            id = R.id.ad_price;
            TextView adPrice = (TextView) AppUtils.findChildViewById(view, id);
            if (adPrice == null) {
                break missingId;
            }
            id = R.id.ad_stars;
            RatingBar adStars = (RatingBar) AppUtils.findChildViewById(view, id);
            if (adStars == null) {
                break missingId;
            }
            id = R.id.ad_store;
            TextView adStore = (TextView) AppUtils.findChildViewById(view, id);
            if (adStore == null) {
                break missingId;
            }
            id = R.id.ads_view;
            NativeAdView adsView = (NativeAdView) AppUtils.findChildViewById(view, id);
            if (adsView == null) {
                break missingId;
            }
            id = R.id.btn_cancel;
            TextView btnCancel = (TextView) AppUtils.findChildViewById(view, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btn_close;
            TextView btnClose = (TextView) AppUtils.findChildViewById(view, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.btn_remove_ads;
            TextView btnRemoveAds = (TextView) AppUtils.findChildViewById(view, id);
            if (btnRemoveAds == null) {
                break missingId;
            }
            id = R.id.column;
            View column = AppUtils.findChildViewById(view, id);
            if (column == null) {
                break missingId;
            }
            id = R.id.layout_remove;
            LinearLayout layoutRemove = (LinearLayout) AppUtils.findChildViewById(view, id);
            if (layoutRemove == null) {
                break missingId;
            }
            id = R.id.row;
            ViewPager pager = (ViewPager) AppUtils.findChildViewById(view, id);
            if (pager == null) {
                break missingId;
            }
            id = R.id.row2;
            View row2 = AppUtils.findChildViewById(view, id);
            if (row2 == null) {
                break missingId;
            }
            id = R.id.tev_description;
            TextView tevDescription = (TextView) AppUtils.findChildViewById(view, id);
            if (tevDescription == null) {
                break missingId;
            }
            // Reached only when all eighteen children were found.
            return new QuitDialogBinding((FrameLayout) view, adAdvertiser, adAppIcon, adBody, adCallToAction,
                    adHeadline, adMedia, adPrice, adStars, adStore, adsView, btnCancel, btnClose, btnRemoveAds,
                    column, layoutRemove, pager, row2, tevDescription);
        }
        String resourceName = view.getResources().getResourceName(id);
        // A missing view fails at once with its resource name, rather than returning a binding
        // with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initConfig(@Nullable Bundle savedInstanceState) {
        // There are three outcomes. VIP users lose only the remove-ads row. Non-VIP users with a
        // held ad see the ad filled in. Non-VIP users without an ad see neither the ad nor the
        // remove-ads row, so that row shows only when an ad is present.
        if (!sharedPref.isVip()) {
            // Reads the ad from the host, so parentActivity must already be set by onAttach.
            NativeAd nativeAdData = parentActivity.adHelper;
            if (nativeAdData != null) {
                QuitDialogBinding bindingAds = getBinding();
                NativeAdView adView = bindingAds.adsView;
                Intrinsics.checkNotNullExpressionValue(adView, "bindingAds.adsView");

                // Each asset view is registered with the NativeAdView before setNativeAd, so the
                // ad SDK knows which views belong to the ad for clicks and impressions.
                adView.setMediaView(bindingAds.media);
                adView.setHeadlineView(bindingAds.headline);
                adView.setBodyView(bindingAds.body);
                adView.setCallToActionView(bindingAds.callToAction);
                adView.setIconView(bindingAds.appIcon);
                adView.setPriceView(bindingAds.price);
                adView.setStarRatingView(bindingAds.stars);
                adView.setStoreView(bindingAds.store);
                adView.setAdvertiserView(bindingAds.advertiser);

                bindingAds.headline.setText(nativeAdData.getHeadline());

                // Media is shown only when the ad has media content; otherwise the media view
                // keeps the visibility set by the layout.
                MediaContent mediaContent = nativeAdData.getMediaContent();
                if (mediaContent != null) {
                    bindingAds.media.setMediaContent(mediaContent);
                    View adMedia = bindingAds.media;
                    Intrinsics.checkNotNullExpressionValue(adMedia, "bindingAds.adMedia");
                    adMedia.setVisibility(View.VISIBLE);
                }
                // Absent optional text assets become INVISIBLE (4), which keeps their space so the
                // layout does not shift; present ones are VISIBLE (0).
                if (nativeAdData.getBody() == null) {
                    View adBody = bindingAds.body;
                    Intrinsics.checkNotNullExpressionValue(adBody, "bindingAds.adBody");
                    adBody.setVisibility(4);
                } else {
                    View adBody = bindingAds.body;
                    Intrinsics.checkNotNullExpressionValue(adBody, "bindingAds.adBody");
                    adBody.setVisibility(0);
                    bindingAds.body.setText(nativeAdData.getBody());
                }
                if (nativeAdData.getCallToAction() == null) {
                    View adCallToAction = bindingAds.callToAction;
                    Intrinsics.checkNotNullExpressionValue(adCallToAction, "bindingAds.adCallToAction");
                    adCallToAction.setVisibility(4);
                } else {
                    View adCallToAction = bindingAds.callToAction;
                    Intrinsics.checkNotNullExpressionValue(adCallToAction, "bindingAds.adCallToAction");
                    adCallToAction.setVisibility(0);
                    bindingAds.callToAction.setText(nativeAdData.getCallToAction());
                }
                // A missing icon uses GONE (8), so its space collapses, unlike the text assets;
                // the icon is read a second time and checked for null again before use.
                if (nativeAdData.getIcon() == null) {
                    View adAppIcon = bindingAds.appIcon;
                    Intrinsics.checkNotNullExpressionValue(adAppIcon, "bindingAds.adAppIcon");
                    adAppIcon.setVisibility(8);
                } else {
                    AppCompatImageView appCompatImageView = bindingAds.appIcon;
                    NativeAd.Image icon = nativeAdData.getIcon();
                    appCompatImageView.setImageDrawable(icon != null ? icon.getDrawable() : null);
                    View adAppIcon = bindingAds.appIcon;
                    Intrinsics.checkNotNullExpressionValue(adAppIcon, "bindingAds.adAppIcon");
                    adAppIcon.setVisibility(0);
                }
                // Price, store and advertiser are only given text when present; when present,
                // their visibility stays as the layout set it.
                if (nativeAdData.getPrice() == null) {
                    View adPrice = bindingAds.price;
                    Intrinsics.checkNotNullExpressionValue(adPrice, "bindingAds.adPrice");
                    adPrice.setVisibility(4);
                } else {
                    bindingAds.price.setText(nativeAdData.getPrice());
                }
                if (nativeAdData.getStore() == null) {
                    View adStore = bindingAds.store;
                    Intrinsics.checkNotNullExpressionValue(adStore, "bindingAds.adStore");
                    adStore.setVisibility(4);
                } else {
                    bindingAds.store.setText(nativeAdData.getStore());
                }
                if (nativeAdData.getStarRating() == null) {
                    View adStars = bindingAds.stars;
                    Intrinsics.checkNotNullExpressionValue(adStars, "bindingAds.adStars");
                    adStars.setVisibility(4);
                } else {
                    // The SDK gives the rating as a Double, which is narrowed to float for
                    // RatingBar; a rating of 4.5 becomes 4.5f.
                    bindingAds.stars.setRating((float) nativeAdData.getStarRating().doubleValue());
                    View adStars = bindingAds.stars;
                    Intrinsics.checkNotNullExpressionValue(adStars, "bindingAds.adStars");
                    adStars.setVisibility(0);
                }
                if (nativeAdData.getAdvertiser() == null) {
                    View adAdvertiser = bindingAds.advertiser;
                    Intrinsics.checkNotNullExpressionValue(adAdvertiser, "bindingAds.adAdvertiser");
                    adAdvertiser.setVisibility(4);
                } else {
                    bindingAds.advertiser.setText(nativeAdData.getAdvertiser());
                }
                // Called after every asset is filled, so the ad view binds the complete ad.
                adView.setNativeAd(nativeAdData);
            } else {
                // With no ad held, both the ad container and the remove-ads row are removed from
                // layout with GONE.
                View adsView = getBinding().adsView;
                Intrinsics.checkNotNullExpressionValue(adsView, "binding.adsView");
                adsView.setVisibility(8);
                View layoutRemove = getBinding().layoutRemove;
                Intrinsics.checkNotNullExpressionValue(layoutRemove, "binding.layoutRemove");
                layoutRemove.setVisibility(8);
            }
        } else {
            View layoutRemove = getBinding().layoutRemove;
            Intrinsics.checkNotNullExpressionValue(layoutRemove, "binding.layoutRemove");
            layoutRemove.setVisibility(8);
        }
        // Marked selected on every path, including when its row is hidden.
        getBinding().btnRemoveAds.setSelected(true);
        // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits, so the current dark
        // setting picks the palette: white text on dark_line separators, or black text on
        // light_line separators.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES) {
            getBinding().tevDescription.setTextColor(requireContext().getColor(R.color.white));
            getBinding().column.setBackgroundColor(requireContext().getColor(R.color.dark_line));
            getBinding().pager.setBackgroundColor(requireContext().getColor(R.color.dark_line));
            getBinding().row2.setBackgroundColor(requireContext().getColor(R.color.dark_line));
        } else {
            getBinding().tevDescription.setTextColor(requireContext().getColor(R.color.black));
            getBinding().column.setBackgroundColor(requireContext().getColor(R.color.light_line));
            getBinding().pager.setBackgroundColor(requireContext().getColor(R.color.light_line));
            getBinding().row2.setBackgroundColor(requireContext().getColor(R.color.light_line));
        }
    }

    @Override
    public void initListener() {
        // Each button gets a listener built with this dialog and an action code, and that code
        // picks the action the listener runs.
        getBinding().btnCancel.setOnClickListener(new DialogClickListener(this, 2));
        getBinding().btnClose.setOnClickListener(new ActionClickListener(this, 2));
        getBinding().btnRemoveAds.setOnClickListener(new MainClickListener(this, 1));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // super.onAttach runs first, and through HiltFragmentBase it injects the fragment;
        // parentActivity is only set afterwards.
        super.onAttach(context);
        parentActivity = (MainDocumentActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Calls into the host on detach, so a prior onAttach must have set parentActivity.
        parentActivity.releaseInstance();
    }
}
