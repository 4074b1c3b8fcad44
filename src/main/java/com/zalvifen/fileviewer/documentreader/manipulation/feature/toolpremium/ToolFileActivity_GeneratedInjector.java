/*
 * Hilt_ToolFileActivity casts its activity component to this type and calls the method once per
 * activity.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium;

/**
 * The injector Hilt generates for ToolFileActivity; the activity component implements it.
 */
public interface ToolFileActivity_GeneratedInjector {
    void injectToolFileActivity(ToolFileActivity instance);
}
