/*
 * Connects a Play BillingClient, loads product details, starts purchases and settles the purchases
 * the client reports back. startConnection builds the client with a purchase listener, stores it
 * in billingClient and registers this object as its state listener. A successful setup then leads
 * onBillingSetupFinished into queryProductDetails for the in-app ids. launchBillingFlow finds a
 * product in the loaded details map, checks the request and the client's features, logs the extras
 * it assembles and calls the client's launchBillingFlow. Each client call is wrapped in a small
 * Callable that runBillingCall runs at once, and answers come back through the listeners passed
 * in; the BillingResults constants and the helpers at the end supply the results and logging for
 * all of these paths.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;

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

import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import consume.NoOpConsumeListener;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import android.os.Handler;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.Collections;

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
 * The client's setup and disconnect reports land in the two callbacks below because
 * startConnection passes this object to the client as its state listener.
 */
public final class BillingManager extends BaseBillingManager implements BillingClientStateListener {
    /**
     * startConnection sets this on every path that returns normally. Each method that reads it
     * throws UninitializedPropertyAccessException through Intrinsics while it is still null, so
     * startConnection must run before any launch or query.
     */
    public BillingClient billingClient;

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Throws at once if the client hands in a null result, before the response code is read.
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        final int responseCode = billingResult.getResponseCode();
        // Only code 0, BillingResponseCode.OK, goes on to load details. Any other setup result
        // stops here, and billingListener is not told.
        if (responseCode == 0) {
            // The billing client is ready; load the in-app product details.
            queryProductDetails(inAppSkus, "inapp", new QueryInAppDetailsAction(this));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // The field is read once into a local so the null check and the call act on the same
        // listener. With no listener set, the disconnect goes unreported, and no reconnect is
        // attempted here.
        BillingListener listener = billingListener;
        if (listener != null) {
            listener.onDisconnected();
        }
    }

    /**
     * Starts a purchase of productId, which must already be in the loaded productDetails map;
     * otherwise billingListener.onProductNotFound is called. A subscription without an offer token
     * ends in onError. Failed state and feature checks end in logFailure or BillingErrorReporter
     * and return quietly. The argument checks throw IllegalArgumentException, and a null
     * billingClient throws UninitializedPropertyAccessException.
     */
    public void launchBillingFlow(Activity activity, String productId) {

        // The map may still be null before any details query has finished, and that case is
        // treated exactly like an unknown product id.
        HashMap<String, ProductDetails> productDetailsMap = this.productDetails.getValue();

        ProductDetails productDetails;
        if (productDetailsMap != null) {
            productDetails = productDetailsMap.get(productId);
        } else {
            productDetails = null;
        }

        if (productDetails != null) {

            BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsList = BillingFlowParams.ProductDetailsParams.newBuilder();
            productDetailsParamsList.setProductDetails(productDetails);

            // A one-time product takes its offer token from its one-time offer. A product without
            // such an offer gets no token from this block.
            if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                Objects.requireNonNull(productDetails.getOneTimePurchaseOfferDetails());

                String offerToken1 = productDetails.getOneTimePurchaseOfferDetails().getOfferToken();
                if (offerToken1 != null) {
                    productDetailsParamsList.setOfferToken(offerToken1);
                }
            }

            // handle subscription
            if (Intrinsics.areEqual(productDetails.getProductType(), "subs")) {
                // Only the first subscription offer is used. A null offer list or a null first
                // offer leaves offerToken null, which the check below turns into onError.
                List faDetails1 = productDetails.getSubscriptionOfferDetails();
                ProductDetails.SubscriptionOfferDetails offerDetails;
                String offerToken;
                if (faDetails1 != null
                    && (offerDetails = (ProductDetails.SubscriptionOfferDetails) faDetails1.get(0)) != null) {
                    offerToken = offerDetails.getOfferToken();
                } else {
                    offerToken = null;
                }

                // A subscription with no usable token cannot be bought, so the listener gets
                // onError and nothing launches. A token that is non-null but empty throws
                // IllegalArgumentException just below instead.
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
                productDetailsParamsList.setOfferToken(offerToken);
            }

            Objects.requireNonNull(productDetails,
                "ProductDetails is required for constructing ProductDetailsParams.");
            if (productDetails.getSubscriptionOfferDetails() != null) {
                Objects.requireNonNull(productDetailsParamsList.build(),
                    "offerToken is required for constructing ProductDetailsParams for subscriptions.");
            }

            // The request always holds exactly this one product. The checks below therefore run
            // once, and the later multi-product paths see a single entry.
            List productList = Collections.singletonList(productDetailsParamsList.build());

            ArrayList productSkuListi = new ArrayList<>(productList);
            boolean skuDetailsValid = !productSkuListi.isEmpty();
            if (!skuDetailsValid) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }

