/*
 * Key listener for the loading overlay that swallows the release of the back key and lets every
 * other key event through.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
    final LoadingView view;

    BackKeyListener(LoadingView view) {
        this.view = view;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }
}
