/*
 * A full-screen detail panel for a single tip. show slides it in from the right when it is
 * INVISIBLE; the animator listener makes it visible at the start and fills it from the TipEntity
 * at the end. hide, when the panel is VISIBLE, first shows an interstitial through AdManager.
 * After that interstitial is dismissed, the panel slides out, and TipDetailResetListener clears
 * its content and returns it to INVISIBLE. Several views are package-visible so that the reset
 * listener can reach them.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.animation.SlideAnimations;
import com.melnolio.tallerworkout.heightincrease.controller.AdManager;
import com.melnolio.tallerworkout.heightincrease.controller.StaticLibrary;
import com.melnolio.tallerworkout.heightincrease.entity.TipEntity;
import com.melnolio.tallerworkout.heightincrease.util.CryptoManager;
import com.melnolio.tallerworkout.heightincrease.util.InterpolatorFactory;

public class TipDetailView extends RelativeLayout {
    private View rootView;
    Context context;
    AppBarLayout appBarLayout;
    TextView nameView;
    ImageView imageView;
    Toolbar toolbar;
    TextView contentView;
    RelativeLayout container;
    private NestedScrollView scrollView;

    public TipDetailView(Context context) {
        super(context);
        this.context = context;
        initViews(context, null);
    }

    public TipDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context, attrs);
    }

    /**
     * Only starts from INVISIBLE, and content is bound after the slide ends, so the panel slides
     * in before its text and image are set.
     */
    public void show(TipEntity tip) {
        if (getVisibility() == INVISIBLE) {
            SlideAnimations.slideInFromRightWithListener(this,
                    InterpolatorFactory.create(context),
                    300L,
                    new TipDetailAnimatorListener(this,
                            tip));
        }
    }

    /**
     * Only acts when VISIBLE; the slide-out waits for the interstitial's dismiss callback instead
     * of starting at once.
     */
    public void hide() {
        if (getVisibility() == VISIBLE) {
            AdManager.getInstance()
                    .showInterstitial(context, false, new TipDetailHideCallback(this));
        }
    }

    /**
     * Adds a banner to the container and loads the image from the decrypted base URL joined
     * directly to the tip's image path. The toolbar title is chosen by type: exactly "tip" gives
     * the tip label, and any other value, such as "trick", gives the trick label. getType must not
     * return null.
     */
    final void setData(TipEntity tip) {
        AdManager.getInstance().showBanner(context, container);
        Glide.with(context)
                .load(CryptoManager.getInstance().decrypt(StaticLibrary.getBaseUrl()) + tip.getImage())
                .into(imageView);
        contentView.setText(tip.getContent());
        nameView.setText(tip.getName());
        if (tip.getType().equals("tip")) {
            toolbar.setTitle(context.getResources().getString(R.string.app_setting_view_category_tip));
        } else {
            toolbar.setTitle(context.getResources().getString(R.string.app_discover_trick_label));
        }
    }

    public boolean isVisibleState() {
        return getVisibility() == VISIBLE;
    }

    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating into this attaches the layout's children and returns this view, so rootView is
        // the panel itself.
        rootView = inflater.inflate(R.layout.view_nutrition_detail,
                this);
        appBarLayout = rootView.findViewById(R.id.app_bar_detail_nutrition_for_kid);
        nameView = rootView.findViewById(R.id.name_detail_nutrition_for_kid);
        imageView = rootView.findViewById(R.id.img_detail_nutrition_for_kid);
        toolbar = rootView.findViewById(R.id.toolbar_detail_nutrition_for_kid);
        contentView = rootView.findViewById(R.id.content_detail_nutrition_for_kid);
        container = rootView.findViewById(R.id.detail_nutrition_container);
        scrollView = rootView.findViewById(R.id.scroll_nutrition_detail);
        me.everything.android.ui.overscroll.OverScrollDecoratorHelper.setUpOverScroll(scrollView, false);

        // Navigation taps and touches go to helper listeners that each hold this view.
        toolbar.setNavigationOnClickListener(new TipDetailClickListener(this));
        rootView.setOnTouchListener(new TipDetailTouchListener(this));
    }
}
