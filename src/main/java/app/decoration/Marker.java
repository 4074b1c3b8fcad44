package app.decoration;

/**
 * Marker interface without members.
 */
public interface Marker {
}
