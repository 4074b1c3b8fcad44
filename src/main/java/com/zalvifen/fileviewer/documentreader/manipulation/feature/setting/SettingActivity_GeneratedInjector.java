/*
 * Redeclares injectSettingActivity from the settings injector, so one component method serves both
 * interfaces.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.setting;

import settings.SettingActivityInjector;

/**
 * The activity component implements this. It is also the settings.SettingActivityInjector that
 * settings.SettingActivityInjectionListener casts the component to (same method).
 */
public interface SettingActivity_GeneratedInjector extends SettingActivityInjector {
  @Override
  void injectSettingActivity(SettingActivity settingActivity);
}
