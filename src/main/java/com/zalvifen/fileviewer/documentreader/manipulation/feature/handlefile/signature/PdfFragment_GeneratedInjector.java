/*
 * Declares the single entry point that the component uses to inject a PdfFragment.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature;

public interface PdfFragment_GeneratedInjector {
  void injectPdfFragment(PdfFragment pdfFragment);
}
