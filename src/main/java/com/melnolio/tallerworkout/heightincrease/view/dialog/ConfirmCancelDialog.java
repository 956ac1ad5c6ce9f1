/*
 * Shows a full-width, centred dialog with a confirm button and a cancel button. Each button
 * reports to an optional ConfirmCancelListener and then closes the dialog. The constructor only
 * stores the listener; onCreate builds the window and then wires both buttons. Because the dialog
 * is not cancelable, those two buttons are the only way to close it.
 */
package com.melnolio.tallerworkout.heightincrease.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.melnolio.tallerworkout.heightincrease.R;

public class ConfirmCancelDialog extends Dialog implements View.OnClickListener {

    private Button buttonConfirm;
    private Button buttonCancel;

    public interface ConfirmCancelListener{
        void onConfirm();
        void onCancel();
    }

    private ConfirmCancelListener listener;
    private Context context;
    public ConfirmCancelDialog(Context context, ConfirmCancelListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    private void initViews(){
        buttonCancel = findViewById(R.id.bp_button_cancel);
        buttonConfirm = findViewById(R.id.bp_button_confirm);

        buttonCancel.setOnClickListener(this);
        buttonConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch calls the listener before dismiss, so the callback runs while the dialog is
        // still showing. With a null listener, a click only closes the dialog.
        if(v==buttonCancel){
            if(listener!=null){
                listener.onCancel();
            }
            dismiss();
        }else if(v==buttonConfirm){
            if(listener!=null){
                listener.onConfirm();
            }
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android throws once content has been added
        // to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm_cancel);
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        WindowManager.LayoutParams lp =getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.flags &=~ WindowManager.LayoutParams.FLAG_BLUR_BEHIND;

        getWindow().setAttributes(lp);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Back key and outside touches no longer close the dialog, so every close goes through one
        // of the two buttons and its callback.
        setCancelable(false);

        initViews();
        prepareCustomVersion();
    }

    private void prepareCustomVersion(){
    }
}
