/*
 * Handles the result of a notification request for the notification question dialog. A result of 1
 * schedules the app's notifications, and any other value shows an error toast; the dialog is
 * dismissed in both cases.
 */
package app.ui.dialog;

import com.zalvifen.fileviewer.documentreader.App;

import ads.FragmentUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConsentResultHandler extends Lambda<Unit> implements Function1<Number, Unit> {

    public final NotificationQuestionDialog dialog;

    public ConsentResultHandler(NotificationQuestionDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(Number result) {

        // Only the value 1 counts as success; 0 or any other code takes the error path.
        if (result.intValue() == 1){
            App.getInstance().scheduleNotifications();
            dialog.dismiss();
        }else{
            FragmentUtils.showToast(dialog, "Error notification");
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
