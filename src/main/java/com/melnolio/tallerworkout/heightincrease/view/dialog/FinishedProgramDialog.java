/*
 * Shows the end-of-program message in a centred, full-width dialog with a transparent window
 * background. setCancelable(false) blocks the back key and outside touches. The only way to
 * dismiss it is the close button, which bindViews wires during onCreate.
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

public class FinishedProgramDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private Button closeButton;

    public FinishedProgramDialog(Context context) {
        super(context);
        this.context = context;
    }

    private void bindViews() {
        closeButton = findViewById(R.id.btnClose);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before content is set. bindViews must run after
        // setContentView so that the close button exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_finished_program);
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
