/*
 * Base for presenter-backed view-binding fragments that wires a SelectFileFragment into Hilt by
 * hand. Attaching creates a context wrapper bound to this fragment's lazily built component and
 * then runs injection once. getContext, the inflater from onGetLayoutInflater and the default
 * view-model factory all go through that wrapper or component. The component is built on first
 * request and shared by every later call.
 */
package app.ui.tool;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.docs.ui.BaseFragment;
import app.docs.ui.BasePresenter;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class ToolFileMvpHiltFragment<T extends androidx.viewbinding.ViewBinding, P extends BasePresenter<?, ?>>
        extends BaseFragment<T, P> implements dagger.hilt.internal.GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Taken from Hilt's getContext flag; when true, getContext keeps handing out the wrapper after
     * the host context becomes null.
     */
    public boolean hasHiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before the injector runs, so a second onAttach, or the other attach overload, leaves
     * injection alone.
     */
    public boolean injected = false;

    /**
     * The component must implement ConvertFragmentInjector and this object must be a
     * SelectFileFragment, or the casts throw ClassCastException.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((ConvertFragmentInjector) generatedComponent()).injectConvertFragment((SelectFileFragment) this);
        }
    }

    /** Wraps the inflater so that views it creates see the Hilt fragment context. */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets views inflated for this fragment resolve
        // dependencies from its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /** Returns the Hilt-wrapped context, or null while the fragment has none. */
    @Override
    public Context getContext() {
        // If the host context is null and the flag is false, this reports null exactly as an
        // unattached fragment would.
        if (super.getContext() != null || hasHiltContext) {
            initializeComponentContext();
            return contextWrapper;
        } else {
            return null;
        }
    }

    /** Lazily initializes {@link #contextWrapper}. */
    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Runs only alongside wrapper creation, so the flag value is captured once per
            // fragment instance.
            hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds Hilt view models and delegates other classes to the factory
        // inherited from the base fragment.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field and componentLock together ensure only one
        // FragmentComponentManager ever exists for this fragment.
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects reattaching to a different activity than the one the existing wrapper was built
        // for, throwing IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(
            contextWrapper == null ||
                    FragmentComponentManager.findActivity(contextWrapper) == activity,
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
        // The wrapper null check and the injected flag make these repeats no-ops when the other
        // overload already ran.
        inject();
    }
}
