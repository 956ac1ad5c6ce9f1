/*
 * Ties the confirm dialog's button to its checkbox. The button is enabled exactly while the box is
 * checked, so confirming requires ticking it first.
 */
package com.melnolio.tallerworkout.heightincrease.view.dialog;

import android.widget.CompoundButton;

class EnableOnCheckListener implements CompoundButton.OnCheckedChangeListener {

    final ConfirmDialog dialog;

    EnableOnCheckListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.dialog.confirmButton.setEnabled(isChecked);

    }
}
