/*
 * Glide target that finishes showing the premium sale-off overlay once its image has loaded. It
 * wires the buy and close buttons and puts the loaded drawable on the close button. It then adds
 * the overlay to the activity content, hooks the back key and touches, and fades the view in over
 * 200 ms. The handler classes keep this target as owner and reach the view and listener through
 * it.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.animation.FadeAnimations;

class PremiumSaleOffImageTarget extends SimpleTarget<Drawable> {
    final PremiumSaleOffView view;
    /**
     * Cast to Activity below, so the context given must be an Activity.
     */
    final Context context;
    /**
     * May be null; every handler checks it before calling it.
     */
    final PremiumSaleOffView.PremiumSaleOffListener listener;

    PremiumSaleOffImageTarget(PremiumSaleOffView view, Context context, PremiumSaleOffView.PremiumSaleOffListener listener) {
        this.view = view;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

//        Image loaded, do hook for back button on activity
        if (((Activity) context).isDestroyed()) {
            // Stops when the activity is already destroyed, so nothing is wired or added to an
            // activity that is gone.
            return;
        }

        // The view must be focusable and hold focus for the key listener set below to receive the
        // back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();

        // The buttons are found through the static PremiumSaleOffView.instance, while focus, hide
        // and the listeners use the view field.
        ImageView closeButton = PremiumSaleOffView.instance
                .contentView.findViewById(R.id.close_button);
        TextView buyButton = PremiumSaleOffView.instance
                .contentView.findViewById(R.id.buy_button);
        buyButton.setText(context.getResources().getString(R.string.buy_one_tap));

        buyButton.setOnClickListener(new PremiumSaleOffBuyListener(this));
        closeButton.setOnClickListener(new PremiumSaleOffCloseListener(this));
        closeButton.setImageDrawable(resource);

        try {
            ((Activity) context)
                    .addContentView(
                            PremiumSaleOffView.getInstance(context),
                            new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT));
        } catch (Exception e) {
            // A failure to add the overlay is only printed; the listeners and the fade still run
            // after it.
            e.printStackTrace();
        }

        view.setOnKeyListener(new PremiumSaleOffKeyListener(this));
        // The touch handler goes on the content view, while the key handler sits on the outer view
        // that holds focus.
        view.contentView.setOnTouchListener(new PremiumSaleOffTouchListener(this));
        FadeAnimations.fadeInWithListener(view, 200L,
                new PremiumSaleOffShowTask(this));
    }
}
