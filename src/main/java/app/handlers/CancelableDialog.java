/*
 * Base for dialogs that report a cancel to their host through a public listener field. The field
 * stays null until the host assigns it.
 */
package app.handlers;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog whose cancel button hands the decision back to its host: ActionClickListener kind 0
 * calls cancelListener.onCancel() (the host sets the listener before showing the dialog).
 */
public abstract class CancelableDialog extends DialogFragment {

    /** Told that the user cancelled the dialog. */
    public interface CancelListener {
        void onCancel();
    }

    public CancelListener cancelListener;
}
