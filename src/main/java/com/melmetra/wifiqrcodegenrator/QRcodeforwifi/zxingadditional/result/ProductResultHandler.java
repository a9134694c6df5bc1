/*
 * Turns presses on a product result into a web search or a text share of the product id. The label
 * array sets both how many buttons there are and the text at each index.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.zxingadditional.result;

import android.app.Activity;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ProductParsedResult;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;

/**
 * Handler for product codes: index 0 searches the web for the product, index 1 shares its id.
 */
public final class ProductResultHandler extends ResultHandler {

  private static final int[] buttons = {
      R.string.button_product_search,
      R.string.button_share_text
  };

  public ProductResultHandler(Activity activity, ParsedResult result) {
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
    // The cast holds because ResultHandlerFactory makes this handler only for PRODUCT results. Any
    // index but 0 or 1 does nothing.
    String productID = ((ProductParsedResult) getResult()).getProductID();
    switch (index) {
      case 0:
        webSearch(productID);
        break;
      case 1:
        shareByIntentView(productID);
        break;
    }
  }

}
