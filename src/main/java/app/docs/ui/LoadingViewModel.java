package app.docs.ui;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.t_2;

/**
 * Base view model exposing a loading flag for screens to observe.
 */
public abstract class LoadingViewModel extends h0_2 {

    public final t_2<Boolean> loading;

    public LoadingViewModel() {
        new a0_2();
        loading = new t_2<>();
        new t_2<>();
        new t_2<>();
    }

    public final void hideLoading() {
        // Sets the flag to false. showLoading sets it to true.
        loading.k(Boolean.FALSE);
    }

    public final void showLoading() {
        loading.k(Boolean.TRUE);
    }
}
