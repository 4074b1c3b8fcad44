/*
 * Ties a dialog fragment to Dagger Hilt so that an AsFileDialog subclass receives its dependencies
 * when it is attached. Both onAttach overloads build a wrapped host context once and then call
 * inject(). inject() asks the lazily built FragmentComponentManager for the component and hands
 * this dialog to its injector. getContext() returns the wrapped context, and the layout inflater
 * and the ViewModel factory are wrapped through the same Hilt helpers. Subclasses still supply
 * bindingView, initConfig and initListener.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.docs.ui.BaseDialogFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AsFileDialog<T extends ViewBinding> extends BaseDialogFragment<T> implements GeneratedComponentManager {

    /**
     * Wrapped host context; it stays null until the first attach and is then reused by
     * getContext() for the life of this instance.
     */
    private ContextWrapper componentContext;

    private final Object componentManagerLock = new Object();
    private volatile FragmentComponentManager componentManager;

    /**
     * Read from Hilt's flag when the wrapper is built; while it is false, getContext() answers
     * null whenever the base fragment has no context.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;

    /**
     * The wrapper is built only on the first call, so later calls keep it even if the base context
     * has since changed.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext =
                    FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public abstract T bindingView();

    /**
     * Double-checked locking on the volatile field lets concurrent first callers build exactly one
     * manager, while later calls return without taking the lock.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public GeneratedComponentManager componentManager_2() {
        return componentManager();
    }

    /**
     * Public and not final, so a subclass may supply its own manager; componentManager() still
     * calls it only once.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before any attach the flag is still false, so a fragment without a base context answers
        // null instead of building a wrapper around null.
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

    @Override
    public abstract void initConfig(Bundle savedInstanceState);

    @Override
    public abstract void initListener();

    /**
     * The flag limits injection to once per instance even though both onAttach overloads reach
     * this method; the cast needs this object to be an AsFileDialog at run time.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((AsFileDialog_GeneratedInjector) generatedComponent()).injectAsFileDialog((AsFileDialog) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Attaching again to a different activity fails with this message, because the existing
        // wrapper and the injected members belong to the first activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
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
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a fragment-bound wrapper lets views inflated through it reach
        // this fragment's component.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
