/*
 * Encodes a WhatsApp id as WHATSAPP: followed by the id, added as is. Id abc yields WHATSAPP:abc,
 * and a null id yields WHATSAPP: alone.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.schemes;

public class WhatsApp extends QRCodeScheme {
    String whatsappId;
    private static final String WHATSAPP = "WHATSAPP";

    public String getWhatsapp() {
        return whatsappId;
    }

    public WhatsApp(String whatsappId) {
        this.whatsappId = whatsappId;
    }
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(WHATSAPP).append(DEFAULT_KEY_VALUE_SEPARATOR);
        if (whatsappId!=null)
            builder.append(whatsappId);

        return builder.toString();
    }
}
