/*
 * Wraps one object and acts as one of three callbacks, casting target to the type each entry point
 * needs. f connects a Crashlytics analytics proxy to the analytics connector once that provider
 * becomes available. onChanged forwards a LiveData value to a Kotlin function. a walks a cursor
 * and passes each row to a store. Only the entry point matching the wrapped object can run; any
 * other throws ClassCastException at its cast.
 */
package app.toolselect;

import android.database.Cursor;
import android.util.Log;

import androidx.lifecycle.Observer;

import h9.v_2;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import ta.xj0;

/**
 * Shared callback target: a LiveData observer, a cursor function or a deferred analytics
 * handler, depending on the object it wraps.
 */
public final class AnalyticsConnectorRegistrar implements Observer, v_2.b_2, xd.a_2.a_3 {

    public final Object target;

    public AnalyticsConnectorRegistrar(Object target) {
        this.target = target;
    }

    @Override
    public void f(xd.b_2 provider) {
        com.google.firebase.crashlytics.AnalyticsDeferredProxy proxy = (com.google.firebase.crashlytics.AnalyticsDeferredProxy) this.target;
        Objects.requireNonNull(proxy);
        dj.c_2 logger = dj.c_2.b;
        logger.c("AnalyticsConnector now available.");
        ad.a_2 connector = (ad.a_2) provider.get();
        i8.a_2 eventLogger = new i8.a_2(connector, 14);
        dd.b_2 listener = new dd.b_2();
        // Registration is tried with the clx origin first; a null result falls back to the crash
        // origin.
        ad.a_2.a_3 handle = connector.b("clx", listener);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = connector.b("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        // When both attempts give null, the proxy is left unchanged and nothing more is wired.
        if (handle == null) {
            logger.k("Could not register Firebase Analytics listener; a listener is already registered.");
            return;
        }
        logger.c("Registered Firebase Analytics listener.");
        xj0 receiver = new xj0(5);
        fd.c_2 timedLogger = new fd.c_2(eventLogger, 500, TimeUnit.MILLISECONDS);
        // Under the proxy's lock, each breadcrumb handler already held in proxy.d is passed to the
        // new receiver. Only then are the receiver and the 500 ms timed logger set on both the
        // listener and the proxy, so handlers queued earlier reach the receiver.
        synchronized (proxy) {
            Iterator<com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler> it = proxy.d.iterator();
            while (it.hasNext()) {
                receiver.c(it.next());
            }
            listener.b = receiver;
            listener.a = timedLogger;
            proxy.c = receiver;
            proxy.b = timedLogger;
        }
    }

    @Override
    public void onChanged(Object value) {
        kotlin.jvm.functions.Function1 function = (kotlin.jvm.functions.Function1) this.target;
        function.invoke(value);
    }

    @Override
    public Object a(Object obj) {
        v_2 store = (v_2) this.target;
        Cursor cursor = (Cursor) obj;
        Objects.requireNonNull(store);
        // Reads column 0 as an int and column 1 as a string from each row until the cursor is
        // exhausted; an empty cursor does nothing, and the method returns null.
        while (cursor.moveToNext()) {
            int i = cursor.getInt(0);
            String string = cursor.getString(1);
            store.g(i, d9.c_2.a_2.MESSAGE_TOO_OLD, string);
        }
        return null;
    }
}
