/*
 * Holds the retained-scope state shared by every activity component created from it, which is one
 * RetainedLifecycleImpl reached through a caching provider. activityComponentBuilder passes this
 * instance and the singleton component down, so activity components and the view model components
 * they build all work over the same retained scope.
 */
package app.di2;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
  public final ActivityRetainedComponentImpl self = this;

  public final SingletonComponentImpl singletonComponent;

  public javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> lifecycleProvider;

  public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;

    initialize();
  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    javax.inject.Provider provider = new SwitchingProvider<>(singletonComponent, self, 0);
    // Wrap in a caching provider unless it already is one.
    this.lifecycleProvider = dagger.internal.DoubleCheck.provider(provider);
  }

  @Override
  public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    // The first call creates the lifecycle object, and later calls return that same cached
    // instance.
    return lifecycleProvider.get();
  }

  @Override
  public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentBuilder(singletonComponent, self);
  }

  public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
    public SwitchingProvider(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl retainedComponent, int id) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Each call to this get() makes a new lifecycle object. The DoubleCheck wrapper in
      // initialize is what limits it to one per retained component.
      return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
  }
}
