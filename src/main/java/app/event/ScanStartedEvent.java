package app.event;

/** Posted on the EventBus when a scan of the device's documents starts. */
public final class ScanStartedEvent {
}
