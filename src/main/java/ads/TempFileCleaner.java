/*
 * Empties a directory by deleting its content depth-first, carrying on after failures and
 * reporting them in the result.
 */
package ads;

import java.io.File;

/** Deletes the temporary files a screen left in a directory (the directory itself stays). */
public final class TempFileCleaner {
    private TempFileCleaner() {
    }

    /** Deletes every file and sub-folder inside dir; returns false if something could not be deleted. */
    public static boolean clean(File dir) {
        // A null or non-directory argument counts as nothing to clean and returns true.
        if (dir == null || !dir.isDirectory()) {
            return true;
        }
        boolean ok = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // The &= keeps the loop going after a failed child, so one undeletable file does
                // not stop the rest.
                ok &= deleteRecursively(child);
            }
        }
        return ok;
    }

    private static boolean deleteRecursively(File file) {
        boolean ok = true;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    ok &= deleteRecursively(child);
                }
            }
        }
        // Children go first because File.delete fails on a non-empty directory; delete is still
        // tried when a child failed.
        return file.delete() && ok;
    }
}
