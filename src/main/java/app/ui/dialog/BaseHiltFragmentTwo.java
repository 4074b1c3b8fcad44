/*
 * Gives a dialog fragment Hilt injection. The component manager is built on first demand, the
 * context and inflater are wrapped by FragmentComponentManager, and members are injected once
 * during attach. Both onAttach overloads call the superclass, then initializeComponentContext,
 * then inject; without that order generatedComponent could run before a wrapper exists. Injection
 * casts the component to ResultCallback and this to RecentRemoveDialog, so the concrete fragment
 * has to be a RecentRemoveDialog.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.docs.ui.BaseDialogFragment;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltFragmentTwo<T extends ViewBinding> extends BaseDialogFragment<T> implements GeneratedComponentManager {
   public boolean hasBaseContext;
   /**
    * Volatile so that the unsynchronized first read in generatedComponent never sees a partly
    * built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public ContextWrapper contextWrapper;
   public boolean injected = false;

   /**
    * The null check is repeated inside the lock so that a thread that waited on it does not
    * replace a manager another thread just built.
    */
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public Context getContext() {
      // A null superclass context yields null here, except when hasBaseContext keeps the earlier
      // wrapper in use.
      if (super.getContext() == null && !this.hasBaseContext) {
         return null;
      }

      this.initializeComponentContext();
      return this.contextWrapper;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initializeComponentContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public void inject() {
      if (!this.injected) {
         // Setting the flag before the call makes injection one-shot across repeated attaches.
         this.injected = true;
         ((ResultCallback)this.generatedComponent()).onResult((RecentRemoveDialog)this);
      }

   }

   public void onAttach(Activity activity) {
      boolean sameActivity = true;
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      if (wrapper != null) {
         // The stored wrapper's activity must match the new one, or checkState throws on the next
         // line.
         if (FragmentComponentManager.findActivity(wrapper) == activity) {
            sameActivity = true;
         } else {
            sameActivity = false;
         }
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflation goes through a Hilt wrapper, giving inflated views access to this fragment's
      // component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
