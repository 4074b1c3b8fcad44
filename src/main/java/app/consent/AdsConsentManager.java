package app.consent;

import app.ads.InterstitialAdManager;

import android.content.Context;
import android.os.RemoteException;

import com.zalvifen.fileviewer.documentreader.common.ads.appopen.AppOpenManager;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import s9.q2;
import s9.r2_2;
import s9.r_2;
import s9.s2_2;
import s9.t2_2;

import ta.bl_2;
import ta.kt;
import ta.o20;
import ta.pj_2;
import ta.w20;

import xj.DefaultConstructorMarker;

import app.core2.g1_2;
import app.core2.w_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Owns the consent information and starts Mobile Ads and the ad managers at most once per
 * instance.
 */
public final class AdsConsentManager {
    public static volatile AdsConsentManager instance;
    public static final Companion Companion = new Companion(null);
    public final nc.c_2 consentInformation;
    public final AtomicBoolean initStarted;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public interface ConsentCompleteListener {
    }

    public AdsConsentManager(Context context) {
        g1_2 consentInformation = w_2.P0(context).V0();
        Intrinsics.checkNotNullExpressionValue(consentInformation, "getConsentInformation(context)");
        this.consentInformation = consentInformation;
        this.initStarted = new AtomicBoolean(false);
    }

    /**
     * Same check ConsentFormLoader uses to skip the form.
     */
    public final boolean canRequestAds() {
        return ((g1_2) this.consentInformation).a();
    }

    public final void initialize(Context context) {
        // getAndSet makes every later call return immediately, even while the first call is still
        // running.
        if (this.initStarted.getAndSet(true)) {
            return;
        }
        t2_2 settingManager = t2_2.b();
        Object obj = settingManager.a;
        // Only the first caller marks the Mobile Ads setting manager as initializing and starts it.
        boolean shouldInitialize;
        synchronized (obj) {
            shouldInitialize = !settingManager.c && !settingManager.d;
            if (shouldInitialize) {
                settingManager.c = true;
            }
        }
        if (shouldInitialize) {
            synchronized (settingManager.e) {
                try {
                    settingManager.a(context);
                    settingManager.f.u2(new s2_2(settingManager));
                    settingManager.f.C2(new kt());
                    Objects.requireNonNull(settingManager.g);
                    Objects.requireNonNull(settingManager.g);
                } catch (RemoteException e) {
                    w20.h("MobileAdsSettingManager initialization failed", e);
                }
                pj_2.a(context);
                // Runs on o20.a when bl_2.a and N8 are both true, on o20.b when bl_2.b and N8 are,
                // otherwise on the calling thread.
                if (!((Boolean) bl_2.a.f()).booleanValue() || !((Boolean) r_2.d.c.a(pj_2.N8)).booleanValue()) {
                    if (((Boolean) bl_2.b.f()).booleanValue() && ((Boolean) r_2.d.c.a(pj_2.N8)).booleanValue()) {
                        o20.b.execute(new r2_2(settingManager, context, 0));
                    } else {
                        w20.b("Initializing on calling thread");
                        settingManager.d(context);
                    }
                } else {
                    w20.b("Initializing on bg thread");
                    o20.a.execute(new q2(settingManager, context, 0));
                }
            }
        }
        // Runs on the first initialize call even when Mobile Ads was already initializing
        // elsewhere.
        new AppOpenManager().init();
        InterstitialAdManager.INSTANCE.loadAd(context);
    }
}
