/*
 * Adds Hilt injection to a BaseFragment. On attach, it wraps the host context in a component
 * context, creates the fragment's component manager once, and injects through ToolSelectComponent.
 * getContext and the layout inflater hand out that wrapped context, and Hilt's fragment factory
 * wraps the view model factory. Only ToolSelectFragment can be the concrete subclass, because
 * inject casts this to it.
 */
package app.toolselect;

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

public abstract class HiltBaseFragment<T extends androidx.viewbinding.ViewBinding, P extends BasePresenter<?, ?>>
        extends BaseFragment<T, P>
        implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Wrapper around the host context, built on first need and kept afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * Being volatile lets componentLock give double-checked creation, so concurrent callers get a
     * single manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read from the Hilt flag when the wrapper is built; while false, getContext returns null once
     * the fragment has no host context.
     */
    public boolean disableGetContextFix;
    /**
     * Keeps inject from running more than once per fragment instance.
     */
    public boolean injected = false;

    /**
     * Initialize {@link #componentContext}, if needed.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            this.componentContext =
                    FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer null check skips the lock after creation; the inner one, inside the lock,
        // stops two threads from creating two managers.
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
        // With no host context this returns null, unless the flag disables that check; otherwise
        // the kept wrapper is returned, built first if needed.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set before injecting, so a repeated attach never injects a second time.
            injected = true;
            ((ToolSelectComponent) generatedComponent()).inject((ToolSelectFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = componentContext;
        // Fails when the fragment is attached again to a different activity than the one its
        // wrapper came from; the first attach passes because the wrapper is still null.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // Both onAttach overloads run the same steps, and the injected flag keeps a second call
        // from injecting again.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapper tied to it, so their injection
        // sees the fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
