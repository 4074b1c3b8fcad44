/*
 * Declares a callback that receives a RewardDialog instance.
 */
package app.ui.dialog;

public interface RewardDialogCallback {
    void onRewardDialog(RewardDialog rewardDialog);
}
