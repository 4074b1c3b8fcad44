/*
 * Component contract that injects dependencies into a SettingActivity.
 */
package settings;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.SettingActivity;

public interface SettingActivityInjector {
    void injectSettingActivity(SettingActivity settingActivity);
}
