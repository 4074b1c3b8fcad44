/*
 * Lets a host take a FolderFragment through a single attachFolder call.
 */
package app.folder;

public interface FolderCallback {
    void attachFolder(FolderFragment folder);
}
