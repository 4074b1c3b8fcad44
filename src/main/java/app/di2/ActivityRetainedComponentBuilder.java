package app.di2;

/**
 * Holds only the singleton parent; nothing per activity is needed to build a retained component.
 */
public final class ActivityRetainedComponentBuilder implements zi.b_2 {
  public final SingletonComponentImpl singletonComponent;

  public ActivityRetainedComponentBuilder(SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
  }
}
