/*
 * Keeps the given Android context and the ActivityManager looked up from it once, at construction.
 */
package app.support.core;

import android.app.ActivityManager;
import android.content.Context;

/**
 * The device's platform information
 */
public class DeviceInfo {
    public final Context context;
    public final ActivityManager activityManager;

    public DeviceInfo(Context context) {
        this.context = context;
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }
}
