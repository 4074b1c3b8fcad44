package app.di2;

import android.app.Activity;

/**
 * Carries the parent components for a new activity component; the constructor does not set
 * activity.
 */
public final class ActivityComponentBuilder implements zi.a_2 {
  public Activity activity;

  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl retainedComponent;

  public ActivityComponentBuilder(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl retainedComponent) {
    this.singletonComponent = singletonComponent;
    this.retainedComponent = retainedComponent;
  }
}
