// Stand-in for androidx.work internals (WorkDatabasePathHelper, Logger; work-runtime is not on the class path) that the R8-merged ads/AppUtils.java refers to; only the members it uses.
package worklog;

import android.util.Log;

public final class Logger2 {
    private static final Logger2 INSTANCE = new Logger2();

    public static Logger2 get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void warning(String tag, String message) {
        Log.w(tag, message);
    }
}
