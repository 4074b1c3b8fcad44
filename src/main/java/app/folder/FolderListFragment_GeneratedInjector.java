/*
 * Implements FolderListAttacher's attachTo as a default that forwards to the Hilt method, so the
 * component only has to implement injectFolderListFragment.
 */
package app.folder;

/**
 * The injector Hilt generates for FolderListFragment; the fragment component implements it. The hand-written
 * Hilt base casts the component to FolderListAttacher, so that name forwards here.
 */
public interface FolderListFragment_GeneratedInjector extends FolderListAttacher {
    void injectFolderListFragment(FolderListFragment instance);

    @Override
    default void attachTo(FolderListFragment instance) {
        injectFolderListFragment(instance);
    }
}
