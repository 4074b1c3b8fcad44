/*
 * Dispatches clicks by a fixed action code. Code 0 confirms a deletion. Code 1 opens the lifetime
 * subscription screen from the quit dialog. Code 2 closes a survey. Code 3 moves the main pager to
 * page 1. Code 4 starts a purchase for the selected plan. Any other code opens language settings.
 * Each branch casts target to its own type, so target and action must match. Branch 4 reads
 * planType, which HomeClickListener's plan branch sets to 1.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import n4.MainDocumentBinding;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.language.LanguageActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.SettingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MainClickListener implements View.OnClickListener {
    /**
     * Values 0 to 4 have their own branch; every other value runs the SettingActivity default.
     */
    public final int action;
    public final Object target;

    public MainClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DeleteFileDialog2 this$0 = (DeleteFileDialog2) this.target;
                int i = DeleteFileDialog2.defaultCode;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // listener may be null; the dialog is dismissed whether or not anyone is notified.
                DeleteFileDialog2.DeleteListener deleteListener = this$0.listener;
                if (deleteListener != null) {
                    deleteListener.onDeleteConfirmed();
                }
                this$0.dismiss();
                return;
            case 1:
                QuitDialogFragment this$02 = (QuitDialogFragment) this.target;
                int i2 = QuitDialogFragment.defaultCode;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // parentActivity must be set, because the intent is built from it. Otherwise the
                // uninitialized-property exception is thrown and the dialog stays open.
                MainDocumentActivity mainDocumentActivity = this$02.parentActivity;
                if (mainDocumentActivity != null) {
                    this$02.startActivity(LifeTimeSubscriptionActivity.createIntent(mainDocumentActivity));
                    this$02.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
                throw null;
            case 2:
                DialogFragment this$03 = (SurveyDialog) this.target;
                int i3 = SurveyDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.dismiss();
                return;
            case 3:
                MainDocumentActivity this$04 = (MainDocumentActivity) this.target;
                // Switches the pager to page 1 and clears the recent-tab selection flag.
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                ((MainDocumentBinding) this$04.getBinding()).viewPager.setCurrentItem(1);
                this$04.setRecentTabSelected(false);
                return;
            case 4:
                LifeTimeSubscriptionActivity this$05 = (LifeTimeSubscriptionActivity) this.target;
                int i4 = LifeTimeSubscriptionActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                // Maps planType to a product id: 1 buys premium_user_annual, 2 buys
                // premium_user_life_time, and any other value does nothing.
                long j = this$05.planType;
                if (j == 1) {
                    this$05.billingManager.launchPurchase(this$05, "premium_user_annual");
                    return;
                } else if (j == 2) {
                    this$05.billingManager.launchPurchase(this$05, "premium_user_life_time");
                    return;
                } else {
                    return;
                }
            default:
                Activity this$06 = (SettingActivity) this.target;
                int i5 = SettingActivity.defaultValue;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                // The extra is_start_app is false, and the intent data is cleared before launch.
                Intent intent = new Intent(this$06, LanguageActivity.class);
                intent.putExtra("is_start_app", false);
                intent.setData(null);
                this$06.startActivity(intent);
                return;
        }
    }
}
