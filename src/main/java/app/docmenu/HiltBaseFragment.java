/*
 * Base fragment that binds a Hilt fragment component to the lifecycle of FavoriteFileFragment. On
 * attach it wraps the host context in a component-aware ContextWrapper once, then injects the
 * fragment once through AddFileComponent. The component manager is built lazily under a lock, and
 * getContext, the layout inflater and the default ViewModel factory all go through Hilt wrappers,
 * so views and view models see the injected dependencies.
 */
package app.docmenu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.docs.ui.BaseFragment;

import app.docs.ui.BasePresenter;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltBaseFragment<T extends ViewBinding> extends BaseFragment<T, BasePresenter<?, ?>> implements GeneratedComponentManager {
    /**
     * Built once by initializeComponentContext and then returned by getContext; onAttach(Activity)
     * also uses it to detect reattachment to another activity.
     */
    public ContextWrapper componentContextWrapper;
    /**
     * Read from the Hilt flag when the wrapper is built; when true, getContext keeps returning the
     * wrapper even after the host context is gone.
     */
    public boolean fromParentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject so dependencies are set only once, although both onAttach overloads call it.
     */
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second check inside it stops two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a second call made during injection returns
            // without injecting again.
            this.injected = true;
            ((AddFileComponent) generatedComponent()).injectFragment((FavoriteFileFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContextWrapper;
        // Fails when the fragment is attached again to a different activity than the one its
        // wrapper was built for, since the component stays bound to that first activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the parent factory so view models created for this fragment can receive Hilt
        // dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContextWrapper == null) {
            // Uses super.getContext for the raw host context, because this class's getContext
            // calls back into this method and would recurse while the wrapper is still null.
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fromParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attach or after detach the host context is null, and null is returned unless the
        // flag keeps the wrapper alive.
        if (super.getContext() == null && !this.fromParentContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a Hilt wrapper so views inflated by this fragment can take
        // injection from the fragment component.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same steps as the Activity overload minus the reattachment check; both the wrapper and
        // injection still happen only once.
        initializeComponentContext();
        inject();
    }
}
