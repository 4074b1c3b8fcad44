/*
 * Immutable message; position is boxed so receivers can tell an unknown row (null) from row 0, and
 * they must check it before unboxing.
 */
package app.event;

/**
 * A file was deleted; position is its adapter row (or null) and code the document type id of the
 * file (also DeleteFileEvent).
 */
public final class DocFileRemovedEvent {
    public final Integer position;
    public final int code;

    public DocFileRemovedEvent(Integer position, int code) {
        this.position = position;
        this.code = code;
    }

    public Integer getPosition() {
        return position;
    }

    public int getCode() {
        return code;
    }
}