            final BillingFlowParams.ProductDetailsParams mainProduct =
                (BillingFlowParams.ProductDetailsParams) productSkuListi.get(0);
            // Each entry must be non-null. With a one-element list, the i != 0 type check never
            // applies.
            for (int i = 0; i < productSkuListi.size(); i++) {
                final BillingFlowParams.ProductDetailsParams product =
                    (BillingFlowParams.ProductDetailsParams) productSkuListi.get(i);
                if (product == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }
                if (i != 0
                    && !productDetails.getProductType().equals(productDetails.getProductType())
                    // Items can also come with the play_pass_subs product type.
                    && !productDetails.getProductType().equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }

            final String mainPackageName = activity.getPackageName();
            for (final BillingFlowParams.ProductDetailsParams productParams
                : (ArrayList<BillingFlowParams.ProductDetailsParams>) productSkuListi) {
                if (productDetails.getProductType().equals("play_pass_subs")
                    || productDetails.getProductType().equals("play_pass_subs")
                    // Products of the play_pass_subs type are exempt;
                    // all other products must have the same package name.
                    || mainPackageName.equals(activity.getPackageName())) {
                    continue;
                }
                throw new IllegalArgumentException("All products must have the same package name.");
            }

            // The flow params carry the product list plus the account id, profile id and
            // personalization flag, which are set here to null, null and false.
            BillingFlowParams.Builder mBillingFlowParams = BillingFlowParams.newBuilder();
            // This is true whenever the activity has a non-empty package name. That in turn makes
            // the extra-parameter check below demand PRODUCT_DETAILS support.
            final boolean hasPackageName = skuDetailsValid && !activity.getPackageName().isEmpty();
            final String obfuscatedAccountId = null;
            final String obfuscatedProfileId = null;
            int hasOldSkuInfo = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
            boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
            if (hasOldSkuInfo != 0 && hasExternalTransactionId) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            final BillingFlowParams.SubscriptionUpdateParams subscriptionUpdateParams = null;
            final String oldPurchaseToken = null;
            final int replacementMode = 0;
            final String originalExternalTransactionId = null;
            mBillingFlowParams.setObfuscatedAccountId(obfuscatedAccountId).setObfuscatedProfileId(obfuscatedProfileId);
            // The list stays empty, so the SkuDetails branches below are passed over and products
            // are described only through productSkuListi.
            final ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
            final boolean offerPersonalized = false;
            mBillingFlowParams.setIsOfferPersonalized(offerPersonalized).setProductDetailsParamsList(productSkuListi);

            // The launch needs the client from startConnection. If it is missing, this throws
            // rather than reporting an error result.
            BillingClient _billingClient = this.billingClient;
            if (_billingClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }

            BillingClient billingClient = _billingClient;
            // A closed client cannot be reused, so the attempt is only logged with reason 12 under
            // operation 2. billingListener hears nothing.
            if (billingClient.getConnectionState() == BillingClient.ConnectionState.CLOSED) {
                logFailure(12, 2, BillingResults.CLOSED);
                return;
            }

            // A client that is connecting or disconnected reports DISCONNECTED through
            // BillingErrorReporter and stops. No retry or reconnect is made here.
            if (!billingClient.isReady()) {
                final BillingResult billingResult = BillingResults.DISCONNECTED;
                BillingErrorReporter.reportError(2, 2, billingResult, billingClient, billingResult);
                return;
            }

            final ArrayList skuList = new ArrayList<>();
            skuList.addAll(skuDetailsList);
            List extraParamsList = productSkuListi;

            Iterator it = skuList.iterator();
            SkuDetails skuDetails = (SkuDetails) (it.hasNext() ? it.next() : null);

            Iterator it1 = extraParamsList.iterator();

            BillingFlowParams.ProductDetailsParams extraParams = (BillingFlowParams.ProductDetailsParams) (it1.hasNext() ? it1.next() : null);

            if (skuDetails != null) {
                throw null;
            }

            final ProductDetails mProductDetails = productDetails;
            // The product id and type come from the details found in the map. They drive the
            // subscription feature check and LaunchCall's log line.
            final String sku = mProductDetails.getProductId();
            final String skuType = mProductDetails.getProductType();

            // Subscriptions need the client to report SUBSCRIPTIONS support. Otherwise a warning
            // is logged, FEATURE_NOT_SUPPORTED is reported with reason 9, and nothing launches.
            if (skuType.equals("subs")
                && !supports(billingClient, BillingClient.FeatureType.SUBSCRIPTIONS)) {
                Log.w("BillingClient", "Current client doesn't support subscriptions.");
                final BillingResult billingResult = BillingResults.FEATURE_NOT_SUPPORTED;

                BillingErrorReporter.reportError(9, 2, billingResult, billingClient, billingResult);

                return;
            }

            boolean isBillingClientVersionSupported = obfuscatedAccountId != null || obfuscatedProfileId != null;
            int includePropertyKeysInSkuDetails = 0;
            if (originalExternalTransactionId != null || replacementMode != 0) {
                includePropertyKeysInSkuDetails = 1;
            }
            if (isBillingClientVersionSupported || includePropertyKeysInSkuDetails != 0 || hasPackageName || offerPersonalized) {
                if (!supports(billingClient, BillingClient.FeatureType.PRODUCT_DETAILS)) {
                    Log.w("BillingClient", "Current client doesn't support extra params for buy intent.");
                    final BillingResult billingResult = BillingResults.FEATURE_NOT_SUPPORTED;
                    BillingErrorReporter.reportError(18, 2, billingResult, billingClient, billingResult);
                    return;
                }
            }
            if (skuList.size() > 1) {
                if (!supports(billingClient, BillingClient.FeatureType.PRODUCT_DETAILS)) {
                    Log.w("BillingClient", "Current client doesn't support multi-item purchases.");
                    final BillingResult billingResult = BillingResults.FEATURE_NOT_SUPPORTED;
                    BillingErrorReporter.reportError(19, 2, billingResult, billingClient, billingResult);
                    return;
                }
            }
            // The product list always has one entry, so a client without PRODUCT_DETAILS support
            // stops here with reason 20.
            if (!extraParamsList.isEmpty()) {
                if (!supports(billingClient, BillingClient.FeatureType.PRODUCT_DETAILS)) {
                    Log.w("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                    final BillingResult billingResult = BillingResults.FEATURE_NOT_SUPPORTED;
                    BillingErrorReporter.reportError(20, 2, billingResult, billingClient, billingResult);
                    return;
                }
            }

            // logged when the buy intent request fails without a bundle
            int nullBundleErrorCode;
            Future future;

            // Without PRODUCT_DETAILS support the request goes out as version 6 with no extras
            // bundle. A supporting client gets the bundle built in the else branch first.
            if (!supports(billingClient, BillingClient.FeatureType.PRODUCT_DETAILS)) {
                nullBundleErrorCode = 80;
                future = runBillingCall(new LaunchCall(activity, billingClient, 6, sku, skuType, mBillingFlowParams, null), 5000L, null, null);
            } else {
                // This repeats the PRODUCT_DETAILS check, so it is true in this branch and the
                // bundle asks for pending purchases.
                final boolean enablePendingPurchases = supports(billingClient, BillingClient.FeatureType.PRODUCT_DETAILS);
                Objects.requireNonNull(billingClient);
                Objects.requireNonNull(mBillingFlowParams);
                // Alternative billing is off, so the enableAlternativeBilling key is not added.
                final boolean enableAutoService = false;

                // launch billing flow
                final Bundle extraParams1 = new Bundle();

                // Every bundle records PLAY_BILLING_LIBRARY_VERSION, the constant declared near
                // the end of this class.
                extraParams1.putString("playBillingLibraryVersion", PLAY_BILLING_LIBRARY_VERSION);

                // Each optional key below is added only when its source is non-zero, true or
                // non-empty. With the null, zero and false inputs above, the only key from this
                // run of checks that lands in the bundle is enablePendingPurchases.
                if (replacementMode != 0) {
                    extraParams1.putInt("prorationMode", replacementMode);
                }
                if (!TextUtils.isEmpty(obfuscatedAccountId)) {
                    extraParams1.putString("accountId", obfuscatedAccountId);
                }
                if (!TextUtils.isEmpty(obfuscatedProfileId)) {
                    extraParams1.putString("obfuscatedProfileId",
                        obfuscatedProfileId);
                }
                if (offerPersonalized) {
                    extraParams1.putBoolean("isOfferPersonalizedByDeveloper", true);
                }
                if (!TextUtils.isEmpty(null)) {
                    extraParams1.putStringArrayList("skusToReplace",
                        new ArrayList<>(Arrays.asList(new String[]{null})));
                }
                if (!TextUtils.isEmpty(oldPurchaseToken)) {
                    extraParams1.putString("oldSkuPurchaseToken",
                        oldPurchaseToken);
                }
                if (!TextUtils.isEmpty(null)) {
                    extraParams1.putString("oldSkuPurchaseId", null);
                }
                if (!TextUtils.isEmpty(originalExternalTransactionId)) {
                    extraParams1.putString("originalExternalTransactionId",
                        originalExternalTransactionId);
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

                // skuList is empty here, so the else branch builds the product lists from the
                // ProductDetailsParams instead.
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
                    // The capacities are the list size minus one, because only products after the
                    // first become additional SKUs. With one product, both capacities are 0.
                    final ArrayList<String> additionalSkus = new ArrayList<>(extraParamsList.size() - 1);
                    final ArrayList<String> additionalSkuTypes =
                        new ArrayList<>(extraParamsList.size() - 1);
                    final ArrayList<String> skusToSkuDetailsTokenList = new ArrayList<>();
                    final ArrayList<String> skusToSkuOfferIdTokenList = new ArrayList<>();
                    final ArrayList<String> skusToSerializedDocidList = new ArrayList<>();

                    // For each entry this collects the product id, the offer token from
                    // offerTokenOf and the product name, skipping an empty id or an empty name.
                    for (int i = 0; i < extraParamsList.size(); i++) {
                        final BillingFlowParams.ProductDetailsParams productDetailsParams =
                            (BillingFlowParams.ProductDetailsParams) extraParamsList.get(i);
                        final ProductDetails productDetails1 = productDetails;

                        if (!productDetails1.getProductId().isEmpty()) {
                            skusToSkuDetailsTokenList.add(productDetails1.getProductId());
                        }

                        // offerTokenOf can return null, and a null is added as it is, so the token
                        // list keeps one element per product.
                        skusToSkuOfferIdTokenList.add(offerTokenOf(productDetails1));

                        if (!TextUtils.isEmpty(productDetails1.getName())) {
                            skusToSerializedDocidList.add(productDetails1.getName());
                        }

                        // every product after the first is sent as an additional SKU
                        if (i > 0) {
                            additionalSkus.add(((BillingFlowParams.ProductDetailsParams) extraParamsList.get(
                                i)) == null ? null : productDetails.getProductId());
                            additionalSkuTypes.add(productDetails.getProductType());
                        }
                    }

                    // SKU_OFFER_ID_TOKEN_LIST is put every time on this path, while the id and
                    // name lists are put only when non-empty. Example: one subscription with id p,
                    // token t and name N yields SKU_OFFER_ID_TOKEN_LIST [t], skuDetailsTokens [p],
                    // SKU_SERIALIZED_DOCID_LIST [N] and no additionalSkus.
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

                    // The additional SKU keys appear only with two or more products. The id list
                    // and the type list are added together, so both keys are present or neither
                    // is.
                    if (!additionalSkus.isEmpty()) {
                        extraParams1.putStringArrayList("additionalSkus", additionalSkus);
                        extraParams1.putStringArrayList(
                            "additionalSkuTypes", additionalSkuTypes);
                    }
                }

                // An offer-token list needs PRODUCT_DETAILS support. A client without it reports
                // FEATURE_NOT_SUPPORTED with reason 21 and nothing launches.
                if (extraParams1.containsKey("SKU_OFFER_ID_TOKEN_LIST")
                    && !supports(billingClient, BillingClient.FeatureType.PRODUCT_DETAILS)) {
                    final BillingResult billingResult = BillingResults.FEATURE_NOT_SUPPORTED;
                    BillingErrorReporter.reportError(21, 2, billingResult, billingClient, billingResult);
                    return;
                }

                if (skuDetails != null) {
                    throw null;
                }

                int hasSkuPackageName;
                // Besides adding skuPackageName, hasSkuPackageName feeds the request version
                // chosen further down.
                if (!TextUtils.isEmpty(activity.getPackageName())) {
                    extraParams1.putString("skuPackageName",
                        activity.getPackageName());
                    hasSkuPackageName = 1;
                } else {
                    hasSkuPackageName = 0;
                }

                if (!TextUtils.isEmpty(null)) {
                    extraParams1.putString("accountName", null);
                }

                // The activity's own intent may name a proxy package in its PROXY_PACKAGE extra.
                // That name and the package's versionName are copied into the extras. If the
                // package manager cannot resolve the package, the version is recorded as "package
                // not found" instead of failing.
                final Intent intent = activity.getIntent();
                if (intent == null) {
                    Log.w("BillingClient", "Activity's intent is null.");
                } else if (!TextUtils.isEmpty(
                    intent.getStringExtra("PROXY_PACKAGE"))) {
                    final String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                    extraParams1.putString("proxyPackage", proxyPackage);
                    try {
                        extraParams1.putString("proxyPackageVersion",
                            activity
                                .getPackageManager()
                                .getPackageInfo(proxyPackage, 0).versionName);
                    } catch (final PackageManager.NameNotFoundException exception) {
                        extraParams1.putString("proxyPackageVersion",
                            "package not found");
                    }
                }

                // Picks the request version: 17 with PRODUCT_DETAILS support and at least one
                // product, else 15 with a package name, else 9 with pending purchases, else 6.
                // Example: a supporting client with one product gives 17, whatever the package
                // name.
                final int apiVersion = supports(billingClient, BillingClient.FeatureType.PRODUCT_DETAILS) && !extraParamsList.isEmpty()
                    ? 17
                    : hasSkuPackageName != 0 ? 15 : enablePendingPurchases ? 9 : 6;

                // This is the logFailure reason used in place of 23 when the launch outcome is
                // null; the other branch uses 80.
                nullBundleErrorCode = 78;
                // runBillingCall runs LaunchCall at once, so the client is asked to show the
                // purchase screen before the future is read below.
                future =
                    runBillingCall(
                        new LaunchCall(activity,
                            billingClient,
                            apiVersion,
                            sku,
                            skuType,
                            mBillingFlowParams,
                            extraParams1),
                        5000L,
                        null,
                        null);
            }

            try {
                if (future == null) {
                    BillingResult errorResult = BillingResults.DISCONNECTED;
                    logFailure(25, 2, errorResult);
                    BillingErrorReporter.reportError(25, 2, errorResult, billingClient, errorResult);
                    return;
                }

                // The task has already finished, so get returns at once. If LaunchCall threw, get
                // throws ExecutionException, and the generic catch below reports it as
                // DISCONNECTED with reason 5.
                final BillingResult launchOutcome = (BillingResult) future.get(5000L, TimeUnit.MILLISECONDS);
                final int responseCode2 = launchOutcome.getResponseCode();
                final String debugMessage = launchOutcome.getDebugMessage();
                // Any non-zero response code is logged and reported with reason 23, using a result
                // rebuilt from the same code and debug message. billingListener is not called on
                // this path.
                if (responseCode2 != 0) {
                    Log.w("BillingClient", "Unable to buy item, Error response code: " + responseCode2);
                    final BillingResult errorResult = BillingResults.of(responseCode2, debugMessage);
                    logFailure(
                        launchOutcome != null
                            ? 23 : nullBundleErrorCode,
                            2,
                            errorResult);
                    BillingErrorReporter.reportError(23, 2, errorResult, billingClient, errorResult);
                    return;
                }

                // On a zero response the client has already opened the purchase screen; what was
                // launched is only logged.
                final Bundle intent2 = new Bundle();
                // The bundle only carries the debug message for the log line that follows; nothing
                // else reads it.
                intent2.putString(
                    "BUY_INTENT",
                    launchOutcome.getDebugMessage());
                Log.d("BillingClient", "Billing flow launched by the client: " + intent2);
            } catch (TimeoutException | CancellationException e) {
                // A timeout or cancellation while waiting becomes TIMEOUT with reason 4. The
                // launch is not retried.
                Log.w(
                    "BillingClient", "Time out while launching billing flow. Try to reconnect",
                    e);
                BillingResult errorResult = BillingResults.TIMEOUT;
                BillingErrorReporter.reportError(4, 2, errorResult, billingClient,
                    errorResult);
                return;
            } catch (Exception e) {
                // Any other exception, including the ExecutionException wrapping a failure inside
                // LaunchCall, becomes DISCONNECTED with reason 5.
                Log.w(
                    "BillingClient", "Exception while launching billing flow. Try to reconnect",
                    e);
                BillingResult errorResult = BillingResults.DISCONNECTED;
                BillingErrorReporter.reportError(5, 2, errorResult, billingClient,
                    errorResult);
                return;
            }
            BillingResult launchResult = BillingResults.OK;
        } else {
            // An id missing from the map, or a map not yet loaded, ends here with
            // onProductNotFound when a listener is set.
            BillingListener listener = billingListener;
            if (listener != null) {
                listener.onProductNotFound();
            }
        }
    }

