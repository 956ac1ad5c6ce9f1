/*
 * Shows a rest-day notice in a centred, full-width dialog with a transparent window background.
 * The dialog stays cancelable, so the back key closes it as well as the OK button bound in
 * onCreate.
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

public class RestDayDialog extends Dialog implements View.OnClickListener {

    private Button okButton;

    public RestDayDialog(Context context) {
        super(context);
    }

    private void bindViews() {
        okButton = findViewById(R.id.btnOK);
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
        // btnOK can be found.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rest_day);
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
        layoutParams.flags = layoutParams.flags & (~WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        window.setAttributes(layoutParams);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
        bindViews();
        setupViews();
    }

    private void setupViews() {

    }
}
