/*
 * Lazily supplies the host activity's ViewModelStore to a fragment's view model lookup.
 */
package app.toolselect;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

public final class ActivityViewModelStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment $this_activityViewModels;

    public ActivityViewModelStoreSupplier(Fragment fragment) {
        super(0);
        $this_activityViewModels = fragment;
    }

    @Override
    public Object invoke() {
        // Using the activity's store lets all fragments of that activity share one view model
        // instance per class.
        ViewModelStore viewModelStore = $this_activityViewModels.requireActivity().getViewModelStore();
        return viewModelStore;
    }
}
