/*
 * Fills SignatureActivity's sharedPref field from a provider. The provider itself is held rather
 * than its value, so each injectMembers call asks it again. injectSharedPref is the static form
 * for setting the field when a value is already at hand.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature;

import app.prefs.AppPreferences;

import dagger.MembersInjector;

public final class SignatureActivity_MembersInjector implements MembersInjector<SignatureActivity> {
  private final javax.inject.Provider<AppPreferences> sharedPrefProvider;

  public SignatureActivity_MembersInjector(javax.inject.Provider<AppPreferences> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  public static MembersInjector<SignatureActivity> create(
      javax.inject.Provider<AppPreferences> sharedPrefProvider) {
    return new SignatureActivity_MembersInjector(sharedPrefProvider);
  }

  @Override
  public void injectMembers(SignatureActivity instance) {
    injectSharedPref(instance, sharedPrefProvider.get());
  }

  public static void injectSharedPref(SignatureActivity instance, AppPreferences sharedPref) {
    instance.sharedPref = sharedPref;
  }
}
