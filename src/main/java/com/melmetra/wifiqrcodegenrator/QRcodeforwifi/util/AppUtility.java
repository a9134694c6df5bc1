/*
 * Static helpers that build and start intents on the given Activity: mail to the support address,
 * the store page with a web fallback, a plain-text share of the store link, the privacy page from
 * resources, and launching another app or its store page. Two small helpers read the version name
 * and format a time. The store link is built from the package name, which runApp also uses as a
 * fallback when the app is absent.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Intents and small helpers shared by the screens: e-mail, store page, sharing, privacy page.
 */
public class AppUtility {
    public static final String SUPPORT_EMAIL = "support@melmetra.com";

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void sendEmail(Activity activity, String subject, String body) {
        // ACTION_SENDTO with a mailto: URI limits the chooser to mail apps; subject and body go in
        // as extras.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + SUPPORT_EMAIL));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        activity.startActivity(Intent.createChooser(intent, subject));
    }

    /**
     * Opens this app's store page: the store app first, the web page when there is none.
     */
    public static void rateApp(Activity activity) {
        openStorePage(activity, activity.getPackageName());
    }

    public static void checkUpdates(Activity activity) {
        openStorePage(activity, activity.getPackageName());
    }

    /**
     * The market: URI opens the store app; when no app handles it, ActivityNotFoundException sends
     * the same package id to the web page instead.
     */
    public static void openStorePage(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The shared text is only the web store link, so any text-handling app can receive it.
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
    }

    public static void privacyPolicy(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_url))));
    }

    /**
     * Returns an empty string when the package manager cannot find this package.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * pattern follows SimpleDateFormat, formatted in the device's default locale and time zone; a
     * new formatter per call means no formatter state is shared between threads.
     */
    public static String convertDate(long milliseconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(milliseconds));
    }

    /**
     * Starts the installed app with this package, or opens its store page.
     */
    public static void runApp(String packageName, Activity activity) {
        // getLaunchIntentForPackage gives null when the package is not installed or has no
        // launcher activity, and both cases lead to the store page.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            activity.startActivity(intent);
        } else {
            openStorePage(activity, packageName);
        }
    }
}
