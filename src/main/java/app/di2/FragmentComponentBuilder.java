package app.di2;

import androidx.fragment.app.Fragment;

/**
 * Carries the three parent components for a new fragment component; the constructor does not set
 * fragment.
 */
public final class FragmentComponentBuilder implements zi.c_2 {
  public Fragment fragment;

  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl retainedComponent;

  public final ActivityComponentImpl activityComponent;

  public FragmentComponentBuilder(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl retainedComponent, ActivityComponentImpl activityComponent) {
    this.singletonComponent = singletonComponent;
    this.retainedComponent = retainedComponent;
    this.activityComponent = activityComponent;
  }
}
