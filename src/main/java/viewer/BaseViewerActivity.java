/*
 * Extends the SDK document activity with lazy Hilt component creation, a one-time inject when the
 * context becomes available, and a Hilt-wrapped view-model factory. After the SDK's onCreate has
 * run, it colours the status bar and the toolbar.
 */
package viewer;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.artifex.sonui.editor.NUIActivityS;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view.ViewDocumentActivity_GeneratedInjector;

import app.prefs.AppPreferences;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of the document viewer: the SDK's document activity plus hand-written Hilt injection
 * (ViewDocumentActivity_GeneratedInjector, run once when the context becomes available) and the
 * toolbar tint taken from the "color_id" extra.
 */
public abstract class BaseViewerActivity extends NUIActivityS implements GeneratedComponentManager<Object> {
    public AppPreferences sharedPref;

    /**
     * Volatile so that the double-checked creation below hands other threads a finished manager.
     * The lock object guards only that creation.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public BaseViewerActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // Set before injecting, so repeated context-available events inject only once.
        if (!injected) {
            injected = true;
            ((ViewDocumentActivity_GeneratedInjector) generatedComponent()).injectViewDocumentActivity((ViewDocumentActivity) this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mask keeps only the night bits of uiMode, so only an explicit night setting counts.
        // Night-no and undefined both give the day colour.
        boolean night = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
        // In night mode the extra is ignored. Otherwise color_id is read as a colour resource id,
        // defaulting to main_color when absent, and getColor resolves it.
        int color = getColor(night ? R.color.main_color_dark : getIntent().getIntExtra("color_id", R.color.main_color));
        getWindow().setStatusBarColor(color);
        View toolbar = findViewById(R.id.toolbar);
        // findViewById returns null for a layout without a toolbar view, and then only the status
        // bar is tinted.
        if (toolbar != null) {
            toolbar.setBackgroundColor(color);
        }
    }
}
