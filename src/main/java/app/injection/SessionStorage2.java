/*
 * Backs a StorageManager with a SessionStorage, two KeyValueStorage stores, an lk.c_2 journal and
 * three directories. clear wipes all of them. getCacheDirectory hands out the middle directory and
 * recreates it on demand, because clear deletes it too.
 */
package app.injection;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.log.Logger;

public class SessionStorage2 implements StorageManager {
    public final SessionStorage sessionCache;
    public final KeyValueStorage settings;
    public final lk.c_2 journal;
    public final File directory;
    public final KeyValueStorage backupSettings;
    public final List<File> directories;

    public SessionStorage2(SessionStorage sessionStorage, KeyValueStorage settings, lk.c_2 journal, KeyValueStorage backupSettings, File firstDirectory, File directory, File lastDirectory) {
        this.sessionCache = sessionStorage;
        this.settings = settings;
        this.journal = journal;
        this.directory = directory;
        this.backupSettings = backupSettings;
        // The list order is first, cache, last; null entries are allowed since deleteRecursively
        // skips them.
        this.directories = new ArrayList<>(Arrays.asList(firstDirectory, directory, lastDirectory));
    }

    // Deletes a file or a whole directory tree.
    public static void deleteRecursively(File file) {
        File[] listFiles;

        if (file == null || !file.exists()) {
            return;
        }
        // Children are deleted first because File.delete fails on a non-empty directory. A plain
        // file, an empty directory or a null listing falls straight through to the delete, whose
        // result is ignored.
        if (!(file == null || (listFiles = file.listFiles()) == null || !file.isDirectory() || listFiles.length == 0)) {
            for (File child : listFiles) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    @Override
    public void clear() {
        sessionCache.clear();
        settings.clear();
        backupSettings.clear();
        try {
            // An IOException from the journal is swallowed so the directories are still deleted.
            journal.d();
        } catch (IOException ignored) {
        }
        Iterator<File> iterator = directories.iterator();
        while (iterator.hasNext()) {
            deleteRecursively(iterator.next());
        }
    }

    @Override
    public File getCacheDirectory() {
        File file = directory;
        if (!file.exists()) {
            // A mkdirs failure is only logged; the File is returned either way, so callers must
            // cope with a missing directory.
            boolean created = file.mkdirs();
            Logger.log("SessionStorage", "Created dir %s, success: %s", file.getAbsolutePath(), created);
        }
        return file;
    }

    @Override
    public KeyValueStorage getSettings() {
        return settings;
    }
}
