/*
 * Builds a new ActivityRetainedComponentImpl from the shared singleton component. It needs no
 * other input, so build() can be called directly.
 */
package app.di2;

public final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
  public final SingletonComponentImpl singletonComponent;

  public ActivityRetainedComponentBuilder(SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public dagger.hilt.android.components.ActivityRetainedComponent build() {
    return new ActivityRetainedComponentImpl(singletonComponent);
  }
}
