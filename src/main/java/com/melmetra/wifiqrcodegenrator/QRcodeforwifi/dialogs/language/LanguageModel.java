package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.dialogs.language;

/**
 * One entry of the language picker: its label and the id saved under "languages".
 */
public class LanguageModel {
    public String languageName;
    public int languageId;

    public LanguageModel(String languageName, int languageId) {
        this.languageName = languageName;
        this.languageId = languageId;
    }
}
