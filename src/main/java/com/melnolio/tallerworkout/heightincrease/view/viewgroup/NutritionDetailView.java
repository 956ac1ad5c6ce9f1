/*
 * Full-screen panel that shows one food item under a collapsing header. show stores the item and
 * slides the panel in from the right, but only while it is INVISIBLE. bindData fills the header
 * image, name, content and type from the stored item, so it needs show to have set that item
 * first. hide hands the closing step to a callback given to AdManager.showInterstitial.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.animation.SlideAnimations;
import com.melnolio.tallerworkout.heightincrease.controller.AdManager;
import com.melnolio.tallerworkout.heightincrease.controller.StaticLibrary;
import com.melnolio.tallerworkout.heightincrease.entity.FoodEntity;
import com.melnolio.tallerworkout.heightincrease.util.CryptoManager;
import com.melnolio.tallerworkout.heightincrease.util.InterpolatorFactory;

public class NutritionDetailView extends CoordinatorLayout {
    private View rootView;
    Context context;

    AppBarLayout appBar;
    CollapsingToolbarLayout collapsingToolbar;
    ImageView headerImage;
    Toolbar toolbar;
    TextView typeText;
    TextView nameText;
    TextView contentText;
    RelativeLayout progressLayout;
    /**
     * Set by show and read by bindData; null until the first show, so bindData must not run before
     * it.
     */
    FoodEntity food = null;

    public NutritionDetailView(Context context) {
        super(context);
        this.context = context;
        init(context, null);
    }

    public NutritionDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs);
    }

    public boolean isOpen() {
        return getVisibility() == View.VISIBLE;
    }

    public void show(FoodEntity foodEntity) {
        // The item is stored before the visibility check, so a call on an already visible panel
        // still replaces it, though nothing is rebound here.
        this.food = foodEntity;

        // Only INVISIBLE starts the slide-in; VISIBLE and GONE panels are left unchanged.
        if (getVisibility() == View.INVISIBLE) {
            SlideAnimations.slideInFromRightWithListener(this, InterpolatorFactory.create(context), 300L, new NutritionDetailAnimListener(this));
        }
    }

    public void hide() {
        if (getVisibility() == View.VISIBLE) {
            // Changes no state here; any closing work is left to the NutritionDetailHideCallback.
            AdManager.getInstance().showInterstitial(context, false, new NutritionDetailHideCallback(this));
        }
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.food_detail, this);
        appBar = (AppBarLayout) rootView.findViewById(R.id.detail_app_bar);
        collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(R.id.detail_collapsing_toolbar);
        headerImage = (ImageView) rootView.findViewById(R.id.detail_header_image);
        toolbar = (Toolbar) rootView.findViewById(R.id.detail_toolbar);
        typeText = (TextView) rootView.findViewById(R.id.type_text);
        nameText = (TextView) rootView.findViewById(R.id.name_text);
        contentText = (TextView) rootView.findViewById(R.id.content_text);
        progressLayout = (RelativeLayout) rootView.findViewById(R.id.detail_progress_layout);

        // The collapsing toolbar's own title drawing is turned off, so the title set in bindData
        // is not drawn by it; the name is shown through nameText.
        collapsingToolbar.setTitleEnabled(false);
        collapsingToolbar.setCollapsedTitleTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/MyriadPro-SemiBold.otf"));
        collapsingToolbar.setExpandedTitleTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/MyriadPro-SemiBold.otf"));
        appBar.addOnOffsetChangedListener(new ToolbarOffsetListener(this));

        toolbar.setNavigationOnClickListener(new NutritionDetailClickListener(this));
        rootView.setOnTouchListener(new NutritionDetailTouchListener(this));

    }

    /**
     * Binds every field from food at once, so it throws if food is still null.
     */
    final void bindData() {
        AdManager.getInstance().showBanner(context, progressLayout);
        // The image address is the decrypted base string with the item's image path appended
        // directly, with no separator added.
        Glide.with(context).load(CryptoManager.getInstance().decrypt(StaticLibrary.getBaseUrl()) + food.getImage()).into(headerImage);

        collapsingToolbar.setTitle(food.getName());
        nameText.setText(food.getName());
        contentText.setText(food.getContent());
        typeText.setText(food.getType());

    }
}
