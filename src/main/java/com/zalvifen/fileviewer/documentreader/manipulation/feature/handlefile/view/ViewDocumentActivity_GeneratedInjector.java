/*
 * Declares the single call the activity component provides to inject a ViewDocumentActivity's
 * fields.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view;

/**
 * Implemented by the activity component; viewer.BaseViewerActivity casts its component to this
 * type to inject the viewer.
 */
public interface ViewDocumentActivity_GeneratedInjector {
  void injectViewDocumentActivity(ViewDocumentActivity viewDocumentActivity);
}
