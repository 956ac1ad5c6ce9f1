// Stand-in for the rate dialog of com.teambook.materialratedialog (the app refers to it as MaterialRateDialog,
// RateDialog and b_2; all callers now use this class): five stars and two buttons. Cancel, back, or rating with
// fewer than four stars reports "rate_cancelled"; four or five stars and Rate go the app-rating path and then
// report the number of stars.
package com.teambook.materialratedialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class MaterialRateDialog extends Dialog {
    private static final String RATE_CANCELLED = "rate_cancelled";
    private static final int MIN_GOOD_RATING = 4;

    private final OnRateListener listener;
    private RatingBar ratingBar;

    public interface OnRateListener {
        /** The dialog closed: "rate_cancelled" when not rated, else the number of stars. */
        void onRated(String rate);

        /** The user rated well and asked to rate the app. */
        void onRatingFinished();
    }

    public MaterialRateDialog(Context context, OnRateListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText("Do you like this app? Rate it");
        layout.addView(title);
        ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        LinearLayout.LayoutParams starsParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.addView(ratingBar, starsParams);
        LinearLayout buttons = new LinearLayout(context);
        Button cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        Button rateButton = new Button(context);
        rateButton.setText("Rate");
        buttons.addView(cancelButton);
        buttons.addView(rateButton);
        layout.addView(buttons);
        setContentView(layout);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onRated(RATE_CANCELLED);
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int stars = (int) ratingBar.getRating();
                dismiss();
                if (stars >= MIN_GOOD_RATING) {
                    listener.onRatingFinished();
                    listener.onRated(String.valueOf(stars));
                } else {
                    listener.onRated(RATE_CANCELLED);
                }
            }
        });
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onRated(RATE_CANCELLED);
            }
        });
    }
}
