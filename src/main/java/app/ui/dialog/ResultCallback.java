/*
 * Callback that hands a RecentRemoveDialog back through onResult.
 */
package app.ui.dialog;

public interface ResultCallback {
   void onResult(RecentRemoveDialog dialog);
}
