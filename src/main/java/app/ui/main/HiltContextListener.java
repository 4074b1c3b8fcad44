/*
 * Injects the activity through its Hilt component the first time a context becomes available.
 */
package app.ui.main;

import android.content.Context;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity;

/**
 * Callback nội bộ để inject Hilt vào MainDocumentActivity sau khi context sẵn sàng.
 */
public class HiltContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final HiltBaseActivity activity;

    public HiltContextListener(HiltBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag turns repeated callbacks into no-ops. The component must implement
        // MainDocumentInjector and the activity must be a MainDocumentActivity, or the casts throw
        // ClassCastException.
        if (!activity.injected) {
            activity.injected = true;
            ((MainDocumentInjector) activity.generatedComponent()).inject(
                    (MainDocumentActivity) activity
            );
        }
    }
}
