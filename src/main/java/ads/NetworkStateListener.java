/*
 * A single callback taking a boolean, where true means internet is reachable.
 */
package ads;

/** Receives the device's connectivity state (the App implements it; see AdManager). */
public interface NetworkStateListener {
    void onNetworkStateChanged(boolean isConnected);
}