    /**
     * Asks the client for details of productIds of a single productType and reports through a
     * ProductDetailsCallback built from this manager and onQueryProductDetailsFinished. Each id
     * becomes one QueryProductDetailsParams.Product. A null id, a null type or the type
     * first_party throws IllegalArgumentException before any request is made. A client that is not
     * ready or lacks PRODUCT_DETAILS support answers the callback with an empty list and the
     * matching result instead of throwing.
     */
    public final void queryProductDetails(
        ArrayList<String> productIds, String productType, Function0<Unit> onQueryProductDetailsFinished) {
        // The finish callback runs even when there is nothing to query. billingClient is not read
        // on this path, so it may still be unset.
        if (productIds.isEmpty()) {
            onQueryProductDetailsFinished.invoke();
            return;
        }
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();

        // create query request
        for (String productId : productIds) {
            // The id and type are set on the builder before they are checked. The checks then
            // reject first_party, a null id or a null type for each entry.
            QueryProductDetailsParams.Product.Builder productParamBuilder = QueryProductDetailsParams.Product.newBuilder();
            {
                productParamBuilder.setProductId(productId);
                productParamBuilder.setProductType(productType);
            }
            if ("first_party".equals(productType)) {
                throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
            }
            if (productId == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }
            if (productType == null) {
                throw new IllegalArgumentException("Product type must be provided.");
            }
            QueryProductDetailsParams.Product product = productParamBuilder.build();
            productList.add(product);
            Log.d("BillingManager", "product set : " + productId + ", type: " + productType);
        }

        QueryProductDetailsParams.Builder productListParamBuilder = QueryProductDetailsParams.newBuilder();
        {
            // Set the list of products for this query.
            if (productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }

            // The set is filled from the single productType argument once per product, leaving
            // play_pass_subs out, so it holds at most one type.
            HashSet<String> productTypesSet = new HashSet<>();
            for (QueryProductDetailsParams.Product product : productList) {

                if (!"play_pass_subs".equals(productType)) {
                    productTypesSet.add(productType);
                }
            }

            // Ensure all products share one product type.
            if (productTypesSet.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            productListParamBuilder.setProductList(productList);
        }

        BillingClient billingClient = this.billingClient;
        // With billingClient never assigned, throw null raises NullPointerException after
        // Intrinsics.throwUninitializedPropertyAccessException.
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        // The params are built only after the client is known, so a missing client throws before
        // any request object exists.
        QueryProductDetailsParams paramsListParams = productListParamBuilder.build();

        // This one listener gets both the client's real answer and the early DISCONNECTED or
        // FEATURE_NOT_SUPPORTED results, so callers handle every outcome in one place.
        ProductDetailsCallback completeListener = new ProductDetailsCallback(this, onQueryProductDetailsFinished);

        BillingClient billingClientImpl = billingClient;
        // A client that is not ready or lacks support logs reason 2 or 20 under operation 7 and
        // answers with an empty list. The query is not retried.
        if (!billingClientImpl.isReady()) {
            BillingResult billingResult = BillingResults.DISCONNECTED;
            logFailure(2, 7, billingResult);
            completeListener.onProductDetailsResponse(billingResult, new ArrayList<>());
            return;
        } else if (!supports(billingClientImpl, BillingClient.FeatureType.PRODUCT_DETAILS)) {
            Log.w("BillingClient", "Querying product details is not supported.");
            BillingResult billingResult = BillingResults.FEATURE_NOT_SUPPORTED;
            logFailure(20, 7, billingResult);
            completeListener.onProductDetailsResponse(billingResult, new ArrayList<>());
            return;
        } else {
            // The answer arrives later through completeListener. The future itself holds no
            // product data.
            Future future = runBillingCall(
                new ProductDetailsQuery(
                    billingClientImpl,
                    paramsListParams,
                    completeListener),
                30000L,
                new ProductDetailsTimeout(
                    billingClientImpl,
                    completeListener,
                    0
                ),
                null
            );

            if (future == null) {
                BillingResult billingResult = BillingResults.DISCONNECTED;
                logFailure(25, 7, billingResult);
                completeListener.onProductDetailsResponse(billingResult, new ArrayList<>());
            }
        }
    }

    /**
     * Static entry point for callers that pass the manager in as an argument. It follows the same
     * rules as queryProductDetails.
     */
    public static final void queryProductDetailsAsync(
        BillingManager this$0, ArrayList productIds, String productType,
        Function0 onQueryProductDetailsFinished) {
        this$0.queryProductDetails(productIds, productType, onQueryProductDetailsFinished);
    }

    /**
     * Loads the purchases the client knows for productType and reports them through a
     * PurchasesCallback built from onQueryPurchasesFinished and this manager. startConnection must
     * have run first. Every early failure answers with an empty list under operation 9 rather than
     * throwing.
     */
    public static final void queryPurchasesAsync(
        BillingManager this$0, String productType,
        Function0 onQueryPurchasesFinished) {
        BillingClient billingClient = this$0.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }

        PurchasesCallback acknowledgeListener2 = new PurchasesCallback(onQueryPurchasesFinished, this$0);

        BillingClient client = billingClient;
        // Readiness is checked first, so a disconnected client reports DISCONNECTED even when
        // productType is also empty. An empty type on a ready client gives DEVELOPER_ERROR with
        // reason 50.
        if (!client.isReady()) {
            BillingResult billingResult = BillingResults.DISCONNECTED;
            logFailure(2, 9, billingResult);
            List<Purchase> generatedPurchaseHistoryRecordList = new ArrayList<>();
            acknowledgeListener2.onQueryPurchasesResponse(billingResult, generatedPurchaseHistoryRecordList);
            return;
        } else if (TextUtils.isEmpty(productType)) {
            Log.w("BillingClient", "Please provide a valid product type.");
            BillingResult billingResult = BillingResults.DEVELOPER_ERROR;
            logFailure(50, 9, billingResult);
            List<Purchase> b = new ArrayList<>();
            acknowledgeListener2.onQueryPurchasesResponse(billingResult, b);
            return;
        } else if (runBillingCall(
            new PurchasesQuery(client, productType, acknowledgeListener2), 30000L,
            new PurchasesTimeout(client, acknowledgeListener2, 0), null) == null) {
            BillingResult billingResult = BillingResults.DISCONNECTED;
            logFailure(25, 9, billingResult);
            List<Purchase> b = new ArrayList<>();
            acknowledgeListener2.onQueryPurchasesResponse(billingResult, b);
            return;
        }
    }

