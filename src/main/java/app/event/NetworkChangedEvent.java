/*
 * Immutable value event recording whether the network is now connected, with equality based only
 * on that flag.
 */
package app.event;

/**
 * An event fired when the network status changed.
 */
public final class NetworkChangedEvent {
    public final boolean isConnect;

    public NetworkChangedEvent(boolean isConnect) {
        this.isConnect = isConnect;
    }

    @Override
    public boolean equals(Object o) {
        // Two events are equal exactly when both hold the same isConnect value, so connected and
        // disconnected events never compare equal.
        if (this == o) {
            return true;
        }
        if (!(o instanceof NetworkChangedEvent)) {
            return false;
        }
        NetworkChangedEvent other = (NetworkChangedEvent) o;
        return isConnect == other.isConnect;
    }

    @Override
    public int hashCode() {
        // The hash matches equals: 1 for connected and 0 for disconnected.
        return isConnect ? 1 : 0;
    }

    @Override
    public String toString() {
        return "NetworkChangedEvent(isConnect=" + isConnect + ")";
    }
}
