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

/**
 * Single-choice language picker. Choosing an entry saves its id and switches the app language.
 */
public final class LanguageDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        super.onCreateDialog(bundle);
        SessionManager appPreferences = new SessionManager(getContext());
        AppLanguage appTheme = new AppLanguage(getActivity());
        ArrayList<LanguageModel> languageModels = appTheme.themeModelsList;
        ArrayList<String> options = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(languageModels, 10));
        for (LanguageModel themeModel : languageModels) {
            options.add(themeModel.languageName);
        }
        // The dialog index i is used for both themeModels and pref_language_options_value in
        // onClick, so the entries and that array must line up position by position.
        Object[] createArray = options.toArray(new String[0]);
        // This becomes the checked row, so it must be an index into the same options list.
        int currentLanguage = appTheme.currentLanguage();

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
        builder.setTitle(getString(R.string.select_language));
        DialogClickListener clickListener = new DialogClickListener(appPreferences, languageModels, appTheme);
        builder.setSingleChoiceItems((CharSequence[]) createArray, currentLanguage, clickListener);
        builder.setCancelable(true);
        return builder.create();
    }

    public final class DialogClickListener implements DialogInterface.OnClickListener {
        public final SessionManager appPreferences;
        public final ArrayList<LanguageModel> themeModels;
        public final AppLanguage appTheme;

        public DialogClickListener(SessionManager appPreferences, ArrayList<LanguageModel> languageModelss, AppLanguage appTheme) {
            this.appPreferences = appPreferences;
            this.themeModels = languageModelss;
            this.appTheme = appTheme;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            // The id is stored under "languages" before switchLanguage runs, so the saved choice
            // is already in place whatever the switch does to the activity.
            dialogInterface.dismiss();
            this.appPreferences.putInt("languages", this.themeModels.get(i).languageId);
            this.appTheme.switchLanguage(LanguageDialog.this.getActivity()
                    , LanguageDialog.this
                            .getResources()
                            .getStringArray(R.array.pref_language_options_value)[i]);
        }
    }
}
