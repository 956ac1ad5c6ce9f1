package com.melnolio.tallerworkout.heightincrease.entity;

/**
 * A language row of the language dialog; status is true for the language in use.
 */
public class LanguageEntity {
    private String languageName;
    private String languageCode;
    private boolean status;

    public LanguageEntity(String languageName, String languageCode, boolean status) {
        this.languageName = languageName;
        this.languageCode = languageCode;
        this.status = status;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLanguageName() {
        return languageName;
    }

    public boolean isStatus() {
        return status;
    }
}
