package ui.insets;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Stateless, so one shared instance serves every caller.
 */
public final class NoOpInsetsListener implements AdSize {
   public static final NoOpInsetsListener INSTANCE = new NoOpInsetsListener();

   @Override
   public final Payload onApplyWindowInsets(Payload payload) {
      // reading the static map makes sure ViewBindingUtil is initialized
      WeakHashMap<View, ViewEntry> viewEntries = ViewBindingUtil.viewEntries;
      // Returns the same payload it receives, unchanged.
      return payload;
   }
}
