/*
 * Sets up a view-binding dialog fragment for Hilt, for a subclass that must be a RewardDialog. The
 * first attach wraps the host context in a Hilt ContextWrapper. It then casts the lazily built
 * component to RewardDialogCallback and calls onRewardDialog exactly once. The same wrapper is
 * returned by getContext and used to clone the layout inflater, and the default view model factory
 * is routed through Hilt.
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
 * Hilt base for the reward dialog: wraps the fragment context and injects members on attach.
 */
public abstract class HiltRewardDialogFragment<T extends androidx.viewbinding.ViewBinding>
        extends BaseDialogFragment<T>
        implements dagger.hilt.internal.GeneratedComponentManager {

    public ContextWrapper contextWrapper;
    public boolean contextReady;

    /**
     * Lazily created under componentLock with a second null check; volatile makes the finished
     * object visible to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before the callback runs, so repeated onAttach calls, for instance both overloads,
     * deliver it only once.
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
        // Returns null until attach. After that it returns the wrapper, and it keeps doing so past
        // detach when contextReady was set by the Hilt flag.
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
            // Only the first call builds the wrapper; contextReady is captured at the same moment
            // from the first attached context.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // Requires the generated component to implement RewardDialogCallback and this object
            // to be a RewardDialog, or a ClassCastException is thrown.
            RewardDialogCallback injector = (RewardDialogCallback) generatedComponent();
            injector.onRewardDialog((RewardDialog) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // If a wrapper already exists, it must belong to this same activity; attaching to another
        // activity breaks this check.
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
        // Views inflated through the returned inflater get a Hilt-aware context derived from the
        // original inflater.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
