/*
 * Declares the one injection call the component provides for SignatureActivity, which fills its
 * injected fields.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature;

/**
 * Hilt_SignatureActivity casts its generated component to this type to inject the activity.
 */
public interface SignatureActivity_GeneratedInjector {
  void injectSignatureActivity(SignatureActivity signatureActivity);
}
