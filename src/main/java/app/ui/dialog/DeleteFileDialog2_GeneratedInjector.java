/*
 * Maps the callback-named entry onDeleteDialog onto the generated injection method, so the shared
 * base class can fill DeleteFileDialog2's dependencies without naming it.
 */
package app.ui.dialog;

/**
 * Implemented by the fragment component (app.di2.FragmentComponentBase). BaseHiltFragmentOne casts the
 * component to DeleteDialogCallback and calls onDeleteDialog, which runs injectDeleteFileDialog2.
 */
public interface DeleteFileDialog2_GeneratedInjector extends DeleteDialogCallback {
    void injectDeleteFileDialog2(DeleteFileDialog2 instance);

    @Override
    default void onDeleteDialog(DeleteFileDialog2 instance) {
        injectDeleteFileDialog2(instance);
    }
}
