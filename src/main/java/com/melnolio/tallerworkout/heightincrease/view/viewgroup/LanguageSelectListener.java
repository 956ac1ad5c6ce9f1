/*
 * Passes the language code picked in the language dialog straight to the settings view's
 * setLocale, with no checking of the code here.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import com.melnolio.tallerworkout.heightincrease.view.dialog.ChangeLanguageDialog;

class LanguageSelectListener implements ChangeLanguageDialog.LanguageSelectedListener {
    final SettingView view;

    LanguageSelectListener(SettingView view) {
        this.view = view;
    }

    @Override
    public void onLanguageSelected(String languageCode) {
        view.setLocale(languageCode);
    }
}
