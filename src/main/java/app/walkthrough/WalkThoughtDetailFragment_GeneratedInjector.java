/*
 * Maps the generic injectFragment entry onto the generated injectWalkThoughtDetailFragment; the
 * default method only delegates, so all field values come from the component.
 */
package app.walkthrough;

/**
 * The fragment component implements this. BaseHiltFragment casts the component to
 * FragmentComponent, whose injectFragment() is routed here to injectWalkThoughtDetailFragment.
 */
public interface WalkThoughtDetailFragment_GeneratedInjector extends FragmentComponent {
  void injectWalkThoughtDetailFragment(WalkThoughtDetailFragment walkThoughtDetailFragment);

  @Override
  default void injectFragment(WalkThoughtDetailFragment fragment) {
    injectWalkThoughtDetailFragment(fragment);
  }
}
