// Stand-in for the Google Play Billing library (not served here): a product offered for sale.
package com.android.billingclient.api;

public class ProductDetails {
    final String productId;

    ProductDetails(String productId) {
        this.productId = productId;
    }
}
