package com.zalvifen.fileviewer.documentreader.manipulation.feature.setting

import update.UpdateInfo

class UpdateFlowLauncher(val activity: SettingActivity) : (UpdateInfo?) -> Unit {

    /**
     * The update info is passed on unchanged, even when null, with the same fixed arguments used
     * in onResume.
     */
    override fun invoke(appUpdateInfo: UpdateInfo?) {
        activity.appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            1,
            activity,
            1001
        )
    }
}
