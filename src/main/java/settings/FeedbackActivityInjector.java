/*
 * Component contract that injects dependencies into a FeedbackActivity.
 */
package settings;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.FeedbackActivity;

public interface FeedbackActivityInjector {
    void injectFeedbackActivity(FeedbackActivity feedbackActivity);
}
