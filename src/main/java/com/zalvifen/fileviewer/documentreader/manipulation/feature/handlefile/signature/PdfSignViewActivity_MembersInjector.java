/*
 * Fills the sharedPref field of a PdfSignViewActivity from a stored provider. create() and the
 * constructor keep the provider, and injectMembers() fetches a value from it on each call.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature;

import app.prefs.AppPreferences;

import dagger.MembersInjector;

public final class PdfSignViewActivity_MembersInjector implements MembersInjector<PdfSignViewActivity> {
  private final javax.inject.Provider<AppPreferences> sharedPrefProvider;

  public PdfSignViewActivity_MembersInjector(javax.inject.Provider<AppPreferences> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  public static MembersInjector<PdfSignViewActivity> create(
      javax.inject.Provider<AppPreferences> sharedPrefProvider) {
    return new PdfSignViewActivity_MembersInjector(sharedPrefProvider);
  }

  @Override
  public void injectMembers(PdfSignViewActivity instance) {
    // The provider is queried on each injection rather than once up front, so what each activity
    // receives depends on the provider's scope.
    injectSharedPref(instance, sharedPrefProvider.get());
  }

  public static void injectSharedPref(
      PdfSignViewActivity instance, AppPreferences sharedPref) {
    // Writes the field directly, so it must stay visible to this package.
    instance.sharedPref = sharedPref;
  }
}
