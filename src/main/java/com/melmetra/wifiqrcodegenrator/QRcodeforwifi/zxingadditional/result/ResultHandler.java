package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.zxingadditional.result;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.widget.Toast;

import com.google.zxing.client.result.ParsedResult;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;

import java.util.Date;

/**
 * Base of the handlers for one parsed result: its buttons, titles and the intents they fire.
 * Button index i is labelled by getButtonText(i) and run by handleButtonPress(i).
 */
public abstract class ResultHandler {

    private static final String[] PHONE_KEYS = {
            ContactsContract.Intents.Insert.PHONE,
            ContactsContract.Intents.Insert.SECONDARY_PHONE,
            ContactsContract.Intents.Insert.TERTIARY_PHONE
    };
    private static final String[] EMAIL_KEYS = {
            ContactsContract.Intents.Insert.EMAIL,
            ContactsContract.Intents.Insert.SECONDARY_EMAIL,
            ContactsContract.Intents.Insert.TERTIARY_EMAIL
    };

    private final ParsedResult result;
    private final Activity activity;

    ResultHandler(Activity activity, ParsedResult result) {
        this.result = result;
        this.activity = activity;
    }

    public final ParsedResult getResult() {
        return result;
    }

    public final Activity getActivity() {
        return activity;
    }

    public abstract int getButtonCount();

    /**
     * A string resource id.
     */
    public abstract int getButtonText(int index);

    public abstract void handleButtonPress(int index);

    /**
     * A string resource id naming the kind of result; 0 unless a handler names one.
     */
    public int getDisplayTitle() {
        return 0;
    }

    /**
     * An icon path such as "drawable/ic_link"; null unless a handler names one.
     */
    public String getImageResource() {
        return null;
    }

    /**
     * The text shown for the result, without carriage returns.
     */
    public CharSequence getDisplayContents() {
        return result.getDisplayResult().replace("\r", "");
    }

    /**
     * Types are not passed on; every caller gives null.
     */
    final void addPhoneOnlyContact(String[] phoneNumbers, String[] phoneTypes) {
        addContact(null, phoneNumbers, null);
    }

    final void addEmailOnlyContact(String[] emails, String[] emailTypes) {
        addContact(null, null, emails);
    }

    final void addPhoneandContact(String[] names, String[] phoneNumbers, String[] phoneTypes) {
        addContact(names, phoneNumbers, null);
    }

    /**
     * Opens the contacts app's insert form with the first name and up to three numbers and
     * e-mails.
     */
    private void addContact(String[] names, String[] phoneNumbers, String[] emails) {
        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT, ContactsContract.Contacts.CONTENT_URI);
        intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        if (names != null && names.length > 0) {
            intent.putExtra(ContactsContract.Intents.Insert.NAME, names[0]);
        }
        putAll(intent, PHONE_KEYS, phoneNumbers);
        putAll(intent, EMAIL_KEYS, emails);
        launchIntent(intent);
    }

    private static void putAll(Intent intent, String[] keys, String[] values) {
        if (values != null) {
            for (int i = 0; i < Math.min(keys.length, values.length); i++) {
                intent.putExtra(keys[i], values[i]);
            }
        }
    }

    final void sendEmail(String[] to, String[] cc, String[] bcc, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        if (to != null) {
            intent.putExtra(Intent.EXTRA_EMAIL, to);
        }
        if (cc != null) {
            intent.putExtra(Intent.EXTRA_CC, cc);
        }
        if (bcc != null) {
            intent.putExtra(Intent.EXTRA_BCC, bcc);
        }
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (body != null) {
            intent.putExtra(Intent.EXTRA_TEXT, body);
        }
        launchIntent(intent);
    }

    final void shareByEmail(String contents) {
        sendEmail(null, null, null, null, contents);
    }

    final void shareBySMS(String contents) {
        sendSMS("", contents);
    }

    /**
     * Offers the text to any app that takes shared text, through the system chooser.
     */
    final void shareByIntentView(String contents) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, contents);
        launchIntent(Intent.createChooser(intent, activity.getString(R.string.share)));
    }

    final void sendSMS(String phoneNumber, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
        intent.putExtra("sms_body", body);
        launchIntent(intent);
    }

    /**
     * An empty subject is replaced by the default MMS subject.
     */
    final void sendMMS(String phoneNumber, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mmsto:" + phoneNumber));
        if (subject == null || subject.isEmpty()) {
            subject = activity.getString(R.string.msg_default_mms_subject);
        }
        intent.putExtra("subject", subject);
        intent.putExtra("sms_body", body);
        launchIntent(intent);
    }

    final void dialPhone(String phoneNumber) {
        launchIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    final void dialPhoneFromUri(String uri) {
        launchIntent(new Intent(Intent.ACTION_DIAL, Uri.parse(uri)));
    }

    final void openURL(String url) {
        launchIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    final void openMap(String geoURI) {
        launchIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(geoURI)));
    }

    final void webSearch(String query) {
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        intent.putExtra(SearchManager.QUERY, query);
        launchIntent(intent);
    }

    /**
     * Opens the calendar's new-event form. A missing end is left for the calendar to choose.
     */
    final void addCalendarEvent(String summary, Date start, boolean allDay, Date end,
                                String location, String description, String[] attendees) {
        Intent intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI);
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start.getTime());
        if (end != null) {
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end.getTime());
        }
        intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, allDay);
        intent.putExtra(CalendarContract.Events.TITLE, summary);
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, location);
        intent.putExtra(CalendarContract.Events.DESCRIPTION, description);
        if (attendees != null) {
            intent.putExtra(Intent.EXTRA_EMAIL, attendees);
        }
        launchIntent(intent);
    }

    /**
     * When no app takes the intent, the user is told so instead of the screen crashing.
     */
    final void launchIntent(Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.msg_intent_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
