/*
 * Implements the SDK's storage interface on top of SharedPreferences. getStorageObject opens a
 * private preferences file named after the store, and the other methods cast that Object back to
 * read, write or remove string entries. They must be given the object from getStorageObject, or
 * the casts throw.
 */
package com.artifex.sonui;

import android.content.Context;
import android.content.SharedPreferences;

import com.artifex.solib.SOPersistentStorage;

/**
 * The key-value store handed to the document SDK: one SharedPreferences file per store name.
 */
public class PersistentStorageImpl implements SOPersistentStorage {
    @Override
    public Object getStorageObject(Context context, String storeName) {
        return context.getSharedPreferences(storeName, Context.MODE_PRIVATE);
    }

    /**
     * apply() updates memory at once and writes to disk in the background, so a read right after
     * the call already sees the new value.
     */
    @Override
    public void setStringPreference(Object storageObject, String key, String value) {
        ((SharedPreferences) storageObject).edit().putString(key, value).apply();
    }

    @Override
    public String getStringPreference(Object storageObject, String key, String defaultValue) {
        return ((SharedPreferences) storageObject).getString(key, defaultValue);
    }

    @Override
    public void removePreference(Object storageObject, String key) {
        ((SharedPreferences) storageObject).edit().remove(key).apply();
    }
}
