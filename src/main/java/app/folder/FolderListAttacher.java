/*
 * Declares a single callback that receives the FolderListFragment to attach to.
 */
package app.folder;

public interface FolderListAttacher {
    void attachTo(FolderListFragment fragment);
}
