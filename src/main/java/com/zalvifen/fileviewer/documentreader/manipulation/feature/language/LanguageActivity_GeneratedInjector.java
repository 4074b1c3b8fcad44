/*
 * The default inject forwards ActivityInjector's generic call to injectLanguageActivity, the one
 * method the component implements for this screen.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.language;

import app.ui.ads.ActivityInjector;

/**
 * Activity-component hook for LanguageActivity; its base (InjectableBaseActivity) reaches it
 * through ActivityInjector.
 */
public interface LanguageActivity_GeneratedInjector extends ActivityInjector {
    void injectLanguageActivity(LanguageActivity activity);

    @Override
    default void inject(LanguageActivity activity) {
        injectLanguageActivity(activity);
    }
}
