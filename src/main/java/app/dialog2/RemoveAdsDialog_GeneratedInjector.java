/*
 * Forwards the generic Injector call to the dialog-specific method, so code holding only an
 * Injector still reaches the component's injection.
 */
package app.dialog2;

/**
 * Hilt's injector for RemoveAdsDialog, implemented by app.di2.FragmentComponentImpl. It is also
 * the Injector that Hilt_RemoveAdsDialog casts the component to.
 */
public interface RemoveAdsDialog_GeneratedInjector extends Injector {
    void injectRemoveAdsDialog(RemoveAdsDialog removeAdsDialog);

    @Override
    default void inject(RemoveAdsDialog fragment) {
        injectRemoveAdsDialog(fragment);
    }
}
