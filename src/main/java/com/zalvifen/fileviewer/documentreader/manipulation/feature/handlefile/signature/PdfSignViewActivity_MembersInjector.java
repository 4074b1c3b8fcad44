package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature;

import app.prefs.AppPreferences;

import vi.a_2;

public final class PdfSignViewActivity_MembersInjector implements a_2<PdfSignViewActivity> {
  private final kj.a_2<AppPreferences> sharedPrefProvider;

  public PdfSignViewActivity_MembersInjector(kj.a_2<AppPreferences> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  public static a_2<PdfSignViewActivity> create(
      kj.a_2<AppPreferences> sharedPrefProvider) {
    return new PdfSignViewActivity_MembersInjector(sharedPrefProvider);
  }

  @Override
  public void injectMembers(PdfSignViewActivity instance) {
    // The provider is queried on every call, so each activity receives whatever instance the
    // provider yields then.
    injectSharedPref(instance, sharedPrefProvider.get());
  }

  /**
   * Static so callers can set the field without an injector. Direct assignment requires sharedPref
   * to be non-private.
   */
  public static void injectSharedPref(
      PdfSignViewActivity instance, AppPreferences sharedPref) {
    instance.sharedPref = sharedPref;
  }
}
