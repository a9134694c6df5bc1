/*
 * Encodes a Viber id as VIBER: followed by the id, added unchanged. Id abc gives VIBER:abc, and a
 * null id gives just VIBER:.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.schemes;

public class Viber extends QRCodeScheme {
    String viberId;
    private static final String VIBER = "VIBER";

    public String getViberId() {
        return viberId;
    }

    public Viber(String viberId) {
        this.viberId = viberId;
    }
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(VIBER).append(DEFAULT_KEY_VALUE_SEPARATOR);
        if (viberId!=null)
            builder.append(viberId);

        return builder.toString();
    }
}
