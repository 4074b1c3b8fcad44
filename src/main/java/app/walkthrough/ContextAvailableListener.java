/*
 * Runs member injection for a BaseHiltActivity once its context becomes available, casting the
 * owner to WalkThoughtActivity and guarding with the owner's injected flag.
 */
package app.walkthrough;

import android.content.Context;

import com.zalvifen.fileviewer.documentreader.manipulation.walkthought.WalkThoughtActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ContextAvailableListener implements OnContextAvailableListener {
  public final BaseHiltActivity owner;

  public ContextAvailableListener(BaseHiltActivity owner) {
    this.owner = owner;
  }

  @Override
  public void onContextAvailable(Context context) {
    // Checking and setting injected on the owner makes repeated context callbacks inject only
    // once; an owner that is not a WalkThoughtActivity fails on the cast.
    if (!owner.injected) {
      owner.injected = true;
      ((WalkThoughtComponent) owner.generatedComponent()).injectWalkThought((WalkThoughtActivity) owner);
    }
  }
}
