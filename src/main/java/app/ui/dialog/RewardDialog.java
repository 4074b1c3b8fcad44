/*
 * Offers the user a choice between watching a video and buying, and shows how many reward uses
 * remain according to AppPreferences. bindingView builds the view binding. initConfig fills the
 * remaining-uses text and enables or disables the watch button by that count, and initListener
 * wires the watch, buy and close clicks. onAttach finds a RewardListener on the activity or the
 * parent fragment, and both the watch and buy handlers dismiss the dialog before calling it.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.databinding.DialogRewardBinding;
import app.detaildoc.ToolbarClickListener;
import androidx.core.text.HtmlCompat;
import app.prefs.AppPreferences;
import app.util2.ViewExtensionsKt;
import androidx.viewbinding.ViewBindings;
import com.zalvifen.fileviewer.documentreader.manipulation.model.UserReward;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RewardDialog extends HiltRewardDialogFragment<DialogRewardBinding> {
    public static final int Companion = 0;
    /** Read (and unused) by app.detaildoc.ToolbarClickListener's close branch. */
    public static final int defaultCode = 0;

    public interface RewardListener {
        /**
         * Called when the user clicks the watch button.
         */
        void onWatchVideo();

        /**
         * Called when the user clicks the buy button.
         */
        void onBuy();
    }

    /**
     * Must be set before initConfig, which throws UninitializedPropertyAccessException while it is
     * still null; its reward record drives the whole display.
     */
    public AppPreferences preferences;
    /**
     * Null when neither host implements RewardListener; the click handlers then only dismiss.
     */
    public RewardListener listener;

    /**
     * Each ID is recorded before its lookup, so the thrown message names the first of the nine
     * child views that is missing. The root FrameLayout fills two constructor slots, the root and
     * a second layout field, so it needs no lookup of its own.
     */
    @Override
    public DialogRewardBinding bindingView() {
        // Inflates the layout and looks up every required child view.
        View view = getLayoutInflater().inflate(R.layout.dialog_reward, null, false);
        int missingId = R.id.btnBuy;
        TextView btnBuy = (TextView) ViewBindings.findChildViewById(view, R.id.btnBuy);
        if (btnBuy != null) {
            missingId = R.id.btn_close;
            FrameLayout btnClose = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_close);
            if (btnClose != null) {
                missingId = R.id.layout_img;
                ConstraintLayout layoutImg = (ConstraintLayout) ViewBindings.findChildViewById(view,
                        R.id.layout_img);
                if (layoutImg != null) {
                    missingId = R.id.layout_price;
                    ConstraintLayout layoutPrice = (ConstraintLayout) ViewBindings.findChildViewById(view,
                            R.id.layout_price);
                    if (layoutPrice != null) {
                        // The root is cast only once layout_price is found; a root of any other
                        // type fails here with ClassCastException.
                        FrameLayout rootLayout = (FrameLayout) view;
                        missingId = R.id.tev_remove;
                        TextView tevRemove = (TextView) ViewBindings.findChildViewById(view, R.id.tev_remove);
                        if (tevRemove != null) {
                            missingId = R.id.tv1;
                            TextView tv1 = (TextView) ViewBindings.findChildViewById(view, R.id.tv1);
                            if (tv1 != null) {
                                missingId = R.id.tvComeback;
                                TextView tvComeback = (TextView) ViewBindings.findChildViewById(view,
                                        R.id.tvComeback);
                                if (tvComeback != null) {
                                    missingId = R.id.tvInputTime;
                                    TextView tvInputTime = (TextView) ViewBindings.findChildViewById(view,
                                            R.id.tvInputTime);
                                    if (tvInputTime != null) {
                                        missingId = R.id.tvWatch;
                                        TextView tvWatch = (TextView) ViewBindings.findChildViewById(view,
                                                R.id.tvWatch);
                                        if (tvWatch != null) {
                                            return new DialogRewardBinding(rootLayout, btnBuy, btnClose, layoutImg,
                                                    layoutPrice, rootLayout, tevRemove, tv1, tvComeback, tvInputTime,
                                                    tvWatch);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs after the binding exists; the remaining-uses text is shown even without a reward
     * record, but the watch-button step requires one.
     */
    @Override
    public void initConfig(Bundle savedInstanceState) {
        TextView tv1 = getBinding().tv1;
        Intrinsics.checkNotNullExpressionValue(tv1, "binding.tv1");
        ViewExtensionsKt.setTextColorByTheme$default(tv1, 0, 0, 3);
        AppPreferences appPreferences = this.preferences;
        if (appPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        UserReward userReward = appPreferences.getUserReward();
        // Red text only when a reward record exists with zero uses left; a missing record or any
        // non-zero count, negative included, takes the green string.
        boolean isNoTime = userReward != null && userReward.getCountUsingReward() == 0;
        int noTimeStringId =
            isNoTime
                ? R.string.s_time_remaining_red
                : R.string.s_time_remaining_green;
        TextView textView = getBinding().tvRemove;
        // The count, or null when there is no record, is the format argument of an HTML string
        // resource.
        String resultHtml = getString(noTimeStringId, (userReward != null ? userReward.getCountUsingReward() : null));

        // API 24 and up parse the HTML with HtmlCompat and flags 0; older versions use the
        // single-argument Html.fromHtml.
        if (Build.VERSION.SDK_INT >= 24) {
            Spanned result = HtmlCompat.fromHtml(resultHtml, 0);
            textView.setText(result);
        } else {
            Spanned result = Html.fromHtml(resultHtml);
            textView.setText(result);
        }

        Integer count = userReward != null ? Integer.valueOf(userReward.getCountUsingReward()) : null;
        // A missing reward record gets past the text step but stops here with a
        // NullPointerException, so the watch button keeps its layout state.
        Intrinsics.checkNotNull(count);
        // A positive count hides the comeback note and makes watch fully opaque and clickable.
        // Zero or a negative count shows the note and dims watch to 0.3 alpha while disabling it,
        // so count 2 enables watch and count 0 disables it.
        if (count.intValue() > 0) {
            TextView tvComeback = getBinding().tvComeback;
            Intrinsics.checkNotNullExpressionValue(tvComeback, "binding.tvComeback");
            ViewExtensionsKt.setInvisible(tvComeback);
            getBinding().tvWatch.setAlpha(1.0f);
            getBinding().tvWatch.setEnabled(true);
        } else {
            TextView tvComeback2 = getBinding().tvComeback;
            Intrinsics.checkNotNullExpressionValue(tvComeback2, "binding.tvComeback");
            ViewExtensionsKt.setVisible(tvComeback2);
            getBinding().tvWatch.setAlpha(0.3f);
            getBinding().tvWatch.setEnabled(false);
        }
    }

    /**
     * Watch and buy go through setDebouncedClick$default with WatchClick and BuyClick; close uses
     * ToolbarClickListener with code 2 and this dialog as its target.
     */
    @Override
    public void initListener() {
        TextView tvWatch = getBinding().tvWatch;
        Intrinsics.checkNotNullExpressionValue(tvWatch, "binding.tvWatch");
        ViewExtensionsKt.setDebouncedClick$default(tvWatch, 0L, new WatchClick(), 1);
        TextView btnBuy = getBinding().btnBuy;
        Intrinsics.checkNotNullExpressionValue(btnBuy, "binding.btnBuy");
        ViewExtensionsKt.setDebouncedClick$default(btnBuy, 0L, new BuyClick(), 1);
        getBinding().btnClose.setOnClickListener(new ToolbarClickListener(this, 2));
    }

    /**
     * Reports to the base class that this dialog is not full screen.
     */
    @Override
    public boolean isFullScreen() {
        return false;
    }

    /**
     * The activity is preferred; otherwise a parent fragment is required, and
     * requireParentFragment throws IllegalStateException, uncaught here, when there is none.
     */
    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        if (requireActivity instanceof RewardListener) {
            this.listener = (RewardListener) requireActivity;
        } else {
            Fragment requireParentFragment = requireParentFragment();
            Intrinsics.checkNotNullExpressionValue(requireParentFragment, "requireParentFragment()");
            if (requireParentFragment instanceof RewardListener) {
                this.listener = (RewardListener) requireParentFragment;
            }
        }
    }

    /**
     * Dismisses first, then forwards to onWatchVideo; without a listener the click only closes the
     * dialog.
     */
    final class WatchClick extends Lambda implements Function1 {
        WatchClick() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            RewardDialog.this.dismiss();
            RewardListener rewardListener = RewardDialog.this.listener;
            if (rewardListener != null) {
                rewardListener.onWatchVideo();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Same order as WatchClick, but calls onBuy.
     */
    final class BuyClick extends Lambda implements Function1 {
        BuyClick() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            RewardDialog.this.dismiss();
            RewardListener rewardListener = RewardDialog.this.listener;
            if (rewardListener != null) {
                rewardListener.onBuy();
            }
            return Unit.INSTANCE;
        }
    }

}
