/*
 * Handles picker messages on the thread that constructs it, because the no-argument Handler
 * constructor binds to the current thread's Looper. Message 2 forwards a pick result to
 * NumberPickerView.dispatchMessage, and message 3 asks the picker for a new layout pass.
 */
package com.melnolio.tallerworkout.heightincrease.view.custom;

import android.os.Handler;
import android.os.Message;

class RelayoutHandler extends Handler {

    final NumberPickerView picker;

    RelayoutHandler(NumberPickerView picker) {
        super();
        this.picker = picker;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 2: {
                NumberPickerView.dispatchMessage(picker, msg.arg1, msg.arg2, msg.obj);
            }
            break;
            case 3: {
                picker.requestLayout();
            }
            default:
                break;
        }
    }
}
