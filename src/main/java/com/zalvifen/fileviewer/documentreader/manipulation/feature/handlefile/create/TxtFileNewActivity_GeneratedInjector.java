/*
 * Declares the one method a dependency component provides to fill a TxtFileNewActivity's injected
 * fields.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.create;

/**
 * Implemented by the activity component; core.BaseActivity casts its component to this type to
 * inject a TxtFileNewActivity.
 */
public interface TxtFileNewActivity_GeneratedInjector {
  void injectTxtFileNewActivity(TxtFileNewActivity txtFileNewActivity);
}
