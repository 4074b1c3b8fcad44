/*
 * Makes the application own the singleton component and inject App exactly once, before MainApp's
 * own onCreate runs.
 */
package app.di2;

import app.di.AppModule;

import com.zalvifen.fileviewer.documentreader.App;
import com.artifex.sonui.MainApp;

public abstract class MainApplicationBase extends MainApp implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Guards onCreate so that injection runs at most once, even if onCreate is entered again.
   */
  public boolean injected = false;

  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(
      new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
          // Supplies the component to ApplicationComponentManager, built with a fresh AppModule
          // and with this application as the source of Context.
          return new SingletonComponentImpl(new AppModule(), new dagger.hilt.android.internal.modules.ApplicationContextModule(MainApplicationBase.this));
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      ((AppInjector) generatedComponent()).inject((App) this);
    }
    // super.onCreate runs only after injection, so App's injected fields are already set when
    // MainApp's onCreate code runs.
    super.onCreate();
  }
}
