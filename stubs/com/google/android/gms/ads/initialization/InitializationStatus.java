// Stand-in for Google Mobile Ads (play-services-ads is not served): only the members the app calls.
package com.google.android.gms.ads.initialization;

import java.util.Map;

/** Status of MobileAds.initialize; the stand-in has no mediation adapters. */
public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();

    interface AdapterStatus {
        String getDescription();
        int getLatency();
    }
}
