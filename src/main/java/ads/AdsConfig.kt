/*
 * Process-wide ad flags kept as plain mutable fields; @JvmField lets Java read and write them as
 * static fields with no getters. The two Kotlin properties at the end are computed on every read,
 * so they always mirror the current value of their flag.
 */
package ads

/**
 * Ad and offer switches. Remote config (app/remoteconfig/CallbackHandler) overwrites the @JvmField
 * values after each fetch; the defaults below apply until then.
 */
object AdsConfig {
    /** Minimum time between two interstitials, in ms, until remote config sets interstitialAdsGap. */
    const val MIN_INTERSTITIAL_INTERVAL: Long = 30_000L

    /** Master switch for ads. */
    @JvmField var enableAd: Boolean = true

    /** Show native ads even to VIP users (NativeAdLoader). */
    @JvmField var forceShowAds: Boolean = false

    @JvmField var adsRange: Long = 0L

    /** Remote "interstitial_ads_gap": minimum time between two interstitials, in ms. */
    @JvmField var interstitialAdsGap: Long = MIN_INTERSTITIAL_INTERVAL

    /** Remote "app_open_ads_gap". */
    @JvmField var appOpenAdsGap: Long = 0L

    /** Remote "event_discount_50": the 50% discount event may run. */
    @JvmField var eventDiscount50: Boolean = false

    /**
     * The value enableNativeAds returns on each read.
     */
    @JvmField var showNativeAds: Boolean = true
    @JvmField var showNativeMain: Boolean = true
    @JvmField var showNativeListFiles: Boolean = true

    /** Kotlin readers' name for [enableAd]. */
    val isAdsAvailable: Boolean get() = enableAd

    /** Kotlin readers' name for [showNativeAds]. */
    val enableNativeAds: Boolean get() = showNativeAds
}
