/*
 * Receives a NotificationQuestionDialog through onResult.
 */
package app.ui.dialog;

public interface DialogCallback {
   void onResult(NotificationQuestionDialog dialog);
}
