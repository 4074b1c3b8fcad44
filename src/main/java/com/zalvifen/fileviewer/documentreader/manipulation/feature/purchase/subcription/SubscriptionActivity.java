/*
 * Runs the subscription screen: initConfig attaches the benefit list, registers billingListener
 * with the billing manager, gives it the subscription and lifetime SKU lists and starts its
 * connection. initListener watches the manager's productDetails map to show the yearly price, or a
 * VIP notice, and wires the close and continue buttons. The billing callbacks store the VIP flag
 * in AppPreferences and show dialogs only while the fragment manager can change state. Both dialog
 * callbacks, onRetry and onConfirmed, finish the activity, and onDestroy records the remove-ads
 * time.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.purchase.subcription;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.docs.ui.ScreenClickListener;

import app.billing.BillingManager;
import app.billing.BaseBillingManager;
import app.billing.PriceUtils;
import app.billing.ProductSkus;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

import app.ads.reward.CallbackAdapter;

import databinding.ActivitySubscriptionBinding;

import app.ui.dialog.ExitPurchaseDialogFragment;
import app.ui.dialog.InitFailedDialog;
import app.ui.dialog.MultiActionClickListener;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.prefs.AppPreferences;

import com.android.billingclient.api.ProductDetails;

import subscription.BaseSubscriptionActivity;
import subscription.BenefitAdapter;

import app.util2.DocumentUtilsKt;
import app.util2.ViewExtensionsKt;

public final class SubscriptionActivity extends BaseSubscriptionActivity implements ExitPurchaseDialogFragment.ExitListener, InitFailedDialog.InitFailedListener {
    public static final int $stable = 0;
    /** Read by MultiActionClickListener before it touches the activity. */
    public static final int DEFAULT_FLAGS = 0;
    public BenefitAdapter adapter;

    public AppPreferences sharedPref;
    /**
     * Created with the activity but not usable until initConfig has given it a listener and SKU
     * lists and started the connection.
     */
    public BillingManager billingManager = new BillingManager();
    /**
     * Billing callbacks: connect, disconnect and purchase failure do nothing here. Purchase
     * updates and success write the VIP flag, and the remaining ones open a dialog.
     */
    public final BaseBillingManager.BillingListener billingListener = new BaseBillingManager.BillingListener() {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected() {
        }

        @Override
        public void onPurchaseFailed() {
        }

        @Override
        public void onPurchasesUpdated(List<String> purchases) {
            // The flag follows the reported purchases each time. An empty list, or one without any
            // id in ProductSkus.allSkus, sets it back to false.
            SubscriptionActivity.this.getSharedPref().setVip(PriceUtils.containsAny(purchases, ProductSkus.allSkus));
        }

        @Override
        public void onProductsLoaded() {
            DocumentUtilsKt.showBaseDialog(SubscriptionActivity.this, new InitFailedDialog());
        }

        @Override
        public void onError() {
            SubscriptionActivity subscriptionActivity = SubscriptionActivity.this;
            // Guards against showing a dialog once the fragment manager can no longer change
            // state. In that case no dialog appears and nothing else happens.
            if (subscriptionActivity.canChangeFragmentManagerState()) {
                InitFailedDialog dialog = new InitFailedDialog();
                FragmentManager supportFragmentManager = subscriptionActivity.getSupportFragmentManager();
                dialog.show(supportFragmentManager, "FailedInitiateDialog");
            }
        }

        @Override
        public void onPurchaseSuccess() {
            // The flag is stored before the state check, so the purchase is recorded even when the
            // dialog cannot be shown.
            SubscriptionActivity.this.getSharedPref().setVip(true);
            SubscriptionActivity subscriptionActivity = SubscriptionActivity.this;
            if (subscriptionActivity.canChangeFragmentManagerState()) {
                ExitPurchaseDialogFragment dialog = new ExitPurchaseDialogFragment();
                FragmentManager supportFragmentManager = subscriptionActivity.getSupportFragmentManager();
                // The activity implements ExitListener, and its onConfirmed below closes the
                // screen.
                dialog.show(supportFragmentManager, "CongratulationsDialog");
            }
        }
    };

    /**
     * Inflates the layout and looks up each required child in order. i holds the id of the lookup
     * in progress, so the exception names the first view that is absent; for example, with no
     * rv_docs the message ends with that resource's name.
     */
    @Override
    public ActivitySubscriptionBinding bindingView() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_subscription, null, false);
        int i = R.id.btn_close;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.btn_close);
        if (frameLayout != null) {
            i = R.id.btn_continue;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.btn_continue);
            if (frameLayout2 != null) {
                i = R.id.rv_docs;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_docs);
                if (recyclerView != null) {
                    i = R.id.tv_price;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_price);
                    if (textView != null) {
                        return new ActivitySubscriptionBinding((ConstraintLayout) inflate, frameLayout, frameLayout2, recyclerView, textView);
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final AppPreferences getSharedPref() {
        return this.sharedPref;
    }

    /**
     * The listener and both SKU lists are set before startConnection, so they are in place when
     * the connection begins.
     */
    @Override
    public void initConfig(Bundle bundle) {
        this.adapter = new BenefitAdapter();
        ((ActivitySubscriptionBinding) getBinding()).rvDocs.setAdapter(this.adapter);
        this.billingManager.setListener(this.billingListener);
        this.billingManager.setSubsSkus(ProductSkus.subscriptionSkus);
        this.billingManager.setInAppSkus(ProductSkus.lifetimeSkus);
        this.billingManager.startConnection(this);
    }

    @Override
    public void initListener() {
        // Shows the yearly price, or the VIP notice for users who already subscribed
        final class ProductDetailsCallback extends Lambda implements Function1 {
            /**
             * The 1 passed to the Kotlin Lambda base is the callback's arity: one argument, the
             * details map.
             */
            ProductDetailsCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // The observed value is a map keyed by product id. Only the yearly_app_features
                // entry matters, and the screen is left unchanged until it is present.
                ProductDetails productDetails = (ProductDetails) ((HashMap) obj).get("yearly_app_features");
                if (productDetails == null) {
                    return Unit.INSTANCE;
                }
                SubscriptionActivity subscriptionActivity = SubscriptionActivity.this;
                // A VIP user sees the continue button hidden and msg_already_vip instead of a
                // price. Everyone else sees msg_sub filled with the formatted price.
                if (subscriptionActivity.getSharedPref().isVip()) {
                    FrameLayout btnContinue = ((ActivitySubscriptionBinding) subscriptionActivity.getBinding()).btnContinue;
                    ViewExtensionsKt.setGone(btnContinue);
                    ((ActivitySubscriptionBinding) subscriptionActivity.getBinding()).tvPrice.setText(subscriptionActivity.getString(R.string.msg_already_vip));
                } else {
                    ((ActivitySubscriptionBinding) subscriptionActivity.getBinding()).tvPrice.setText(subscriptionActivity.getString(R.string.msg_sub, PriceUtils.getPrice(productDetails)));
                }
                return Unit.INSTANCE;
            }
        }
        // Each new productDetails value reruns the callback, so the text matches the latest load
        // and the current VIP flag.
        this.billingManager.productDetails.observe(this, new CallbackAdapter(new ProductDetailsCallback()));
        ((ActivitySubscriptionBinding) getBinding()).btnClose.setOnClickListener(new ScreenClickListener(this, 5));
        ((ActivitySubscriptionBinding) getBinding()).btnContinue.setOnClickListener(new MultiActionClickListener(this, 2));
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, and the remove-ads time is saved every time this screen is
        // destroyed.
        this.adapter = null;
        getSharedPref().saveRemoveAdsTime();
        Log.d("process-SubscriptionActivity", "onDestroy: ");
        super.onDestroy();
    }

    @Override
    public void onRetry() {
        // Retrying from InitFailedDialog closes the screen and does not reconnect.
        finish();
    }

    @Override
    public void onConfirmed() {
        Log.d("process-SubscriptionActivity", "onCongratulationsGotIT: ");
        finish();
    }
}
