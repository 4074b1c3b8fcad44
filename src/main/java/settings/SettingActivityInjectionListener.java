/*
 * Injects dependencies into the setting activity the first time its context becomes available.
 */
package settings;

import android.content.Context;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.SettingActivity;

public class SettingActivityInjectionListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final BaseSettingActivity activity;
    public SettingActivityInjectionListener(BaseSettingActivity activity) {
        this.activity = activity;
    }
    @Override public void onContextAvailable(Context context) {
        // The flag is set before injecting, so later context callbacks skip injection. The
        // component must implement SettingActivityInjector and the activity must be a
        // SettingActivity; otherwise the casts throw ClassCastException.
        if(!activity.injected) {
            activity.injected = true;
            ((SettingActivityInjector) activity.generatedComponent())
                    .injectSettingActivity((SettingActivity) activity);
        }

    }
}
