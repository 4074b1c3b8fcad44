/*
 * Reuses the DialogCallback.onResult signature as the injection entry for
 * NotificationQuestionDialog; the call carries no result, it only passes the dialog to the
 * generated injector method.
 */
package app.ui.dialog;

/**
 * Implemented by the fragment component (app.di2.FragmentComponentBase). InjectableDialogFragment casts the
 * component to DialogCallback and calls onResult, which runs injectNotificationQuestionDialog.
 */
public interface NotificationQuestionDialog_GeneratedInjector extends DialogCallback {
    void injectNotificationQuestionDialog(NotificationQuestionDialog instance);

    @Override
    default void onResult(NotificationQuestionDialog instance) {
        injectNotificationQuestionDialog(instance);
    }
}
