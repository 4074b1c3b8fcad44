package app.walkthrough;

import androidx.lifecycle.ViewModelProvider;

import app.docs.ui.BaseActivity2;
import app.docs.ui.BasePresenter;
import componentmanager.GeneratedComponentManager;
import viewbinding.ViewBinding;
import viewmodelfactory.DefaultViewModelFactories;

public abstract class BaseHiltActivity<T extends ViewBinding, P extends BasePresenter<?, ?>>
        extends BaseActivity2<T, P>
        implements GeneratedComponentManager {

    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseHiltActivity() {
        // Registered in the constructor so injection happens once a context is available.
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the volatile field makes a manager built by one thread fully
        // visible to others.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, which stays the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
