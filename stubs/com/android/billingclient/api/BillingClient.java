// Stand-in for the Google Play Billing library (not served here): a store on this device that
// takes no payment. Its purchases live in memory only, in a static map that nothing but a test's
// own call to recordPurchase fills (one entry per application object, so a purchase recorded in
// one test is gone in the next); without one the app is answered unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public class BillingClient {
    /** Application -> its purchases by product id. */
    private static final Map<Context, Map<String, Purchase>> PURCHASES = new WeakHashMap<>();

    private final Map<String, Purchase> store;
    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.store = purchases(context);
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * For tests only: records that the one-time product was bought (not yet acknowledged).
     */
    public static void recordPurchase(Context context, String productId) {
        purchases(context).put(productId, new Purchase(UUID.randomUUID().toString(), false));
    }

    private static Map<String, Purchase> purchases(Context context) {
        return PURCHASES.computeIfAbsent(context.getApplicationContext(), app -> new HashMap<>());
    }

    public void startConnection(BillingClientStateListener stateListener) {
        mainHandler.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = new ArrayList<>();
        if (ProductType.INAPP.equals(params.productType)) purchases.addAll(store.values());
        mainHandler.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchases));
    }

    /**
     * Every one-time product asked for is on sale.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            if (ProductType.INAPP.equals(product.productType)) details.add(new ProductDetails(product.productId));
        }
        mainHandler.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), details));
    }

    /**
     * The flow takes no payment: it ends as owned when the product was recorded, else as
     * cancelled by the user.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.productDetailsParamsList.get(0).productDetails.productId;
        int code = store.containsKey(productId)
                ? BillingResponseCode.ITEM_ALREADY_OWNED : BillingResponseCode.USER_CANCELED;
        mainHandler.post(() -> listener.onPurchasesUpdated(result(code), null));
        return result(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (Map.Entry<String, Purchase> entry : store.entrySet()) {
            if (!entry.getValue().getPurchaseToken().equals(params.purchaseToken)) continue;
            entry.setValue(new Purchase(params.purchaseToken, true));
            code = BillingResponseCode.OK;
        }
        BillingResult billingResult = result(code);
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(billingResult));
    }

    private static BillingResult result(int code) {
        return new BillingResult(code, code == BillingResponseCode.OK ? "" : "Response code " + code);
    }

    public static class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
    }
}
