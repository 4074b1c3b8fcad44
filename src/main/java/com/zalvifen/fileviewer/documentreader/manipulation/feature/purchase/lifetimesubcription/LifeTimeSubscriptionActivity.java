/*
 * Shows the premium plans with their store prices and buys the chosen plan through the billing
 * manager, keeping the stored VIP flag in line with what billing reports. initConfig wires the
 * listener and product lists and then starts the connection. initListener hooks the cards and
 * buttons to the shared click listeners and observes loaded product details for the prices.
 * Billing answers arrive on billingListener, which opens dialogs only while fragment state may
 * still change.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.purchase.lifetimesubcription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.android.billingclient.api.ProductDetails;

import java.util.HashMap;
import java.util.List;

import app.billing.BaseBillingManager;
import app.billing.BillingManager;
import app.billing.PriceUtils;
import app.billing.ProductSkus;
import app.docs.ui.BasePresenter;
import app.handlers.ActionClickListener;
import app.hilt.HiltActivityBase;
import app.prefs.AppPreferences;
import app.ui.dialog.ExitPurchaseDialogFragment;
import app.ui.dialog.HomeClickListener;
import app.ui.dialog.InitFailedDialog;
import app.ui.dialog.MainClickListener;
import app.ui.dialog.MultiActionClickListener2;
import databinding.ActivityLifetimeSubscriptionBinding;
import subscription.BenefitAdapter;

/**
 * The premium screen the tools, the viewer and the quit dialog open: a yearly plan
 * ("premium_user_annual", a subscription) and a lifetime plan ("premium_user_life_time", one
 * purchase). Tapping a plan selects it (planType, then updatePlan()); Continue buys the selected
 * plan through billingManager.launchPurchase (MainClickListener kind 4). VIP comes only from what
 * Play Billing reports as owned.
 */
