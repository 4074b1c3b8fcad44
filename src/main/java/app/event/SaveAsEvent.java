/*
 * Immutable message; the name is stored unchecked, so it may be null, and the field and getter
 * return it alike.
 */
package app.event;

/** A new file was saved or created under this display name (also FileCreatedEvent, FileSavedEvent). */
public final class SaveAsEvent {
    public final String fileName;

    public SaveAsEvent(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
