/*
 * Serves phone-number results, and also results whose text starts with "CONTACT:", which it splits
 * into name, phone and email. The display text is the result's display string with carriage
 * returns removed, formatted with PhoneNumberUtils.formatNumber. The icon and the button actions
 * both branch on the same prefix test, so a contact result is never cast to TelParsedResult.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.zxingadditional.result;

import android.app.Activity;
import android.telephony.PhoneNumberUtils;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;

public final class TelResultHandler extends ResultHandler {

  /**
   * Button index 0 dials and index 1 adds a contact.
   */
  private static final int[] buttons = {
      R.string.button_dial,
      R.string.button_add_contact
  };

  public TelResultHandler(Activity activity, ParsedResult result) {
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
  public CharSequence getDisplayContents() {
    String contents = getResult().getDisplayResult();
    contents = contents.replace("\r", "");
    return PhoneNumberUtils.formatNumber(contents);
  }

  @Override
  public int getDisplayTitle() {
    return R.string.result_tel;
  }


  @Override
  public String getImageResource() {
      // This prefix test is case-sensitive, unlike ActionAdapter, which lowercases the text before
      // checking for "contact".
      if (getResult().toString().startsWith("CONTACT:")) {
          return "drawable/ic_contact_plus";
      } else {
          return "drawable/ic_phonenew";
      }
  }

  @Override
  public void handleButtonPress(int index) {
    if (getResult().toString().startsWith("CONTACT:")) {
        String in = getResult().toString();
        // Same field layout as in ActionAdapter: name;phone;email. A missing field reads as empty.
        String[] coll = (in.substring(in.indexOf(':') + 1) + ";;").split(";", -1);

        // For "CONTACT:Ann;555", index 0 dials 555, index 1 saves Ann with 555, and index 2
        // e-mails the empty third field with 555 as the last argument.
        switch (index) {
            case 0:
                dialPhone(coll[1]);
                break;
            case 1:
                addPhoneandContact(new String[]{coll[0]}, new String[]{coll[1]},null);
                break;
            case 2:
                sendEmail(new String[]{coll[2]},null,null,null,coll[1]);
                break;
        }

    } else {
        TelParsedResult telResult = (TelParsedResult) getResult();
        switch (index) {
            case 0:
                // Dialling uses the tel URI that zxing built, not the bare number.
                dialPhoneFromUri(telResult.getTelURI());
                break;
            case 1:
                addPhoneOnlyContact(new String[]{telResult.getNumber()}, null);
                break;
        }
    }
  }

}
