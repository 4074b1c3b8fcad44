/*
 * Wires a block-folder screen into Hilt. The constructor registers a listener that injects the
 * activity once its context exists. generatedComponent lazily builds the component manager that
 * the listener relies on, and ViewModels are created through Hilt's factory, which wraps the
 * default one.
 */
package app.ui.blockfolder;

import androidx.lifecycle.ViewModelProvider;

import app.docs.ui.BaseActivity2;
import app.docs.ui.BasePresenter;

public abstract class BaseBlockFolderActivity<T extends androidx.viewbinding.ViewBinding, P extends BasePresenter<?, ?>> extends BaseActivity2<T, P> implements dagger.hilt.internal.GeneratedComponentManager {


    /**
     * volatile so that the unlocked null check sees a manager fully built by another thread.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set by the context listener so that injection does not run twice.
     */
    public boolean injected = false;

    public BaseBlockFolderActivity() {
        addOnContextAvailableListener(new BlockFolderContextListener(this));
    }


    // creates the component manager lazily with double-checked locking
    @Override
    public final Object generatedComponent()  {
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
