/*
 * Base activity for the feedback screen that creates its Hilt component on demand and injects the
 * activity once its context is available. The component manager is built at most once under a
 * lock, and the view-model factory wraps the default one.
 */
package settings;

import androidx.lifecycle.ViewModelProvider;

import app.docs.ui.BaseActivity2;
import app.docs.ui.BasePresenter;

public abstract class BaseFeedbackActivity<T extends androidx.viewbinding.ViewBinding, P extends BasePresenter<?,?>> extends BaseActivity2<T, P>
        implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * volatile lets the unlocked null check see a manager published by another thread.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager component;
    public final Object lock = new Object();
    /**
     * Set by FeedbackActivityInjectionListener so that injection runs only once.
     */
    public boolean injected = false;

    public BaseFeedbackActivity() {
        super();
        addOnContextAvailableListener(new FeedbackActivityInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check stops two threads from each creating one.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }

        return component.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}
