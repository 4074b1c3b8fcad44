/*
 * A singleton with one call: notifyFilesChanged only delegates to DocFileProvider.startScan and
 * keeps no state of its own.
 */
package notifier;

import app.config.DocFileProvider;

/**
 * Told when a screen has written new files (e.g. saved converted images): the document scan runs
 * again, so the file lists (which refresh on ScanFinishedEvent) show them.
 */
public final class FileEvents {
    public static final FileEvents INSTANCE = new FileEvents();

    private FileEvents() {
    }

    public void notifyFilesChanged() {
        DocFileProvider.INSTANCE.startScan();
    }
}
