package app.ui.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Stateless, so one shared INSTANCE serves every dialog. Other keys are not consumed.
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public static final BackKeyListener INSTANCE = new BackKeyListener();

    // Consumes the release of the back key (key code 4, action up).
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == 4 && event.getAction() == 1;
    }
}
