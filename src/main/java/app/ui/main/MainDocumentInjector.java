package app.ui.main;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity;

/**
 * Hook để MainDocumentActivity nhận inject Hilt.
 */
public interface MainDocumentInjector {
    /**
     * Called at most once per activity, guarded by the injected flag in HiltContextListener.
     */
    public abstract void inject(MainDocumentActivity activity);
}
