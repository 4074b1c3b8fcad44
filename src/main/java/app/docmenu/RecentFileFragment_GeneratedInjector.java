/*
 * Maps RecentFileComponent's generic injectFragment onto the fragment-specific method, so the base
 * never needs that method's name.
 */
package app.docmenu;

/**
 * Fragment-component hook for RecentFileFragment; HiltBaseFragmentVariant reaches it through
 * RecentFileComponent.
 */
public interface RecentFileFragment_GeneratedInjector extends RecentFileComponent {
    void injectRecentFileFragment(RecentFileFragment fragment);

    @Override
    default void injectFragment(RecentFileFragment fragment) {
        injectRecentFileFragment(fragment);
    }
}
