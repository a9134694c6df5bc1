/*
 * Robolectric tests of the remove-ads purchase screen, the ad loaders and the push-message
 * service. Purchase state lives in SessionManager under isPurchased and is read back after each
 * flow; a purchase recorded with the billing client before the screen opens is found at startup,
 * and after it is acknowledged a second open only toasts. Ads are checked by what ends up in a
 * container: the exit sheet shown on Back, a banner container, or the cross-promotion views filled
 * from JSON held in the static SplashScreenActivity.promotionData. Push messages are checked
 * through the notifications the notification manager records.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingClient;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdView;
import com.google.firebase.messaging.RemoteMessage;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.MainActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.RemoveAdsActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.SettingsActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.SplashScreenActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.ads.AppLovinAds;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.ads.AppLovinInterstitialBActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.ads.CrossPromotionAds;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.ads.OnAdListener;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.ads.PromotionData;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsAndAdsTest {

    /**
     * Template for one promotion entry: the first %s is the title and the second the package
     * suffix, so String.format(ENTRY, "QR Pro", "qrpro") gives an entry titled QR Pro whose
     * package field is a market details link ending in qrpro, with Scan fast as its short
     * description and local file paths for both images.
     */
    private static final String ENTRY = "{\"title\":\"%s\",\"short_desc\":\"Scan fast\",\"package\":"
            + "\"market://details?id=com.example.%s\",\"icon\":\"file:///none/icon.png\","
            + "\"feature\":\"file:///none/feature.png\"}";

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Reads the flag the purchase flow writes; tests check it to prove whether anything was
     * granted.
     */
    private boolean isPurchased() {
        return new SessionManager(app).getBoolean("isPurchased");
    }

    private RemoveAdsActivity openRemoveAds() {
        RemoveAdsActivity activity = Robolectric.buildActivity(RemoveAdsActivity.class).setup().get();
        // Drains work the screen posted during startup, such as the purchase check, so its toasts
        // and dialogs exist before the test looks.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The exit sheet's ad slot, after the main screen has started and Back was pressed. */
    private FrameLayout exitSheetAdSlot(MainActivity main) {
        // Back on the main screen opens the exit sheet as a dialog, and its ad slot is taken from
        // that newest dialog.
        main.onBackPressed();
        return ShadowDialog.getLatestDialog().findViewById(R.id.native_adView);
    }

    @Test
    public void unpaidStoreCancelsThePurchaseAndGrantsNothing() {
        RemoveAdsActivity activity = openRemoveAds();
        activity.findViewById(R.id.btn_go_premium).performClick();
        ShadowLooper.idleMainLooper();

        // With no recorded purchase the flow ends as canceled: the screen stays open, nothing is
        // stored and nothing is started.
        assertEquals("Purchase has been canceled", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(isPurchased());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A non-buyer's exit sheet asks for an ad, which finds no fill and hides its slot.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout slot = exitSheetAdSlot(main);
        // The slot gets a banner view child but is hidden since no ad loads; a buyer's slot gets
        // no child at all, as the next test checks.
        assertTrue(slot.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, slot.getVisibility());

        // The close icon is the way out of this screen.
        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordedPurchaseIsAcknowledgedAndRemovesTheAds() {
        // Recording the purchase first lets the startup check find it, so the success dialog shows
        // without the buy button being pressed.
        BillingClient.recordPurchase(app, RemoveAdsActivity.productID);
        RemoveAdsActivity activity = openRemoveAds();

        assertTrue(isPurchased());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Congratulation: Your purchase was successful",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button closes the dialog and restarts through the splash screen, whose
        // intent is reused below.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The purchase is now acknowledged: opening the screen again only says it is paid.
        int dialogs = ShadowDialog.getShownDialogs().size();
        openRemoveAds();
        assertEquals("Paid.", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // Back through the splash: no remove-ads dialog, no gift, no ad in the exit sheet.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, back).setup().get();
        // Moves the main looper's clock five seconds on so delayed splash work runs and the main
        // screen gets started.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // The count is unchanged, so neither the splash nor the main screen offered removal.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(View.GONE, main.findViewById(R.id.btnGift).getVisibility());
        FrameLayout slot = exitSheetAdSlot(main);
        // Unlike the non-buyer case, no banner view is added at all.
        assertEquals(0, slot.getChildCount());
        assertEquals(View.GONE, slot.getVisibility());
    }

    @Test
    public void appLovinAdsNeverShowAndTheInterstitialGoesStraightOn() {
        Activity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // An array lets the anonymous listener record the failure, since it can only capture
        // effectively final locals.
        boolean[] failed = new boolean[1];
        AppLovinInterstitialBActivity interstitial = new AppLovinInterstitialBActivity();
        interstitial.initialize(new OnAdListener() {
            @Override public void onAdLoaded() { }
            @Override public void onAdClosed() { }
            @Override public void onAdFailedToLoad() { failed[0] = true; }
        });
        // With no ad to fill, loading reports failure once the looper runs.
        interstitial.loadInterstitialAd(activity);
        ShadowLooper.idleMainLooper();
        assertTrue(failed[0]);
        // With no loaded ad the call goes straight to the target screen and, given true, finishes
        // the caller.
        interstitial.showAd(activity, SettingsActivity.class, true);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        FrameLayout container = new FrameLayout(activity);
        // The banner view is added to the container even though no ad will show.
        AppLovinAds.loadBanner(activity, container);
        assertTrue(container.getChildAt(0) instanceof MaxAdView);
    }

    @Test
    public void crossPromotionShowsAnEntryFromJsonAndHidesWhenEmpty() {
        Activity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // promotionData is static and shared across tests, so each sets a fresh instance; an empty
        // one hides the banner container and adds nothing.
        SplashScreenActivity.promotionData = new PromotionData();
        FrameLayout container = new FrameLayout(activity);
        CrossPromotionAds.loadBanner(activity, container);
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());

        SplashScreenActivity.promotionData.setPromotionListList("[" + String.format(ENTRY, "QR Pro", "qrpro") + "]");
        FrameLayout nativeContainer = new FrameLayout(activity);
        // The native layout is filled from the single entry: title, short description and a
        // call-to-action button.
        CrossPromotionAds.loadNative(activity, nativeContainer);
        assertEquals("QR Pro", ((TextView) nativeContainer.findViewById(R.id.title_text_view)).getText().toString());
        assertEquals("Scan fast", ((TextView) nativeContainer.findViewById(R.id.body_text_view)).getText().toString());
        // The button opens the entry's package field unchanged as a VIEW intent.
        nativeContainer.findViewById(R.id.cta_button).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.qrpro", store.getDataString());

        CrossPromotionAds.loadBanner(activity, container);
        assertEquals("QR Pro", ((TextView) container.findViewById(R.id.ad_headline)).getText().toString());
        // Loading into the same container again replaces its content rather than stacking a second
        // view, leaving one child.
        CrossPromotionAds.loadBanner(activity, container);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void promotionDataKeepsEarlierEntriesOnBadJson() {
        PromotionData data = new PromotionData();
        // Calls append rather than replace, so One from this call is kept.
        data.setPromotionListList("[" + String.format(ENTRY, "One", "one") + "]");
        data.setPromotionListList("[" + String.format(ENTRY, "Two", "two") + ",{\"title\":\"No rest\"},"
                + String.format(ENTRY, "Three", "three") + "]");
        data.setPromotionListList("not json");
        // Entries parsed before a failing element are kept and the rest of that array is dropped:
        // the title-only element ends the second array after Two, so Three never arrives, and text
        // that is not JSON adds nothing, leaving One and Two.
        assertEquals(2, data.getPromotionList().size());
        assertEquals("One", data.getPromotionList().get(0).getTitle());
        assertEquals("Two", data.getPromotionList().get(1).getTitle());
    }

    @Test
    public void pushMessageBecomesANotificationWithItsTitleAndBody() {
        // Built and created, then given messages by direct calls rather than through the messaging
        // library's delivery.
        MyMessagingService service = Robolectric.buildService(MyMessagingService.class).create().get();
        Bundle extras = new Bundle();
        extras.putString("gcm.notification.title", "New version");
        extras.putString("gcm.notification.body", "Scan codes faster");
        service.onMessageReceived(new RemoteMessage(extras));
        // The same message twice still leaves one notification, so a repeat does not add a second.
        service.onMessageReceived(new RemoteMessage(extras));
        // A message with data alone shows nothing.
        Bundle data = new Bundle();
        data.putString("promo", "spring");
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        assertEquals("New version", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Scan codes faster", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification names a channel that exists, which newer Android releases require for
        // it to be shown.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
    }
}
