/*
 * Implements FolderCallback's attachFolder as a default that forwards to the Hilt method, so the
 * component only has to implement injectFolderFragment.
 */
package app.folder;

/**
 * The injector Hilt generates for FolderFragment; the fragment component implements it. The hand-written
 * Hilt base casts the component to FolderCallback, so that name forwards here.
 */
public interface FolderFragment_GeneratedInjector extends FolderCallback {
    void injectFolderFragment(FolderFragment instance);

    @Override
    default void attachFolder(FolderFragment instance) {
        injectFolderFragment(instance);
    }
}
