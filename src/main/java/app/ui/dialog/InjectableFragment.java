/*
 * Adds Hilt injection to a dialog fragment: on attach it creates a component-backed wrapper around
 * the host context and runs injection once through the generated component. The same wrapper backs
 * getContext and the inflater, and Hilt wraps the default view-model factory, so the fragment's
 * views and view models draw from one component.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.docs.ui.BaseDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment<T extends ViewBinding> extends BaseDialogFragment<T> implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    /**
     * Created at most once: the null check is repeated inside the synchronized block, and volatile
     * makes the published reference readable without the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    public boolean parentIsHiltContext;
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
        // Returns null when detached, as a plain fragment would, unless parentIsHiltContext keeps
        // the cached wrapper in use.
        if (super.getContext() == null && !parentIsHiltContext) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both fields are set together and only on the first call, so a later base context
            // never replaces the wrapper.
            parentIsHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Guarded by injected so repeated attaches do not inject again; the component must implement
     * PageChooserListener and the instance must be a MoveToPageDialog.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((PageChooserListener) generatedComponent()).onPageChosen((MoveToPageDialog) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater under a component wrapper lets views inflated for this fragment
        // obtain injection from its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
