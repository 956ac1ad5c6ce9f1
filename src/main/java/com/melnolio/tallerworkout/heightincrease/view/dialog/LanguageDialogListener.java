/*
 * Bridges a LanguageAdapter pick back to ChangeLanguageDialog: it forwards the language code to
 * that dialog's listener and then dismisses the dialog.
 */
package com.melnolio.tallerworkout.heightincrease.view.dialog;

import com.melnolio.tallerworkout.heightincrease.adapter.LanguageAdapter;

class LanguageDialogListener implements LanguageAdapter.LanguageSelectListener {
    final ChangeLanguageDialog languageDialog;

    LanguageDialogListener(ChangeLanguageDialog languageDialog) {
        this.languageDialog = languageDialog;
    }

    @Override
    public void onLanguageSelected(String languageCode) {
        languageDialog.listener.onLanguageSelected(languageCode);
        languageDialog.dismiss();
    }
}
