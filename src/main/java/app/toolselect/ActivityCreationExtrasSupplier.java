/*
 * Lazily supplies the host activity's default CreationExtras when a fragment's view model is
 * scoped to that activity.
 */
package app.toolselect;

import androidx.fragment.app.Fragment;

public final class ActivityCreationExtrasSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment $this_activityViewModels;

    /**
     * The extras producer argument is not stored, so the activity's extras are used every time.
     */
    public ActivityCreationExtrasSupplier(kotlin.jvm.functions.Function0 extrasProducer, Fragment fragment) {
        super(0);
        $this_activityViewModels = fragment;
    }

    @Override
    public Object invoke() {
        // requireActivity throws if the fragment is not attached, so invoke must run after attach.
        androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = $this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
        return defaultViewModelCreationExtras;
    }
}
