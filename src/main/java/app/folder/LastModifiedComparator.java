package app.folder;

import java.io.File;
import java.util.Comparator;

/**
 * Raw comparator. Every element must be a File or the cast throws ClassCastException.
 */
public final class LastModifiedComparator<T> implements Comparator {
    // Orders files by last modification time, newest first
    @Override
    public final int compare(Object first, Object second) {
        // Arguments are swapped for descending order. Long.compare avoids the overflow a
        // subtraction of timestamps could cause.
        return Long.compare(((File) second).lastModified(), ((File) first).lastModified());
    }
}
