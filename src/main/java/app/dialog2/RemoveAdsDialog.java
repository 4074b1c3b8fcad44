/*
 * Shows the remove-ads purchase dialog: it binds its views by hand, sets up a BillingManager with
 * subscription and lifetime SKUs, and shows the lifetime product's price as product details
 * arrive. Billing callbacks drive the flow. A matching purchase stores VIP status and closes the
 * dialog, while errors and failed purchases open follow-up dialogs. Each dismissal records the
 * remove-ads time in preferences, and reading preferences relies on sharedPref having been set.
 */
package app.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import ads.AppUtils;
import ads.FragmentUtils;

import app.billing.BillingManager;
import app.billing.BaseBillingManager;
import app.billing.PriceUtils;
import app.billing.ProductSkus;
import app.prefs.AppPreferences;
import app.ui.dialog.ActionClickListener;
import app.ui.dialog.DialogClickListener2;
import app.ui.dialog.ExitPurchaseDialogFragment;
import app.ui.dialog.InitFailedDialog;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

import databinding.DialogRemoveAdsBinding;

import java.util.HashMap;
import java.util.List;

import com.android.billingclient.api.ProductDetails;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveAdsDialog extends Hilt_RemoveAdsDialog<DialogRemoveAdsBinding> implements ExitPurchaseDialogFragment.ExitListener, InitFailedDialog.InitFailedListener {

    public static final int defaultMode = 0;
    public AppPreferences sharedPref;
    /**
     * Created in the constructor and registered with billingManager in initConfig; its methods
     * call back into this dialog.
     */
    public final BaseBillingManager.BillingListener billingListener;
    public BillingManager billingManager;

    public RemoveAdsDialog() {
        this.billingManager = new BillingManager();
        this.billingListener = new BaseBillingManager.BillingListener() {
            @Override
            public void onPurchasesUpdated(List<String> purchases) {
                Intrinsics.checkNotNullParameter(purchases, "purchases");
                ProductSkus productSkus = ProductSkus.INSTANCE;
                // VIP is written on every update, so a purchases list that PriceUtils.containsAny
                // rejects also resets VIP to false; the dialog closes only when it accepts.
                boolean isPurchased = PriceUtils.containsAny(purchases, ProductSkus.allSkus);
                getPreferences().setVip(isPurchased);
                if (isPurchased) {
                    dismiss();
                }
            }

            @Override
            public void onProductsLoaded() {
                // Opens InitFailedDialog over this fragment, just as onError does.
                FragmentUtils.showDialog(RemoveAdsDialog.this, new InitFailedDialog());
            }

            @Override
            public void onError() {
                FragmentUtils.showDialog(RemoveAdsDialog.this, new InitFailedDialog());
            }

            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected() {
            }

            @Override
            public void onPurchaseFailed() {
                // This dialog stays open after a failed purchase.
                FragmentUtils.showDialog(RemoveAdsDialog.this, new ExitPurchaseDialogFragment());
            }
        };
    }

    /**
     * This and onRetry, the two listener callbacks implemented for the follow-up dialogs, only
     * dismiss this dialog; onDismiss then records the time.
     */
    @Override
    public void onConfirmed() {
        Log.d("process-RemoveAdsDialog", "onCongratulationsGotIT: ");
        dismiss();
    }

    @Override
    public DialogRemoveAdsBinding bindingView() {
        // Inflates without a parent and finds each required view in turn; i always holds the id
        // currently being looked up, so the exception below names the first one missing.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_remove_ads, null, false);
        int i = R.id.btn_buy;
        TextView textView = (TextView) AppUtils.findViewByIdRecursive(inflate, R.id.btn_buy);
        if (textView != null) {
            i = R.id.btn_close;
            FrameLayout frameLayout = (FrameLayout) AppUtils.findViewByIdRecursive(inflate, R.id.btn_close);
            if (frameLayout != null) {
                i = R.id.img_remove_ads;
                AppCompatImageView appCompatImageView = (AppCompatImageView) AppUtils.findViewByIdRecursive(inflate, R.id.img_remove_ads);
                if (appCompatImageView != null) {
                    i = R.id.layout_border;
                    ConstraintLayout constraintLayout = (ConstraintLayout) AppUtils.findViewByIdRecursive(inflate, R.id.layout_border);
                    if (constraintLayout != null) {
                        i = R.id.layout_img;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) AppUtils.findViewByIdRecursive(inflate, R.id.layout_img);
                        if (constraintLayout2 != null) {
                            i = R.id.layout_price;
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) AppUtils.findViewByIdRecursive(inflate, R.id.layout_price);
                            if (constraintLayout3 != null) {
                                // The root is cast to FrameLayout and passed twice, as the
                                // binding's root and as one of its view fields.
                                FrameLayout frameLayout2 = (FrameLayout) inflate;
                                i = R.id.tev_description;
                                TextView textView2 = (TextView) AppUtils.findViewByIdRecursive(inflate, R.id.tev_description);
                                if (textView2 != null) {
                                    i = R.id.tev_price;
                                    TextView textView3 = (TextView) AppUtils.findViewByIdRecursive(inflate, R.id.tev_price);
                                    if (textView3 != null) {
                                        i = R.id.tev_remove;
                                        TextView textView4 = (TextView) AppUtils.findViewByIdRecursive(inflate, R.id.tev_remove);
                                        if (textView4 != null) {
                                            return new DialogRemoveAdsBinding(frameLayout2, textView, frameLayout, appCompatImageView, constraintLayout, constraintLayout2, constraintLayout3, frameLayout2, textView2, textView3, textView4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; e.g. if btn_buy is found but btn_close is not,
        // i is R.id.btn_close and the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onRetry() {
        dismiss();
    }

    /**
     * Returns the field, or throws Kotlin's UninitializedPropertyAccessException when sharedPref
     * was never set; the throw null is unreachable and only ends the method for the compiler.
     */
    public final AppPreferences getPreferences() {
        AppPreferences appPreferences = this.sharedPref;
        if (appPreferences != null) {
            return appPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        throw null;
    }

    @Override
    public void initConfig(Bundle savedInstanceState) {
        Log.d("process-RemoveAdsDialog", "initConfig: ");
        // Night-mode bits of the UI mode: 16 is light, 32 is dark
        int nightMode = getResources().getConfiguration().uiMode & 48;
        // Any other night-mode value leaves the layout's default border.
        if (nightMode != 16) {
            if (nightMode == 32) {
                ((DialogRemoveAdsBinding) getBinding()).layoutBorder.setBackgroundResource(R.drawable.bg_border_normal_all_with_line_white);
            }
        } else {
            ((DialogRemoveAdsBinding) getBinding()).layoutBorder.setBackgroundResource(R.drawable.bg_border_normal_all_with_line_gray);
        }
        // The listener and both SKU lists are set before startConnection, so they are already in
        // place when the connection starts reporting.
        this.billingManager.setListener(this.billingListener);
        BaseBillingManager billingManagerBase = this.billingManager;
        ProductSkus productSkus = ProductSkus.INSTANCE;
        billingManagerBase.setSubsSkus(ProductSkus.subscriptionSkus);
        this.billingManager.setInAppSkus(ProductSkus.lifetimeSkus);
        BillingManager billingManager = this.billingManager;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        billingManager.startConnection(requireContext);
    }

    @Override
    public void initListener() {
        ((DialogRemoveAdsBinding) getBinding()).btnBuy.setOnClickListener(new ActionClickListener(this, 5));
        ((DialogRemoveAdsBinding) getBinding()).btnClose.setOnClickListener(new DialogClickListener2(this, 3));
        // Map of ProductDetails from the billing manager; it is observed with this fragment as
        // owner, so updates stop when the fragment's lifecycle ends.
        LiveData<HashMap<String, ProductDetails>> liveData = this.billingManager.productDetails;
        class PriceObserver extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                // Only the lifetime_app_features entry is read; if the map lacks it, the price
                // text keeps its previous value.
                ProductDetails product = (ProductDetails) ((HashMap<?, ?>) o).get("lifetime_app_features");
                if (product != null) {
                    ((DialogRemoveAdsBinding) RemoveAdsDialog.this.getBinding()).tevPrice.setText(PriceUtils.getPrice(product));
                }
                return Unit.INSTANCE;
            }

            PriceObserver() {
                // Declares the lambda's arity as one argument.
                super(1);
            }
        }
        // Wrapped in CallbackObserver kind 0, which casts its target to Function1 and forwards
        // each map to PriceObserver.invoke.
        liveData.observe(this, new CallbackObserver(new PriceObserver(), 0));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Runs on every dismissal, whatever triggered it, including a successful purchase, after
        // the superclass has handled the dismiss.
        getPreferences().saveRemoveAdsTime();
        Log.d("process-RemoveAdsDialog", "onDismiss: ");
    }
}
