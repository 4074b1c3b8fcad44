/*
 * Injection entry point that supplies dependencies to a FavoriteFileFragment; HiltBaseFragment
 * casts its component to this type.
 */
package app.docmenu;

public interface AddFileComponent {
    void injectFragment(FavoriteFileFragment fragment);
}
