package app.billing;

import ab.o_2;
import ab.v_2;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import consume.NoOpConsumeListener;

import i6.AcknowledgePurchaseParams;
import i6.BillingClientImpl;
import i6.BillingClientStateListener;
import i6.BillingFlowParams;
import i6.BillingResult;
import i6.ConsumeParams;
import i6.ProductDetails;
import i6.PurchasesUpdatedListener;
import i6.QueryProductDetailsParams;
import i6.h0_2;
import i6.i0_2;
import i6.j0_2;
import i6.n;
import i6.p_2;
import i6.q;
import i6.x_2;
import i6.z_2;

import toolselect.AcknowledgeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Drives one billing client created in startConnection and acts as its setup listener. Looks up
 * products in productDetailsData and reports outcomes to billingListener, which may be null on
 * every path.
 */
public final class BillingManager extends BillingManagerBase implements BillingClientStateListener {
    public android.support.v4.media.a_2 billingClient;

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        final int responseCode = billingResult.a;
        // Only response code 0 starts loading the in-app details. Any other result loads nothing
        // and notifies no listener.
        if (responseCode == 0) {
            // The billing client is ready; load the in-app product details.
            queryProductDetails(inAppProductIds, "inapp", new InAppDetailsLoadedCallback(this));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        BillingListener listener = billingListener;
        if (listener != null) {
            listener.onConnected();
        }
    }

