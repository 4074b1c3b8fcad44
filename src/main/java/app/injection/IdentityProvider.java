/*
 * Declares a single method that returns the current Identity.
 */
package app.injection;

public interface IdentityProvider {
    Identity getIdentity();
}
