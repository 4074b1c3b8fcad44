/*
 * One click listener shared by several screens. actionType chooses the action, and target must
 * have the type that branch casts to, or the click throws ClassCastException. Actions 0 and 1
 * dismiss a BlockFolderDialog or a SurveyDialog, 2 forwards the click to a Button, 3 opens
 * FeedbackActivity from a SettingActivity, and any other value updates a SelectFileFragment's view
 * model.
 */
package app.ui.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import app.ui.tool.SelectFileFragment;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.edit.EditDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.FeedbackActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
   public final int actionType;
   public final Object target;

   public DialogClickListener(Object target, int actionType) {
      this.actionType = actionType;
      this.target = target;
   }

   /**
    * In every branch except 2, checkNotNullParameter throws when target is null, before anything
    * is dismissed or started.
    */
   public final void onClick(View view) {
      switch (this.actionType) {
         case 0:
            BlockFolderDialog blockDialog = (BlockFolderDialog)this.target;
            int blockState = BlockFolderDialog.DEFAULT_STATE;
            Intrinsics.checkNotNullParameter(blockDialog, "this$0");
            blockDialog.dismiss();
            break;
         case 1:
            SurveyDialog surveyDialog = (SurveyDialog)this.target;
            int surveyFlag = SurveyDialog.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(surveyDialog, "this$0");
            surveyDialog.dismiss();
            break;
         case 2:
            Button button = (Button)this.target;
            int colorId = EditDocumentActivity.DEFAULT_INDEX;
            // A null target makes action 2 a no-op instead of a crash.
            if (button != null) {
               button.callOnClick();
            }
            break;
         case 3:
            SettingActivity settingActivity = (SettingActivity)this.target;
            int settingValue = SettingActivity.defaultValue;
            Intrinsics.checkNotNullParameter(settingActivity, "this$0");
            Intent intent = new Intent(settingActivity, FeedbackActivity.class);
            // The feedback type extra is always sent as an empty string.
            intent.putExtra("key_type_feedback", "");
            settingActivity.startActivity(intent);
            break;
         default:
            // Every actionType not matched above, including negative values, lands here.
            SelectFileFragment selectFileFragment = (SelectFileFragment)this.target;
            int index = SelectFileFragment.ZERO_INDEX;
            Intrinsics.checkNotNullParameter(selectFileFragment, "this$0");
            // Sets the view model's busyState (the search-open flag) to false.
            selectFileFragment.getViewModel().busyState.setValue(Boolean.FALSE);
      }

   }
}
