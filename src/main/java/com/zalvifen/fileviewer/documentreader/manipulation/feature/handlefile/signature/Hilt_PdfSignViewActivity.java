package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.docs.ui.BaseActivity2;
import app.docs.ui.BasePresenter;

import d3.a_2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dj.b_2;

/**
 * Base for PdfSignViewActivity that adds Hilt injection. inject() casts this to
 * PdfSignViewActivity, so only that class may extend it.
 */
public abstract class Hilt_PdfSignViewActivity<T extends a_2, P extends BasePresenter<?, ?>> extends BaseActivity2 implements b_2 {

    private final Object componentManagerLock = new Object();
    private volatile ActivityComponentManager componentManager;

    private boolean injected = false;

    public Hilt_PdfSignViewActivity() {
        _initHiltInternal();
    }

    /**
     * Registered in the constructor, so injection runs from the context-available callback and
     * needs no call from subclass code.
     */
    private void _initHiltInternal() {
        addOnContextAvailableListener(new n0.b_2() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public abstract T bindingView();

    /**
     * Lazily created with double-checked locking. The volatile field makes the finished manager
     * visible to other threads.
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

    public b_2 componentManager_2() {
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
        return aj.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public abstract void initConfig(Bundle savedInstanceState);

    @Override
    public abstract void initListener();

    /**
     * The injected flag keeps injection to a single run if the callback fires again.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((PdfSignViewActivity_GeneratedInjector) generatedComponent()).injectPdfSignViewActivity((PdfSignViewActivity) this);
        }
    }
}
