/*
 * Encodes a PayPal id as PAYPAL: followed by the id, added as is. Id abc yields PAYPAL:abc, and a
 * null id yields PAYPAL: alone.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.schemes;

public class PayPal extends QRCodeScheme {
    String paypalId;
    private static final String PAYPAL = "PAYPAL";

    public String getPaypalId() {
        return paypalId;
    }

    public PayPal(String paypalId) {
        this.paypalId = paypalId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(PAYPAL).append(DEFAULT_KEY_VALUE_SEPARATOR);
        if (paypalId != null)
            builder.append(paypalId);
        return builder.toString();
    }
}
