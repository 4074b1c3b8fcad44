/*
 * Declares a single callback that is handed a PremiumDiscountDialog instance.
 */
package app.ui.dialog;

public interface DiscountDialogListener {
    void onDismiss(PremiumDiscountDialog dialog);
}
