/*
 * Base fragment that wires a TemplateFileFragment into Hilt dependency injection. On attach it
 * wraps the host context in a Hilt context wrapper, then injects once through a fragment component
 * that is created on first use. getContext, the layout inflater and the default ViewModel factory
 * all go through Hilt, so views and ViewModels created later see the same component. The subclass
 * must be a TemplateFileFragment, because inject casts this to that type.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.docs.ui.BaseFragment;
import app.docs.ui.BasePresenter;

public abstract class HiltBaseDialogFragment<T extends androidx.viewbinding.ViewBinding, P extends BasePresenter<?, ?>>
        extends BaseFragment<T, P> implements dagger.hilt.internal.GeneratedComponentManager {

    public ContextWrapper contextWrapper;
    public boolean contextInitialized;
    /**
     * The field is volatile and creation is guarded by componentLock, so concurrent first callers
     * share one FragmentComponentManager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before attach, and also after detach unless the Hilt flag has set
        // contextInitialized, matching a plain fragment with no host.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether Hilt's getContext fix is disabled; when it is, getContext keeps
            // returning the wrapper after the fragment detaches.
            contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // The flag makes injection happen only once, even though both onAttach overloads call this
        // method.
        if (!injected) {
            injected = true;
            ((ComponentInjector) generatedComponent())
                    .injectTemplateFileFragment((TemplateFileFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to a different activity throws IllegalStateException, because the wrapper
        // and the injected objects belong to the first activity.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper tied to this fragment, so Hilt can reach the
        // fragment component when it injects views.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
