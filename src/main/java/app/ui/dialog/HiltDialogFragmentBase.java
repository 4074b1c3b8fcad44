/*
 * Adds dependency injection to a dialog fragment. It lazily creates a FragmentComponentManager,
 * wraps the fragment's context in a component-aware ContextWrapper, and injects the fragment when
 * it attaches. Both onAttach overloads call initializeComponentContext and then inject, and the
 * injected flag makes the second call do nothing. inject casts this to RateAppDialog, so the class
 * only works as RateAppDialog's base.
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

abstract public class HiltDialogFragmentBase<VB extends ViewBinding> extends BaseDialogFragment<VB>
        implements GeneratedComponentManager {
    /**
     * Created on the first call of initializeComponentContext and then reused; getContext hands it
     * out in place of the plain host context.
     */
    public ContextWrapper contextWrapper;
    /**
     * True when FragmentGetContextFix is disabled for the context; in that case getContext keeps
     * returning the wrapper even after the fragment loses its host context.
     */
    public boolean contextAttached;

    /**
     * volatile so that a thread which sees it non-null also sees the fully built manager.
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
        // Runs at most once per instance: once the wrapper exists it is kept, so the first host
        // context wins.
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
        // Returns null only when the fragment has no host context and the get-context fix is in
        // force.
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
        // Cloning the inflater into a component wrapper gives every view inflated for this
        // fragment the same injected context.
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
        // Wraps the default factory so view models can be supplied through the fragment's
        // component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Injects the dependencies of the rating dialog only once
    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so the second onAttach overload finds it true and
            // skips the injection.
            injected = true;
            RateAppDialogInjector fragmentComponent = ((RateAppDialogInjector) generatedComponent());
            RateAppDialog fragment = (RateAppDialog) this;
            fragmentComponent.inject(fragment);
        }
    }

    public boolean injected = false;
}
