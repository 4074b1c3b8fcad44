/*
 * Lazily supplies the host activity's default ViewModelProvider.Factory for a fragment's
 * activity-scoped view model.
 */
package app.toolselect;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class ActivityViewModelFactorySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment $this_activityViewModels;

    public ActivityViewModelFactorySupplier(Fragment fragment) {
        super(0);
        $this_activityViewModels = fragment;
    }

    @Override
    public Object invoke() {
        // requireActivity throws while the fragment is detached, so this must be called only after
        // attach.
        ViewModelProvider.Factory defaultViewModelProviderFactory = $this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
