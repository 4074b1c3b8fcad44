package settings;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.SettingActivity;

/**
 * Receives the Play in-app update info on the settings screen and shows the update button only
 * while an update is available (ShowUpdateButtonFunction).
 */
public final class UpdateInfoHandler implements OnSuccessListener<AppUpdateInfo> {
    public final SettingActivity activity;

    public UpdateInfoHandler(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        new ShowUpdateButtonFunction(activity).invoke(appUpdateInfo);
    }
}
