package app.consent;

import a9.q;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.internal.consent_sdk.zzi;

import h9.v_2;

import java.util.Objects;

import q6.n;

import ta.he0;

import x8.b_2;

import app.core2.k0;
import app.core2.r_2;
import app.core2.w_2;

import kotlin.jvm.internal.Intrinsics;

// One callback object serving two roles: the event store's pending-events query
// and the consent info update success listener.
public final class ConsentFormLoader implements nc.c_2.b_2, v_2.b_2 {
    public final Object helper;
    public final Object request;

    public ConsentFormLoader(Object helper, Object request) {
        this.helper = helper;
        this.request = request;
    }

    /**
     * Event store role: helper must be a v_2 and request a q. Returns false when no context id
     * exists, otherwise whether any event row references it.
     */
    @Override
    public final Object a(Object sQLiteDatabase) {
        v_2 store = (v_2) this.helper;
        q transportContext = (q) this.request;
        SQLiteDatabase database = (SQLiteDatabase) sQLiteDatabase;
        b_2 encoding = v_2.f;
        Long contextId = store.k(database, transportContext);
        if (contextId == null) {
            return Boolean.FALSE;
        }
        Cursor cursor = store.j().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
        try {
            return cursor.moveToNext();
        } finally {
            cursor.close();
        }
    }

    /**
     * Consent update success role: helper is the Activity and request the listener. When ads can
     * already be requested, completes at once with a null error.
     */
    @Override
    public final void d() {
        Activity activity = (Activity) this.helper;
        AdsConsentManager.ConsentCompleteListener consentCompleteListener = (AdsConsentManager.ConsentCompleteListener) this.request;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(consentCompleteListener, "$onConsentGatheringCompleteListener");
        ConsentCallbackAdapter consentCallbackAdapter = new ConsentCallbackAdapter(consentCompleteListener);
        if (w_2.P0(activity).V0().a()) {
            consentCallbackAdapter.a(null);
            return;
        }
        ya.q policy = w_2.P0(activity).X0();
        k0.a();
        n onSuccess = new n(activity, consentCallbackAdapter, 8);
        t.a_2 onFailure = new t.a_2(consentCallbackAdapter, 8);
        Objects.requireNonNull(policy);
        k0.a();
        r_2 form = (r_2) policy.c.get();
        // With no form available, the failure path reports code 3 instead of loading.
        if (form == null) {
            onFailure.e(new zzi(3, "No available form can be built.").a());
            return;
        }
        he0 component = (he0) policy.a.h();
        component.b = form;
        ((ya.n) component.b().a.h()).b(onSuccess, onFailure);
    }
}
