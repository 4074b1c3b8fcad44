/*
 * Declares an empty marker interface with no methods.
 */
package app.injection;

public interface ConfigMarker {
}
