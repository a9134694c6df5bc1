/*
 * Gives a link result four buttons, and each one passes the parsed URI to one of ResultHandler's
 * open or share helpers. Indexes 1 and 2 share by e-mail and by SMS. The label array sets both the
 * count and the text.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.zxingadditional.result;

import android.app.Activity;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;

/**
 * Handler for links. Index 0 opens the link and index 3 shares it, as the URL layout presses.
 */
public final class URIResultHandler extends ResultHandler {

  private static final int[] buttons = {
      R.string.button_open_browser,
      R.string.button_share_by_email,
      R.string.button_share_by_sms,
      R.string.button_share_text
  };

  public URIResultHandler(Activity activity, ParsedResult result) {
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
    // The cast holds because ResultHandlerFactory builds this handler only for URI results. Any
    // other index is ignored.
    String uri = ((URIParsedResult) getResult()).getURI();
    switch (index) {
      case 0:
        openURL(uri);
        break;
      case 1:
        shareByEmail(uri);
        break;
      case 2:
        shareBySMS(uri);
        break;
      case 3:
        shareByIntentView(uri);
        break;
    }
  }

}
