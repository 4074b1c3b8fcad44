/*
 * Declares no methods, so implementing it adds only a type.
 */
package app.support.core;

public interface ProviderMarker {
}
