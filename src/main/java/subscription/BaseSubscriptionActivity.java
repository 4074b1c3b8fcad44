/*
 * The constructor registers a context-available listener that calls inject. inject asks
 * generatedComponent for the Hilt component, casts it to SubscriptionActivity_GeneratedInjector
 * and passes this activity in. getDefaultViewModelProviderFactory wraps the default factory with
 * Hilt's.
 */
package subscription;

import androidx.lifecycle.ViewModelProvider;

import app.docs.ui.BaseActivity2;
import app.docs.ui.BasePresenter;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.purchase.subcription.SubscriptionActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.purchase.subcription.SubscriptionActivity_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import databinding.ActivitySubscriptionBinding;

/**
 * Hilt base of SubscriptionActivity (written by hand like the app's other Hilt bases): builds the
 * activity component on first use and injects the activity once, as soon as it has a context
 * (before onCreate runs initConfig).
 */
public abstract class BaseSubscriptionActivity extends BaseActivity2<ActivitySubscriptionBinding, BasePresenter<?, ?>>
        implements GeneratedComponentManager<Object> {
    /**
     * volatile so the double-checked creation in generatedComponent hands other threads a fully
     * built manager; the lock makes sure only one is made.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set only by inject and never reset, so injection happens at most once per instance.
     */
    private boolean injected = false;

    public BaseSubscriptionActivity() {
        super();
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

    protected void inject() {
        // The flag is set before the injector call, so repeated calls do nothing; the cast below
        // to SubscriptionActivity throws ClassCastException for any other subclass.
        if (!injected) {
            injected = true;
            ((SubscriptionActivity_GeneratedInjector) generatedComponent()).injectSubscriptionActivity((SubscriptionActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory lets view models marked @HiltViewModel get their dependencies; other view
        // models fall back to the wrapped default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
