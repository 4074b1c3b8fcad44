/*
 * Gives MultiImageFragment its Hilt wiring. The first onAttach builds a component-aware context
 * wrapper, then casts the lazily created component to MultiImageInjector and passes this fragment
 * to it. getContext, the inflater and the ViewModel factory all read the same component state.
 * Only a MultiImageFragment can attach without a ClassCastException, since inject casts this to
 * that type.
 */
package app.browser;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.docs.ui.BaseFragment;
import app.docs.ui.BasePresenter;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBaseFragment<T extends androidx.viewbinding.ViewBinding, P extends BasePresenter<?, ?>> extends BaseFragment<T, P> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Created on first use under componentLock; volatile so a thread outside the lock sees it
     * complete.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Holds Hilt's FragmentGetContextFix flag, which decides whether getContext may return the
     * wrapper once the fragment has no host.
     */
    public boolean hasComponentContext;
    public boolean injected = false;
    public ContextWrapper componentContext;

    @Override
    public final Object generatedComponent() {
        // The outer null check skips locking once the manager exists; the inner one stops two
        // racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // While unattached, and with the flag off, the result is null; in every other case it is
        // the cached wrapper.
        if (super.getContext() == null && !hasComponentContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // The flag is read only here, together with creating the wrapper, so it keeps its
            // first value.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasComponentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            // Marked before injecting, so a second attach returns at once.
            injected = true;
            ((MultiImageInjector) generatedComponent()).inject((MultiImageFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if the fragment comes back under another activity while
        // still holding the old wrapper.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater gives every view this fragment inflates the component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
