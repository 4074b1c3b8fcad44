/*
 * generatedComponent lazily creates one ActivityComponentManager with double-checked locking, and
 * inject uses it at most once, choosing the injector by instanceof. The view-model factory is
 * wrapped by Hilt's. The constructor's listener triggers inject when the context becomes
 * available.
 */
package core;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.create.CreateFileActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.create.CreateFileActivity_GeneratedInjector;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.create.TxtFileNewActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.create.TxtFileNewActivity_GeneratedInjector;

import app.docs.ui.BaseActivity2;
import app.docs.ui.BasePresenter;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Binding-based activity (app.docs.ui.BaseActivity2 without a presenter) with hand-written Hilt
 * injection of the create-file screens: once the context is available, the activity component
 * injects CreateFileActivity or TxtFileNewActivity through its _GeneratedInjector.
 */
public abstract class BaseActivity<B extends ViewBinding> extends BaseActivity2<B, BasePresenter<?, ?>>
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked null check sees a manager fully built by another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public BaseActivity() {
        // Registered in the constructor so that it is in place before onCreate dispatches the
        // context-available event.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (injected) {
            return;
        }
        // Set before the injector runs, so re-entry or a repeated callback cannot inject twice;
        // subclasses other than the two listed get the flag but no injection.
        injected = true;
        // Fetched once before the type checks, so the manager is created even for a subclass that
        // matches neither branch.
        Object component = generatedComponent();
        if (this instanceof CreateFileActivity) {
            ((CreateFileActivity_GeneratedInjector) component).injectCreateFileActivity((CreateFileActivity) this);
        } else if (this instanceof TxtFileNewActivity) {
            ((TxtFileNewActivity_GeneratedInjector) component).injectTxtFileNewActivity((TxtFileNewActivity) this);
        }
    }
}
