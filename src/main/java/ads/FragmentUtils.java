/*
 * Shows dialogs and toasts without failing when a fragment or activity is in an unsuitable
 * lifecycle state. Both showDialog overloads pick a FragmentManager and decide whether a normal
 * commit is allowed. They then share show(), which either calls DialogFragment.show or falls back
 * to a commit that allows state loss. Toasts are skipped when the fragment has no context.
 */
package ads;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.docs.ui.BaseActivity2;

/** Java entry points for dialogs and toasts shown from a fragment or an activity. */
public final class FragmentUtils {
    private FragmentUtils() {
    }

    /**
     * Shows the dialog as a child of the fragment, so that the dialog finds its listener through
     * its parent fragment; does nothing once the fragment is detached.
     */
    public static void showDialog(Fragment fragment, DialogFragment dialog) {
        // A detached fragment has no usable child manager, so the dialog is dropped.
        if (fragment.isAdded()) {
            FragmentManager manager = fragment.getChildFragmentManager();
            show(manager, !manager.isStateSaved(), dialog);
        }
    }

    /**
     * Shows the dialog tagged with its class name. Once the activity's state is saved the dialog is
     * added with state loss allowed instead, so no IllegalStateException is thrown.
     */
    public static void showDialog(FragmentActivity activity, DialogFragment dialog) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // A BaseActivity2 decides for itself whether transactions may be committed; any other
        // activity is judged by isStateSaved.
        boolean canCommit = activity instanceof BaseActivity2
                ? ((BaseActivity2<?, ?>) activity).canChangeFragmentManagerState()
                : !manager.isStateSaved();
        show(manager, canCommit, dialog);
    }

    private static void show(FragmentManager manager, boolean canCommit, DialogFragment dialog) {
        // The tag is the dialog's simple class name, so all dialogs of the same class get the same
        // tag.
        String tag = dialog.getClass().getSimpleName();
        if (canCommit) {
            dialog.show(manager, tag);
        } else {
            // After the state is saved, a normal commit would throw; this commit goes ahead, and
            // the dialog may be missing from the restored state.
            manager.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
        }
    }

    public static void showToast(Fragment fragment, int messageId) {
        // getContext returns null once the fragment is detached, which skips the toast.
        Context context = fragment.getContext();
        if (context != null) {
            Toast.makeText(context, context.getString(messageId), Toast.LENGTH_SHORT).show();
        }
    }

    /** Shows the text as a short toast; does nothing once the fragment is detached. */
    public static void showToast(Fragment fragment, String message) {
        Context context = fragment.getContext();
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
