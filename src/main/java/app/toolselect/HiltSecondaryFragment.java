/*
 * Attach wraps the host context, a component manager built on first use supplies the component,
 * and inject hands ToolSelectDialog to its generated injector one time. getContext, the layout
 * inflater and the view model factory all go through this Hilt wrapping.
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

/**
 * Same Hilt wiring as HiltBaseFragment, but inject() targets ToolSelectDialog (the recent-files
 * list of the tool picker).
 */
public abstract class HiltSecondaryFragment<T extends androidx.viewbinding.ViewBinding, P extends BasePresenter<?, ?>>
        extends BaseFragment<T, P>
        implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Context wrapper made on first need and reused for every later getContext call.
     */
    public ContextWrapper componentContext;
    /**
     * volatile plus componentLock gives double-checked creation of exactly one manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Taken from the Hilt flag when the wrapper is built; while false, a detached fragment's
     * getContext yields null.
     */
    public boolean disableGetContextFix;
    /**
     * Marks that injection already happened, so later attaches skip it.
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
            // The flag is read from the raw host context, not the wrapper.
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check avoids locking after the first creation; the check inside the lock
        // stops two threads from each making a manager.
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
        // Returns null when there is no host context unless the flag disables that check; in that
        // case the stored wrapper is returned, built first if missing.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default factory, so view models of this fragment can
        // receive injected values.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting; casting this to ToolSelectDialog means any other
            // subclass throws ClassCastException on attach.
            injected = true;
            ((ToolSelectDialog_GeneratedInjector) generatedComponent()).injectToolSelectDialog((ToolSelectDialog) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = componentContext;
        // The first attach passes because no wrapper exists yet; a later attach to another
        // activity fails this check.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // Runs the same steps as the Activity overload, and the injected flag stops a repeat
        // injection.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper tied to this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
