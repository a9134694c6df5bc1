package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.zxingadditional.result;

import android.app.Activity;

import com.google.zxing.client.result.ParsedResult;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;

/**
 * Handler for plain text and any kind without a handler of its own. The text layout presses 1
 * (e-mail) and 2 (SMS); the URL layout, which keyword matches can give text, presses 0 and 3.
 */
public final class TextResultHandler extends ResultHandler {

  private static final int[] buttons = {
      R.string.button_web_search,
      R.string.button_share_by_email,
      R.string.button_share_by_sms,
      R.string.button_share_text
  };

  public TextResultHandler(Activity activity, ParsedResult result) {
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
    String text = getResult().getDisplayResult();
    switch (index) {
      case 0:
        webSearch(text);
        break;
      case 1:
        shareByEmail(text);
        break;
      case 2:
        shareBySMS(text);
        break;
      case 3:
        shareByIntentView(text);
        break;
    }
  }

}
