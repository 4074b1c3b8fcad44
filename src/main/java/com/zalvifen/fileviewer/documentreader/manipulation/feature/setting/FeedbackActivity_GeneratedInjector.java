/*
 * Redeclares the inherited injection method, so this interface and the settings injector share one
 * implementation in the component.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.setting;

import settings.FeedbackActivityInjector;

/**
 * The activity component implements this. It is also the settings.FeedbackActivityInjector that
 * settings.FeedbackActivityInjectionListener casts the component to (same method).
 */
public interface FeedbackActivity_GeneratedInjector extends FeedbackActivityInjector {
  @Override
  void injectFeedbackActivity(FeedbackActivity feedbackActivity);
}
