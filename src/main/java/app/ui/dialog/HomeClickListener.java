/*
 * Dispatches clicks by the action code fixed at construction. Code 0 closes a DeleteFileDialog2.
 * Code 1 closes a ThanksDialog and finishes its host activity. Code 2 shows an interstitial ad
 * from MainDocumentActivity with CreateFileAction handed along. Code 3 selects plan 1 on
 * LifeTimeSubscriptionActivity. Any other code opens BlockFolderActivity from SettingActivity.
 * target must be of the type its branch casts to.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.ads.InterstitialAdManager;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.CreateFileAction;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.SettingActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.blockfolder.BlockFolderActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HomeClickListener implements View.OnClickListener {
    /**
     * Values 0 to 3 pick their own branch; any other value reaches the SettingActivity default.
     */
    public final int action;
    public final Object target;

    public HomeClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DialogFragment deleteFileDialog2 = (DeleteFileDialog2) this.target;
                int i = DeleteFileDialog2.defaultCode;
                Intrinsics.checkNotNullParameter(deleteFileDialog2, "this$0");
                deleteFileDialog2.dismiss();
                return;
            case 1:
                ThanksDialog thanksDialog = (ThanksDialog) this.target;
                int i2 = ThanksDialog.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(thanksDialog, "this$0");
                thanksDialog.dismiss();
                // getActivity() returns null once the dialog is detached; then only the dismiss
                // happens.
                Activity activity = thanksDialog.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            case 2:
                MainDocumentActivity this$0 = (MainDocumentActivity) this.target;
                MainDocumentActivity companion = MainDocumentActivity.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The manager receives the activity, a CreateFileAction built around that
                // activity, and false.
                InterstitialAdManager.INSTANCE.showAd(this$0, new CreateFileAction(this$0), false);
                return;
            case 3:
                LifeTimeSubscriptionActivity this$02 = (LifeTimeSubscriptionActivity) this.target;
                int i3 = LifeTimeSubscriptionActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Plan 1 is the value MainClickListener's purchase branch maps to
                // premium_user_annual. updatePlan is called after the field is set, so it sees the
                // new value.
                this$02.planType = 1L;
                this$02.updatePlan();
                return;
            default:
                Activity this$03 = (SettingActivity) this.target;
                int i4 = SettingActivity.defaultValue;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.startActivity(new Intent(this$03, BlockFolderActivity.class));
                return;
        }
    }
}
