/*
 * Immutable wrapper that carries a single File as an event payload.
 */
package app.event;

import java.io.File;

public final class FileHolder {
    public final File file;

    public FileHolder(File file) {
        this.file = file;
    }
}
