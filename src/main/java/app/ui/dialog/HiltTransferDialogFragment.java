/*
 * Connects a view-binding dialog fragment to Hilt, for a subclass that must be a TransferDialog.
 * When it attaches, it wraps the host context once in a component-aware ContextWrapper. It then
 * hands itself once to onTransferDialogReady on the component, which is cast to
 * TransferDialogCallback. getContext, the cloned layout inflater and the view model factory all go
 * through Hilt, so everything the fragment creates sees its component.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.docs.ui.BaseDialogFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base for the transfer dialog: wraps the fragment context and injects members on attach.
 */
public abstract class HiltTransferDialogFragment<T extends androidx.viewbinding.ViewBinding>
        extends BaseDialogFragment<T>
        implements dagger.hilt.internal.GeneratedComponentManager {

    public ContextWrapper contextWrapper;
    public boolean contextReady;

    /**
     * Built at most once: two null checks around componentLock, with volatile for safe publication
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Flipped before the callback call, so onAttach running through both overloads still delivers
     * the fragment only once.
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
        // Null before attach. From attach on, the wrapper is returned, including after detach when
        // contextReady was set by the Hilt flag.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            // Runs only while contextWrapper is null; contextReady is read from the first attached
            // context at the same time.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // Needs the component to implement TransferDialogCallback and this fragment to be a
            // TransferDialog; otherwise a ClassCastException is thrown.
            TransferDialogCallback injector = (TransferDialogCallback) generatedComponent();
            injector.onTransferDialogReady((TransferDialog) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // An existing wrapper must come from this same activity; re-attaching elsewhere fails the
        // check with the message below.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained."
        );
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
        // Clones the inflater in a Hilt wrapper so every view inflated for this fragment can reach
        // the component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
