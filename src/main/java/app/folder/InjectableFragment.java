/*
 * Gives a BaseFragment Hilt injection. On attach it wraps the host context once, builds the
 * fragment component lazily and injects the fragment through it, which requires this to be a
 * FolderListFragment. getContext and onGetLayoutInflater hand out the wrapped context, so later
 * lookups and inflated views share that component.
 */
package app.folder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.docs.ui.BaseFragment;
import app.docs.ui.BasePresenter;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableFragment<T extends ViewBinding, P extends BasePresenter<?, ?>>
        extends BaseFragment<T, P> implements GeneratedComponentManager {

    public boolean hasHiltContext;
    public boolean injected = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: the outer check skips the lock once the
        // manager is built, and the inner one stops two threads from each creating a manager.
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
        // Null while detached unless hasHiltContext is set, in which case the cached wrapper is
        // still returned.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Taken from the context fix flag; when that fix is disabled, getContext keeps
            // returning the wrapper after detach.
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injects this fragment through its generated component, only once.
     */
    public void inject() {
        if (!injected) {
            // Set before the call, so an exception in attachTo is not retried on a later attach.
            injected = true;
            FolderListAttacher folderListAttacher = (FolderListAttacher) generatedComponent();
            folderListAttacher.attachTo((FolderListFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects reattachment to a different activity, since the cached wrapper would still point
        // at the old one.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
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
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a Hilt wrapper, so views inflated by this fragment can reach its
        // component.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
