/*
 * Bridges RateAppDialogInjector.inject to the generated method; the component implements
 * injectRateAppDialog only, and the inherited default supplies the base class's entry.
 */
package app.ui.dialog;

/**
 * Implemented by the fragment component (app.di2.FragmentComponentBase). HiltDialogFragmentBase casts the
 * component to RateAppDialogInjector and calls inject, which runs injectRateAppDialog.
 */
public interface RateAppDialog_GeneratedInjector extends RateAppDialogInjector {
    void injectRateAppDialog(RateAppDialog instance);

    @Override
    default void inject(RateAppDialog instance) {
        injectRateAppDialog(instance);
    }
}
