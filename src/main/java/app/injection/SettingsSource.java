/*
 * A one-method contract that returns core settings as a ViewBindingUtil; SettingsProvider
 * implements it.
 */
package app.injection;

public interface SettingsSource {
  ViewBindingUtil get();
}
