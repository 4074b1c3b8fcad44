package callback

import app.consent.AdsConsentManager
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/** A failed consent-info update ends consent gathering with that error. */
class ConsentErrorListener(private val listener: AdsConsentManager.ConsentCompleteListener) :
    ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(error: FormError) {
        listener.onConsentGatheringComplete(error)
    }
}