    /**
     * Builds a client with pending purchases enabled and the purchase listener below, stores it in
     * billingClient and connects it with this object as state listener. A new client that is
     * already ready, connecting or closed is reported through onBillingSetupFinished without
     * connecting. Otherwise the Play Store billing service is looked up, and in every case the
     * client's startConnection is still called; the lookup only decides what is logged.
     */
    public void startConnection(Context context) {
        // Handles purchases the client reports. Code 0 settles each purchased item, 6 calls
        // onError, 1 calls onPurchaseFailed, and any other code is ignored.
        final PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                int responseCode = billingResult.getResponseCode();
                if (responseCode == 0) {
                    // An OK result with no list is treated as an error rather than as an empty
                    // update.
                    if (list == null) {
                        BillingListener listener = billingListener;
                        if (listener != null) {
                            listener.onError();
                        }
                        return;
                    }
                    Objects.requireNonNull(BillingManager.this);
                    if (billingResult.getResponseCode() != 0) {
                        return;
                    }
                    for (final Purchase purchase : list) {
                        // only purchases that are not pending are handled
                        int purchaseState = purchase.getPurchaseState();
                        if (purchaseState == 1) {
                            // consume pending in-app items

                            String productId = purchase.getProducts().get(0);
                            // Only the first product id of the purchase is looked up, so a
                            // purchase holding several products is judged by the first one alone.
                            if (productId != null) {

                                HashMap<String, ProductDetails> productDetailsMap = productDetails.getValue();

                                if (productDetailsMap != null) {

                                    ProductDetails productDetails = productDetailsMap.get(productId);

                                    // Consumption needs all three conditions: loaded details, type
                                    // inapp, and an id listed in pendingInAppSkus. A subscription
                                    // or any unlisted item is only acknowledged below.
                                    if (productDetails != null
                                        && Intrinsics.areEqual(productDetails.getProductType(), "inapp")
                                        && pendingInAppSkus.contains(productDetails.getProductId())) {
                                        BillingClient billingClient = BillingManager.this.billingClient;
                                        if (billingClient == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                                            throw null;
                                        }
                                        String purchaseToken = purchase.getPurchaseToken();
                                        // A purchase without a token throws
                                        // IllegalArgumentException out of the loop, so later
                                        // purchases in the same update are not handled.
                                        if (purchaseToken == null) {
                                            throw new IllegalArgumentException("Purchase token must be set");
                                        }

                                        ConsumeParams.Builder consumeRequestParams = ConsumeParams.newBuilder();
                                        consumeRequestParams.setPurchaseToken(purchaseToken);

                                        // The consume outcome goes to NoOpConsumeListener.
                                        // Failures before the request are only logged, under
                                        // operation 4.
                                        NoOpConsumeListener onPurchaseUpdatedListener = NoOpConsumeListener.INSTANCE;

                                        BillingClient billingClientImpl = billingClient;
                                        // A client that dropped since setup logs reason 2, and no
                                        // consume request is sent for this purchase.
                                        if (!billingClientImpl.isReady()) {
                                            logFailure(
                                                2, 4,
                                                    BillingResults.DISCONNECTED);
                                            Intrinsics.checkNotNullParameter(purchaseToken, "<anonymous parameter 1>");
                                        } else if (runBillingCall(
                                            new ConsumeCall(
                                                billingClientImpl, consumeRequestParams.build(),
                                                onPurchaseUpdatedListener),
                                            30000L,
                                            new ConsumeTimeout(billingClientImpl, onPurchaseUpdatedListener,
                                                purchaseToken, 0),
                                            null) == null) {
                                            logFailure(
                                                25, 4,
                                                    BillingResults.DISCONNECTED);
                                            Intrinsics.checkNotNullParameter(purchaseToken, "<anonymous parameter 1>");
                                        }
                                    }
                                }
                            }

                            // acknowledge the purchase
                            String purchaseToken = purchase.getPurchaseToken();

                            // Acknowledgement follows for every purchased item, after the consume
                            // request when one was made, on the same thread.
                            BillingClient billingClient = BillingManager.this.billingClient;
                            if (billingClient == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                                throw null;
                            }
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }

                            final AcknowledgePurchaseParams.Builder acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder();
                            acknowledgePurchaseParams.setPurchaseToken(purchaseToken);

                            // AcknowledgeListener receives both the client's answer and each early
                            // failure passed on by reportAcknowledgeResult.
                            AcknowledgeListener listener = new AcknowledgeListener(BillingManager.this);

                            BillingResult result;
                            BillingClient billingClientImpl = billingClient;

                            // The checks run in order: readiness (reason 2), empty token (26),
                            // PRODUCT_DETAILS support (27). The first failing check reports to the
                            // listener, and no acknowledge request is sent.
                            if (!billingClientImpl.isReady()) {
                                result = BillingResults.DISCONNECTED;
                                reportAcknowledgeResult(2, 3, result, billingClientImpl, listener, result);
                            } else if (TextUtils.isEmpty(purchaseToken)) {
                                Log.w("BillingClient", "Please provide a valid purchase token.");
                                result = BillingResults.DEVELOPER_ERROR;
                                reportAcknowledgeResult(26, 3, result, billingClientImpl, listener, result);
                            } else if (!supports(billingClientImpl, BillingClient.FeatureType.PRODUCT_DETAILS)) {
                                result = BillingResults.FEATURE_NOT_SUPPORTED;
                                reportAcknowledgeResult(27, 3, result, billingClientImpl, listener, result);
                            } else if (runBillingCall(
                                new AcknowledgeCall(billingClientImpl, acknowledgePurchaseParams.build(),
                                    listener), 30000L,
                                new AcknowledgeTimeout(billingClientImpl, listener, 0),
                                null) == null) {
                                result = BillingResults.DISCONNECTED;
                                reportAcknowledgeResult(25, 3, result, billingClientImpl, listener, result);
                            }
                        }
                    }
                } else if (responseCode == 6) {
                    // Response 6 is BillingResponseCode.ERROR. It reaches the listener as onError,
                    // the same call used when the purchase list is missing.
                    BillingListener listener = billingListener;
                    if (listener != null) {
                        listener.onError();
                    }
                } else if (responseCode == 1) {
                    // Response 1 is BillingResponseCode.USER_CANCELED, reported as
                    // onPurchaseFailed.
                    BillingListener listener = billingListener;
                    if (listener != null) {
                        listener.onPurchaseFailed();
                    }
                }
            }
        };

        // This is the reason code logged when the service lookup does not lead to a bind. It stays
        // 1 when a service resolves without ServiceInfo, and becomes 39, 40 or 41 on the other
        // unbound paths.
        int i = 1;

        // Pending purchases are enabled. newClientBuilder does not read the last two arguments.
        BillingClient.Builder billingClientConfig = newClientBuilder(context,
            true,
            false,
            null
        );
        BillingClient billingClientImpl = buildClient(
            billingClientConfig, context, purchasesUpdatedListener);

        // A freshly built client is checked for ready, connecting or closed in that order. Each of
        // these reports through onBillingSetupFinished and returns without calling
        // startConnection.
        if (billingClientImpl.isReady()) {
            Log.d("BillingClient", "Service connection is valid. No need to re-initialize.");
            Log.d("BillingClient", "Billing setup step 6 already done.");
            onBillingSetupFinished(BillingResults.OK);
            billingClient = billingClientImpl;
            return;
        }
        // A client that is already connecting is answered with DEVELOPER_ERROR, so
        // onBillingSetupFinished skips the details query.
        if (billingClientImpl.getConnectionState() == BillingClient.ConnectionState.CONNECTING) {
            Log.w("BillingClient", "Client is already in the process of connecting to billing service.");
            BillingResult billingResult = BillingResults.DEVELOPER_ERROR;
            logFailure(37, 6, billingResult);
            onBillingSetupFinished(billingResult);
            billingClient = billingClientImpl;
            return;
        }
        // A closed client gets DISCONNECTED and is still stored, so later calls find a closed
        // client rather than a null field.
        if (billingClientImpl.getConnectionState() == BillingClient.ConnectionState.CLOSED) {
            Log.w("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            BillingResult errorResult = BillingResults.DISCONNECTED;
            logFailure(38, 6, errorResult);
            onBillingSetupFinished(errorResult);
            billingClient = billingClientImpl;
            return;
        }

        // 1 = connecting
        billingClient = billingClientImpl;
        // The field is stored before connecting. That way onBillingSetupFinished, which goes on to
        // queryProductDetails and reads the field, finds it set.
        Log.d("BillingClient", "Starting in-app billing setup.");
        // Because this object is the state listener, the client's setup and disconnect reports
        // reach onBillingSetupFinished and onBillingServiceDisconnected.
        BillingClientStateListener setupListener = this;

        final Intent billingServiceActionIntent;
        {
            // The implicit intent for the billing action is limited to the com.android.vending
            // package, so only that package's services can match.
            billingServiceActionIntent = new Intent(
                "com.android.vending.billing.InAppBillingService.BIND");
            billingServiceActionIntent.setPackage("com.android.vending");
        }
        final List<ResolveInfo> queryIntentServices;
        queryIntentServices = context
            .getPackageManager().queryIntentServices(
                billingServiceActionIntent,
                0 /* no flags */
            );

        // A null or empty result means no billing service was found, which sets reason 41.
        // Otherwise only the first match is examined.
        if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
            ResolveInfo resolveInfo = queryIntentServices.get(0);
            final ServiceInfo serviceInfo = resolveInfo.serviceInfo;
            if (serviceInfo != null) {
                String packageName = serviceInfo.packageName;
                String actionName = serviceInfo.name;
                // The match must come from com.android.vending and name a service class. Otherwise
                // reason 40 is logged.
                if ("com.android.vending".equals(packageName) && actionName != null) {
                    final ComponentName component = new ComponentName(
                        packageName,
                        actionName
                    );
                    // The explicit intent copies the action and package, then adds the component
                    // and the library version. connectWhenAvailable only logs the component before
                    // connecting the client.
                    Intent explicitServiceIntent = new Intent(
                        billingServiceActionIntent);
                    explicitServiceIntent.setComponent(component);
                    explicitServiceIntent.putExtra(
                        "playBillingLibraryVersion", PLAY_BILLING_LIBRARY_VERSION);
                    // On success the client is stored and the method returns, and no reason code
                    // is logged on this path.
                    if (connectWhenAvailable(billingClientImpl,
                        explicitServiceIntent,
                        setupListener,
                        Context.BIND_AUTO_CREATE)) {
                        Log.d("BillingClient", "Service was bonded successfully.");
                        billingClient = billingClientImpl;
                        return;
                    }
                    Log.w("BillingClient", "Connection to Billing service is blocked.");
                    i = 39;
                } else {
                    Log.w("BillingClient", "The device doesn't have valid Play Store.");
                    i = 40;
                }
            }
        } else {
            i = 41;
        }

        // 0 = disconnected
        Log.d("BillingClient", "Play Store billing service lookup ended with reason " + i);
        Log.d("BillingClient", "Billing service unavailable on device; the client decides.");
        // Example: no matching service gives i = 41, then logFailure(41, 6, BILLING_UNAVAILABLE)
        // and client.startConnection(this). The client's own setup result still reaches
        // onBillingSetupFinished.
        BillingResult billingResult = BillingResults.BILLING_UNAVAILABLE;
        logFailure(i, 6, billingResult);
        billingClientImpl.startConnection(setupListener);
        billingClient = billingClientImpl;
    }

    // ---- Adapters that let the inlined client code above drive the public BillingClient API ----

    /** Version the buy request reports as "playBillingLibraryVersion". */
    static final String PLAY_BILLING_LIBRARY_VERSION = "6.0.1";

    /** Another name for BillingHelpers.reportError, as the inlined launch code calls it. */
    static final class BillingErrorReporter {
        /**
         * All five arguments are passed through unchanged. The launch code passes the same result
         * twice, once as result and once as delivered.
         */
        static void reportError(int reason, int operation, BillingResult result, BillingClient client, BillingResult delivered) {
            BillingHelpers.reportError(reason, operation, result, client, delivered);
        }
    }

    /** The results the client code reports, built with the public BillingResult builder. */
    static final class BillingResults {
        /**
         * The constants are built once when the class loads, so every report shares the same
         * BillingResult objects.
         */
        static final BillingResult OK = of(BillingClient.BillingResponseCode.OK, "");
        static final BillingResult DISCONNECTED = of(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
        /**
         * A closed client reports DEVELOPER_ERROR, not SERVICE_DISCONNECTED, so callers cannot
         * tell it from an invalid request by the code alone.
         */
        static final BillingResult CLOSED = of(BillingClient.BillingResponseCode.DEVELOPER_ERROR, "Client was already closed and can't be reused.");
        static final BillingResult TIMEOUT = of(BillingClient.BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.");
        static final BillingResult FEATURE_NOT_SUPPORTED = of(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support the feature.");
        static final BillingResult DEVELOPER_ERROR = of(BillingClient.BillingResponseCode.DEVELOPER_ERROR, "Invalid request.");
        static final BillingResult BILLING_UNAVAILABLE = of(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device.");

        static BillingResult of(int responseCode, String debugMessage) {
            // Used both for the shared constants and for rebuilding a failed launch's result from
            // its response code and debug message.
            return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
        }
    }

    /** Logs why a billing step (operation) stopped; reason is the library's reason code. */
    static void logFailure(int reason, int operation, BillingResult result) {
        // This only logs, and nothing reaches any listener from here. Example: logFailure(41, 6,
        // BILLING_UNAVAILABLE) writes operation 6, reason 41 and the result's text at warning
        // level.
        Log.w("BillingClient", "Billing operation " + operation + " stopped, reason " + reason + ": " + result);
    }

    /** Whether the connected client supports a BillingClient.FeatureType. */
    static boolean supports(BillingClient client, String feature) {
        // The client is asked on every call. Any response code other than OK counts as
        // unsupported.
        return client.isFeatureSupported(feature).getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    /** The offer token a purchase of this product uses: the first subscription offer, or the one-time offer. */
    static String offerTokenOf(ProductDetails details) {
        // Subscription offers take precedence, so a product with both kinds yields the first
        // subscription offer's token. The result is null when neither kind exists.
        if (details.getSubscriptionOfferDetails() != null && !details.getSubscriptionOfferDetails().isEmpty()) {
            return details.getSubscriptionOfferDetails().get(0).getOfferToken();
        }
        return details.getOneTimePurchaseOfferDetails() != null ? details.getOneTimePurchaseOfferDetails().getOfferToken() : null;
    }

    /** Reports an acknowledge outcome: logged, then handed to the acknowledge listener. */
    static void reportAcknowledgeResult(int reason, int operation, BillingResult result, BillingClient client,
                                        AcknowledgePurchaseResponseListener listener, BillingResult delivered) {
        // The result is reported first and the listener told second, so the log entry comes before
        // any listener work.
        BillingHelpers.reportError(reason, operation, result, client, delivered);
        listener.onAcknowledgePurchaseResponse(delivered);
    }

    /** A client builder with pending purchases enabled when asked (the app always asks). */
    static BillingClient.Builder newClientBuilder(Context context, boolean enablePendingPurchases,
                                                  boolean alternativeBillingOnly, Object userChoiceBillingListener) {
        // alternativeBillingOnly and userChoiceBillingListener are not read; only
        // enablePendingPurchases changes the builder.
        BillingClient.Builder builder = BillingClient.newBuilder(context);
        return enablePendingPurchases ? builder.enablePendingPurchases() : builder;
    }

    static BillingClient buildClient(BillingClient.Builder builder, Context context, PurchasesUpdatedListener listener) {
        // The listener set here receives every purchase update from the built client.
        return builder.setListener(listener).build();
    }

    /** Connects the client (it reports to setupListener); the service intent only names what it binds to. */
    static boolean connectWhenAvailable(BillingClient client, Intent serviceIntent, BillingClientStateListener setupListener, int flags) {
        // flags are not used. The method returns true right after starting the connection, and the
        // connection's outcome arrives later through setupListener.
        Log.d("BillingClient", "Connecting to " + serviceIntent.getComponent());
        client.startConnection(setupListener);
        return true;
    }

    /**
     * Runs one client call now and returns its future (the public API answers through the call's
     * listener). onTimeout and handler are kept for the call shape; nothing waits on a timeout.
     */
    static Future runBillingCall(Callable call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        // FutureTask.run executes the call on the calling thread and stores its result or
        // exception. A task is returned on every call, and since it is already done, get returns
        // at once and wraps any failure in ExecutionException.
        FutureTask task = new FutureTask(call);
        task.run();
        return task;
    }

    /** Launches the purchase screen through BillingClient.launchBillingFlow; the extras are only logged. */
    static final class LaunchCall implements Callable<BillingResult> {
        final Activity activity;
        final BillingClient client;
        /**
         * apiVersion, sku and skuType only appear in the log line; the client reads params alone.
         */
        final int apiVersion;
        final String sku;
        final String skuType;
        final BillingFlowParams.Builder params;
        /**
         * Only logged. It is null when the client lacks PRODUCT_DETAILS support.
         */
        final Bundle extras;

        LaunchCall(Activity activity, BillingClient client, int apiVersion, String sku, String skuType,
                   BillingFlowParams.Builder params, Bundle extras) {
            this.activity = activity;
            this.client = client;
            this.apiVersion = apiVersion;
            this.sku = sku;
            this.skuType = skuType;
            this.params = params;
            this.extras = extras;
        }

        @Override
        public BillingResult call() {
            Log.d("BillingClient", "Buy " + sku + " (" + skuType + "), request version " + apiVersion + ", extras " + extras);
            // The params builder is built here, at call time. The client's result is returned
            // unchanged as the future's value.
            return client.launchBillingFlow(activity, params.build());
        }
    }

    /**
     * Starts the asynchronous product details query. The listener carries the answer; the returned
     * null does not.
     */
    static final class ProductDetailsQuery implements Callable<Void> {
        final BillingClient client;
        final QueryProductDetailsParams params;
        final ProductDetailsResponseListener listener;

        ProductDetailsQuery(BillingClient client, QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            this.client = client;
            this.params = params;
            this.listener = listener;
        }

        @Override
        public Void call() {
            client.queryProductDetailsAsync(params, listener);
            return null;
        }
    }

    /** On a timeout the query answers SERVICE_TIMEOUT with no products. */
    static final class ProductDetailsTimeout implements Runnable {
        final BillingClient client;
        final ProductDetailsResponseListener listener;

        ProductDetailsTimeout(BillingClient client, ProductDetailsResponseListener listener, int unused) {
            this.client = client;
            this.listener = listener;
        }

        @Override
        public void run() {
            // Answers with the shared TIMEOUT result and a new empty list, the same shape as the
            // early failures in queryProductDetails.
            listener.onProductDetailsResponse(BillingResults.TIMEOUT, new ArrayList<>());
        }
    }

    /**
     * Wraps queryPurchasesAsync and builds the QueryPurchasesParams from productType at call time.
     * queryPurchasesAsync rejects an empty type before creating this call.
     */
    static final class PurchasesQuery implements Callable<Void> {
        final BillingClient client;
        final String productType;
        final PurchasesResponseListener listener;

        PurchasesQuery(BillingClient client, String productType, PurchasesResponseListener listener) {
            this.client = client;
            this.productType = productType;
            this.listener = listener;
        }

        @Override
        public Void call() {
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(), listener);
            return null;
        }
    }

    static final class PurchasesTimeout implements Runnable {
        final BillingClient client;
        final PurchasesResponseListener listener;

        PurchasesTimeout(BillingClient client, PurchasesResponseListener listener, int unused) {
            this.client = client;
            this.listener = listener;
        }

        @Override
        public void run() {
            // Same shape as ProductDetailsTimeout: TIMEOUT with a new empty purchase list.
            listener.onQueryPurchasesResponse(BillingResults.TIMEOUT, new ArrayList<>());
        }
    }

    /**
     * Issues consumeAsync; the outcome reaches the listener rather than the returned future.
     */
    static final class ConsumeCall implements Callable<Void> {
        final BillingClient client;
        final ConsumeParams params;
        final ConsumeResponseListener listener;

        ConsumeCall(BillingClient client, ConsumeParams params, ConsumeResponseListener listener) {
            this.client = client;
            this.params = params;
            this.listener = listener;
        }

        @Override
        public Void call() {
            client.consumeAsync(params, listener);
            return null;
        }
    }

    static final class ConsumeTimeout implements Runnable {
        final BillingClient client;
        final ConsumeResponseListener listener;
        final String purchaseToken;

        ConsumeTimeout(BillingClient client, ConsumeResponseListener listener, String purchaseToken, int unused) {
            this.client = client;
            this.listener = listener;
            this.purchaseToken = purchaseToken;
        }

        @Override
        public void run() {
            // Passes the stored token, so the listener can tell which purchase the timeout belongs
            // to.
            listener.onConsumeResponse(BillingResults.TIMEOUT, purchaseToken);
        }
    }

    /**
     * Issues acknowledgePurchase. The answer reaches the listener, which is the same listener
     * reportAcknowledgeResult uses for early failures.
     */
    static final class AcknowledgeCall implements Callable<Void> {
        final BillingClient client;
        final AcknowledgePurchaseParams params;
        final AcknowledgePurchaseResponseListener listener;

        AcknowledgeCall(BillingClient client, AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            this.client = client;
            this.params = params;
            this.listener = listener;
        }

        @Override
        public Void call() {
            client.acknowledgePurchase(params, listener);
            return null;
        }
    }

    static final class AcknowledgeTimeout implements Runnable {
        final BillingClient client;
        final AcknowledgePurchaseResponseListener listener;

        AcknowledgeTimeout(BillingClient client, AcknowledgePurchaseResponseListener listener, int unused) {
            this.client = client;
            this.listener = listener;
        }

        @Override
        public void run() {
            // Reports TIMEOUT through the acknowledge listener, in the same form as the early
            // failures in the purchase listener.
            listener.onAcknowledgePurchaseResponse(BillingResults.TIMEOUT);
        }
    }

    /** The launch paths of other screens call this name. */
    public void launchPurchase(Activity activity, String productId) {
        // Same behavior and failure reporting as launchBillingFlow, including onProductNotFound
        // for an id that is not loaded.
        launchBillingFlow(activity, productId);
    }
}
