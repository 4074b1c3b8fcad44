/*
 * Maps onRewardDialog onto injectRewardDialog, so RewardDialog's fields get filled through the
 * callback-named interface its base class casts to; no reward logic runs here.
 */
package app.ui.dialog;

/**
 * Implemented by the fragment component (app.di2.FragmentComponentBase). HiltRewardDialogFragment casts the
 * component to RewardDialogCallback and calls onRewardDialog, which runs injectRewardDialog.
 */
public interface RewardDialog_GeneratedInjector extends RewardDialogCallback {
    void injectRewardDialog(RewardDialog instance);

    @Override
    default void onRewardDialog(RewardDialog instance) {
        injectRewardDialog(instance);
    }
}
