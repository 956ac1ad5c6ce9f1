/*
 * Offers a favorites card and an optional custom-workouts card, and reports which card was tapped
 * through OptionChoiceListener after closing. The showCustomWorkouts flag given to the constructor
 * decides, in initViews, whether the second card takes part in the layout at all.
 */
package com.melnolio.tallerworkout.heightincrease.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.cardview.widget.CardView;

import com.melnolio.tallerworkout.heightincrease.R;

public class OptionChoiceDialog extends Dialog implements View.OnClickListener {

    private CardView cardFavorites; // Luôn hiển thị
    private CardView cardCustomWorkouts;  // Tùy chọn để hiển thị

    private boolean showCustomWorkouts;

    public interface OptionChoiceListener {
        void onFirstOption(); // Gọi khi cardFavorites được nhấn
        void onSecondOption(); // Gọi khi cardCustomWorkouts được nhấn
    }

    private OptionChoiceListener listener;

    public OptionChoiceDialog(Context context, boolean showCustomWorkouts, OptionChoiceListener listener) {
        super(context);
        this.showCustomWorkouts = showCustomWorkouts;
        this.listener = listener;
    }

    private void initViews() {
        cardFavorites = findViewById(R.id.bp_card_favorites);
        cardCustomWorkouts = findViewById(R.id.bp_card_custom_workouts);

        // GONE removes the card from the layout entirely, so the dialog shrinks and the card
        // receives no taps. Its click listener is still attached but has no effect while the card
        // is hidden.
        if (showCustomWorkouts) {
            cardCustomWorkouts.setVisibility(View.VISIBLE);
        } else {
            cardCustomWorkouts.setVisibility(View.GONE);
        }

        cardFavorites.setOnClickListener(this);
        cardCustomWorkouts.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch dismisses before calling back, so the callback runs with this dialog already
        // closing and can open another screen or dialog.
        if (v == cardFavorites) {
            dismiss();
            if (listener != null) {
                listener.onFirstOption(); // Gọi callback cho Favorites
            }
        } else if (v == cardCustomWorkouts) {
            dismiss();
            if (listener != null) {
                listener.onSecondOption(); // Gọi callback cho Custom Workouts
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_type);
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;

        getWindow().setAttributes(lp);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Back or outside touch closes the dialog without calling either callback.
        setCancelable(true);

        initViews();
    }
}
