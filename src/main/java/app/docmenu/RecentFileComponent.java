/*
 * Injection entry point that supplies dependencies to a RecentFileFragment;
 * HiltBaseFragmentVariant casts its component to this type.
 */
package app.docmenu;

public interface RecentFileComponent {
    void injectFragment(RecentFileFragment fragment);
}
