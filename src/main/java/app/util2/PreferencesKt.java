/*
 * Helpers over SharedPreferences. The getters take a mask whose bit 2 swaps the caller's default
 * for a built-in one (0 or the empty string). The setters write one key and commit it with
 * apply(). The unsuffixed methods are plain pass-throughs to the $default and Pref versions.
 */
package app.util2;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferencesKt {
    public static long getLongPref$default(SharedPreferences sharedPreferences, String key, long defaultValue, int mask) {
        long fallback;
        // With mask bit 2 set, the passed default is ignored. For example, getLongPref(prefs, "k",
        // 5, 2) returns 0 when "k" is absent, and a default of 5 needs mask 0.
        if ((mask & 2) != 0) {
            fallback = 0;
        } else {
            fallback = defaultValue;
        }
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        return sharedPreferences.getLong(key, fallback);
    }

    public static String getStringPref$default(SharedPreferences sharedPreferences, String key, String defaultValue, int mask) {
        String fallback;
        // The default-flag path supplies "" as fallback; otherwise the passed value is used.
        if ((mask & 2) != 0) {
            fallback = "";
        } else {
            fallback = defaultValue;
        }
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        // Without bit 2 in the mask, a null defaultValue fails this check.
        Intrinsics.checkNotNullParameter(fallback, "defaultValue");
        String string = sharedPreferences.getString(key, fallback);
        // getString returns the fallback for an absent key, so a missing key yields the non-null
        // fallback rather than failing here.
        Intrinsics.checkNotNull(string);
        return string;
    }

    public static final void putBooleanPref(SharedPreferences sharedPreferences, String key, boolean value) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        // apply() updates the in-memory values at once and writes to disk in the background,
        // without reporting a write failure.
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public static final void putLongPref(SharedPreferences sharedPreferences, String key, long value) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        sharedPreferences.edit().putLong(key, value).apply();
    }

    public static final void putStringPref(SharedPreferences sharedPreferences, String key, String value) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        sharedPreferences.edit().putString(key, value).apply();
    }

    public static long getLongPref(SharedPreferences sharedPreferences, String key, long defaultValue, int mask) {
        // The mask passes through unchanged, so callers still choose the built-in default with bit
        // 2.
        return getLongPref$default(sharedPreferences, key, defaultValue, mask);
    }

    public static String getStringPref(SharedPreferences sharedPreferences, String key, String defaultValue, int mask) {
        return getStringPref$default(sharedPreferences, key, defaultValue, mask);
    }

    public static void putBoolean(SharedPreferences sharedPreferences, String key, boolean value) {
        putBooleanPref(sharedPreferences, key, value);
    }

    public static void putString(SharedPreferences sharedPreferences, String key, String value) {
        putStringPref(sharedPreferences, key, value);
    }
}
