/*
 * Declares the single injection call that fills SnapResultActivity's injected fields, such as
 * bannerHelper.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.snap;

/**
 * SnapResultActivity's base casts its generated component to this type to inject the activity.
 */
public interface SnapResultActivity_GeneratedInjector {
  void injectSnapResultActivity(SnapResultActivity snapResultActivity);
}
