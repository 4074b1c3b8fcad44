package app.consent;

import main.ConsentGatheringHandler;

import nc.e_2;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentCallbackAdapter implements nc.b_2.a_2 {
    public final AdsConsentManager.ConsentCompleteListener callback;

    public ConsentCallbackAdapter(AdsConsentManager.ConsentCompleteListener callback) {
        this.callback = callback;
    }

    @Override
    public final void a(e_2 error) {
        AdsConsentManager.ConsentCompleteListener callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$onConsentGatheringCompleteListener");
        ((ConsentGatheringHandler) callback).onConsentGatheringComplete(error);
    }
}
