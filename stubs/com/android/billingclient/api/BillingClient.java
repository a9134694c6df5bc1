// Stand-in for the Google Play Billing library (not served here): a store on this device that
// takes no payment. Its purchases live in the app's SharedPreferences file "billing_stand_in";
// none exists unless a test records one with recordPurchase, so the app is answered unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BillingClient {
    private static final String STORE = "billing_stand_in";
    private static final String TOKEN_OF = "token:";
    private static final String ACKNOWLEDGED = "acknowledged:";

    private final SharedPreferences store;
    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.store = context.getApplicationContext().getSharedPreferences(STORE, Context.MODE_PRIVATE);
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * For tests only: records that the one-time product was bought (not yet acknowledged).
     */
    public static void recordPurchase(Context context, String productId) {
        context.getApplicationContext().getSharedPreferences(STORE, Context.MODE_PRIVATE).edit()
                .putString(TOKEN_OF + productId, UUID.randomUUID().toString()).apply();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        mainHandler.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = new ArrayList<>();
        if (ProductType.INAPP.equals(params.productType)) {
            for (Map.Entry<String, ?> entry : store.getAll().entrySet()) {
                if (!entry.getKey().startsWith(TOKEN_OF)) continue;
                String token = (String) entry.getValue();
                purchases.add(new Purchase(token, store.getBoolean(ACKNOWLEDGED + token, false)));
            }
        }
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
        int code = store.contains(TOKEN_OF + productId)
                ? BillingResponseCode.ITEM_ALREADY_OWNED : BillingResponseCode.USER_CANCELED;
        mainHandler.post(() -> listener.onPurchasesUpdated(result(code), null));
        return result(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        if (store.getAll().containsValue(params.purchaseToken)) {
            store.edit().putBoolean(ACKNOWLEDGED + params.purchaseToken, true).apply();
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
