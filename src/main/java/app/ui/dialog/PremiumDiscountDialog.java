/*
 * Shows a timed discount offer: a countdown of the remaining time given to newInstance, discounted
 * and regular annual prices from the billing manager, and Buy and Close buttons handled by
 * separate listener classes. initConfig reads the time, sets the event_showed preference, themes
 * the countdown boxes, starts a one-second CountDownTimer and connects billing. initListener wires
 * the buttons and observes product details to fill in the prices. Billing results come back
 * through billingListener, which updates the VIP flag or opens follow-up dialogs, and this class
 * is the listener for those dialogs. The host found in onAttach gets onFinished on timer expiry,
 * on a matching purchase update and from both follow-up dialog callbacks.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import app.billing.BillingManager;
import app.billing.BaseBillingManager;
import app.billing.PriceUtils;
import app.billing.ProductSkus;
import app.detaildoc.SearchClickListener;
import app.detaildoc.OptionClickListener;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import ads.FragmentUtils;
import databinding.DialogDiscountBinding;
import app.util2.PreferencesKt;
import app.prefs.AppPreferences;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the callback target for ExitPurchaseDialogFragment and InitFailedDialog, both of which
 * it opens itself from billingListener.
 */
public final class PremiumDiscountDialog extends BaseHiltFragmentThree<DialogDiscountBinding> implements ExitPurchaseDialogFragment.ExitListener, InitFailedDialog.InitFailedListener {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Created once in the constructor and registered with billingClient in initConfig, so every
     * callback from this dialog's billing connection reaches the same object.
     */
    public final BaseBillingManager.BillingListener billingListener;

    /**
     * Created per dialog instance, so each dialog owns its billing connection; initConfig starts
     * it and initListener observes its productDetails.
     */
    public BillingManager billingClient;

    /**
     * Not assigned anywhere in this class; getSharedPref throws until it has been set from
     * outside.
     */
    public AppPreferences sharedPref;
    /**
     * Milliseconds left on the offer, copied from the arguments in initConfig and used as the
     * countdown length.
     */
    public long remainTime;

    /**
     * Host to notify when the offer ends. It is set in onAttach and stays null if neither the
     * activity nor the parent fragment implements DiscountListener.
     */
    public DiscountListener listener;

    public PremiumDiscountDialog() {
        this.billingClient = new BillingManager();
        this.billingListener = new BaseBillingManager.BillingListener() {
            @Override
            public void onDisconnected() {
            }

            @Override
            public void onError() {
                // A billing error opens InitFailedDialog, whose onRetry callback comes back to
                // this dialog.
                FragmentUtils.showDialog(PremiumDiscountDialog.this, new InitFailedDialog());
            }

            @Override
            public void onProductsLoaded() {
                FragmentUtils.showDialog(PremiumDiscountDialog.this, new InitFailedDialog());
            }

            @Override
            public void onPurchasesUpdated(List<String> purchases) {
                // The VIP flag is overwritten on every update, so a list for which containsAny
                // against ProductSkus.allSkus returns false, such as an empty list, stores false.
                boolean anySkuMatches = PriceUtils.containsAny(purchases, ProductSkus.allSkus);
                getSharedPref().setVip(anySkuMatches);
                if (anySkuMatches) {
                    // Only a matching update notifies the host; otherwise the dialog stays as it
                    // is.
                    PremiumDiscountDialog.DiscountListener discountListener = PremiumDiscountDialog.this.listener;
                    if (discountListener != null) {
                        discountListener.onFinished();
                    }
                }
            }

            @Override
            public void onPurchaseFailed() {
                // A failed purchase opens ExitPurchaseDialogFragment, whose onConfirmed lands in
                // this class.
                FragmentUtils.showDialog(PremiumDiscountDialog.this, new ExitPurchaseDialogFragment());
            }

            @Override
            public void onConnected() {
            }
        };
    }

    /**
     * This callback and onRetry below only forward to the host's onFinished, and a null listener
     * makes both do nothing.
     */
    @Override
    public void onConfirmed() {
        if (this.listener != null) {
            this.listener.onFinished();
        }
    }

