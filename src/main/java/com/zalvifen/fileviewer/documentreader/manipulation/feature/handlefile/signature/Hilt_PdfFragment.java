/*
 * Gives a presenter-based fragment its Dagger Hilt injection so that a PdfFragment subclass is
 * filled in during attach. On attach, the host context is wrapped once and stored in
 * componentContext. inject() then fetches the component from a FragmentComponentManager that is
 * created on first use and passes this fragment to PdfFragment_GeneratedInjector. getContext(),
 * the layout inflater and the default ViewModel factory all go through Hilt wrappers, so code in
 * the subclass sees the fragment-scoped component. bindingView, initConfig and initListener are
 * left for the subclass.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.docs.ui.BaseFragment;
import app.docs.ui.BasePresenter;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PdfFragment<T extends ViewBinding, P extends BasePresenter<?, ?>> extends BaseFragment<T, P> implements GeneratedComponentManager {

    /**
     * Created by initializeComponentContext() on the first attach; afterwards getContext() returns
     * this same object.
     */
    private ContextWrapper componentContext;

    private final Object componentManagerLock = new Object();
    private volatile FragmentComponentManager componentManager;
    /**
     * Filled in together with the wrapper; when true, getContext() skips the null answer for a
     * detached fragment.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;

    /**
     * The null check makes repeated attach callbacks cheap, because only the first one wraps
     * super.getContext().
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
     * Only one manager is ever stored: the second null check inside the lock stops a thread that
     * lost the race from replacing it.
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

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // Each call goes through componentManager(), so the component is always taken from the
        // single stored manager.
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Without a base context and with the flag off, the answer is null; returning the old
        // wrapper there would hand out a context from a previous host.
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
     * Because of the guard, if both onAttach overloads run for the same attach, only the first
     * call injects; the casts fail if this is not a PdfFragment or the component lacks the
     * injector.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((PdfFragment_GeneratedInjector) generatedComponent()).injectPdfFragment((PdfFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // The check passes on the first attach, when no wrapper exists, or when the wrapper still
        // resolves to the same activity; any other case stops with this message.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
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
        // The clone carries a wrapper bound to this fragment, so views it inflates resolve against
        // the fragment rather than only the activity.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
