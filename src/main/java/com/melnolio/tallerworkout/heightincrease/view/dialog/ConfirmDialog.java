/*
 * Asks the user to accept the privacy terms before going on. Through EnableOnCheckListener, the
 * checkbox controls whether the confirm button is enabled. A click on that button calls the
 * ConfirmListener, records acceptance in AppPreferences and closes the dialog. The views are
 * looked up in onCreate, so they exist only once the dialog has been created.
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
import android.widget.CheckBox;

import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private CheckBox checkBox;
    /**
     * Package-private so that EnableOnCheckListener can toggle it.
     */
    Button confirmButton;
    private Context context;
    private ConfirmListener listener;

    public ConfirmDialog(Context context, ConfirmListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if(v == confirmButton) {
            // Acceptance is stored only when a listener exists. The dialog closes either way.
            if (listener != null) {
                listener.onConfirmed();
                AppPreferences.setAcceptPrivacy(context, true);
            }
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
        // Clears the blur-behind flag. With the transparent decor background set above, only the
        // layout's own drawing shows, centred at full width and wrapped height.
        layoutParams.flags = layoutParams.flags & (~WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        window.setAttributes(layoutParams);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setupViews();
    }

    private void setupViews() {
        checkBox = findViewById(R.id.ckbAccept);
        confirmButton = findViewById(R.id.btnConfirm);
        confirmButton.setOnClickListener(this);
        checkBox.setOnCheckedChangeListener(new EnableOnCheckListener(this));
    }

    public interface ConfirmListener {
        void onConfirmed();
    }
}
