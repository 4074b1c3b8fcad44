/*
 * Connects ActivityInjector.inject, despite that interface's name, to fragment-level injection of
 * FileOptionDialog; the default method only delegates and adds no checks.
 */
package app.ui.dialog;

/**
 * Implemented by the fragment component (app.di2.FragmentComponentBase). ViewBindingHiltFragment casts the
 * component to ActivityInjector and calls inject, which runs injectFileOptionDialog.
 */
public interface FileOptionDialog_GeneratedInjector extends ActivityInjector {
    void injectFileOptionDialog(FileOptionDialog instance);

    @Override
    default void inject(FileOptionDialog instance) {
        injectFileOptionDialog(instance);
    }
}
