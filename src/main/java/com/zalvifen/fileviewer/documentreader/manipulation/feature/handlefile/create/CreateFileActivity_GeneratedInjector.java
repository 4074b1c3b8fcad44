/*
 * Declares the one method a dependency component provides to fill a CreateFileActivity's injected
 * fields.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.create;

/**
 * Implemented by the activity component; core.BaseActivity casts its component to this type to
 * inject a CreateFileActivity.
 */
public interface CreateFileActivity_GeneratedInjector {
  void injectCreateFileActivity(CreateFileActivity createFileActivity);
}
