/*
 * Injects a PdfSignViewActivity through Dagger Hilt as soon as the activity's context becomes
 * available. The constructor registers a context-available listener that calls inject(). inject()
 * casts the component from a lazily created ActivityComponentManager to
 * PdfSignViewActivity_GeneratedInjector and passes this activity to it. The default ViewModel
 * factory is wrapped by Hilt, and subclasses provide bindingView, initConfig and initListener.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.docs.ui.BaseActivity2;
import app.docs.ui.BasePresenter;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PdfSignViewActivity<T extends ViewBinding, P extends BasePresenter<?, ?>> extends BaseActivity2<T, P> implements GeneratedComponentManager {

    private final Object componentManagerLock = new Object();
    private volatile ActivityComponentManager componentManager;

    private boolean injected = false;

    public Hilt_PdfSignViewActivity() {
        // Registering here, before any lifecycle callback, ensures that the listener is in place
        // when the context first becomes available.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public abstract T bindingView();

    /**
     * The volatile field with double-checked locking yields one manager for each activity, even if
     * several threads ask at the same moment.
     */
    public final ActivityComponentManager componentManager() {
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

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so ViewModels created without an explicit factory can be built by
        // Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public abstract void initConfig(Bundle savedInstanceState);

    @Override
    public abstract void initListener();

    /**
     * The flag keeps a second context-available event from injecting again; the casts require this
     * to be a PdfSignViewActivity with a matching injector.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((PdfSignViewActivity_GeneratedInjector) generatedComponent()).injectPdfSignViewActivity((PdfSignViewActivity) this);
        }
    }
}
