/*
 * Lets the application component fill the fields of App; SingletonComponentImpl implements this
 * interface.
 */
package app.di2;

import com.zalvifen.fileviewer.documentreader.App;

public interface AppInjector {
    void inject(App injectedApp);
}