    /**
     * Starts a purchase for one cached product. An unknown id notifies onProductNotFound. Builder
     * rules throw IllegalArgumentException. Client refusals report a reason code and return
     * without opening the purchase screen.
     */
    public void launchBillingFlow(Activity activity, String productId) {

        // A null map is treated exactly like an unknown product id and ends in onProductNotFound.
        HashMap<String, ProductDetails> productDetailsMap = this.productDetailsData.d();

        ProductDetails productDetails;
        if (productDetailsMap != null) {
            productDetails = productDetailsMap.get(productId);
        } else {
            productDetails = null;
        }

        if (productDetails != null) {

            BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsList = new BillingFlowParams.ProductDetailsParams.Builder();
            productDetailsParamsList.a = productDetails;

            // This offer token applies to every product type. For subscriptions it is replaced
            // below by the first subscription offer's token.
            if (productDetails.a() != null) {
                Objects.requireNonNull(productDetails.a());

                String offerToken1 = productDetails.a().b;
                if (offerToken1 != null) {
                    productDetailsParamsList.b = offerToken1;
                }
            }

            // handle subscription
            if (Intrinsics.areEqual(productDetails.d, "subs")) {
                // Only the first subscription offer (index 0) is used. A non-null but empty offer
                // list makes get(0) throw IndexOutOfBoundsException.
                List faDetails1 = productDetails.i;
                ProductDetails.SubscriptionOfferDetails offerDetails;
                String offerToken;
                if (faDetails1 != null
                    && (offerDetails = (ProductDetails.SubscriptionOfferDetails) faDetails1.get(0)) != null) {
                    offerToken = offerDetails.a;
                } else {
                    offerToken = null;
                }

                // A missing subscription offer token notifies onError and aborts quietly. An
                // empty-string token throws instead.
                if (offerToken == null) {
                    BillingListener listener = billingListener;
                    if (listener != null) {
                        listener.onError();
                    }
                    return;
                }

                if (TextUtils.isEmpty(offerToken)) {
                    throw new IllegalArgumentException("offerToken can not be empty");
                }
                productDetailsParamsList.b = offerToken;
            }

            Objects.requireNonNull(productDetailsParamsList.a,
                "ProductDetails is required for constructing ProductDetailsParams.");
            // Products that carry a subscription offer list may not be built without an offer
            // token.
            if (productDetailsParamsList.a.i != null) {
                Objects.requireNonNull(productDetailsParamsList.b,
                    "offerToken is required for constructing ProductDetailsParams for subscriptions.");
            }

            List productList = qa.a_2.s(new BillingFlowParams.ProductDetailsParams(productDetailsParamsList));

            ArrayList productSkuListi = new ArrayList<>(productList);
            boolean skuDetailsValid = !productSkuListi.isEmpty();
            if (!skuDetailsValid) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }

            final BillingFlowParams.ProductDetailsParams mainProduct =
                (BillingFlowParams.ProductDetailsParams) productSkuListi.get(0);
            for (int i = 0; i < productSkuListi.size(); i++) {
                final BillingFlowParams.ProductDetailsParams product =
                    (BillingFlowParams.ProductDetailsParams) productSkuListi.get(i);
                if (product == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }
                // Index 0 is the reference product, so only later entries are compared. Entries of
                // type play_pass_subs may differ from it.
                if (i != 0
                    && !product.a.d.equals(mainProduct.a.d)
                    // Items can also come with the play_pass_subs product type.
                    && !product.a.d.equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }

            final String mainPackageName = mainProduct.a.b();
            for (final BillingFlowParams.ProductDetailsParams productParams
                : (ArrayList<BillingFlowParams.ProductDetailsParams>) productSkuListi) {
                // The package-name rule is waived when either the first product or this one is
                // play_pass_subs.
                if (mainProduct.a.d.equals("play_pass_subs")
                    || productParams.a.d.equals("play_pass_subs")
                    // Products of the play_pass_subs type are exempt;
                    // all other products must have the same package name.
                    || mainPackageName.equals(productParams.a.b())) {
                    continue;
                }
                throw new IllegalArgumentException("All products must have the same package name.");
            }

            BillingFlowParams mBillingFlowParams = new BillingFlowParams();
            // This flag is true whenever the first product has a non-empty package name. That
            // alone makes the launch require client flag k in the extra-params check further down.
            mBillingFlowParams.a = skuDetailsValid && !((BillingFlowParams.ProductDetailsParams) productSkuListi.get(0)).a.b().isEmpty();
            mBillingFlowParams.b = null;
            mBillingFlowParams.c = null;
            int hasOldSkuInfo = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
            boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
            if (hasOldSkuInfo != 0 && hasExternalTransactionId) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            BillingFlowParams.SubscriptionUpdateParams subscriptionUpdateParams = new BillingFlowParams.SubscriptionUpdateParams();
            subscriptionUpdateParams.a = null;
            subscriptionUpdateParams.c = 0;
            subscriptionUpdateParams.b = null;
            mBillingFlowParams.d = subscriptionUpdateParams;
            mBillingFlowParams.f = new ArrayList<>();
            mBillingFlowParams.g = false;
            mBillingFlowParams.e = ab.h.o(productSkuListi);

            android.support.v4.media.a_2 _billingClient = this.billingClient;
            if (_billingClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }

            BillingClientImpl billingClient = (BillingClientImpl) _billingClient;
            // A client without d or d.b abandons the launch with code 12 before any request is
            // built.
            if (billingClient.d == null || billingClient.d.b == null) {
                billingClient.n(x_2.a(12, 2, z_2.q));
                return;
            }

            // Each early return from here on reports a distinct reason code through
            // BillingErrorReporter and launches nothing. billingListener is not notified on these
            // paths.
            if (!billingClient.g()) {
                final BillingResult billingResult = z_2.j;
                BillingErrorReporter.reportError(2, 2, billingResult, billingClient, billingResult);
                return;
            }

            final ArrayList skuList = new ArrayList<>();
            skuList.addAll(mBillingFlowParams.f);
            ab.h extraParamsList = mBillingFlowParams.e;

            Iterator it = skuList.iterator();
            // skuList copies f, which was set to an empty list above, so skuDetails is null here.
            // The purchase is then driven entirely by the ProductDetailsParams taken from e.
            SkuDetails skuDetails = (SkuDetails) (it.hasNext() ? it.next() : null);

            ab.f_2 it1 = (ab.f_2) extraParamsList.iterator();

            BillingFlowParams.ProductDetailsParams extraParams = (BillingFlowParams.ProductDetailsParams) (it1.hasNext() ? it1.next() : null);

            if (skuDetails != null) {
                throw null;
            }

            // The buy request is issued for the first product's id and type only. Any later
            // products are carried in the additionalSkus and additionalSkuTypes bundle entries.
            final ProductDetails mProductDetails = extraParams.a;
            final String sku = mProductDetails.c;
            final String skuType = mProductDetails.d;

            // Subscriptions also need client flag i; otherwise code 9 is reported.
            if (skuType.equals("subs")
                && !billingClient.i) {
                ab.z_2.e("BillingClient", "Current client doesn't support subscriptions.");
                final BillingResult billingResult = z_2.l;

                BillingErrorReporter.reportError(9, 2, billingResult, billingClient, billingResult);

                return;
            }

            boolean isBillingClientVersionSupported = mBillingFlowParams.b != null || mBillingFlowParams.c != null;
            int includePropertyKeysInSkuDetails = 0;
            if (mBillingFlowParams.d.b != null || mBillingFlowParams.d.c != 0) {
                includePropertyKeysInSkuDetails = 1;
            }
            // Any extra purchase parameter needs client flag k. That covers an account or profile
            // id, subscription replacement data, the package-name flag or a personalized offer.
            // Without k the launch reports code 18 and returns.
            if (isBillingClientVersionSupported || includePropertyKeysInSkuDetails != 0 || mBillingFlowParams.a || mBillingFlowParams.g) {
                if (!billingClient.k) {
                    ab.z_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                    final BillingResult billingResult = z_2.f;
                    BillingErrorReporter.reportError(18, 2, billingResult, billingClient, billingResult);
                    return;
                }
            }
            if (skuList.size() > 1) {
                if (!billingClient.o) {
                    ab.z_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                    final BillingResult billingResult = z_2.m;
                    BillingErrorReporter.reportError(19, 2, billingResult, billingClient, billingResult);
                    return;
                }
            }
            if (!extraParamsList.isEmpty()) {
                if (!billingClient.p) {
                    ab.z_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                    final BillingResult billingResult = z_2.o;
                    BillingErrorReporter.reportError(20, 2, billingResult, billingClient, billingResult);
                    return;
                }
            }

            // logged when the buy intent request fails without a bundle
            int nullBundleErrorCode;
            Future future;

            // Without client flag k, the request is built from sku and skuType alone and no extras
            // bundle is sent.
            if (!billingClient.k) {
                nullBundleErrorCode = 80;
                future = billingClient.m(new h0_2(billingClient, sku, skuType), 5000L, null, billingClient.c);
            } else {
                final boolean enablePendingPurchases = billingClient.l;
                Objects.requireNonNull(billingClient.t);
                Objects.requireNonNull(billingClient.t);
                final boolean enableAutoService = billingClient.u;

                // launch billing flow
                final Bundle extraParams1 = new Bundle();

                extraParams1.putString("playBillingLibraryVersion", billingClient.b);

                // Optional keys are put only for a non-zero or non-empty value, so the service
                // sees absent keys rather than empty strings.
                if (mBillingFlowParams.d.c != 0) {
                    extraParams1.putInt("prorationMode", mBillingFlowParams.d.c);
                }
                if (!TextUtils.isEmpty(mBillingFlowParams.b)) {
                    extraParams1.putString("accountId", mBillingFlowParams.b);
                }
                if (!TextUtils.isEmpty(mBillingFlowParams.c)) {
                    extraParams1.putString("obfuscatedProfileId",
                        mBillingFlowParams.c);
                }
                if (mBillingFlowParams.g) {
                    extraParams1.putBoolean("isOfferPersonalizedByDeveloper", true);
                }
                if (!TextUtils.isEmpty(null)) {
                    extraParams1.putStringArrayList("skusToReplace",
                        new ArrayList<>(Arrays.asList(new String[]{null})));
                }
                if (!TextUtils.isEmpty(mBillingFlowParams.d.a)) {
                    extraParams1.putString("oldSkuPurchaseToken",
                        mBillingFlowParams.d.a);
                }
                if (!TextUtils.isEmpty(null)) {
                    extraParams1.putString("oldSkuPurchaseId", null);
                }
                if (!TextUtils.isEmpty(mBillingFlowParams.d.b)) {
                    extraParams1.putString("originalExternalTransactionId",
                        mBillingFlowParams.d.b);
                }
                if (!TextUtils.isEmpty(null)) {
                    extraParams1.putString("paymentsPurchaseParams", null);
                }

                if (enablePendingPurchases) {
                    extraParams1.putBoolean("enablePendingPurchases", true);
                }
                if (enableAutoService) {
                    extraParams1.putBoolean("enableAlternativeBilling", true);
                }

                if (!skuList.isEmpty()) {
                    final ArrayList<String> skusToQuery = new ArrayList<>();
                    final ArrayList additionalSkuTypes = new ArrayList();
                    final ArrayList installmentPlanPaymentsDetailsTokens = new ArrayList();
                    final ArrayList subscriptionTestingProductIds = new ArrayList();
                    final ArrayList testingCohorts = new ArrayList();

                    Iterator iterator = skuList.iterator();

                    if (iterator.hasNext()) {
                        Objects.requireNonNull((SkuDetails) iterator.next());
                        throw null;
                    }

                    if (!skusToQuery.isEmpty()) {
                        extraParams1.putStringArrayList("skuDetailsTokens",
                            skusToQuery);
                    }

                    if (skuList.size() > 1) {
                        final ArrayList<String> skusToReplaceList = new ArrayList<>(
                            skuList.size() - 1);
                        final ArrayList<String> skusToReplaceTypeList = new ArrayList<>(
                            skuList.size() - 1);

                        if (1 < skuList.size()) {
                            Objects.requireNonNull((SkuDetails) skuList.get(1));
                            throw null;
                        }

                        extraParams1.putStringArrayList("additionalSkus", skusToReplaceList);
                        extraParams1.putStringArrayList(
                            "additionalSkuTypes", skusToReplaceTypeList);
                    }
                } else {
                    // Capacity is size minus one, so a single product gives capacity 0 and no
                    // additional entries are put.
                    final ArrayList<String> additionalSkus = new ArrayList<>(extraParamsList.size() - 1);
                    final ArrayList<String> additionalSkuTypes =
                        new ArrayList<>(extraParamsList.size() - 1);
                    final ArrayList<String> skusToSkuDetailsTokenList = new ArrayList<>();
                    final ArrayList<String> skusToSkuOfferIdTokenList = new ArrayList<>();
                    final ArrayList<String> skusToSerializedDocidList = new ArrayList<>();

                    // Per product, a details token is added only when non-empty and a serialized
                    // doc id only when non-empty. Index 0 is the primary sku, so only i > 0 goes
                    // to additionalSkus. Example: products A and B give two offer tokens and
                    // additionalSkus = [B].
                    for (int i = 0; i < extraParamsList.size(); i++) {
                        final BillingFlowParams.ProductDetailsParams productDetailsParams =
                            (BillingFlowParams.ProductDetailsParams) extraParamsList.get(i);
                        final ProductDetails productDetails1 = productDetailsParams.a;

                        if (!productDetails1.g.isEmpty()) {
                            skusToSkuDetailsTokenList.add(productDetails1.g);
                        }

                        // The offer token is added for every product, even a null one. So whenever
                        // this branch runs, SKU_OFFER_ID_TOKEN_LIST is present and the check for
                        // client flag m below applies.
                        skusToSkuOfferIdTokenList.add(productDetailsParams.b);

                        if (!TextUtils.isEmpty(productDetails1.h_2)) {
                            skusToSerializedDocidList.add(productDetails1.h_2);
                        }

                        // every product after the first is sent as an additional SKU
                        if (i > 0) {
                            additionalSkus.add(((BillingFlowParams.ProductDetailsParams) extraParamsList.get(
                                i)).a.c);
                            additionalSkuTypes.add(((BillingFlowParams.ProductDetailsParams) extraParamsList.get(i)).a.d);
                        }
                    }

                    extraParams1.putStringArrayList(
                        "SKU_OFFER_ID_TOKEN_LIST", skusToSkuOfferIdTokenList);
                    if (!skusToSkuDetailsTokenList.isEmpty()) {
                        extraParams1.putStringArrayList(
                            "skuDetailsTokens", skusToSkuDetailsTokenList);
                    }
                    if (!skusToSerializedDocidList.isEmpty()) {
                        extraParams1.putStringArrayList(
                            "SKU_SERIALIZED_DOCID_LIST", skusToSerializedDocidList);
                    }

                    if (!additionalSkus.isEmpty()) {
                        extraParams1.putStringArrayList("additionalSkus", additionalSkus);
                        extraParams1.putStringArrayList(
                            "additionalSkuTypes", additionalSkuTypes);
                    }
                }

                // Offer-token launches need client flag m. Without it the launch reports code 21
                // and opens no purchase UI.
                if (extraParams1.containsKey("SKU_OFFER_ID_TOKEN_LIST")
                    && !billingClient.m) {
                    final BillingResult billingResult = z_2.n;
                    BillingErrorReporter.reportError(21, 2, billingResult, billingClient, billingResult);
                    return;
                }

                if (skuDetails != null) {
                    throw null;
                }

                int hasSkuPackageName;
                if (!TextUtils.isEmpty(extraParams.a.b())) {
                    extraParams1.putString("skuPackageName",
                        extraParams.a.b());
                    hasSkuPackageName = 1;
                } else {
                    hasSkuPackageName = 0;
                }

                if (!TextUtils.isEmpty(null)) {
                    extraParams1.putString("accountName", null);
                }

                // The caller activity's PROXY_PACKAGE extra is forwarded together with that
                // package's version name. If the package is not installed, the literal text
                // "package not found" is sent instead of failing.
                final Intent intent = activity.getIntent();
                if (intent == null) {
                    ab.z_2.e("BillingClient", "Activity's intent is null.");
                } else if (!TextUtils.isEmpty(
                    intent.getStringExtra("PROXY_PACKAGE"))) {
                    final String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                    extraParams1.putString("proxyPackage", proxyPackage);
                    try {
                        extraParams1.putString("proxyPackageVersion",
                            billingClient.e
                                .getPackageManager()
                                .getPackageInfo(proxyPackage, 0).versionName);
                    } catch (final PackageManager.NameNotFoundException exception) {
                        extraParams1.putString("proxyPackageVersion",
                            "package not found");
                    }
                }

                // The request version is chosen in this order: 17 when p is set and the product
                // list is non-empty, else 15 when n is set and a skuPackageName was added, else 9
                // when l is set, else 6. A non-empty list without p already returned at the check
                // for code 20, so a launch with products that gets this far always uses 17.
                final int apiVersion = billingClient.p && !extraParamsList.isEmpty()
                    ? 17
                    : billingClient.n && hasSkuPackageName != 0 ? 15 : billingClient.l ? 9 : 6;

                nullBundleErrorCode = 78;
                future =
                    billingClient.m(
                        new q(
                            billingClient,
                            apiVersion,
                            sku,
                            skuType,
                            mBillingFlowParams,
                            extraParams1),
                        5000L,
                        null,
                        billingClient.c);
            }

            try {
                if (future == null) {
                    BillingResult errorResult = z_2.j;
                    billingClient.n(x_2.a(25, 2, errorResult));
                    billingClient.i(errorResult);
                    return;
                }

                // This blocks the calling thread for up to 5000 ms. A timeout or cancellation
                // reports code 4 and any other exception reports code 5. Neither case starts an
                // activity.
                final Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                final int responseCode2 = ab.z_2.a(buyIntentBundle, "BillingClient");
                final String debugMessage = ab.z_2.c(buyIntentBundle, "BillingClient");
                if (responseCode2 != 0) {
                    ab.z_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode2);
                    final BillingResult errorResult = z_2.a(responseCode2, debugMessage);
                    // For a non-zero response, 23 is recorded when a reply bundle exists.
                    // Otherwise the code chosen for the request path is recorded: 80 without k, 78
                    // with it.
                    billingClient.n(
                        x_2.a(
                            buyIntentBundle != null ? 23 : nullBundleErrorCode,
                            2,
                            errorResult));
                    billingClient.i(errorResult);
                    return;
                }

                // On a zero response, the service's BUY_INTENT is passed on to
                // ProxyBillingActivity, started from the caller's activity.
                final Intent intent2 = new Intent(activity, ProxyBillingActivity.class);
                intent2.putExtra(
                    "BUY_INTENT",
                    (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                activity.startActivity(intent2);
            } catch (TimeoutException | CancellationException e) {
                ab.z_2.f(
                    "BillingClient", "Time out while launching billing flow. Try to reconnect",
                    e);
                BillingResult errorResult = z_2.k;
                BillingErrorReporter.reportError(4, 2, errorResult, billingClient,
                    errorResult);
                return;
            } catch (Exception e) {
                ab.z_2.f(
                    "BillingClient", "Exception while launching billing flow. Try to reconnect",
                    e);
                BillingResult errorResult = z_2.j;
                BillingErrorReporter.reportError(5, 2, errorResult, billingClient,
                    errorResult);
                return;
            }
            BillingResult launchResult = z_2.i;
        } else {
            BillingListener listener = billingListener;
            if (listener != null) {
                listener.onProductNotFound();
            }
        }
    }

    /**
     * Loads details for ids that all share productType. An empty id list completes at once without
     * touching the client, so it works before startConnection. Builder rules throw
     * IllegalArgumentException.
     */
    public final void queryProductDetails(
        ArrayList<String> productIds, String productType, Function0<Unit> onQueryProductDetailsFinished) {
        if (productIds.isEmpty()) {
            onQueryProductDetailsFinished.invoke();
            return;
        }
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();

        // create query request
        for (String productId : productIds) {
            QueryProductDetailsParams.Product.Builder productParamBuilder = new QueryProductDetailsParams.Product.Builder();
            {
                productParamBuilder.a = productId;
                productParamBuilder.b = productType;
            }
            // This check runs inside the loop, so a "first_party" type throws on the first id
            // before any product is built.
            if ("first_party".equals(productType)) {
                throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
            }
            if (productParamBuilder.a == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }
            if (productParamBuilder.b == null) {
                throw new IllegalArgumentException("Product type must be provided.");
            }
            QueryProductDetailsParams.Product product = new QueryProductDetailsParams.Product(productParamBuilder);
            productList.add(product);
            Log.d("BillingManager", "product set : " + productId + ", type: " + productType);
        }

        QueryProductDetailsParams.Builder productListParamBuilder = new QueryProductDetailsParams.Builder();
        {
            // Set the list of products for this query.
            if (productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }

            HashSet<String> productTypesSet = new HashSet<>();
            for (QueryProductDetailsParams.Product product : productList) {

                // Every product here uses the same productType, so this set never holds more than
                // one entry. play_pass_subs is left out of it.
                if (!"play_pass_subs".equals(product.b)) {
                    productTypesSet.add(product.b);
                }
            }

            // Ensure all products share one product type.
            if (productTypesSet.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            productListParamBuilder.a = ab.h.o(productList);
        }

        android.support.v4.media.a_2 billingClient = this.billingClient;
        // With billingClient never assigned, throw null raises NullPointerException after
        // Intrinsics.throwUninitializedPropertyAccessException.
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        QueryProductDetailsParams paramsListParams = new QueryProductDetailsParams(productListParamBuilder);

        ProductDetailsCallback completeListener = new ProductDetailsCallback(this, onQueryProductDetailsFinished);

        BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;
        // Each refusal path below still hands ProductDetailsCallback an empty list, so the
        // caller's completion is not left waiting.
        if (!billingClientImpl.g()) {
            BillingResult billingResult = z_2.j;
            billingClientImpl.n(x_2.a(2, 7, billingResult));
            completeListener.onProductDetailsResponse(billingResult, new ArrayList<>());
            return;
        } else if (!billingClientImpl.p) {
            ab.z_2.e("BillingClient", "Querying product details is not supported.");
            BillingResult billingResult = z_2.o;
            billingClientImpl.n(x_2.a(20, 7, billingResult));
            completeListener.onProductDetailsResponse(billingResult, new ArrayList<>());
            return;
        } else {
            // Product queries allow 30000 ms, while the launch request above allows 5000 ms.
            Future future = billingClientImpl.m(
                new i6.o_2(
                    billingClientImpl,
                    paramsListParams,
                    completeListener),
                30000L,
                new p_2(
                    billingClientImpl,
                    completeListener,
                    0
                ),
                billingClientImpl.h()
            );

            if (future == null) {
                BillingResult billingResult = billingClientImpl.j();
                billingClientImpl.n(x_2.a(25, 7, billingResult));
                completeListener.onProductDetailsResponse(billingResult, new ArrayList<>());
            }
        }
    }

    /**
     * Static forwarder, identical to calling queryProductDetails on this$0.
     */
    public static final void queryProductDetailsAsync(
        BillingManager this$0, ArrayList productIds, String productType,
        Function0 onQueryProductDetailsFinished) {
        this$0.queryProductDetails(productIds, productType, onQueryProductDetailsFinished);
    }

    /**
     * An empty productType is rejected with code 50. Every refusal path answers PurchasesCallback
     * at once with o_2.e.
     */
    public static final void queryPurchasesAsync(
        BillingManager this$0, String productType,
        Function0 onQueryPurchasesFinished) {
        android.support.v4.media.a_2 billingClient = this$0.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }

        PurchasesCallback acknowledgeListener2 = new PurchasesCallback(onQueryPurchasesFinished, this$0);

        BillingClientImpl client = (BillingClientImpl) billingClient;
        if (!client.g()) {
            BillingResult billingResult = z_2.j;
            client.n(x_2.a(2, 9, billingResult));
            v_2 generatedPurchaseHistoryRecordList = ab.h.b;
            acknowledgeListener2.onQueryPurchasesResponse(billingResult, o_2.e);
            return;
        } else if (TextUtils.isEmpty(productType)) {
            ab.z_2.e("BillingClient", "Please provide a valid product type.");
            BillingResult billingResult = z_2.e;
            client.n(x_2.a(50, 9, billingResult));
            v_2 b = ab.h.b;
            acknowledgeListener2.onQueryPurchasesResponse(billingResult, o_2.e);
            return;
        } else if (client.m(
            new i6.s_2(client, productType, acknowledgeListener2), 30000L,
            new i6.l(client, acknowledgeListener2, 0), client.h()) == null) {
            BillingResult billingResult = client.j();
            client.n(x_2.a(25, 9, billingResult));
            v_2 b = ab.h.b;
            acknowledgeListener2.onQueryPurchasesResponse(billingResult, o_2.e);
            return;
        }
    }

    /**
     * Builds a new BillingClientImpl on every call and assigns billingClient on every path,
     * including failures. Every outcome ends in onBillingSetupFinished, which loads in-app details
     * only for response code 0.
     */
    public void startConnection(Context context) {
        final PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                int responseCode = billingResult.a;
                if (responseCode == 0) {
                    // A success result without a purchase list is reported as an error.
                    if (list == null) {
                        BillingListener listener = billingListener;
                        if (listener != null) {
                            listener.onError();
                        }
                        return;
                    }
                    Objects.requireNonNull(BillingManager.this);
                    if (billingResult.a != 0) {
                        return;
                    }
                    for (final Purchase purchase : list) {
                        // only purchases that are not pending are handled
                        int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
                        if (purchaseState == 1) {
                            // consume pending in-app items

                            String productId = (String) ((ArrayList) purchase.a()).get(0);
                            if (productId != null) {

                                HashMap<String, ProductDetails> productDetailsMap = productDetailsData.d();

                                if (productDetailsMap != null) {

                                    ProductDetails productDetails = productDetailsMap.get(productId);

                                    // Consumption happens only for in-app products whose id is in
                                    // pendingInAppSkus. Its result goes to NoOpConsumeListener and
                                    // is ignored.
                                    if (productDetails != null
                                        && Intrinsics.areEqual(productDetails.d, "inapp")
                                        && pendingInAppSkus.contains(productDetails.c)) {
                                        android.support.v4.media.a_2 billingClient = BillingManager.this.billingClient;
                                        if (billingClient == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                                            throw null;
                                        }
                                        String purchaseToken = purchase.b();
                                        if (purchaseToken == null) {
                                            throw new IllegalArgumentException("Purchase token must be set");
                                        }

                                        ConsumeParams consumeRequestParams = new ConsumeParams();
                                        consumeRequestParams.a = purchaseToken;

                                        NoOpConsumeListener onPurchaseUpdatedListener = NoOpConsumeListener.INSTANCE;

                                        BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;
                                        // When the client refuses to consume, nothing else happens
                                        // for consumption, and acknowledgment below is still
                                        // attempted.
                                        if (!billingClientImpl.g()) {
                                            billingClientImpl.n(
                                                x_2.a(2, 4,
                                                    z_2.j));
                                            Intrinsics.checkNotNullParameter(consumeRequestParams.a, "<anonymous parameter 1>");
                                        } else if (billingClientImpl.m(
                                            new i6.m_2(
                                                billingClientImpl, consumeRequestParams,
                                                onPurchaseUpdatedListener),
                                            30000L,
                                            new n(billingClientImpl, onPurchaseUpdatedListener,
                                                consumeRequestParams, 0),
                                            billingClientImpl.h()) == null) {
                                            billingClientImpl.n(
                                                x_2.a(25, 4,
                                                    billingClientImpl.j()));
                                            Intrinsics.checkNotNullParameter(consumeRequestParams.a, "<anonymous parameter 1>");
                                        }
                                    }
                                }
                            }

                            // acknowledge the purchase
                            String purchaseToken = purchase.b();

                            android.support.v4.media.a_2 billingClient = BillingManager.this.billingClient;
                            if (billingClient == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                                throw null;
                            }
                            // A null token throws out of onPurchasesUpdated, so later purchases in
                            // the same list are not processed.
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }

                            final AcknowledgePurchaseParams acknowledgePurchaseParams = new AcknowledgePurchaseParams();
                            acknowledgePurchaseParams.a = purchaseToken;

                            AcknowledgeListener listener = new AcknowledgeListener(BillingManager.this);

                            BillingResult result;
                            BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;

                            if (!billingClientImpl.g()) {
                                result = z_2.j;
                                com.artifex.sonui.editor.c_2.d(2, 3, result, billingClientImpl, listener, result);
                            } else if (TextUtils.isEmpty(acknowledgePurchaseParams.a)) {
                                ab.z_2.e("BillingClient", "Please provide a valid purchase token.");
                                result = z_2.g;
                                com.artifex.sonui.editor.c_2.d(26, 3, result, billingClientImpl, listener, result);
                            } else if (!billingClientImpl.l) {
                                result = z_2.b;
                                com.artifex.sonui.editor.c_2.d(27, 3, result, billingClientImpl, listener, result);
                            } else if (billingClientImpl.m(
                                new i0_2(billingClientImpl, acknowledgePurchaseParams,
                                    listener), 30000L,
                                new j0_2(billingClientImpl, listener, 0),
                                billingClientImpl.h()) == null) {
                                result = billingClientImpl.j();
                                com.artifex.sonui.editor.c_2.d(25, 3, result, billingClientImpl, listener, result);
                            }
                        }
                    }
                } else if (responseCode == 6) {
                    BillingListener listener = billingListener;
                    if (listener != null) {
                        listener.onError();
                    }
                } else if (responseCode == 1) {
                    BillingListener listener = billingListener;
                    if (listener != null) {
                        listener.onPurchaseFailed();
                    }
                }
            }
        };

        // This stays 1 only when a service resolves but has no serviceInfo. The branches below set
        // 39 for a refused bind, 40 for a wrong package or missing class name, and 41 for no
        // match.
        int i = 1;

        ab.n billingClientConfig = new ab.n(
            true,
            false,
            null
        );
        BillingClientImpl billingClientImpl = new BillingClientImpl(
            billingClientConfig, context, purchasesUpdatedListener);

        if (billingClientImpl.g()) {
            ab.z_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
            billingClientImpl.o(x_2.b(6));
            onBillingSetupFinished(z_2.i);
            billingClient = billingClientImpl;
            return;
        }
        if (billingClientImpl.a == 1) {
            ab.z_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
            BillingResult billingResult = z_2.d;
            billingClientImpl.n(x_2.a(37, 6, billingResult));
            onBillingSetupFinished(billingResult);
            billingClient = billingClientImpl;
            return;
        }
        // A client in state 3 cannot be reused. Setup is reported with z_2.j and code 38.
        if (billingClientImpl.a == 3) {
            ab.z_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            BillingResult errorResult = z_2.j;
            billingClientImpl.n(x_2.a(38, 6, errorResult));
            onBillingSetupFinished(errorResult);
            billingClient = billingClientImpl;
            return;
        }

        // 1 = connecting
        billingClientImpl.a = 1;
        ab.z_2.d("BillingClient", "Starting in-app billing setup.");
        // The connection object must exist before bindService, which receives it.
        billingClientImpl.h = new i6.v_2(billingClientImpl, this);

        final Intent billingServiceActionIntent;
        {
            billingServiceActionIntent = new Intent(
                "com.android.vending.billing.InAppBillingService.BIND");
            billingServiceActionIntent.setPackage("com.android.vending");
        }
        final List<ResolveInfo> queryIntentServices;
        // The billing service is resolved by action and package. Only the first match is used, and
        // it must come from com.android.vending with a non-null class name.
        queryIntentServices = billingClientImpl.e
            .getPackageManager().queryIntentServices(
                billingServiceActionIntent,
                0 /* no flags */
            );

        if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
            ResolveInfo resolveInfo = queryIntentServices.get(0);
            final ServiceInfo serviceInfo = resolveInfo.serviceInfo;
            if (serviceInfo != null) {
                String packageName = serviceInfo.packageName;
                String actionName = serviceInfo.name;
                if ("com.android.vending".equals(packageName) && actionName != null) {
                    final ComponentName component = new ComponentName(
                        packageName,
                        actionName
                    );
                    // The explicit intent keeps the action and package of the lookup intent and
                    // adds the resolved component plus the library version extra.
                    Intent explicitServiceIntent = new Intent(
                        billingServiceActionIntent);
                    explicitServiceIntent.setComponent(component);
                    explicitServiceIntent.putExtra(
                        "playBillingLibraryVersion", billingClientImpl.b);
                    if (billingClientImpl.e.bindService(
                        explicitServiceIntent,
                        billingClientImpl.h,
                        Context.BIND_AUTO_CREATE)) {
                        ab.z_2.d("BillingClient", "Service was bonded successfully.");
                        billingClient = billingClientImpl;
                        return;
                    }
                    ab.z_2.e("BillingClient", "Connection to Billing service is blocked.");
                    i = 39;
                } else {
                    ab.z_2.e("BillingClient", "The device doesn't have valid Play Store.");
                    i = 40;
                }
            }
        } else {
            i = 41;
        }

        // 0 = disconnected
        billingClientImpl.a = 0;
        // Every failed binding ends here. The state goes back to 0, and setup is reported with
        // z_2.c and the reason code chosen above.
        ab.z_2.d("BillingClient", "Billing service unavailable on device.");
        BillingResult billingResult = z_2.c;
        billingClientImpl.n(x_2.a(i, 6, billingResult));
        onBillingSetupFinished(billingResult);
        billingClient = billingClientImpl;
    }
}
