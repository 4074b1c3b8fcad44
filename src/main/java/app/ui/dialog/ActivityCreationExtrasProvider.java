/*
 * Supplies the host activity's default ViewModel creation extras as a no-argument function for the
 * LoadingConvertDialog view-model lazy. Each invoke reads them from the fragment's activity at
 * call time, so the fragment must already be attached.
 */
package app.ui.dialog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
   public final Fragment $this_activityViewModels;

   public ActivityCreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
      super(0);
      this.$this_activityViewModels = fragment;
   }

   @Override
   public final CreationExtras invoke() {
      CreationExtras extras = this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
      // Fails with NullPointerException instead of passing null extras on to the view-model lazy.
      Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
      return extras;
   }
}
