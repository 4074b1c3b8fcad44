package app.di2;

import app.di.AppModule;

import com.zalvifen.fileviewer.documentreader.App;
import com.artifex.sonui.MainApp;

public abstract class MainApplicationBase extends MainApp implements dj.b_2 {
  public boolean injected = false;

  public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(
      new dagger.hilt.android.internal.managers.e_2() {
        @Override
        public Object get() {
          // The whole singleton graph is built with this application as its context.
          return new SingletonComponentImpl(new AppModule(), new bj.a_2(MainApplicationBase.this));
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag makes injection happen only once. Injection runs before super.onCreate(), so the
    // App's fields are set before the base onCreate runs.
    if (!injected) {
      injected = true;
      ((AppInjector) generatedComponent()).inject((App) this);
    }
    super.onCreate();
  }
}
