/*
 * Runs the picker's settling after a fling as a chain of messages. Message 1 polls the picker's
 * scroller every 32 ms until the fling stops. It then starts a short snap scroll so an item lines
 * up, and works out which index ends up picked. Finally it sends message 2, which hands the
 * previous and new indexes to NumberPickerView.dispatchMessage on either the response handler or
 * the main handler. The handler reads and writes the picker's package-private scroll fields
 * directly.
 */
package com.melnolio.tallerworkout.heightincrease.view.custom;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class FlingHandler extends Handler {

    final NumberPickerView picker;

    FlingHandler(NumberPickerView picker, Looper looper) {
        super(looper);
        this.picker = picker;
    }

    @Override
    public void handleMessage(Message msg) {
        int duration = 0;
        switch (msg.what) {
            case 1: {
                // keep polling until the fling has finished
                if (!picker.scroller.isFinished()) {
                    if (picker.scrollState == 0) {
                        picker.setScrollState(1);
                    }
                    picker.mainHandler.sendMessageDelayed(picker.createMessage(
                            1, 0, 0, msg.obj), 32L);
                    break;
                }
                int pickedIndex;
                if (picker.offset != 0) {
                    if (picker.scrollState == 0) {
                        picker.setScrollState(1);
                    }
                    // snap to the nearest item
                    if (picker.offset < -picker.itemSize / 2) {
                        duration = (int) (300.0F * (picker.itemSize + picker.offset) / picker.itemSize);
                        picker.scroller
                            .startScroll(0, picker.startY, 0, picker.itemSize + picker.offset, duration * 3);
                        pickedIndex = NumberPickerView.indexForY(picker,
                                picker.startY + picker.itemSize + picker.offset);
                    } else {
                        // Otherwise the snap moves back by offset. With itemSize 90 and offset
                        // -20, duration = 300*20/90 = 66, so the 20 px scroll back runs 198 ms.
                        duration = (int) (300.0F * -picker.offset / picker.itemSize);
                        picker.scroller
                            .startScroll(0, picker.startY, 0, picker.offset, duration * 3);
                        pickedIndex = NumberPickerView.indexForY(picker, picker.startY + picker.offset);
                    }
                    picker.postInvalidate();
                } else {
                    // The picker is already aligned, so the state returns to 0 and duration stays
                    // 0, which sends the pick with no delay.
                    picker.setScrollState(0);
                    pickedIndex = NumberPickerView.indexForY(picker, picker.startY);
                }
                // arg1 carries the index picked before the fling and arg2 the new one. The message
                // is sent after twice the base duration, while the snap itself runs for three
                // times it.
                Message message = picker.createMessage(2, picker.prevPickedIndex, pickedIndex, msg.obj);
                if (picker.respondOnUiThread) {
                    picker.responseHandler.sendMessageDelayed(message, duration * 2);
                } else {
                    picker.mainHandler.sendMessageDelayed(message, duration * 2);
                }
            }
            break;
            case 2: {
                NumberPickerView.dispatchMessage(picker, msg.arg1, msg.arg2, msg.obj);
            }
            break;
            default:
                break;
        }
    }
}
