/*
 * Instance methods work on the image-output folder from AppStorage; the two statics forward to
 * createFolder and to Kotlin's index-overflow error.
 */
package storage;

import java.io.File;

/**
 * Folders for images saved from a PDF-to-image conversion: each save makes a named folder under
 * the converted-images folder (the folder the "Images" entry of the tools screen lists).
 */
public final class StorageHelper {
    public static final StorageHelper INSTANCE = new StorageHelper();

    private StorageHelper() {
    }

    /** The converted-images folder, created when missing. */
    public File getRootFolder() {
        return AppStorage.INSTANCE.getDirectoryImageConvert();
    }

    /**
     * Makes a new folder named name inside parent and returns it; when that name is taken, a
     * suffix is added: name (1), name (2) ...
     */
    public File createFolder(File parent, String name) {
        // A null or blank name falls back to the current time in milliseconds; other names lose
        // surrounding spaces, so " scans " gives scans.
        String base = name == null || name.trim().isEmpty() ? String.valueOf(System.currentTimeMillis()) : name.trim();
        File folder = new File(parent, base);
        int n = 1;
        // With scans and scans (1) present, the loop ends on scans (2).
        while (folder.exists()) {
            folder = new File(parent, base + " (" + n + ")");
            n++;
        }
        // mkdirs also makes parent when missing; its result is not checked, and the folder is
        // returned either way.
        folder.mkdirs();
        return folder;
    }

    /**
     * Kotlin default-argument form of createFolder(parent, name, suffix, index): the last two
     * parameters are defaults the image screen always leaves unset (mask 12), so they are unused.
     */
    public static File createFolder(StorageHelper helper, File parent, String name, String suffix, int index, int mask) {
        return helper.createFolder(parent, name);
    }

    /** Thrown for a list index that has passed Integer.MAX_VALUE (as CollectionsKt.throwIndexOverflow). */
    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
