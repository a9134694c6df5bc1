/*
 * Offers four actions on a geo location, all fed the same geo URI taken from the GeoParsedResult.
 * The buttons array gives the count and the labels, and handleButtonPress maps the same indexes to
 * map, e-mail, SMS and general share. An index outside 0 to 3 does nothing.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.zxingadditional.result;

import android.app.Activity;

import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;

/**
 * Handler for geo: locations, laid out like links: index 0 shows the map and index 3 shares.
 */
public final class GeoResultHandler extends ResultHandler {

  private static final int[] buttons = {
      R.string.button_show_map,
      R.string.button_share_by_email,
      R.string.button_share_by_sms,
      R.string.button_share_text
  };

  public GeoResultHandler(Activity activity, ParsedResult result) {
    super(activity, result);
  }

  @Override
  public int getButtonCount() {
    return buttons.length;
  }

  @Override
  public int getButtonText(int index) {
    return buttons[index];
  }

  @Override
  public void handleButtonPress(int index) {
    // The URI is read once for every action; the cast assumes a handler built for a geo result.
    String geoURI = ((GeoParsedResult) getResult()).getGeoURI();
    switch (index) {
      case 0:
        openMap(geoURI);
        break;
      case 1:
        // Indexes 1 and 2 send the URI text through e-mail and SMS.
        shareByEmail(geoURI);
        break;
      case 2:
        shareBySMS(geoURI);
        break;
      case 3:
        shareByIntentView(geoURI);
        break;
    }
  }

}
