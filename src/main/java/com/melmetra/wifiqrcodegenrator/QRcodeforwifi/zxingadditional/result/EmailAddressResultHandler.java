/*
 * Describes e-mail address results for the result screen: two button labels, a title, an icon path
 * and the action for each button index. handleButtonPress casts the result to
 * EmailAddressParsedResult and passes its recipients to inherited helpers that send mail, add a
 * contact or share.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.zxingadditional.result;

import android.app.Activity;

import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;

/**
 * Handler for e-mail address results.
 */
public final class EmailAddressResultHandler extends ResultHandler {

  /**
   * The order of this array sets the button indexes: 0 sends an e-mail and 1 adds a contact.
   * getButtonCount returns its length.
   */
  private static final int[] buttons = {
      R.string.button_email,
      R.string.button_add_contact
  };
  /**
   * This keeps the same result that was given to the superclass, while the methods here read it
   * through getResult.
   */
  ParsedResult res;

  public EmailAddressResultHandler(Activity activity, ParsedResult result) {
    super(activity, result);
    this.res = result;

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
  public int getDisplayTitle() {
    return R.string.result_email_address;
  }

  @Override
  public String getImageResource() {
    return "drawable/ic_mail";
  }

  @Override
  public void handleButtonPress(int index) {
    EmailAddressParsedResult emailResult = (EmailAddressParsedResult) getResult();
    switch (index) {
      case 0:
          sendEmail(emailResult.getTos(), null, null, null, null);
        break;
      case 1:
          addEmailOnlyContact(emailResult.getTos(), null);
        break;
      // Index 2 shares only the first recipient, and any other index does nothing.
      case 2:
          shareByIntentView(emailResult.getTos()[0]);
        break;
    }
  }

}
