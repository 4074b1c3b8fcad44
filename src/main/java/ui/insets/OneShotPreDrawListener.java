/*
 * Runs a Runnable once, just before the view's next draw, then unregisters itself. Detaching the
 * view also unregisters it without running the action. attach registers both listeners and throws
 * on a null view.
 */
package ui.insets;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OneShotPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
   public final Runnable action;
   public ViewTreeObserver treeObserver;
   public final View view;

   public OneShotPreDrawListener(View view, Runnable action) {
      this.view = view;
      this.treeObserver = view.getViewTreeObserver();
      this.action = action;
   }

   public static OneShotPreDrawListener attach(View view, Runnable action) {
      if (view != null) {
         OneShotPreDrawListener listener = new OneShotPreDrawListener(view, action);
         view.getViewTreeObserver().addOnPreDrawListener(listener);
         view.addOnAttachStateChangeListener(listener);
         return listener;
      } else {
         throw new NullPointerException("view == null");
      }
   }

   public void removeListeners() {
      // The observer captured earlier may no longer be alive, so removal falls back to the view's
      // current observer.
      if (this.treeObserver.isAlive()) {
         this.treeObserver.removeOnPreDrawListener(this);
      } else {
         this.view.getViewTreeObserver().removeOnPreDrawListener(this);
      }

      this.view.removeOnAttachStateChangeListener(this);
   }

   public boolean onPreDraw() {
      this.removeListeners();
      this.action.run();
      // Listeners are removed before the action runs, so it cannot fire twice; returning true lets
      // the pending draw proceed.
      return true;
   }

   public void onViewAttachedToWindow(View attachedView) {
      this.treeObserver = attachedView.getViewTreeObserver();
   }

   public void onViewDetachedFromWindow(View detachedView) {
      this.removeListeners();
   }
}
