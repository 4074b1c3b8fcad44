/*
 * The component implements injectEditDocumentActivity, and the default inject forwards to it.
 * Callers that hold only an ActivityInjector therefore reach the same injection.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.edit;

import app.edit.ActivityInjector;

/**
 * Implemented by the activity component. app.edit.ActivityContextListener casts the component to
 * ActivityInjector, whose inject() is this injectEditDocumentActivity().
 */
public interface EditDocumentActivity_GeneratedInjector extends ActivityInjector {
  void injectEditDocumentActivity(EditDocumentActivity editDocumentActivity);

  @Override
  default void inject(EditDocumentActivity activity) {
    injectEditDocumentActivity(activity);
  }
}
