/*
 * Immutable message carrying one row position; the field and the getter give the same value to
 * Java and Kotlin callers.
 */
package app.event;

/** The option popup of the list row at this position was closed (also PopupDismissedEvent, PopupClosedEvent). */
public final class ClosePopupEvent {
    public final int position;

    public ClosePopupEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
