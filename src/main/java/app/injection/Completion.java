/*
 * Callback type with a single no-argument onComplete method.
 */
package app.injection;

public interface Completion {
    void onComplete();
}
