/*
 * Receives connectivity callbacks and posts each availability or loss event to the listener
 * through the given Handler. The listener therefore runs on that handler's thread instead of the
 * thread that delivered the callback.
 */
package app.injection;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;

/**
 * Forwards network availability changes to the listener on the given handler.
 */
public class NetworkMonitorCallback extends ConnectivityManager.NetworkCallback {

    public final NetworkListener listener;
    public final Handler handler;

    public NetworkMonitorCallback(NetworkListener listener, Handler handler) {
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void onAvailable(Network network) {
        // Posting delays the listener call and keeps events in posting order; the Network argument
        // is not passed on to the listener.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onNetworkAvailable();
            }
        });
    }

    @Override
    public void onLost(Network network) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onNetworkLost();
            }
        });
    }
}
