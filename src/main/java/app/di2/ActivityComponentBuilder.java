/*
 * Collects the Activity for one activity component and then builds ActivityComponentImpl over the
 * singleton and retained components it was created with. activity(...) must be called before
 * build().
 */
package app.di2;

import android.app.Activity;

public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
  public Activity activity;

  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl retainedComponent;

  public ActivityComponentBuilder(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl retainedComponent) {
    this.singletonComponent = singletonComponent;
    this.retainedComponent = retainedComponent;
  }

  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    // Null is rejected here, when the value is set, rather than later at build time.
    this.activity = dagger.internal.Preconditions.checkNotNull(activity);
    return this;
  }

  @Override
  public dagger.hilt.android.components.ActivityComponent build() {
    // This fails if activity(...) was never called, because the field starts as null.
    dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
    return new ActivityComponentImpl(singletonComponent, retainedComponent, activity);
  }
}
