/*
 * Base fragment that connects a fragment to Hilt. It lazily builds a FragmentComponentManager,
 * wraps the host context in a component-aware ContextWrapper, and returns that wrapper from
 * getContext. It also injects members once on the first attach. Both onAttach overloads create the
 * context wrapper before calling inject, and the layout inflater is cloned onto a Hilt wrapper so
 * inflated views can reach the component. The inject method assumes the concrete fragment is a
 * WalkThoughtDetailFragment.
 */
package app.walkthrough;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.docs.ui.BaseFragment;
import app.docs.ui.BasePresenter;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltFragment<T extends ViewBinding, P extends BasePresenter<?, ?>>
        extends BaseFragment<T, P>
        implements GeneratedComponentManager {

  public ContextWrapper componentContext;

  public boolean hasComponentContext;

  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Same double-checked lazy creation as the activity, so each fragment builds only one
    // component manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null only while detached and before the wrapper has been flagged; after that,
    // callers get the Hilt wrapper instead of the raw host context.
    if (super.getContext() == null && !hasComponentContext) {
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
    // The wrapper is built once, on the first call with a host context, and reused afterwards;
    // hasComponentContext comes from FragmentGetContextFix for that same context and controls
    // whether getContext keeps returning the wrapper after detach.
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
              super.getContext(), this);
      hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    // The flag is set before injecting, so a later onAttach call never injects twice; the cast
    // means any subclass other than WalkThoughtDetailFragment fails here with ClassCastException.
    if (!injected) {
      injected = true;
      ((FragmentComponent) generatedComponent()).injectFragment((WalkThoughtDetailFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper result = componentContext;
    // Fails when a wrapper already exists for a different activity, which would happen if the
    // fragment were retained and re-attached to a new host.
    Preconditions.checkState(
        result == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(result) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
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
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a Hilt wrapper around itself, so views inflated by this fragment
    // see the fragment's component.
    return localInflater.cloneInContext(
        dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
