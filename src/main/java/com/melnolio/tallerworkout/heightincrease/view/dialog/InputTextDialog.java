/*
 * Collects one line of text, optionally prefilled, and hands it to OnTextEnteredListener when the
 * confirm button is pressed. onCreate binds the views before fillInitialText, which needs the
 * EditText. Empty input is replaced with the more_detail string resource before it reaches the
 * listener.
 */
package com.melnolio.tallerworkout.heightincrease.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.melnolio.tallerworkout.heightincrease.R;

public class InputTextDialog extends Dialog implements View.OnClickListener {

    private Button button;
    private EditText editText;

    public interface OnTextEnteredListener {
        void onTextEntered(String text);
    }

    private OnTextEnteredListener listener;
    private Context context;
    private String defaultName;

    public InputTextDialog(Context context, String defaultName, OnTextEnteredListener listener) {
        super(context);
        this.context = context;
        this.defaultName = defaultName;
        this.listener = listener;
    }

    /**
     * A null or empty default leaves the field blank. Otherwise the cursor goes after the last
     * character; for example, "Leg day" places it at position 7.
     */
    private void fillInitialText() {
        if (!TextUtils.isEmpty(defaultName)) {
            editText.setText(defaultName);
            editText.setSelection(defaultName.length());
        }
    }

    private void bindViews() {
        editText = findViewById(R.id.etInput);
        button = findViewById(R.id.buttonConfirm);
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v != button) {
            return;
        }
        // Dismissal happens first, so the dialog is already closing when the callback runs. The
        // text is still read from the EditText afterwards.
        dismiss();
        if (listener != null) {
            String text = editText.getText().toString();
            if (TextUtils.isEmpty(text)) {
                text = context.getResources().getString(R.string.more_detail);
            }
            listener.onTextEntered(text);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input_text);
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.flags &=~ WindowManager.LayoutParams.FLAG_BLUR_BEHIND;

        getWindow().setAttributes(lp);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Back or outside touch closes the dialog without calling the listener.
        setCancelable(true);



        bindViews();
        fillInitialText();
    }
}
