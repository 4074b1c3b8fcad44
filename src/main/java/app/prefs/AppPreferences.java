/*
 * Wraps one private preferences file with typed getters and setters per key. Every write uses
 * apply, which writes to disk asynchronously but is visible to later reads at once. JSON values go
 * through one Gson instance, and a missing or malformed value falls back to a default instead of
 * throwing. isPremium and isAdsRemoved both read the VIP flag, and isRateApp reads isRated.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zalvifen.fileviewer.documentreader.manipulation.model.UserReward;

import java.util.Locale;

import app.remoteconfig.TransferConfig;

/**
 * The app's settings, kept in one SharedPreferences file. Java callers read the file as
 * {@code prefs}, Kotlin callers as {@code preferences}: both fields hold the same object.
 * The VIP/premium flag is only what billing stored through {@link #setVip(boolean)}; it is
 * false until a purchase is seen.
 */
public class AppPreferences {
    /**
     * Changing this name points every reader at a new, empty file, so all saved settings are lost.
     */
    public static final String PREFS_NAME = "prefs";

    /** Length of the discount-event window (time_1 .. time_3), in ms: seven days. */
    public static final long CACHE_DURATION = 7L * 24 * 60 * 60 * 1000;

    /**
     * These strings are the keys on disk; renaming one orphans the value already stored.
     */
    public static final String KEY_VIP = "is_vip";
    public static final String KEY_RATE_APP = "rate_app";
    public static final String KEY_OPEN_APP = "open_app";
    public static final String KEY_USER_REWARD = "user_reward";
    public static final String KEY_EVENT_STATE = "event_state";
    public static final String KEY_SHOW_REMOVE_ADS_TIME = "show_remove_ads_time";
    public static final String KEY_INTERSTITIAL_DISPLAY = "interstitial_display";
    public static final String KEY_TRANSFER = "transfer_to_d29";
    public static final String KEY_LANGUAGE = "language_setting";

    public final SharedPreferences prefs;
    public final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public AppPreferences(Context context) {
        // Prefers the application context, so holding this object does not keep an activity alive;
        // the fallback covers a null application context.
        this.prefs = context.getApplicationContext() != null
                ? context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.preferences = this.prefs;
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * The language the user chose ("language_setting", written by the language screen), or the
     * device's language while none is saved.
     */
    public Locale getLocale() {
        String saved = prefs.getString(KEY_LANGUAGE, null);
        // An empty saved value counts as unset. A saved tag such as "fr" becomes new Locale("fr"),
        // a language with no country.
        if (saved != null && !saved.isEmpty()) {
            return new Locale(saved);
        }
        return getDeviceLocale();
    }

    /** The device's own locale. */
    public Locale getDeviceLocale() {
        android.content.res.Configuration config = Resources.getSystem().getConfiguration();
        // Before API 24 only the single deprecated locale field exists; from 24 on, the first
        // entry of the locale list is the primary one.
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? config.getLocales().get(0) : config.locale;
        // Falls back to the JVM default when the system configuration holds none.
        return locale != null ? locale : Locale.getDefault();
    }

    public boolean isOpenApp() {
        return prefs.getBoolean(KEY_OPEN_APP, false);
    }

    public void setOpenApp(boolean openApp) {
        prefs.edit().putBoolean(KEY_OPEN_APP, openApp).apply();
    }

    /** What billing stored: true only after a purchase of a known SKU was seen. */
    public boolean isVip() {
        return prefs.getBoolean(KEY_VIP, false);
    }

    public void setVip(boolean vip) {
        prefs.edit().putBoolean(KEY_VIP, vip).apply();
    }

    /** Premium and VIP are one purchase state. */
    public boolean isPremium() {
        return isVip();
    }

    /** Ads are removed by a purchase only. */
    public boolean isAdsRemoved() {
        return isVip();
    }

    public boolean isRated() {
        return prefs.getBoolean(KEY_RATE_APP, false);
    }

    public boolean isRateApp() {
        return isRated();
    }

    public void markRated() {
        prefs.edit().putBoolean(KEY_RATE_APP, true).apply();
    }

    /** Stamps the time the remove-ads offer was last shown ("show_remove_ads_time"). */
    public void saveRemoveAdsTime() {
        // Uses wall-clock time, so changing the device clock shifts how long ago this appears.
        prefs.edit().putLong(KEY_SHOW_REMOVE_ADS_TIME, System.currentTimeMillis()).apply();
    }

    public long getInterstitialDisplayTime() {
        // Returns 0 while nothing is stored; no method of this class writes this key.
        return prefs.getLong(KEY_INTERSTITIAL_DISPLAY, 0L);
    }

    /** The transfer offer stored by remote config (JSON under "transfer_to_d29"). */
    public TransferConfig getTransferConfig() {
        // Both the default "" and a stored null skip parsing. JSON that parses to null also
        // reaches the default.
        String json = prefs.getString(KEY_TRANSFER, "");
        if (json != null && !json.isEmpty()) {
            try {
                TransferConfig config = gson.fromJson(json, TransferConfig.class);
                if (config != null) {
                    return config;
                }
            } catch (JsonSyntaxException ignored) {
                // falls through to the default (no dialog)
            }
        }
        // A fresh TransferConfig with its own defaults, so callers never get null.
        return new TransferConfig();
    }

    public UserReward getUserReward() {
        String json = prefs.getString(KEY_USER_REWARD, null);
        // Unlike getTransferConfig, a missing or malformed reward yields null, so callers must
        // check.
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson(json, UserReward.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public void saveUserReward(UserReward reward) {
        // A null reward is stored as "null", which getUserReward parses back to null.
        prefs.edit().putString(KEY_USER_REWARD, gson.toJson(reward)).apply();
    }

    /** Discount event: 0 = not started, 1 = active, 2 = ended. */
    public int getEventState() {
        // Returns 0 (not started) while nothing is saved; any other int is stored and returned
        // unchecked.
        return prefs.getInt(KEY_EVENT_STATE, 0);
    }

    public void saveEventState(int state) {
        prefs.edit().putInt(KEY_EVENT_STATE, state).apply();
    }

}
