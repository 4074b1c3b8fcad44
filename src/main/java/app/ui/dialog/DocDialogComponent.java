/*
 * Declares the injection entry point that fills a DeleteFileDialog's dependencies.
 */
package app.ui.dialog;

public interface DocDialogComponent {
    void injectDocDialog(DeleteFileDialog hiltFragmentBaseClass);
}
