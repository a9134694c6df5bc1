// Stand-in for the Google Play Billing library (not served here): told whether an acknowledgement went through.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
