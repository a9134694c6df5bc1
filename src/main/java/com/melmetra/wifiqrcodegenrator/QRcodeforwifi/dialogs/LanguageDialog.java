/*
 * Builds a single-choice dialog that lists the app's languages from AppLanguage, with the current
 * one checked. On a pick, DialogClickListener closes the dialog, stores the chosen language id,
 * and asks AppLanguage to switch to the matching value from pref_language_options_value.
 * Cancelling the dialog reaches no click handler, so nothing is stored or switched.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.dialogs.language.LanguageModel;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.SessionManager;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class LanguageDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        super.onCreateDialog(bundle);
        SessionManager appPreferences = new SessionManager(getContext());
        AppLanguage appLanguage = new AppLanguage(getActivity());
        ArrayList<LanguageModel> languageModels = appLanguage.languageModelsList;
        // collectionSizeOrDefault returns the list's size here, since an ArrayList is a
        // Collection, so options is sized to the number of languages.
        ArrayList<String> options = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(languageModels, 10));
        for (LanguageModel languageModel : languageModels) {
            options.add(languageModel.languageName);
        }
        // The dialog index i is used for both languageModels and pref_language_options_value in
        // onClick, so the entries and that array must line up position by position.
        String[] languageNames = options.toArray(new String[0]);
        // This index becomes the checked item. A value of -1 shows the list with nothing checked.
        int currentLanguage = appLanguage.currentLanguage();

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
        builder.setTitle(getString(R.string.select_language));
        // The listener receives the same preference, model list and AppLanguage objects built
        // above, so a click uses the same list the labels came from.
        DialogClickListener clickListener = new DialogClickListener(appPreferences, languageModels, appLanguage);
        builder.setSingleChoiceItems(languageNames, currentLanguage, clickListener);
        builder.setCancelable(true);
        return builder.create();
    }

    /**
     * Receives the index of the chosen row and maps it to a stored id and a locale value.
     */
    public final class DialogClickListener implements DialogInterface.OnClickListener {
        public final SessionManager appPreferences;
        public final ArrayList<LanguageModel> languageModels;
        public final AppLanguage appLanguage;

        public DialogClickListener(SessionManager appPreferences, ArrayList<LanguageModel> languageModels, AppLanguage appLanguage) {
            this.appPreferences = appPreferences;
            this.languageModels = languageModels;
            this.appLanguage = appLanguage;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
            // The id is stored under "languages" before switchLanguage runs, so the saved choice
            // is already in place when the switch starts.
            this.appPreferences.putInt("languages", this.languageModels.get(i).languageId);
            this.appLanguage.switchLanguage(LanguageDialog.this.getActivity()
                    , LanguageDialog.this
                            .getResources()
                            .getStringArray(R.array.pref_language_options_value)[i]);
        }
    }
}
