/*
 * Lets one component object serve a base class that knows only FragmentInjector: the default
 * attachTo2 hands the dialog straight to the generated method.
 */
package app.ui.dialog;

/**
 * Implemented by the fragment component (app.di2.FragmentComponentBase). HiltInjectedFragment casts the
 * component to FragmentInjector and calls attachTo2, which runs injectBlockFolderDialog.
 */
public interface BlockFolderDialog_GeneratedInjector extends FragmentInjector {
    void injectBlockFolderDialog(BlockFolderDialog instance);

    @Override
    default void attachTo2(BlockFolderDialog instance) {
        injectBlockFolderDialog(instance);
    }
}
