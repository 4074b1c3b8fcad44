/*
 * Gives a view-binding dialog fragment Hilt dependency injection, for a subclass that must be a
 * RenameFileDialog. On attach it builds a component-aware ContextWrapper once. It then injects
 * members once by casting the lazily created component to FragmentInjector2. getContext and the
 * layout inflater both hand out that wrapper, so views and view models created by the fragment see
 * the Hilt component.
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
 * Hilt base for the rename dialog: wraps the fragment context and injects members on attach.
 */
public abstract class HiltBindingDialogFragment<T extends androidx.viewbinding.ViewBinding>
        extends BaseDialogFragment<T>
        implements dagger.hilt.internal.GeneratedComponentManager {

    public ContextWrapper contextWrapper;
    public boolean contextReady;

    /**
     * Created lazily in generatedComponent with double-checked locking; volatile, so another
     * thread never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Guards inject and stays true for the fragment's whole life, so a second onAttach does not
     * inject again.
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
        // Before attach, super.getContext() is null and null is returned. Once contextReady is
        // true (the Hilt flag reports its getContext fix disabled), the wrapper keeps being
        // returned even after detach.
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
            // Built only on the first call; later calls keep the wrapper around the first attached
            // context.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // The cast succeeds only when the component implements FragmentInjector2, and the next
            // cast only when this fragment is a RenameFileDialog.
            FragmentInjector2 injector = (FragmentInjector2) generatedComponent();
            injector.inject((RenameFileDialog) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Re-attaching is allowed only to the activity the existing wrapper was built from; any
        // other activity fails this check with the message below.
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
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
