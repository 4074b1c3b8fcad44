/*
 * Immutable message; the boxed position may be null, so receivers must check it before unboxing to
 * an int.
 */
package app.event;

/** A file was renamed; position is its adapter row, or null (also RenameFileEvent). */
public final class DocFileRenamedEvent {
    public final Integer position;

    public DocFileRenamedEvent(Integer position) {
        this.position = position;
    }

    public Integer getPosition() {
        return position;
    }
}
