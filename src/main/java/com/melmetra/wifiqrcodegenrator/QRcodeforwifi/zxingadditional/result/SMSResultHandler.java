/*
 * Maps an SMS result's two buttons onto ResultHandler's sendSMS and sendMMS, which both use the
 * same parsed body. The label array sets both the button count and the text at each index.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.zxingadditional.result;

import android.app.Activity;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.SMSParsedResult;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;

/**
 * Handler for SMS/MMS results: index 0 sends an SMS and index 1 an MMS to the first number.
 */
public final class SMSResultHandler extends ResultHandler {

  private static final int[] buttons = {
      R.string.button_sms,
      R.string.button_mms
  };

  public SMSResultHandler(Activity activity, ParsedResult result) {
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
    SMSParsedResult smsResult = (SMSParsedResult) getResult();
    // Only the first parsed number is used. An empty MMS subject is replaced inside sendMMS.
    String number = smsResult.getNumbers()[0];
    switch (index) {
      case 0:
        sendSMS(number, smsResult.getBody());
        break;
      case 1:
        sendMMS(number, smsResult.getSubject(), smsResult.getBody());
        break;
    }
  }

}
