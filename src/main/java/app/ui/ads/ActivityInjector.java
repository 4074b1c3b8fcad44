/*
 * Declares the injection entry point that ActivityInjectionListener calls on the generated
 * component to fill a LanguageActivity.
 */
package app.ui.ads;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.language.LanguageActivity;

public interface ActivityInjector {
    void inject(LanguageActivity languageActivity);
}
