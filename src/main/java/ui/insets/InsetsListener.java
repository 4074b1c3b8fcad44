/*
 * Takes a view and its insets and returns the insets to use.
 */
package ui.insets;

import android.view.View;

public interface InsetsListener {
   WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
