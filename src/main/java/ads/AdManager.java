/*
 * Tracks connectivity for the whole process and forwards it to one static listener. setApplication
 * has to run first: it stores the application, adopts it as the listener when it implements
 * NetworkStateListener, and registers a default-network callback whose onAvailable and onLost feed
 * notifyNetworkState. isConnected answers on demand from ConnectivityManager, and onLost uses it
 * to check again. All state is static, so it lasts as long as the process.
 */
package ads;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.util.Log;

import kotlinx.coroutines.JobSupportKt;

/**
 * Holds the process-wide network-state listener. {@link #setApplication} keeps the application
 * and, when it implements {@link NetworkStateListener}, makes it the listener and reports every
 * connectivity change to it. Screens that check connectivity themselves report the result through
 * {@code AdManager.networkListener}.
 */
public final class AdManager {
    private static final String TAG = "AdManager";

    /** The listener told about connectivity; the App once setApplication has run. */
    public static NetworkStateListener networkListener;

    /**
     * Set by setApplication; null until then.
     */
    public static Application application;

    /**
     * Non-null only after a registration succeeded; it stops setApplication from registering a
     * second callback.
     */
    private static ConnectivityManager.NetworkCallback networkCallback;

    /** Coroutine state "completing, waiting for children" (kotlinx JobSupport). */
    public static final Object PENDING = JobSupportKt.COMPLETING_WAITING_CHILDREN;

    private AdManager() {
    }

    public static void setApplication(Application app) {
        application = app;
        if (app instanceof NetworkStateListener) {
            // An application that is not a listener leaves any earlier listener in place.
            networkListener = (NetworkStateListener) app;
        }
        registerNetworkCallback(app);
    }

    /** Reports the state to the listener, if one is set. */
    public static void notifyNetworkState(boolean isConnected) {
        // Read once into a local, so the null check and the call use the same listener even if the
        // field is reassigned in between.
        NetworkStateListener listener = networkListener;
        if (listener != null) {
            listener.onNetworkStateChanged(isConnected);
        }
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // From API 23 the active network's capabilities decide, and connected means it has the
        // INTERNET capability; older devices fall back to NetworkInfo, where connecting also
        // counts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = cm.getActiveNetwork();
            NetworkCapabilities caps = network != null ? cm.getNetworkCapabilities(network) : null;
            return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        android.net.NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    private static void registerNetworkCallback(Context context) {
        // Registers at most once, and only on API 24 or later, where
        // registerDefaultNetworkCallback exists; below that nothing is reported automatically.
        if (networkCallback != null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return;
        }
        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                notifyNetworkState(true);
            }

            @Override
            public void onLost(Network network) {
                // Losing the default network does not mean being offline, so the state is read
                // again instead of reporting false.
                notifyNetworkState(isConnected(context));
            }
        };
        try {
            cm.registerDefaultNetworkCallback(callback);
            // Stored only after registration succeeded, so a later setApplication call can try
            // again after a failure.
            networkCallback = callback;
        } catch (RuntimeException e) {
            // Missing ACCESS_NETWORK_STATE or a platform refusal: screens still report by hand.
            Log.w(TAG, "registerDefaultNetworkCallback failed", e);
        }
    }

    /** kotlinx JobSupport: the final value of a completed coroutine state. */
    public static Object unboxState(Object state) {
        return JobSupportKt.unboxState(state);
    }
}
