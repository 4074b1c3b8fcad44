/*
 * Applies a finished remote-config fetch: on success it copies selected remote values into static
 * ad and reminder settings and may persist one string preference, then it runs the done callback
 * in every case. The three constructor arguments arrive untyped and are cast in onComplete, so
 * passing objects of other types fails there with a cast error.
 */
package app.remoteconfig;

import android.util.Log;

import notifications.ReminderTime;

import ads.AdsConfig;

import app.prefs.AppPreferences;

import app.util2.PreferencesKt;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.functions.Function0;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;


/**
 * Task completion listener of the remote-config fetch: the fields are the remote config, the
 * preferences and the done callback.
 */
public final class CallbackHandler implements OnCompleteListener {
    public final Object remoteConfig;
    public final Object sharedPreferences;
    public final Object configCalled;

    public CallbackHandler(Object remoteConfig, Object sharedPreferences, Object configCalled) {
        this.remoteConfig = remoteConfig;
        this.sharedPreferences = sharedPreferences;
        this.configCalled = configCalled;
    }

    @Override
    public void onComplete(Task task) {
        Object remoteConfig = this.remoteConfig;
        Object sharedPreferences = this.sharedPreferences;
        Object configCalled = this.configCalled;
        FirebaseRemoteConfig config = (FirebaseRemoteConfig) remoteConfig;
        AppPreferences appPreferences = (AppPreferences) sharedPreferences;
        Function0 onConfigDone = (Function0) configCalled;
        // A null in any of the three fields or in the task throws before any setting is applied.
        Intrinsics.checkNotNullParameter(config, "$remoteConfig");
        Intrinsics.checkNotNullParameter(appPreferences, "$sharedPreferences");
        Intrinsics.checkNotNullParameter(onConfigDone, "$configCalled");
        Intrinsics.checkNotNullParameter(task, "it");
        // A failed fetch leaves every static value as it was but still reaches the done callback
        // below.
        if (task.isSuccessful()) {
            AdsConfig.adsRange = config.getLong("ads_range");
            AdsConfig.interstitialAdsGap = config.getLong("interstitial_ads_gap");
            config.getBoolean("interstitial_ads_splash");
            AdsConfig.appOpenAdsGap = config.getLong("app_open_ads_gap");
            AdsConfig.eventDiscount50 = config.getBoolean("event_discount_50");
            RemoteConfigHelper.cloudKey = config.getString("remote_key_cloud");
            // Remote numbers are longs and are narrowed with a cast, so a value beyond int range
            // wraps instead of failing.
            ReminderTime.HOUR = (int) config.getLong("notification_setup_h");
            Log.i(RemoteConfigHelper.logTag, "build: " + AdsConfig.appOpenAdsGap);
            ReminderTime.MINUTE = (int) config.getLong("notification_setup_m");
            config.getLong("notification_content");
            ReminderTime.DAYS_AHEAD = (int) config.getLong("notification_time");
            config.getBoolean("is_show_open_app_ads");
            AdsConfig.showNativeAds = config.getBoolean("is_show_native_ads");
            AdsConfig.showNativeMain = config.getBoolean("is_show_native_main");
            AdsConfig.showNativeListFiles = config.getBoolean("is_show_native_list_files");
            // Only a non-empty remote value overwrites the saved preference, so an empty one keeps
            // whatever was stored earlier.
            if (config.getString("transfer_to_d29").length() > 0) {
                String transferValue = config.getString("transfer_to_d29");
                PreferencesKt.putString(appPreferences.prefs, "transfer_to_d29", transferValue);
            }
        }
        // Runs after success or failure, so callers can continue even when the fetch does not
        // succeed.
        onConfigDone.invoke();
    }
}
