/*
 * True only when the event's source includes every bit of the mask.
 */
package ui.insets;

import android.view.MotionEvent;

@Deprecated
public final class MotionEventUtils {
   public static boolean hasSource(MotionEvent event, int source) {
      return (event.getSource() & source) == source;
   }
}
