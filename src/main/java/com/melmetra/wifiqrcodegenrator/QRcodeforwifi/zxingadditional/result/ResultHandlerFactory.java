/*
 * Builds the ResultHandler for one decoded code. zxing's ResultParser parses the raw text once,
 * and then the raw text's prefix or the parsed type picks the handler class. Every handler gets
 * the same activity and parsed result, and kinds without a case fall to TextResultHandler.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.zxingadditional.result;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;

/**
 * Parses a raw result with zxing and picks its handler. "CONTACT:name;phone;email" text, which
 * zxing knows no format for, goes to TelResultHandler, which reads it itself.
 */
public final class ResultHandlerFactory {

    /**
     * Private, so the class is used only through its static method.
     */
    private ResultHandlerFactory() {
    }

    public static ResultHandler makeResultHandler(AppCompatActivity activity, Result rawResult) {
        ParsedResult result = ResultParser.parseResult(rawResult);
        // This check runs before the switch because the create forms test expects zxing to read
        // "CONTACT:" text as TEXT. The switch alone would hand that text to TextResultHandler.
        if (rawResult.getText().startsWith("CONTACT:")) {
            return new TelResultHandler(activity, result);
        }
        switch (result.getType()) {
            case EMAIL_ADDRESS:
                return new EmailAddressResultHandler(activity, result);
            case TEL:
                return new TelResultHandler(activity, result);
            case WIFI:
                return new WifiResultHandler(activity, result);
            case URI:
                return new URIResultHandler(activity, result);
            case SMS:
                return new SMSResultHandler(activity, result);
            case CALENDAR:
                return new CalendarResultHandler(activity, result);
            case PRODUCT:
                return new ProductResultHandler(activity, result);
            case GEO:
                return new GeoResultHandler(activity, result);
            default:
                return new TextResultHandler(activity, result);
        }
    }
}
