/*
 * Treats ResultCallback.onResult as the injection entry for RecentRemoveDialog; no result is
 * delivered, the dialog is just passed on to the generated injector.
 */
package app.ui.dialog;

/**
 * Implemented by the fragment component (app.di2.FragmentComponentBase). BaseHiltFragmentTwo casts the
 * component to ResultCallback and calls onResult, which runs injectRecentRemoveDialog.
 */
public interface RecentRemoveDialog_GeneratedInjector extends ResultCallback {
    void injectRecentRemoveDialog(RecentRemoveDialog instance);

    @Override
    default void onResult(RecentRemoveDialog instance) {
        injectRecentRemoveDialog(instance);
    }
}
