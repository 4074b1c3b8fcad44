package app.ui.blockfolder;

import androidx.lifecycle.ViewModelProvider;

import app.docs.ui.BaseActivity2;
import app.docs.ui.BasePresenter;

public abstract class BaseBlockFolderActivity<T extends d3.a_2, P extends BasePresenter<?, ?>> extends BaseActivity2<T, P> implements dj.b_2 {


    /**
     * volatile so the unlocked first check sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object componentLock = new Object();

    /**
     * Set once by the context listener to prevent a second injection.
     */
    public boolean injected = false;

    public BaseBlockFolderActivity() {
        // Registered in the constructor so injection is in place before the context becomes
        // available.
        addOnContextAvailableListener(new BlockFolderContextListener(this));
    }


    // creates the component manager lazily with double-checked locking
    @Override
    public final Object generatedComponent()  {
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
        return aj.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
