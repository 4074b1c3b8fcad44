/*
 * When the popup is dismissed, posts a ClosePopupEvent carrying the stored position on the default
 * EventBus, so subscribers learn which position's popup closed.
 */
package app.util2;

import android.widget.PopupWindow;

import app.event.ClosePopupEvent;

public final class PopupDismissEventListener implements PopupWindow.OnDismissListener {
    public final int position;

    public PopupDismissEventListener(int position) {
        this.position = position;
    }

    @Override
    public final void onDismiss() {
        int position = this.position;
        org.greenrobot.eventbus.EventBus.getDefault().post(new ClosePopupEvent(position));
    }
}
