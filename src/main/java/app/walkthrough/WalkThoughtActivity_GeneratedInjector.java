/*
 * Adapts the name the activity's context listener calls to the generated method, so the component
 * only implements injectWalkThoughtActivity while callers keep using injectWalkThought.
 */
package app.walkthrough;

import com.zalvifen.fileviewer.documentreader.manipulation.walkthought.WalkThoughtActivity;

/**
 * The activity component implements this. ContextAvailableListener casts the component to
 * WalkThoughtComponent, whose injectWalkThought() is routed here to injectWalkThoughtActivity.
 */
public interface WalkThoughtActivity_GeneratedInjector extends WalkThoughtComponent {
  void injectWalkThoughtActivity(WalkThoughtActivity walkThoughtActivity);

  @Override
  default void injectWalkThought(WalkThoughtActivity walkThoughtActivity) {
    injectWalkThoughtActivity(walkThoughtActivity);
  }
}