public final class LifeTimeSubscriptionActivity
        extends HiltActivityBase<ActivityLifetimeSubscriptionBinding, BasePresenter<?, ?>>
        implements ExitPurchaseDialogFragment.ExitListener, InitFailedDialog.InitFailedListener {

    /** Read by the shared click listeners before they touch the activity. */
    public static final int DEFAULT_VALUE = 0;
    /** planType of the yearly subscription. */
    public static final long PLAN_ANNUAL = 1L;
    /** planType of the lifetime purchase. */
    public static final long PLAN_LIFETIME = 2L;

    /**
     * Keys looked up in the loaded product-details map to find each plan's price.
     */
    static final String SKU_ANNUAL = "premium_user_annual";
    static final String SKU_LIFETIME = "premium_user_life_time";

    /** Injected by app.di2.ActivityComponentImpl.injectLifeTimeSubscriptionActivity. */
    public AppPreferences sharedPref;
    /**
     * One billing manager per activity instance, set up in initConfig.
     */
    public BillingManager billingManager = new BillingManager();
    /** The selected plan: PLAN_ANNUAL or PLAN_LIFETIME. */
    public long planType = PLAN_LIFETIME;

    /**
     * Callbacks from the billing manager. Those that open a dialog go through showDialogIfAllowed,
     * because they can arrive after the activity has saved its state.
     */
    public final BaseBillingManager.BillingListener billingListener = new BaseBillingManager.BillingListener() {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected() {
        }

        @Override
        public void onProductsLoaded() {
            showDialogIfAllowed(new InitFailedDialog(), "FailedInitiateDialog");
        }

        @Override
        public void onPurchasesUpdated(List<String> ownedSkus) {
            // VIP is recomputed from what the store reports as owned, so it is cleared when nothing
            // known is owned.
            boolean isVip = PriceUtils.containsAny(ownedSkus, ProductSkus.allSkus);
            sharedPref.setVip(isVip);
        }

        @Override
        public void onError() {
            showDialogIfAllowed(new InitFailedDialog(), "FailedInitiateDialog");
        }

        @Override
        public void onPurchaseFailed() {
            // The user left the purchase screen; the plans stay on screen.
        }

        @Override
        public void onPurchaseSuccess() {
            // Sets VIP at once, without waiting for the owned list, then opens the dialog whose
            // confirm finishes this screen.
            sharedPref.setVip(true);
            showDialogIfAllowed(new ExitPurchaseDialogFragment(), "CongratulationsDialog");
        }
    };

    public static Intent newIntent(Context context) {
        return new Intent(context, LifeTimeSubscriptionActivity.class);
    }

    /** Same as newIntent; some screens use this name. */
    public static Intent createIntent(Context context) {
        return newIntent(context);
    }

    @Override
    public ActivityLifetimeSubscriptionBinding bindingView() {
        return ActivityLifetimeSubscriptionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initConfig(Bundle savedInstanceState) {
        // A vertical list backed by a fixed benefits adapter.
        getBinding().rvBenefits.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvBenefits.setAdapter(new BenefitAdapter());
        // The listener and both product lists are set before startConnection, so the first
        // answers already find them.
        billingManager.setListener(billingListener);
        billingManager.setSubsSkus(ProductSkus.subscriptionSkus);
        billingManager.setInAppSkus(ProductSkus.lifetimeSkus);
        billingManager.startConnection(this);
        // Marks the starting plan before any tap, so exactly one card is shown as selected from
        // the start.
        updatePlan();
    }

    @Override
    public void initListener() {
        // Each listener class gets this activity and an action number, and the number picks what a
        // click does here.
        getBinding().btnClose.setOnClickListener(new ActionClickListener(this, 5));
        getBinding().layoutAnnual.setOnClickListener(new HomeClickListener(this, 3));
        getBinding().layoutLifetime.setOnClickListener(new MultiActionClickListener2(this, 4));
        getBinding().btnContinue.setOnClickListener(new MainClickListener(this, 4));
        // Observed with this activity as lifecycle owner, so prices are applied only while it is
        // started and observing stops when it is destroyed.
        billingManager.productDetails.observe(this, this::showPrices);
    }

    /** Marks the selected plan. */
    public void updatePlan() {
        // Exactly one card is selected. Any value other than PLAN_ANNUAL, including an unexpected
        // one, selects the lifetime card.
        boolean annual = planType == PLAN_ANNUAL;
        getBinding().layoutAnnual.setSelected(annual);
        getBinding().layoutAnnual.setBackgroundResource(annual ? R.drawable.bg_plan_selected : R.drawable.bg_plan_normal);
        getBinding().layoutLifetime.setSelected(!annual);
        getBinding().layoutLifetime.setBackgroundResource(annual ? R.drawable.bg_plan_normal : R.drawable.bg_plan_selected);
    }

    /** Shows the store's price of each plan once its details have loaded. */
    void showPrices(HashMap<String, ProductDetails> details) {
        // The map is null before details load. A SKU missing from it leaves that price text as
        // laid out.
        if (details == null) {
            return;
        }
        ProductDetails annual = details.get(SKU_ANNUAL);
        if (annual != null) {
            getBinding().tvAnnualPrice.setText(PriceUtils.getPrice(annual));
        }
        ProductDetails lifetime = details.get(SKU_LIFETIME);
        if (lifetime != null) {
            getBinding().tvLifetimePrice.setText(PriceUtils.getPrice(lifetime));
        }
    }

    void showDialogIfAllowed(androidx.fragment.app.DialogFragment dialog, String tag) {
        // Showing a DialogFragment after state is saved throws, so a callback that arrives then
        // shows nothing.
        if (canChangeFragmentManagerState()) {
            dialog.show(getSupportFragmentManager(), tag);
        }
    }

    /** From the congratulations dialog after a purchase. */
    @Override
    public void onConfirmed() {
        finish();
    }

    /** From the "could not start the purchase" dialog. */
    @Override
    public void onRetry() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Runs on every destroy, whether or not a purchase happened, before the base teardown.
        sharedPref.saveRemoveAdsTime();
        Log.d("process-LifeTimeSubscription", "onDestroy: ");
        super.onDestroy();
    }
}
