/*
 * Immutable message; unlike the removed and renamed events, this position is primitive and never
 * null.
 */
package app.event;

/** The file at this row was removed from the favourites. */
public final class FavoriteChangedEvent {
    public final int position;

    public FavoriteChangedEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