    @Override
    public void onRetry() {
        if (this.listener != null) {
            this.listener.onFinished();
        }
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public DialogDiscountBinding bindingView() {
        // Inflated with no parent; the binding built below holds every view that the countdown,
        // prices and buttons use.
        View view = getLayoutInflater().inflate(R.layout.dialog_discount, null, false);
        // Tracks the ID being checked, so the exception after the block names the first view the
        // layout lacks.
        int missingId;
        // Every child view is looked up in turn; the first one that is missing is reported below.
        lookup:
        {
            missingId = R.id.btnBuy;
            RelativeLayout btnBuy = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnBuy);
            if (btnBuy == null) break lookup;
            missingId = R.id.btn_close;
            FrameLayout btnClose = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_close);
            if (btnClose == null) break lookup;
            missingId = R.id.constraintLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.constraintLayout);
            if (constraintLayout == null) break lookup;
            missingId = R.id.cslGroupPrice;
            ConstraintLayout cslGroupPrice = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cslGroupPrice);
            if (cslGroupPrice == null) break lookup;
            missingId = R.id.ftBackground;
            ConstraintLayout ftBackground = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ftBackground);
            if (ftBackground == null) break lookup;
            missingId = R.id.guideline1;
            View guideline1 = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.guideline1);
            if (guideline1 == null) break lookup;
            missingId = R.id.iv1;
            ImageView iv1 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv1);
            if (iv1 == null) break lookup;
            missingId = R.id.ivStar;
            ImageView ivStar = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivStar);
            if (ivStar == null) break lookup;
            missingId = R.id.rlGroupPrice;
            RelativeLayout rlGroupPrice = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rlGroupPrice);
            if (rlGroupPrice == null) break lookup;
            // The root is cast to ConstraintLayout and passed twice, as the binding's root and as
            // one of its fields.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            missingId = R.id.tvBuy;
            TextView tvBuy = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvBuy);
            if (tvBuy == null) break lookup;
            missingId = R.id.tvCurrentPrice;
            TextView tvCurrentPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvCurrentPrice);
            if (tvCurrentPrice == null) break lookup;
            missingId = R.id.tvExpire;
            TextView tvExpire = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvExpire);
            if (tvExpire == null) break lookup;
            missingId = R.id.tvHour;
            TextView tvHour = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvHour);
            if (tvHour == null) break lookup;
            missingId = R.id.tvHourInput;
            TextView tvHourInput = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvHourInput);
            if (tvHourInput == null) break lookup;
            missingId = R.id.tvLimit;
            TextView tvLimit = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvLimit);
            if (tvLimit == null) break lookup;
            missingId = R.id.tvMinutes;
            TextView tvMinutes = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvMinutes);
            if (tvMinutes == null) break lookup;
            missingId = R.id.tvMinutesInput;
            TextView tvMinutesInput = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvMinutesInput);
            if (tvMinutesInput == null) break lookup;
            missingId = R.id.tvPrePrice;
            TextView tvPrePrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvPrePrice);
            if (tvPrePrice == null) break lookup;
            missingId = R.id.tvSecond;
            TextView tvSecond = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvSecond);
            if (tvSecond == null) break lookup;
            missingId = R.id.tvSecondInput;
            TextView tvSecondInput = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvSecondInput);
            if (tvSecondInput == null) break lookup;
            missingId = R.id.viewDrud;
            View viewDrud = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.viewDrud);
            if (viewDrud == null) break lookup;
            missingId = R.id.viewMid;
            View viewMid = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.viewMid);
            if (viewMid == null) break lookup;
            return new DialogDiscountBinding(rootLayout, btnBuy, btnClose, constraintLayout, cslGroupPrice,
                    ftBackground, guideline1, iv1, ivStar, rlGroupPrice, rootLayout, tvBuy, tvCurrentPrice,
                    tvExpire, tvHour, tvHourInput, tvLimit, tvMinutes, tvMinutesInput, tvPrePrice, tvSecond,
                    tvSecondInput, viewDrud, viewMid);
        }
        // Reached only through break. For example, a layout without tvSecondInput fails here with
        // that ID's resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the preferences object or throws UninitializedPropertyAccessException naming
     * sharedPref. The return null after that call is never reached, because the call always
     * throws.
     */
    public final AppPreferences getSharedPref() {
        AppPreferences appPreferences = this.sharedPref;
        if (appPreferences != null) {
            return appPreferences;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        return null;
    }

    @Override
    public void initConfig(Bundle savedInstanceState) {
        Long remainTime;
        // No arguments gives null, and checkNotNull then throws. Arguments without remainTime give
        // 0L, which makes the timer finish at once and call onFinished.
        Bundle arguments = getArguments();
        if (arguments != null) {
            remainTime = Long.valueOf(arguments.getLong("remainTime"));
        } else {
            remainTime = null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNull(remainTime);
        this.remainTime = remainTime.longValue();

        boolean isNightMode = false;
        // The event is recorded as shown as soon as the dialog is configured, before the timer or
        // the billing connection starts.
        PreferencesKt.putBoolean(getSharedPref().preferences, "event_showed", true);
        // Night bits of uiMode (mask 48) equal to 32 select black boxes with white digits; any
        // other value gives white boxes with black digits.
        if ((getResources().getConfiguration().uiMode & 48) == 32) {
            isNightMode = true;
        }
        if (isNightMode) {
            TextView textView = getBinding().tvHourInput;
            Context requireContext = requireContext();
            textView.setBackground(androidx.core.content.ContextCompat.getDrawable(requireContext, R.drawable.bg_radius_black));
            getBinding().tvMinutesInput.setBackground(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.bg_radius_black));
            getBinding().tvSecondInput.setBackground(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.bg_radius_black));
            getBinding().tvHourInput.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.white));
            getBinding().tvMinutesInput.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.white));
            getBinding().tvSecondInput.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.white));
        } else {
            TextView textView = getBinding().tvHourInput;
            Context requireContext = requireContext();
            textView.setBackground(androidx.core.content.ContextCompat.getDrawable(requireContext, R.drawable.bg_radius_white));
            getBinding().tvMinutesInput.setBackground(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.bg_radius_white));
            getBinding().tvSecondInput.setBackground(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.bg_radius_white));
            getBinding().tvHourInput.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.black));
            getBinding().tvMinutesInput.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.black));
            getBinding().tvSecondInput.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.black));
        }
        // Counts down remainTime in one-second ticks. The timer object is not stored in a field,
        // and onFinish notifies the host when time runs out.
        new CountDownTimer(this.remainTime, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each box shows its unit modulo 60 without zero padding. For 5,405,000 ms: hours
                // 1, minutes 90 % 60 = 30, seconds 5405 % 60 = 5, shown as "1", "30", "5".
                PremiumDiscountDialog.this.getBinding().tvHourInput.setText(String.valueOf(TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 60));
                PremiumDiscountDialog.this.getBinding().tvMinutesInput.setText(String.valueOf(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60));
                PremiumDiscountDialog.this.getBinding().tvSecondInput.setText(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60));
            }

            @Override
            public void onFinish() {
                DiscountListener discountListener = PremiumDiscountDialog.this.listener;
                if (discountListener != null) {
                    discountListener.onFinished();
                }
            }
        }.start();
        // The listener and both product lists (subscriptions and one-time products, kept
        // separately) are set before startConnection, so they are in place before the connection
        // starts.
        this.billingClient.setListener(this.billingListener);
        this.billingClient.setSubsSkus(ProductSkus.subscriptionSkus);
        this.billingClient.setInAppSkus(ProductSkus.lifetimeSkus);
        BillingManager billingClient = this.billingClient;
        Context context = requireContext();
        billingClient.startConnection(context);
    }

    @Override
    public void initListener() {
        // Close and Buy handling lives in OptionClickListener and SearchClickListener, each given
        // this dialog.
        getBinding().btnClose.setOnClickListener(new OptionClickListener(this, 1));
        getBinding().btnBuy.setOnClickListener(new SearchClickListener(this, 1));
        // Observed with this fragment as the lifecycle owner, so price updates reach the views
        // only while it is started, and observation ends when it is destroyed.
        LiveData productDetails = this.billingClient.productDetails;
        // One-argument function that receives the product-details map keyed by product ID and
        // writes two prices into the views.
        final class PricesLoadedCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            public PricesLoadedCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                HashMap productMap = (HashMap) o;
                // A product missing from the map leaves its price view untouched. For example, if
                // only premium_user_annual is present, only tvPrePrice is filled.
                com.android.billingclient.api.ProductDetails discountProduct = (com.android.billingclient.api.ProductDetails) productMap.get("annual_premium_discount_50");
                if (discountProduct != null) {
                    getBinding().tvCurrentPrice.setText(PriceUtils.getPrice(discountProduct));
                }
                com.android.billingclient.api.ProductDetails annualProduct = (com.android.billingclient.api.ProductDetails) productMap.get("premium_user_annual");
                if (annualProduct != null) {
                    getBinding().tvPrePrice.setText(PriceUtils.getPrice(annualProduct));
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        PricesLoadedCallback pricesLoadedCallback = new PricesLoadedCallback();
        productDetails.observe(this, new LiveDataObserver(pricesLoadedCallback));
    }

    /**
     * Implemented by the hosting activity or parent fragment to learn when the offer has ended.
     */
    public interface DiscountListener {
        void onFinished();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity is tried first. requireParentFragment runs only when the activity does not
        // implement DiscountListener, and it throws if this fragment has no parent fragment.
        FragmentActivity requireActivity = requireActivity();
        if (requireActivity instanceof DiscountListener) {
            this.listener = (DiscountListener) requireActivity;
            return;
        }
        Fragment requireParentFragment = requireParentFragment();
        // A parent fragment that does not implement the interface leaves listener unset.
        if (requireParentFragment instanceof DiscountListener) {
            this.listener = (DiscountListener) requireParentFragment;
        }
    }

    /**
     * Static access to the given dialog's binding, the same as calling getBinding on it.
     */
    public static final DialogDiscountBinding bindingOf(final PremiumDiscountDialog premiumDiscountDialog) {
        return premiumDiscountDialog.getBinding();
    }

    /**
     * Stores remainTime under the key that initConfig reads; a dialog built with the bare
     * constructor has no arguments and fails in initConfig.
     */
    public static final PremiumDiscountDialog newInstance(long remainTime) {
        PremiumDiscountDialog premiumDiscountDialog = new PremiumDiscountDialog();
        premiumDiscountDialog.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{new kotlin.Pair<>("remainTime", Long.valueOf(remainTime))}));
        return premiumDiscountDialog;
    }
}
