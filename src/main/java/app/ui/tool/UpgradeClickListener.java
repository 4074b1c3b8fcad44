/*
 * Lets a second view act as the upgrade button by replaying a click on the bound tvUpgrade label,
 * so both share one handler.
 */
package app.ui.tool;

import android.view.View;

/**
 * The upgrade button of the tool file picker: does what a tap on its label (tvUpgrade) does,
 * i.e. the tool screen's upgrade action. The second argument is the dispatcher code the screen
 * passes; this listener has only that one action.
 */
public final class UpgradeClickListener implements View.OnClickListener {
    public final SelectFileFragment fragment;
    public final int action;

    public UpgradeClickListener(SelectFileFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        SelectFileFragment.castBinding(fragment).tvUpgrade.performClick();
    }
}
