/*
 * Turns a freshly loaded native ad into a filled NativeAdView and hands that view to a callback.
 * When the ad SDK calls onNativeAdLoaded, the binder first checks that the activity can still show
 * UI. It then swaps the ad into the shared NativeAdLoader and inflates one of four layouts by
 * layoutStyle. Next it wires each asset view by id and fills it from the ad. Finally it registers
 * the ad on the view and passes the view to NativeAdCallback.onAdViewReady.
 */
package app.ads.nativead

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.alldocumentreader.office.reader.fileviewer.doc.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd

/**
 * A binder is created for one load request, so layoutStyle and listener stay fixed; host is shared
 * state whose nativeAd field is replaced each time an ad is delivered.
 */
internal class NativeAdBinder(
    private val activity: Activity,
    private val host: NativeAdLoader,
    private val layoutStyle: Int,
    private val listener: NativeAdCallback
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // An ad that arrives after the activity is gone or being recreated is destroyed at once,
        // so it is not attached to any view; no view is built and the listener is not called.
        if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
            nativeAd.destroy()
            return
        }
        // The host keeps only one live ad, so the previous one is destroyed before this one takes
        // its place, and from here on the host owns the new ad.
        host.nativeAd?.destroy()
        host.nativeAd = nativeAd
        // 0 = small, 1 = normal, 2 = media, anything else = default template
        val adView = when (layoutStyle) {
            0 ->
                activity.layoutInflater.inflate(R.layout.native_ads_template_small, null) as NativeAdView
            1 ->
                activity.layoutInflater.inflate(R.layout.native_ads_template_normal, null) as NativeAdView
            2 ->
                activity.layoutInflater.inflate(R.layout.native_ads_template_media, null) as NativeAdView
            else ->
                activity.layoutInflater.inflate(R.layout.native_ads_template, null) as NativeAdView
        }
        // Registering each asset view with the NativeAdView lets the SDK attribute clicks to it;
        // findViewById returns null for any id a layout lacks, so that slot stays unset.
        adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
        (adView.headlineView as TextView).text = nativeAd.headline
        nativeAd.mediaContent?.let { mediaContent ->
            adView.mediaView?.setMediaContent(mediaContent)
        }
        // If casting or filling the price or store view throws, for example because a layout's
        // view is not a TextView, both views are hidden and the bind goes on.
        try {
            if (nativeAd.price == null) {
                adView.priceView?.visibility = View.GONE
            } else {
                // Styles 0 and 2 keep the price view's inflated visibility and only get its text;
                // every other style makes the view visible.
                if (layoutStyle != 0 && layoutStyle != 2)
                    adView.priceView?.visibility = View.VISIBLE
                (adView.priceView as TextView).text = nativeAd.price
            }
            if (nativeAd.store == null) {
                adView.storeView?.visibility = View.GONE
            } else {
                if (layoutStyle != 0 && layoutStyle != 2)
                    adView.storeView?.visibility = View.VISIBLE
                (adView.storeView as TextView).text = nativeAd.store
            }
        } catch (e: Exception) {
            adView.priceView?.visibility = View.GONE
            adView.storeView?.visibility = View.GONE
        }
        if (nativeAd.starRating == null) {
            adView.starRatingView?.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView?.visibility = View.VISIBLE
        }
        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        // The icon is the ad's NativeAd.Image; an ad without one collapses the icon view
        // (GONE), while the other missing assets only hide theirs.
        val nativeAd2 = nativeAd as NativeAd
        if (nativeAd2.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd2.icon?.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }
        adView.bodyView?.visibility = View.VISIBLE
        adView.priceView?.visibility = View.GONE
        adView.storeView?.visibility = View.GONE
        adView.starRatingView?.visibility = View.GONE
        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as TextView).text = nativeAd.callToAction
        }
        if (nativeAd.advertiser == null) {
            adView.advertiserView?.visibility = View.INVISIBLE
        } else {
            // The advertiser view is forced visible only for the default template, meaning any
            // style other than 0, 1 or 2; its text is set for every style.
            if (layoutStyle != 1 && layoutStyle != 0 && layoutStyle != 2)
                adView.advertiserView?.visibility = View.VISIBLE
            (adView.advertiserView as TextView).text = nativeAd.advertiser
        }
        // setNativeAd runs after all assets are bound and registers the ad with this view for
        // impression and click tracking; only then is the finished view handed to the listener.
        adView.setNativeAd(nativeAd)
        listener.onAdViewReady(adView)
    }
}
