/*
 * Confirms a completed purchase in a centred, full-width dialog with a transparent window
 * background. setCancelable(false) blocks the back key and outside touches, so the OK button is
 * the only way to close it. That button is bound in onCreate after the layout is set.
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

public class PurchaseSuscessfulDialog extends Dialog implements View.OnClickListener {

    private Button okButton;

    public PurchaseSuscessfulDialog(Context context) {
        super(context);
    }

    private void bindViews() {
        okButton = findViewById(R.id.btnOk);
        okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == okButton) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to precede setContentView, and bindViews follows it so that
        // btnOk can be found.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_purchase_successful);
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
        layoutParams.flags = layoutParams.flags & (~WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        window.setAttributes(layoutParams);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCancelable(false);
        bindViews();
        setupViews();
    }

    private void setupViews() {

    }
}
