/*
 * Injects the edit activity's dependencies when its context first becomes available, using the
 * activity's injected flag so that a later context event does not inject again.
 */
package app.edit;

import android.content.Context;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.edit.EditDocumentActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity once, as soon as its context is available.
 */
public class ActivityContextListener implements OnContextAvailableListener {
    public final HiltEditActivity activity;

    public ActivityContextListener(HiltEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltEditActivity target = this.activity;
        if (!target.injected) {
            // The flag is set before inject runs, so a call made during injection is also skipped.
            target.injected = true;
            ((ActivityInjector) target.generatedComponent()).inject((EditDocumentActivity) target);
        }

    }
}
