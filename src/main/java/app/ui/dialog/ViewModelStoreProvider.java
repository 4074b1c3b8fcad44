/*
 * Returns the host activity's view-model store on invoke, which scopes view models requested
 * through it to the activity so they outlive the fragment.
 */
package app.ui.dialog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelStore invoke() {
        // Throws IllegalStateException if the fragment is not attached to an activity.
        ViewModelStore store = fragment.requireActivity().getViewModelStore();
        return store;
    }
}
