/*
 * Adapts the platform's consent-form-dismissed callback to the app's ConsentCompleteListener and
 * passes the FormError through unchanged; null means there was no error.
 */
package app.consent;

import com.google.android.ump.FormError;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentCallbackAdapter implements com.google.android.ump.ConsentForm.OnConsentFormDismissedListener {
    public final AdsConsentManager.ConsentCompleteListener callback;

    public ConsentCallbackAdapter(AdsConsentManager.ConsentCompleteListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        AdsConsentManager.ConsentCompleteListener callback = this.callback;
        // Throws NullPointerException if the wrapped listener is null, so a missing listener fails
        // at dismissal time.
        Intrinsics.checkNotNullParameter(callback, "$onConsentGatheringCompleteListener");
        callback.onConsentGatheringComplete(error);
    }
}
