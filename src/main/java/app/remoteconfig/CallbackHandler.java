package app.remoteconfig;

import android.database.Cursor;
import android.util.Log;

import androidx.fragment.app.u0_2;

import ads.AdsConfig;

import app.prefs.AppPreferences;

import app.util2.PreferencesKt;

import kotlin.jvm.internal.Intrinsics;

import configservice.RemoteConfig;

import encoding.Encoding;

import eventstore.EventStoreConfig;
import eventstore.SQLiteEventStore;
import eventstore.StoreConfig;
import eventstore.TimeWindowQuery;

import functions.Function0;

import logging.Logging;

import metrics.ClientMetrics;
import metrics.GlobalMetrics;
import metrics.LogEventDropped;
import metrics.LogSourceMetrics;
import metrics.StorageMetrics;
import metrics.TimeWindow;

import tasks.OnCompleteListener;
import tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Serves two unrelated callbacks, and what the three fields hold depends on which one is used. As
 * a task completion listener they are the remote config, the preferences and the done callback. As
 * an event store function they are the store, a map from log source to dropped-event lists, and a
 * metrics builder. Each method casts the fields to its own types, so the constructor arguments
 * must match the role.
 */
public final class CallbackHandler implements OnCompleteListener, SQLiteEventStore.Function {
    public final Object remoteConfig;
    public final Object sharedPreferences;
    public final Object configCalled;

    public CallbackHandler(Object remoteConfig, Object sharedPreferences, Object configCalled) {
        this.remoteConfig = remoteConfig;
        this.sharedPreferences = sharedPreferences;
        this.configCalled = configCalled;
    }

    /**
     * Copies fetched values into static ads and notification settings only when the task
     * succeeded. The done callback runs either way, so on failure callers go on with whatever
     * values were set before.
     */
    @Override
    public void onComplete(Task task) {
        Object remoteConfig = this.remoteConfig;
        Object sharedPreferences = this.sharedPreferences;
        Object configCalled = this.configCalled;
        RemoteConfig config = (RemoteConfig) remoteConfig;
        AppPreferences appPreferences = (AppPreferences) sharedPreferences;
        Function0 onConfigDone = (Function0) configCalled;
        Intrinsics.checkNotNullParameter(config, "$remoteConfig");
        Intrinsics.checkNotNullParameter(appPreferences, "$sharedPreferences");
        Intrinsics.checkNotNullParameter(onConfigDone, "$configCalled");
        Intrinsics.checkNotNullParameter(task, "it");
        if (task.isSuccessful()) {
            AdsConfig.adsRange = config.getLong("ads_range");
            AdsConfig.interstitialAdsGap = config.getLong("interstitial_ads_gap");
            config.getBoolean("interstitial_ads_splash");
            AdsConfig.appOpenAdsGap = config.getLong("app_open_ads_gap");
            AdsConfig.eventDiscount50 = config.getBoolean("event_discount_50");
            RemoteConfigHelper.cloudKey = config.getString("remote_key_cloud");
            // The long config values are narrowed to int, so values outside the int range wrap
            // around.
            u0_2.b = (int) config.getLong("notification_setup_h");
            Log.i(RemoteConfigHelper.logTag, "build: " + AdsConfig.appOpenAdsGap);
            u0_2.c = (int) config.getLong("notification_setup_m");
            config.getLong("notification_content");
            u0_2.d = (int) config.getLong("notification_time");
            config.getBoolean("is_show_open_app_ads");
            AdsConfig.showNativeAds = config.getBoolean("is_show_native_ads");
            AdsConfig.showNativeMain = config.getBoolean("is_show_native_main");
            AdsConfig.showNativeListFiles = config.getBoolean("is_show_native_list_files");
            // Saves only a non-empty value, so an empty remote value leaves the previously saved
            // preference in place.
            if (config.getString("transfer_to_d29").length() > 0) {
                String transferValue = config.getString("transfer_to_d29");
                PreferencesKt.putString(appPreferences.prefs, "transfer_to_d29", transferValue);
            }
        }
        onConfigDone.invoke();
    }

    /**
     * Cursor columns are the log source name (0), the reason code (1) and the dropped count (2).
     * Codes outside 0 to 6 are treated as REASON_UNKNOWN.
     */
    @Override
    public Object readEvents(Object input) {
        SQLiteEventStore store = (SQLiteEventStore) this.remoteConfig;
        Map map = (Map) this.sharedPreferences;
        ClientMetrics.Builder builder = (ClientMetrics.Builder) this.configCalled;
        Cursor cursor = (Cursor) input;
        Encoding encoding = SQLiteEventStore.ENCODING;
        Objects.requireNonNull(store);
        LogEventDropped.Reason logEventDroppedReason;
        while (cursor.moveToNext()) {
            String string = cursor.getString(0);
            int reasonCode = cursor.getInt(1);
            switch (reasonCode) {
                case 0:
                    logEventDroppedReason = LogEventDropped.Reason.REASON_UNKNOWN;
                    break;
                case 1:
                    logEventDroppedReason = LogEventDropped.Reason.MESSAGE_TOO_OLD;
                    break;
                case 2:
                    logEventDroppedReason = LogEventDropped.Reason.CACHE_FULL;
                    break;
                case 3:
                    logEventDroppedReason = LogEventDropped.Reason.PAYLOAD_TOO_BIG;
                    break;
                case 4:
                    logEventDroppedReason = LogEventDropped.Reason.MAX_RETRIES_REACHED;
                    break;
                case 5:
                    logEventDroppedReason = LogEventDropped.Reason.INVALID_PAYLOD;
                    break;
                case 6:
                    logEventDroppedReason = LogEventDropped.Reason.SERVER_ERROR;
                    break;
                default:
                    Logging.log("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reasonCode);
                    logEventDroppedReason = LogEventDropped.Reason.REASON_UNKNOWN;
                    break;
            }
            long droppedCount = cursor.getLong(2);
            // The first row for a source creates its list. Later rows for the same source append
            // to it instead of replacing it.
            if (!map.containsKey(string)) {
                map.put(string, new ArrayList<>());
            }
            ((List) map.get(string)).add(new LogEventDropped(droppedCount, logEventDroppedReason));
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            int sourceCode = LogSourceMetrics.CODE;
            new ArrayList<>();
            String str = (String) entry.getKey();
            List value = (List) entry.getValue();
            // Each source's list is exposed only through an unmodifiable view.
            LogSourceMetrics logSourceMetrics = new LogSourceMetrics(str, Collections.unmodifiableList(value));
            builder.logSourceMetrics.add(logSourceMetrics);
        }
        long time = store.clock.getTime();
        builder.timeWindow = (TimeWindow) store.inTransaction(new TimeWindowQuery(time));
        // Database size in bytes is page_size times page_count. For example, 4096 × 250 =
        // 1,024,000 bytes, reported against the default maximum storage size.
        long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
        long l = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
        long maxSize = ((StoreConfig) EventStoreConfig.DEFAULT).maxStorageSizeInBytes;
        StorageMetrics storageMetrics = new StorageMetrics(l, maxSize);
        builder.globalMetrics = new GlobalMetrics(storageMetrics);
        builder.namespace = store.namespaceProvider.get();
        return new ClientMetrics(builder.timeWindow, Collections.unmodifiableList(builder.logSourceMetrics), builder.globalMetrics, builder.namespace);
    }
}
