/*
 * Immutable message carrying one row position; the field and the getter return the same value.
 */
package app.event;

/** The option popup of the list row at this position was opened (also PopupShowEvent, PopupShownEvent). */
public final class ShowPopupEvent {
    public final int position;

    public ShowPopupEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
