package app.di2;

import androidx.lifecycle.a0_2;

/**
 * Parent components for a new view-model component; savedStateHandle and viewModelLifecycle are
 * not set by the constructor.
 */
public final class ViewModelComponentBuilder implements zi.d_2 {
  public a0_2 savedStateHandle;

  public wi.b_2 viewModelLifecycle;

  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl retainedComponent;

  public ViewModelComponentBuilder(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl retainedComponent) {
    this.singletonComponent = singletonComponent;
    this.retainedComponent = retainedComponent;
  }
}
