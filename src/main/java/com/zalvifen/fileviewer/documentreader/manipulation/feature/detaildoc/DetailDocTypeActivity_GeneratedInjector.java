/*
 * Declares the one method through which a dependency component fills a DetailDocTypeActivity's
 * injected fields.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.detaildoc;

/**
 * ui.BaseActivity casts its generated component to this type to inject a DetailDocTypeActivity.
 */
public interface DetailDocTypeActivity_GeneratedInjector {
  void injectDetailDocTypeActivity(DetailDocTypeActivity detailDocTypeActivity);
}
