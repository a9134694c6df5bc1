/*
 * Shows the app's preference screen from pref_general, with a platform Toolbar added as a list
 * header on API 21 and above and a home-as-up action bar otherwise. Click listeners on keyed
 * preferences show a notice dialog, open a library settings screen, or show a support dialog. A
 * change listener on the language preference switches the app locale, finishes this screen and
 * relaunches MainActivity. Multi-pane layout is used only on extra-large screens.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.setting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.appcompat.app.AlertDialog;

import com.calldorado.Calldorado;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.utils.SupportDialog;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.MainActivity;

import java.util.Locale;

public class SettingsActivity extends BasePreferenceActivity  {
    /**
     * Masks screenLayout down to its size bits; XLARGE is the largest size constant, so only
     * extra-large screens return true and LARGE returns false.
     */
    private static boolean isLargeScreen(Context c) {
        return (c.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    /**
     * Used only below API 21; it does nothing when there is no support action bar.
     */
    private void enableHomeAsUp() {

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Builds a fresh Configuration that carries only the new locale (for example "fr" gives
     * Locale("fr")) and applies it with the current display metrics; this screen is then finished
     * and MainActivity started, so the UI inflates again under the new locale.
     */
    private void changeLanguage(Context context, String lang_code) {
        Locale myLocale = new Locale(lang_code);
        Locale.setDefault(myLocale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = myLocale;
        context.getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        finish();
        Intent refresh = new Intent(context, MainActivity.class);
        startActivity(refresh);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each key looked up below must exist in this XML, because findPreference returns null for
        // an unknown key and the chained call would then throw.
        addPreferencesFromResource(R.xml.pref_general);

        ListView listView = getListView();
        listView.setPadding(0, 0, 0, 0);

        // The Toolbar becomes the action bar and is also added as the list's first header, so it
        // scrolls with the preferences.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            android.widget.Toolbar bar = new Toolbar(this);
            bar.setTitle(getResources().getString(R.string.title_activity_settings));
            bar.setTitleTextColor(Color.BLACK);
            bar.setTitleTextAppearance(this, R.style.SettingTheme);
            bar.setLayoutParams(new android.widget.AbsListView.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
            setActionBar(bar);
            // getActionBar returns the toolbar set just above, so it is not null here.
            getActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow);
            listView.addHeaderView(bar);
        } else {
            enableHomeAsUp();
        }

        getPreferenceManager().findPreference("privacy_policy").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
                builder.setMessage("Qr/Barcode Master is completly free offline application and never collects users data.");
                builder.setPositiveButton(R.string.button_ok, null);
                builder.show();
                return true;
            }
        });
        getPreferenceManager().findPreference("calldrod").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Calldorado.createSettingsActivity(SettingsActivity.this);
                return true;
            }
        });
        getPreferenceManager().findPreference("supports").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                new SupportDialog().show(SettingsActivity.this);
                return true;
            }
        });
        // Runs before the new choice is saved; returning true lets the preference store it even
        // though the activity is already restarting.
        getPreferenceManager().findPreference("languages").setOnPreferenceChangeListener(new
                Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        SharedPreferences sp = preference.getSharedPreferences();
                        // The new value is not yet persisted when this is called
                        String key = newValue != null ? newValue.toString() : sp.getString("languages", "en");
                        changeLanguage(SettingsActivity.this, key);
                        return true;
                    }
                });

    }

    /**
     * Lets the preference headers show beside their content only on extra-large screens, as
     * decided by isLargeScreen.
     */
    @Override
    public boolean onIsMultiPane() {
        return isLargeScreen(this);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();

        // Home finishes the screen, and the item still goes on to the superclass, whose result is
        // what the method returns.
        if (i == android.R.id.home) {
            Toast.makeText(this, "home", Toast.LENGTH_SHORT).show();
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
