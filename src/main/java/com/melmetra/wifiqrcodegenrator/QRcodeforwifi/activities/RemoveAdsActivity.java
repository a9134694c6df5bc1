/*
 * Sells a one-time in-app product that turns off ads. onCreate wires the close and premium
 * buttons, then setUpBillingClient creates the acknowledge listener, connects the BillingClient
 * and queries existing in-app purchases. Tapping premium calls setUpPurchase, which looks up
 * productID and launches the purchase flow, whose result arrives in onPurchasesUpdated. Both the
 * purchase query and the update callback pass items to handleItemAlreadyPurchase, which
 * acknowledges purchased but unacknowledged items. A successful acknowledgement, or an
 * ITEM_ALREADY_OWNED result, reaches sendToMain, which stores the purchase flags and restarts at
 * the splash screen.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.ImmutableList;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.SessionManager;

import java.util.List;

public class RemoveAdsActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    private static final String TAG = "RemoveAdsActivity";
    /**
     * The only product ID that setUpPurchase queries; it has to match the one-time product set up
     * for this app in the store.
     */
    public static String productID = "qr_one_time_premium_purchase";
    BillingClient billingClient;
    QueryProductDetailsParams queryProductDetailsParams;
    /**
     * Assigned in setUpBillingClient. handleItemAlreadyPurchase passes it to acknowledgePurchase,
     * so that method relies on setup having run first.
     */
    AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener;
    SessionManager appPreferences;
    ImageView iv_close;
    Button btn_go_premium;

    /**
     * Only items in the PURCHASED state are handled; pending or other states are ignored with no
     * message. An unacknowledged item ends in sendToMain once acknowledged, while an already
     * acknowledged one only gets a toast and does not write the flags here.
     */
    private void handleItemAlreadyPurchase(Purchase item) {
        if (item.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            if (item.isAcknowledged() == false) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(item.getPurchaseToken())
                                .build();

                // Asynchronous: the outcome arrives in acknowledgePurchaseResponseListener, not
                // here.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);

            } else {

                Toast.makeText(this, "Paid.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Turns a billing response code into a short toast for the user; codes not listed here fall
     * through to the generic default message.
     */
    private void logErrorType(final Activity context, BillingResult billingResult) {
        switch (billingResult.getResponseCode()) {
            case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
                Toast.makeText(context, "Billing service timeout occurred", Toast.LENGTH_SHORT).show();
                break;
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                // Error Code 5
                Toast.makeText(context, "Billing unavailable. Make sure your Google Play app is setup correctly", Toast.LENGTH_SHORT).show();
                break;
            case BillingClient.BillingResponseCode.ERROR:
                Toast.makeText(context, "fatal error during API action", Toast.LENGTH_SHORT).show();
                break;
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                Toast.makeText(context, "Billing feature is not supported on your device", Toast.LENGTH_SHORT).show();
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                Toast.makeText(context, "Failure to purchase since item is already owned", Toast.LENGTH_SHORT).show();
                break;
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                Toast.makeText(context, "Failure to consume since item is not owned", Toast.LENGTH_SHORT).show();
                break;
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                Toast.makeText(context, "Product is not available for purchase", Toast.LENGTH_SHORT).show();
                break;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                Toast.makeText(context, "You are Disconnected from service", Toast.LENGTH_SHORT).show();
                break;
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                // This case reads its text from a string resource, unlike the other cases, which
                // use fixed text.
                Toast.makeText(context, context.getString(R.string.err_no_internet), Toast.LENGTH_SHORT).show();
                break;
            case BillingClient.BillingResponseCode.OK:
                Toast.makeText(context, "Setup successful!", Toast.LENGTH_SHORT).show();
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                Toast.makeText(context, "User has cancelled Purchase!", Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(context, "Billing unavailable. Please check your device", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    //Send user back to the splash screen if the purchase was successful
    private void sendToMain(String message) {
        //Update your apps internal state here if needed based on consumables/non-consumables
        appPreferences.putBoolean("isPurchased", true);
        // Both flags are saved before the dialog appears, so they persist even if the user never
        // taps OK.
        appPreferences.putBoolean("first_time", true);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message)
                .setNegativeButton(R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    Intent mainActivityIntent = new Intent(RemoveAdsActivity.this, SplashScreenActivity.class);
                    // Make sure this is the only Activity in the history stack and start fresh
                    mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(mainActivityIntent);
                    // Finishing here removes this screen once the splash screen has been started.
                    finish();
                });
        // With cancel turned off, back presses and outside taps do not close the dialog, so OK is
        // the only way on to the splash screen.
        builder.setCancelable(false);
        builder.create().show();
    }

    private void setUpBillingClient() {

        acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                // Only an OK result unlocks; any other acknowledgement result is dropped with no
                // message and no flag written.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Toast.makeText(RemoveAdsActivity.this, "You have already paid.", Toast.LENGTH_SHORT).show();
                    sendToMain("Congratulation: Your purchase was successful");
                }
            }
        };

        // Registering this activity as the listener routes every purchase result from
        // launchBillingFlow to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        // The connection is set up asynchronously. Its outcome is only logged or shown as a toast,
        // and nothing else waits on it.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                Toast.makeText(RemoveAdsActivity.this, "You are Disconnected from billing", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    Log.d("BillingSetUp", "Success");
                } else {

                    Log.d("BillingSetUp", billingResult.getResponseCode() + " : " + billingResult.getDebugMessage());
                    Toast.makeText(RemoveAdsActivity.this, "" + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();

                }

            }
        });

        // Runs each time the screen opens, so a purchase bought earlier but not yet acknowledged
        // is acknowledged, and unlocks the app, without a new tap.
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    if (list.size() > 0) {

                        for (Purchase item : list) {
                            // Shows one toast for each returned purchase before that purchase is
                            // handled.
                            Toast.makeText(RemoveAdsActivity.this, "query", Toast.LENGTH_SHORT).show();
                            handleItemAlreadyPurchase(item);
                        }
                    }

                }
            }
        });

    }


    private void setUpPurchase() {

        // Rebuilt on every tap of the premium button, with a one-item list naming productID as an
        // in-app product.
        queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(
                        ImmutableList.of(
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(productID)
                                        .setProductType(BillingClient.ProductType.INAPP)
                                        .build()))
                .build();

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                            ImmutableList.of(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(list.get(0))
                                            .build()
                            );

                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build();

                    // Launch the billing flow
                    billingClient.launchBillingFlow(RemoveAdsActivity.this, billingFlowParams);

                } else {

                    // A failed product lookup only logs the code and shows a generic toast; no
                    // purchase screen opens.
                    Log.d(TAG, "onProductDetailsResponse: " + billingResult.getResponseCode());

                    Toast.makeText(RemoveAdsActivity.this, "Error", Toast.LENGTH_SHORT).show();


                }
            }
        });

    }

    /**
     * Shows the message for the long toast duration.
     */
    private void showToast(String message) {

        Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        toast.show();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_ads);

        appPreferences = new SessionManager(this);

        iv_close = findViewById(R.id.iv_close);
        btn_go_premium = findViewById(R.id.btn_go_premium);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_go_premium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setUpPurchase();
            }
        });

        // Has to run in onCreate: setUpPurchase uses billingClient, and handleItemAlreadyPurchase
        // uses the acknowledge listener, both created here.
        setUpBillingClient();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {

        // The list is nullable even on OK, so both conditions are needed before looping.
        if (billingResult.getResponseCode() ==
                BillingClient.BillingResponseCode.OK
                && list != null) {

            for (Purchase item : list) {

                handleItemAlreadyPurchase(item);

            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

            // An owned item unlocks straight away, without going through acknowledgement.
            sendToMain("Congratulation: You already purchase the item");
            return;

        } else if (billingResult.getResponseCode() ==
                BillingClient.BillingResponseCode.USER_CANCELED) {

            Toast.makeText(this, "Purchase has been canceled", Toast.LENGTH_SHORT).show();

        } else {

            // Any other response code is only logged, with nothing shown to the user.
            Log.d("PurchasesUpdated", "Error " + billingResult.getResponseCode());

        }

    }
}
