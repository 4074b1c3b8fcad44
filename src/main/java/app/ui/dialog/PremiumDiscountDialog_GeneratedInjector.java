/*
 * Uses onDismiss as the injection entry for PremiumDiscountDialog: calling it dismisses nothing,
 * it only hands the dialog to injectPremiumDiscountDialog for its fields.
 */
package app.ui.dialog;

/**
 * Implemented by the fragment component (app.di2.FragmentComponentBase). BaseHiltFragmentThree casts the
 * component to DiscountDialogListener and calls onDismiss, which runs injectPremiumDiscountDialog.
 */
public interface PremiumDiscountDialog_GeneratedInjector extends DiscountDialogListener {
    void injectPremiumDiscountDialog(PremiumDiscountDialog instance);

    @Override
    default void onDismiss(PremiumDiscountDialog instance) {
        injectPremiumDiscountDialog(instance);
    }
}
