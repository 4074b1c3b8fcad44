/*
 * Sets system-bar appearance bits on a Window through an implementation chosen by API level:
 * Impl30 from 30, Impl26 from 26 to 29, and Impl23 below that. Impl30 writes each bit both to the
 * decor view's legacy system UI visibility and to the WindowInsetsController. The older
 * implementations change window flags and decor visibility bits only.
 */
package ui.insets;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowInsetsControllerCompat {
   public final ImplBase impl;

   public WindowInsetsControllerCompat(Window window, View view) {
      if (Build.VERSION.SDK_INT >= 30) {
         this.impl = new Impl30(window, this);
      } else if (Build.VERSION.SDK_INT >= 26) {
         this.impl = new Impl26(window, view);
      } else {
         this.impl = new Impl23(window, view);
      }

   }

   /**
    * The default setLightNavigationBar does nothing; Impl23 inherits it, so below API 26 that call
    * has no effect.
    */
   public static class ImplBase {
      public void setLightNavigationBar(boolean light) {
      }

      public void setLightStatusBar(boolean light) {
         throw null;
      }
   }

   public static class Impl30 extends ImplBase {
      public final WindowInsetsController insetsController;
      public Window window;

      /**
       * window.getInsetsController exists from API 30, which matches the constructor's version
       * check; the compat argument is not stored.
       */
      public Impl30(Window window, WindowInsetsControllerCompat compat) {
         super();
         this.insetsController = window.getInsetsController();
         this.window = window;
      }

      @Override
      public void setLightNavigationBar(boolean light) {
         if (light) {
            Window currentWindow = this.window;
            if (currentWindow != null) {
               View decorView = currentWindow.getDecorView();
               decorView.setSystemUiVisibility(16 | decorView.getSystemUiVisibility());
            }

            // setSystemBarsAppearance(value, mask) changes only the bits in mask: (16, 16) sets
            // bit 16 and (0, 16) clears it, leaving other appearance bits untouched.
            this.insetsController.setSystemBarsAppearance(16, 16);
         } else {
            Window currentWindow = this.window;
            if (currentWindow != null) {
               View decorView = currentWindow.getDecorView();
               // Clearing works by ANDing with the complement: a visibility of 8208 (8192 | 16) &
               // ~16 leaves 8192.
               decorView.setSystemUiVisibility(~16 & decorView.getSystemUiVisibility());
            }

            this.insetsController.setSystemBarsAppearance(0, 16);
         }

      }

      @Override
      public void setLightStatusBar(boolean light) {
         if (light) {
            Window currentWindow = this.window;
            if (currentWindow != null) {
               View decorView = currentWindow.getDecorView();
               decorView.setSystemUiVisibility(8192 | decorView.getSystemUiVisibility());
            }

            // The status bar uses the same pattern, with decor bit 8192 and appearance bit 8.
            this.insetsController.setSystemBarsAppearance(8, 8);
         } else {
            Window currentWindow = this.window;
            if (currentWindow != null) {
               View decorView = currentWindow.getDecorView();
               decorView.setSystemUiVisibility(~8192 & decorView.getSystemUiVisibility());
            }

            this.insetsController.setSystemBarsAppearance(0, 8);
         }

      }
   }

   public static class Impl26 extends Impl23 {
      public Impl26(Window window, View view) {
         super(window, view);
      }

      @Override
      public void setLightNavigationBar(boolean light) {
         if (light) {
            // Turning it on first clears one window flag and adds Integer.MIN_VALUE as a flag,
            // then sets decor bit 16. Turning it off clears only bit 16 and leaves the window
            // flags as they were.
            this.window.clearFlags(134217728);
            this.window.addFlags(Integer.MIN_VALUE);
            View decorView = this.window.getDecorView();
            decorView.setSystemUiVisibility(16 | decorView.getSystemUiVisibility());
         } else {
            View decorView = this.window.getDecorView();
            decorView.setSystemUiVisibility(~16 & decorView.getSystemUiVisibility());
         }

      }
   }

   public static class Impl23 extends WindowImpl {
      public Impl23(Window window, View view) {
         super(window, view);
      }

      @Override
      public void setLightStatusBar(boolean light) {
         if (light) {
            // Mirrors Impl26 for the status bar: a different window flag is cleared, and decor bit
            // 8192 is set or cleared.
            this.window.clearFlags(67108864);
            this.window.addFlags(Integer.MIN_VALUE);
            View decorView = this.window.getDecorView();
            decorView.setSystemUiVisibility(8192 | decorView.getSystemUiVisibility());
         } else {
            View decorView = this.window.getDecorView();
            decorView.setSystemUiVisibility(~8192 & decorView.getSystemUiVisibility());
         }

      }
   }

   public static class WindowImpl extends ImplBase {
      public final Window window;
      public final View view;

      public WindowImpl(Window window, View view) {
         this.window = window;
         this.view = view;
      }
   }
}
