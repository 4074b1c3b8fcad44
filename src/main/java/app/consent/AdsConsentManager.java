/*
 * Wraps the consent state that the User Messaging Platform holds for a context, and starts the ads
 * stack once. canRequestAds reads the live ConsentInformation. initialize uses an atomic flag so
 * that MobileAds setup, AppOpenManager init and the first interstitial load run at most once per
 * manager, however many times or threads call it. The volatile instance field makes a reference
 * written by one thread visible to the others.
 */
package app.consent;

import app.ads.InterstitialAdManager;

import android.content.Context;

import com.zalvifen.fileviewer.documentreader.common.ads.appopen.AppOpenManager;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class AdsConsentManager {
    public static volatile AdsConsentManager instance;
    public static final Companion Companion = new Companion(null);
    public final com.google.android.ump.ConsentInformation consentInformation;
    /**
     * Starts false and is set to true by the first initialize call. Nothing here clears it, so
     * every later call returns early.
     */
    public final AtomicBoolean initStarted;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public interface ConsentCompleteListener {
        void onConsentGatheringComplete(FormError error);
    }

    public AdsConsentManager(Context context) {
        // Consent is read from the platform when the manager is built. canRequestAds then returns
        // whatever the latest consent info update stored.
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(context);
        Intrinsics.checkNotNullExpressionValue(consentInformation, "getConsentInformation(context)");
        this.consentInformation = consentInformation;
        this.initStarted = new AtomicBoolean(false);
    }

    public final boolean canRequestAds() {
        return this.consentInformation.canRequestAds();
    }

    /** Kotlin reads this as the property canRequestAds. */
    public final boolean getCanRequestAds() {
        return canRequestAds();
    }

    public final void initialize(Context context) {
        // getAndSet swaps in true and returns the old value as one atomic step, so only one caller
        // ever sees false. For example, two concurrent calls give one MobileAds.initialize and one
        // early return.
        if (this.initStarted.getAndSet(true)) {
            return;
        }
        MobileAds.initialize(context);
        new AppOpenManager().init();
        InterstitialAdManager.loadAd(context);
    }
}
