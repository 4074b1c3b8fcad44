/*
 * Base activity that lazily builds a Hilt ActivityComponentManager and exposes its component. A
 * HiltContextListener, registered in the constructor, uses that component to inject the activity
 * once a context becomes available. The default ViewModel factory is routed through Hilt, wrapping
 * the superclass factory.
 */
package app.ui.main;

import androidx.lifecycle.ViewModelProvider;

import app.docs.ui.BaseActivity2;
import app.docs.ui.BasePresenter;

public abstract class HiltBaseActivity<T extends androidx.viewbinding.ViewBinding, P extends BasePresenter<?, ?>>
        extends BaseActivity2<T, P> implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Volatile, so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by HiltContextListener so that injection runs only once per instance.
     */
    public boolean injected = false;

    public HiltBaseActivity() {
        addOnContextAvailableListener(new HiltContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the inner check stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
