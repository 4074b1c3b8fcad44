package app.event;

/** Posted on the EventBus when the document scan has finished and the lists are filled. */
public final class ScanFinishedEvent {
}
