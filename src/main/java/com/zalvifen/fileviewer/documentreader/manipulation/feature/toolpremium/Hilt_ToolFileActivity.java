/*
 * Supplies ToolFileActivity's dependency injection and view-model creation. generatedComponent
 * builds the ActivityComponentManager lazily under a lock, and inject casts the resulting
 * component to ToolFileActivity_GeneratedInjector at most once. The two view-model overrides give
 * Hilt's factory both a delegate factory and the creation extras it reads. The constructor
 * registers the saved-state support and the injection listener, so both are in place before any
 * lifecycle callback.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import app.docs.ui.BaseActivity2;
import app.docs.ui.BasePresenter;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of ToolFileActivity, written by hand like the other Hilt_* classes: it owns the
 * activity component, injects the activity once as soon as a context is available (before
 * onCreate), and gives the activity's view models Hilt's factory.
 */
public abstract class Hilt_ToolFileActivity<T extends androidx.viewbinding.ViewBinding, P extends BasePresenter<?, ?>>
        extends BaseActivity2<T, P> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked read outside the lock sees a fully built manager once
     * another thread has set it.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the injector call, so a second inject() from a subclass or a repeated context
     * callback returns without injecting again.
     */
    private boolean injected = false;

    protected Hilt_ToolFileActivity() {
        // Hilt's view-model factory builds ToolViewModel through a SavedStateHandle, which needs
        // this (as ComponentActivity 1.5+ does itself; the androidx.activity on the class path is
        // older than the lifecycle library).
        SavedStateHandleSupport.enableSavedStateHandles(this);
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager is built; the second, inside the lock,
        // keeps two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((ToolFileActivity_GeneratedInjector) generatedComponent()).injectToolFileActivity((ToolFileActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves the view models it knows and passes every other class to the
        // wrapped base factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The creation extras ComponentActivity 1.5+ gives view models (application, this activity as
     * saved-state and store owner, the intent extras as default arguments); the older
     * androidx.activity on the class path gives none, and Hilt's factory needs them.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        MutableCreationExtras extras = new MutableCreationExtras();
        // getApplication() is null before the activity is attached; in that case no application
        // key is set.
        if (getApplication() != null) {
            extras.set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, getApplication());
        }
        extras.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, this);
        extras.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, this);
        // Without intent extras the default-args key is left out, and the SavedStateHandle starts
        // without defaults.
        if (getIntent() != null && getIntent().getExtras() != null) {
            extras.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, getIntent().getExtras());
        }
        return extras;
    }
}
