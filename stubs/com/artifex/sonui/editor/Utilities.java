// Stand-in for the Artifex SmartOffice SDK "SODK" (commercial, not served): the SDK's static helpers
// that the app calls (keyboard and the persistent-storage hook).
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.artifex.solib.SOPersistentStorage;

public final class Utilities {
    private static SOPersistentStorage persistentStorage;

    private Utilities() {
    }

    public static void setPersistentStorage(SOPersistentStorage storage) {
        persistentStorage = storage;
    }

    public static SOPersistentStorage getPersistentStorage() {
        return persistentStorage;
    }

    /** Hides the soft keyboard of the activity's focused view. */
    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            hideKeyboard(context, ((Activity) context).getCurrentFocus());
        }
    }

    /** Hides the soft keyboard shown for view (nothing happens when view is null). */
    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Shows the soft keyboard for the activity's focused view. */
    public static void showKeyboard(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        View view = ((Activity) context).getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
