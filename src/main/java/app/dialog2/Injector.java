/*
 * Declares the injection entry point that inject() casts the Hilt component to.
 */
package app.dialog2;

public interface Injector {
    void inject(RemoveAdsDialog fragment);
}
