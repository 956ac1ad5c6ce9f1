/*
 * Lets the user pick male or female by toggling the selected state of two icon and label pairs,
 * then reports the pick through OnGenderSelectedListener as the string "male" or "female".
 * onCreate inflates the layout, binds the views and seeds the selection from AppPreferences, so
 * the stored gender is shown first. The views' selected flags are the only selection state, and
 * Continue reads them back. The choice is only handed to the listener; nothing here writes it to
 * preferences.
 */
package com.melnolio.tallerworkout.heightincrease.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.util.ToastHelper;

public class GenderSelectDialog extends Dialog implements View.OnClickListener {

    private ImageView btnMale;
    private TextView maleLabel;
    private ImageView btnFemale;
    private TextView femaleLabel;
    private Button btnContinue;

    public interface OnGenderSelectedListener {
        void onGenderSelected(String string);
    }

    private OnGenderSelectedListener listener;
    private Context context;

    public GenderSelectDialog(Context context, OnGenderSelectedListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Any stored value other than exactly "male" (case-sensitive) selects female, so one side is
     * always selected once onCreate has run.
     */
    private void updateSelection() {
        String prefGender = AppPreferences.getGender(context);
        if (prefGender.equals("male")) {
            btnMale.setSelected(true);
            maleLabel.setSelected(true);

            btnFemale.setSelected(false);
            femaleLabel.setSelected(false);
        } else {
            btnMale.setSelected(false);
            maleLabel.setSelected(false);

            btnFemale.setSelected(true);
            femaleLabel.setSelected(true);
        }
    }

    private void bindViews() {
        btnMale = findViewById(R.id.btnMale);
        maleLabel = findViewById(R.id.txtMale);
        btnFemale = findViewById(R.id.btnFemale);
        femaleLabel = findViewById(R.id.txtFemale);
        btnContinue = findViewById(R.id.btnContinue);
        btnMale.setOnClickListener(this);
        btnFemale.setOnClickListener(this);
        btnContinue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The icon and label are toggled together and the other side is cleared, which keeps
        // exactly one pair selected. Tapping a side does not close the dialog; only Continue does.
        if (v == btnMale) {
            btnMale.setSelected(true);
            maleLabel.setSelected(true);

            btnFemale.setSelected(false);
            femaleLabel.setSelected(false);
        } else if (v == btnFemale) {
            btnMale.setSelected(false);
            maleLabel.setSelected(false);

            btnFemale.setSelected(true);
            femaleLabel.setSelected(true);
        } else if (v == btnContinue) {
            // Male wins if both flags are set. The listener gets "male" or "female" and the dialog
            // closes; if neither is set, a long toast asks for a choice and the dialog stays open.
            boolean isGenderSelected = btnMale.isSelected() || btnFemale.isSelected();

            if (isGenderSelected) {
                if (listener != null) {
                    listener.onGenderSelected(btnMale.isSelected()?"male":"female");
                }
                dismiss();
            } else {
                ToastHelper.showLongToast(context, context.getString(R.string.you_must_choose_a_gender));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_gender);
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;

        getWindow().setAttributes(lp);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Back key and outside touch can close the dialog without a callback, so callers cannot
        // rely on onGenderSelected running.
        setCancelable(true);

        bindViews();

        // This runs after bindViews because it writes to the views bound there.
        updateSelection();
    }


}
