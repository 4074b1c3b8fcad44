/*
 * Gives the quit dialog fragment dependency injection. It lazily builds one
 * FragmentComponentManager under a lock, wraps the host context so lookups go through the
 * component, and injects on attach. initializeComponentContext must run before inject, and both
 * onAttach overloads keep that order. inject casts this to QuitDialogFragment and calls
 * QuitDialogComponent, so any other subclass fails with ClassCastException on attach.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import app.docs.ui.BaseDialogFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

abstract public class HiltFragmentBase<VB extends ViewBinding> extends BaseDialogFragment<VB>
        implements GeneratedComponentManager {
    /**
     * Component-aware wrapper around the host context, built once and returned by getContext
     * afterwards.
     */
    public ContextWrapper contextWrapper;
    /**
     * Records whether FragmentGetContextFix is disabled; when true, getContext does not fall back
     * to null after detach.
     */
    public boolean contextAttached;

    /**
     * volatile so the double-checked read outside the lock never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    // Lazily creates the component manager with double-checked locking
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

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper; later calls, including the one in getContext,
        // reuse it.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(context, this);
            contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A retained fragment must not be attached to a different activity
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Null is returned only when there is no host context and the get-context fix is active;
        // otherwise the wrapper is returned.
        if (super.getContext() == null && !contextAttached) {
            return null;
        } else {
            initializeComponentContext();
            return contextWrapper;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the component wrapper as their context, which
        // keeps injection in reach of the dialog's layout.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets view models obtained from this fragment be built through the component, with the
        // default factory as the base.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Injects the dependencies of the quit dialog only once
    public void inject() {
        if (!injected) {
            // Set first, so the repeated call from the second onAttach overload returns without
            // injecting again.
            injected = true;
            QuitDialogComponent fragmentComponent = ((QuitDialogComponent) generatedComponent());
            QuitDialogFragment fragment = (QuitDialogFragment) this;
            fragmentComponent.injectQuitDialog(fragment);
        }
    }

    public boolean injected = false;
}
