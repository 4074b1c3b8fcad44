package com.zalvifen.fileviewer.documentreader.manipulation.feature.setting

import com.google.android.play.core.appupdate.AppUpdateInfo

class UpdateFlowLauncher(val activity: SettingActivity) : (AppUpdateInfo) -> Unit {

    /**
     * The update info is passed on unchanged, with the same fixed arguments used
     * in onResume.
     */
    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        activity.appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            1,
            activity,
            1001
        )
    }
}
