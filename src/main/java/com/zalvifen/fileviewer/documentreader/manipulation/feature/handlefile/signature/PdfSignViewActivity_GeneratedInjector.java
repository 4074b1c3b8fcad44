/*
 * Declares the single entry point that the component uses to inject a PdfSignViewActivity.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature;

public interface PdfSignViewActivity_GeneratedInjector {
  void injectPdfSignViewActivity(PdfSignViewActivity pdfSignViewActivity);
}
