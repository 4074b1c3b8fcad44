/*
 * Supplies the host activity's ViewModelStore as a no-argument function. Because this store is the
 * activity's store, the view model it holds is shared with the activity and outlives the dialog
 * fragment.
 */
package app.ui.dialog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   public final Fragment $this_activityViewModels;

   public ActivityViewModelStoreProvider(Fragment fragment) {
      super(0);
      this.$this_activityViewModels = fragment;
   }

   @Override
   public final ViewModelStore invoke() {
      ViewModelStore viewModelStore = this.$this_activityViewModels.requireActivity().getViewModelStore();
      // Fails with NullPointerException instead of returning a null store.
      Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
      return viewModelStore;
   }
}
