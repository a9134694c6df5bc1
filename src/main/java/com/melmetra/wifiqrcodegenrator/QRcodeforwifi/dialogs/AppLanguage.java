package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.dialogs.language.LanguageModel;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.SessionManager;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The app's languages, one per entry of pref_language_options_label; an entry's id is its
 * position, which is also its index in pref_language_options_value.
 */
public class AppLanguage {
    public ArrayList<LanguageModel> languageModelsList = new ArrayList<>();
    private final SessionManager sessionManager;

    public AppLanguage(Context context) {
        sessionManager = new SessionManager(context);
        String[] labels = context.getResources().getStringArray(R.array.pref_language_options_label);
        for (int i = 0; i < labels.length; i++) {
            languageModelsList.add(new LanguageModel(labels[i], i));
        }
    }

    /**
     * The saved language id, which is its position in the picker.
     */
    public int currentLanguage() {
        return sessionManager.getInt("languages");
    }

    /**
     * Applies the language code and recreates the screen so its texts are loaded again.
     */
    public void switchLanguage(Activity activity, String code) {
        setLocale(activity, code);
        activity.recreate();
    }

    /**
     * Applies the saved language again; called when the app starts.
     */
    public static void applySavedLanguage(Context context) {
        AppLanguage appLanguage = new AppLanguage(context);
        String[] codes = context.getResources().getStringArray(R.array.pref_language_options_value);
        setLocale(context, codes[appLanguage.currentLanguage()]);
    }

    private static void setLocale(Context context, String code) {
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
