/*
 * Injects dependencies into the feedback activity the first time its context becomes available.
 */
package settings;

import android.content.Context;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.FeedbackActivity;

public class FeedbackActivityInjectionListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final BaseFeedbackActivity activity;
    public FeedbackActivityInjectionListener(BaseFeedbackActivity activity) {
        this.activity = activity;
    }
    @Override public void onContextAvailable(Context context) {
        // The flag is set before injecting, so later context callbacks skip injection. The
        // component must implement FeedbackActivityInjector and the activity must be a
        // FeedbackActivity; otherwise the casts throw ClassCastException.
        if(!activity.injected) {
            activity.injected = true;
            ((FeedbackActivityInjector) activity.generatedComponent())
                    .injectFeedbackActivity((FeedbackActivity) activity);
        }

    }
}
