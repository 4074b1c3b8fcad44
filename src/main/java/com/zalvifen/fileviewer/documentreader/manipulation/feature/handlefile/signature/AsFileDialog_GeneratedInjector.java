/*
 * Declares the method a dependency component implements to fill an AsFileDialog's injected fields.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature;

/**
 * Hilt_AsFileDialog casts its generated component to this type to inject the dialog.
 */
public interface AsFileDialog_GeneratedInjector {
  void injectAsFileDialog(AsFileDialog asFileDialog);
}
