/*
 * Receives the end of consent gathering and turns it into splash state, starting the ad SDKs when
 * allowed.
 */
package base

import android.util.Log
import app.consent.AdsConsentManager
import com.google.android.ump.FormError
import com.zalvifen.fileviewer.documentreader.manipulation.SplashMainActivity

/**
 * Told when consent gathering on the splash screen is over (form dismissed, not needed, or
 * failed): the splash may go on, and when ads may be requested the ad SDKs are started.
 */
class SplashConsentCallback(private val activity: SplashMainActivity) :
    AdsConsentManager.ConsentCompleteListener {

    override fun onConsentGatheringComplete(error: FormError?) {
        // An error is only logged as a warning; the splash goes on anyway.
        if (error != null) {
            Log.w("SplashConsent", "${error.errorCode}: ${error.message}")
        }
        // Ad SDKs start only when the consent manager reports that ads may be requested.
        if (activity.googleMobileAdsConsentManager.canRequestAds) {
            activity.googleMobileAdsConsentManager.initialize(activity)
        }
        // Set last and in every outcome, errors included.
        activity.consentReady = true
    }
}
