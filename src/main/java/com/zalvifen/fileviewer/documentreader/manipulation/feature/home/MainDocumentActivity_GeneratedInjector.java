/*
 * Forwards the generic inject of MainDocumentInjector to the activity-specific call, so a caller
 * holding only the base interface still injects MainDocumentActivity.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.home;

import app.ui.main.MainDocumentInjector;

/**
 * Activity-component hook for MainDocumentActivity; its base (HiltBaseActivity) reaches it
 * through MainDocumentInjector.
 */
public interface MainDocumentActivity_GeneratedInjector extends MainDocumentInjector {
    void injectMainDocumentActivity(MainDocumentActivity activity);

    @Override
    default void inject(MainDocumentActivity activity) {
        injectMainDocumentActivity(activity);
    }
}
