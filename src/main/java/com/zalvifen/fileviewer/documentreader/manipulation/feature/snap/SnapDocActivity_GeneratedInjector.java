/*
 * Declares the single call through which the activity component injects a SnapDocActivity's
 * dependencies.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.snap;

/**
 * common.BaseActivity2 casts its generated component to this type to inject a SnapDocActivity.
 */
public interface SnapDocActivity_GeneratedInjector {
  void injectSnapDocActivity(SnapDocActivity snapDocActivity);
}
