package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.animation.FadeAnimations;

/**
 * Full-screen sale offer shared as one instance per activity and shown by fading in once its image
 * has loaded.
 */
public class PremiumSaleOffView extends RelativeLayout {

    /**
     * The static instance keeps the last Activity it was built with until another one asks for it.
     */
    static PremiumSaleOffView instance;

    View contentView;

    public interface PremiumSaleOffListener {
        void onAccept();
        void onDismiss();
        void onLater();
    }

    public PremiumSaleOffView(Context context) {
        super(context);
        initViews(context, null);
    }

    public void hide() {
        if (this.getVisibility() == VISIBLE) {

            // Don't keep focus
            this.setFocusableInTouchMode(false);
            this.clearFocus();
            this.setOnKeyListener(null);

            FadeAnimations.fadeOutWithListener(this,
                    200L,
                    new PremiumSaleOffHideListener(this));
        }
    }

    /**
     * A Context other than the instance's own builds a new instance for it.
     */
    public static PremiumSaleOffView getInstance(Context context) {
        if (instance == null || instance.getContext() != context) {
            instance = new PremiumSaleOffView(context);
        }

        return instance;
    }

    private void initViews(Context context, AttributeSet attributeSet) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.view_premium_sale_off, this);
        this.setVisibility(GONE);
    }

    public void show(Context context, PremiumSaleOffListener callback) {
        // Loading into a destroyed Activity would fail, so show returns without doing anything.
        if (((Activity)context).isDestroyed()) return;

        Glide.with(context)
                .load(R.drawable.img_premium_sale_off)
                .skipMemoryCache(true)
                .into(new PremiumSaleOffImageTarget(this, context, callback));
    }
}
