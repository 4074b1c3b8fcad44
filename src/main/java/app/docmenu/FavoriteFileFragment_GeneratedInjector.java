/*
 * Maps AddFileComponent's generic injectFragment onto the fragment-specific method, so the base
 * never needs that method's name.
 */
package app.docmenu;

/**
 * Fragment-component hook for FavoriteFileFragment; HiltBaseFragment reaches it through
 * AddFileComponent.
 */
public interface FavoriteFileFragment_GeneratedInjector extends AddFileComponent {
    void injectFavoriteFileFragment(FavoriteFileFragment fragment);

    @Override
    default void injectFragment(FavoriteFileFragment fragment) {
        injectFavoriteFileFragment(fragment);
    }
}
