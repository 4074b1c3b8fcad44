/*
 * Base dialog fragment that gives its subclass a lazily built Hilt component and performs field
 * injection once per instance. Both onAttach overloads first make sure the wrapped component
 * context exists and then call inject. inject asks the component's FragmentInjector to fill in
 * this fragment as a BlockFolderDialog. getContext, the view-model factory and onGetLayoutInflater
 * all route through the component, so lookups made from this fragment reach its bindings.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.docs.ui.BaseDialogFragment;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltInjectedFragment<T extends ViewBinding> extends BaseDialogFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Read without the lock on the fast path; volatile ensures generatedComponent only sees a
     * manager after it is fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * A dedicated lock object, so component creation does not synchronize on the fragment itself.
     */
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    public boolean contextAttached;
    /**
     * Set before the injector runs, so a re-entrant call during injection does not inject twice.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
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
        // Returns null only while there is no base context and contextAttached is false; otherwise
        // it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets view models requested from this fragment be built through the component, with the
        // inherited factory passed along as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Fails with IllegalStateException if an earlier wrapper points to a different activity,
        // which happens when the fragment is kept across activities.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public final void initializeComponentContext() {
        // The null check means the wrapper is made from the first attached context and never
        // replaced.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // The subclass must be a BlockFolderDialog, or this cast throws.
            injector.attachTo2((BlockFolderDialog) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this clone see the component context, so views that need injection
        // can find it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
