/*
 * Component contract that performs member injection into a WalkThoughtDetailFragment.
 */
package app.walkthrough;

public interface FragmentComponent {
  void injectFragment(WalkThoughtDetailFragment fragment);
}
