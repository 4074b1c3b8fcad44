/*
 * Supplies the host activity's default view-model creation extras when invoked, so a lazily
 * created view model is built with the activity's extras rather than the fragment's.
 */
package app.ui.dialog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {

    public final Fragment fragment;

    public CreationExtrasProvider(Function0 initializer, Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public CreationExtras invoke() {
        // requireActivity throws IllegalStateException while the fragment is detached, so this
        // must only run after attach.
        CreationExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        return defaultViewModelCreationExtras;
    }
}
