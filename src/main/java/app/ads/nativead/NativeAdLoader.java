package app.ads.nativead;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;

import ads.AdsConfig;

import java.util.ArrayList;

import app.prefs.AppPreferences;
import s9.a4_2;
import s9.b3_2;
import s9.c3_2;
import s9.g0_2;
import s9.j2_2;
import s9.j_2;
import s9.k2;
import s9.n;
import s9.p_2;
import s9.r_2;
import s9.t3_2;
import ta.bl_2;
import ta.dm_2;
import ta.jj_2;
import ta.jw;
import ta.kt;
import ta.o20;
import ta.pj_2;
import ta.w20;
import z9.b_2;

/**
 * Builds and sends native ad requests. VIP users get none, except through loadAdsWithLog when
 * AdsConfig.forceShowAds is set.
 */
public final class NativeAdLoader {
    public final AppPreferences adConfig;
    public NativeAdCallback callback;
    public b_2 nativeAd;

    public NativeAdLoader(AppPreferences adConfig) {
        this.adConfig = adConfig;
    }

    /**
     * count is passed with the request and to the NativeAdCollector, which calls the callback once
     * that many ads have arrived. For VIP users nothing happens and the callback field keeps its
     * old value.
     */
    public final void loadAds(Activity activity, NativeAdCallback callback, int count) {
        if (!this.adConfig.isVip()) {
            this.callback = callback;
            ArrayList listAd = new ArrayList<>();
            n service = p_2.f.b;
            kt adapterFactory = new kt();
            g0_2 loaderBuilder = (g0_2) new j_2(service, activity, "YOUR_NATIVE_AD_UNIT_ID", adapterFactory).d(activity, false);
            NativeAdCollector collector = new NativeAdCollector(activity, this, listAd, count, callback);

            // Each setup step only logs a RemoteException and carries on, so one failed step does
            // not stop the request from being sent.
            try {
                loaderBuilder.p1(new jw(collector));
            } catch (RemoteException e) {
                w20.h("Failed to add google native ad listener", e);
            }

            FirstLoadErrorListener errorListener = new FirstLoadErrorListener(callback, this);

            try {
                loaderBuilder.G1(new t3_2(errorListener));
            } catch (RemoteException e) {
                w20.h("Failed to set AdListener.", e);
            }

            try {
                loaderBuilder.d2(new dm_2(4, false, -1, false, 1, null, false, 0, 0, false));
            } catch (RemoteException e) {
                w20.h("Failed to specify native ad options", e);
            }

            l9.d_2 adLoader;
            try {
                // If building fails, a fallback loader is built so the request call below always
                // has a loader to call.
                adLoader = new l9.d_2(activity, loaderBuilder.i(), a4_2.a);
            } catch (RemoteException e) {
                w20.e("Failed to build AdLoader.", e);
                c3_2 fallback = new c3_2();
                adLoader = new l9.d_2(activity, new b3_2(fallback), a4_2.a);
            }

            j2_2 requestBuilder = new j2_2();
            requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
            k2 request = new k2(requestBuilder);
            try {
                adLoader.c.o1(adLoader.a.a(adLoader.b, request), count);
            } catch (RemoteException e) {
                w20.e("Failed to load ads.", e);
            }
        }
    }

    @SuppressLint({"InflateParams"})
    public final void loadAdsWithLog(Activity activity, NativeAdCallback callback, int count) {
        // AdsConfig.forceShowAds overrides the VIP check here only; loadAds has no such override.
        if (!this.adConfig.isVip() || AdsConfig.forceShowAds) {
            Log.d("MainActivityLog", "Load ads");
            this.callback = callback;
            n service = p_2.f.b;
            kt adapterFactory = new kt();
            g0_2 loaderBuilder = (g0_2) new j_2(service, activity, "YOUR_NATIVE_AD_UNIT_ID", adapterFactory).d(activity, false);

            NativeAdBinder binder = new NativeAdBinder(activity, this, count, callback);

            try {
                loaderBuilder.p1(new jw(binder));
            } catch (RemoteException e) {
                w20.h("Failed to add google native ad listener", e);
            }

            SecondLoadErrorListener errorListener = new SecondLoadErrorListener(callback, this);

            try {
                loaderBuilder.G1(new t3_2(errorListener));
            } catch (RemoteException e) {
                w20.h("Failed to set AdListener.", e);
            }

            try {
                loaderBuilder.d2(new dm_2(4, false, -1, false, 1, null, false, 0, 0, false));
            } catch (RemoteException e) {
                w20.h("Failed to specify native ad options", e);
            }

            l9.d_2 adLoader;
            try {
                adLoader = new l9.d_2(activity, loaderBuilder.i(), a4_2.a);
            } catch (RemoteException e) {
                w20.e("Failed to build AdLoader.", e);
                c3_2 fallback = new c3_2();
                adLoader = new l9.d_2(activity, new b3_2(fallback), a4_2.a);
            }

            j2_2 requestBuilder = new j2_2();
            requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
            k2 request = new k2(requestBuilder);
            pj_2.a(adLoader.b);
            // When the SDK flags allow it, the request is sent on a background executor instead.
            if ((Boolean) bl_2.c.f()) {
                jj_2 backgroundLoadFlag = pj_2.O8;
                if ((Boolean) r_2.d.c.a(backgroundLoadFlag)) {
                    // The method returns right after scheduling, so the request is not also sent
                    // directly below.
                    o20.b.execute(new i6.g0_2(adLoader, request, 1));
                    return;
                }
            }

            try {
                adLoader.c.A3(adLoader.a.a(adLoader.b, request));
            } catch (RemoteException e) {
                w20.e("Failed to load ad.", e);
            }
        }
    }
}
