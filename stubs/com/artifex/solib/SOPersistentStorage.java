// Stand-in for the Artifex SmartOffice SDK "SODK" (commercial, not served): the key-value store the
// app hands to the SDK (Utilities.setPersistentStorage).
package com.artifex.solib;

import android.content.Context;

public interface SOPersistentStorage {
    /** The store named storeName (for example a SharedPreferences file). */
    Object getStorageObject(Context context, String storeName);

    void setStringPreference(Object storageObject, String key, String value);

    String getStringPreference(Object storageObject, String key, String defaultValue);

    void removePreference(Object storageObject, String key);
}
