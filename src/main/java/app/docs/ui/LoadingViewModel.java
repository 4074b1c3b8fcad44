/*
 * ViewModel base that exposes a loading flag as LiveData, set to true by showLoading and to false
 * by hideLoading.
 */
package app.docs.ui;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public abstract class LoadingViewModel extends ViewModel {

    /**
     * Holds null until the first show or hide call; setValue must be called on the main thread.
     */
    public final MutableLiveData<Boolean> loading;

    public LoadingViewModel() {
        new SavedStateHandle();
        loading = new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

    public final void hideLoading() {
        loading.setValue(Boolean.FALSE);
    }

    public final void showLoading() {
        loading.setValue(Boolean.TRUE);
    }
}
