/*
 * Runs after a successful consent info update. It wraps the caller's listener in a
 * ConsentCallbackAdapter, then either reports completion at once when ads may already be requested
 * or hands the adapter to the platform to load and show a form.
 */
package app.consent;

import android.app.Activity;

import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.Intrinsics;

// Consent info update success listener: loads and shows the consent form when one is required.
public final class ConsentFormLoader implements com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener {
    /**
     * helper must hold an Activity and request must hold a ConsentCompleteListener. Both are cast
     * in onConsentInfoUpdateSuccess, so any other type throws ClassCastException there.
     */
    public final Object helper;
    public final Object request;

    public ConsentFormLoader(Object helper, Object request) {
        this.helper = helper;
        this.request = request;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        Activity activity = (Activity) this.helper;
        AdsConsentManager.ConsentCompleteListener consentCompleteListener = (AdsConsentManager.ConsentCompleteListener) this.request;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(consentCompleteListener, "$onConsentGatheringCompleteListener");
        ConsentCallbackAdapter consentCallbackAdapter = new ConsentCallbackAdapter(consentCompleteListener);
        // When consent already allows ad requests, no form is loaded and the listener is called
        // directly with null, meaning no error.
        if (UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) {
            consentCallbackAdapter.onConsentFormDismissed(null);
            return;
        }
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, consentCallbackAdapter);
    }
}
