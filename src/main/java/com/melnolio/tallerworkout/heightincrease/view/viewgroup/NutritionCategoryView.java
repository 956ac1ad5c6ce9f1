/*
 * Full-screen panel that lists the foods of one nutrition category in a two-column grid under a
 * collapsing header. show slides the panel in from the right only while it is INVISIBLE, passing
 * the category string to the animation listener. setData fills the grid from loadFoods and picks
 * the header image and title for that category. loadFoods reads an encrypted asset for the saved
 * language, falling back to the English asset, and keeps the entries whose type matches. hide
 * hands the closing step to a callback given to AdManager.showInterstitial.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.adapter.FoodAdapter;
import com.melnolio.tallerworkout.heightincrease.animation.SlideAnimations;
import com.melnolio.tallerworkout.heightincrease.controller.AdManager;
import com.melnolio.tallerworkout.heightincrease.entity.DiscoverEntity;
import com.melnolio.tallerworkout.heightincrease.entity.FoodEntity;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.util.EncryptedAssetReader;
import com.melnolio.tallerworkout.heightincrease.util.InterpolatorFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class NutritionCategoryView extends CoordinatorLayout {
    private View rootView;
    /**
     * Kept so that init and the later data loading use the context the view was built with.
     */
    Context context;

    RelativeLayout progressLayout;
    AppBarLayout appBar;
    CollapsingToolbarLayout collapsingToolbar;
    ImageView headerImage;
    Toolbar toolbar;
    RecyclerView recyclerView;

    public NutritionCategoryView(Context context) {
        super(context);
        this.context = context;
        init(context, null);
    }

    public NutritionCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs);
    }

    public boolean isOpen() {
        return getVisibility() == View.VISIBLE;
    }

    public void show(String type) {

        // Only INVISIBLE starts the slide-in; a panel that is already VISIBLE, or GONE, is left as
        // it is and no category data is loaded here.
        if (getVisibility() == View.INVISIBLE) {
            SlideAnimations.slideInFromRightWithListener(this, InterpolatorFactory.create(context), 300L, new NutritionCategoryAnimatorListener(this,type));


        }
    }

    public void hide() {
        if (getVisibility() == View.VISIBLE) {
            // This method changes no state itself; whatever happens when the panel closes is left
            // to the CategoryHideCallback passed along.
            AdManager.getInstance().showInterstitial(context, false, new CategoryHideCallback(this));
        }
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.food_category, this);
        appBar = (AppBarLayout) findViewById(R.id.app_bar);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        headerImage = (ImageView) findViewById(R.id.header_image);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        progressLayout = (RelativeLayout) findViewById(R.id.progress_layout);

        // The same font asset is loaded for both the collapsed and the expanded title, so the
        // title keeps its typeface while the bar collapses.
        collapsingToolbar.setCollapsedTitleTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/MyriadPro-SemiBold.otf"));
        collapsingToolbar.setExpandedTitleTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/MyriadPro-SemiBold.otf"));
        appBar.addOnOffsetChangedListener(new NutritionCategoryOffsetListener(this));

        // Two columns per row; the fixed-size flag tells the RecyclerView that adapter changes do
        // not alter its own size.
        recyclerView.setLayoutManager(new GridLayoutManager(this.context, 2));
        recyclerView.setHasFixedSize(true);

        toolbar.setNavigationOnClickListener(new NutritionCategoryClickListener(this));
        // The root view gets its own touch listener, separate from the toolbar's navigation click
        // handler.
        rootView.setOnTouchListener(new NutritionCategoryTouchListener(this));

    }

    final void setData(String type) {
        AdManager.getInstance().showBanner(context, progressLayout);

        // A new adapter is built on every call, so the grid always shows the list for this type,
        // including an empty list when nothing matches.
        FoodAdapter adapter = new FoodAdapter(context, loadFoods(type));
        recyclerView.setAdapter(adapter);
        // Matching is exact and case-sensitive on the four category strings; any other type still
        // fills the grid but leaves the header image and title as they were.
        switch (type) {
            case "Calcium":
                Glide.with(context).load(R.drawable.ic_category_calcium).placeholder(R.drawable.ic_default_4_3).into(headerImage);
                collapsingToolbar.setTitle(context.getResources().getString(R.string.nutrition_calcium));
                break;
            case "Vitamin":
                Glide.with(context).load(R.drawable.ic_category_vitamin).placeholder(R.drawable.ic_default_4_3).into(headerImage);
                collapsingToolbar.setTitle(context.getResources().getString(R.string.nutrition_vitamin));

                break;
            case "Protein":
                Glide.with(context).load(R.drawable.ic_category_protein).placeholder(R.drawable.ic_default_4_3).into(headerImage);
                collapsingToolbar.setTitle(context.getResources().getString(R.string.nutrition_protein));
                break;
            case "Dairy":
                Glide.with(context).load(R.drawable.ic_category_dairy).placeholder(R.drawable.ic_default_4_3).into(headerImage);
                collapsingToolbar.setTitle(context.getResources().getString(R.string.nutrition_dairy));

                break;
        }
    }

    /**
     * Builds the list fresh on each call; nothing is cached between categories.
     */
    private ArrayList<FoodEntity> loadFoods(String category) {
        ArrayList<FoodEntity> foodList = new ArrayList<>();
        Gson gson = new Gson();
        Type listType = new DiscoverEntityTypeToken(this).getType();
        // The asset name is built from the saved language code, e.g. code "en" gives
        // "discover/discover_en.json"; a null read for that language falls back to the English
        // file below.
        String jsonData = EncryptedAssetReader.readEncryptedAsset(context, "discover/discover_" + AppPreferences.getLanguageCode(context) + ".json");
        if (jsonData == null) {
            jsonData = EncryptedAssetReader.readEncryptedAsset(context, "discover/discover_en.json");
        }
        // The type token gives Gson the target type to build; if parsing yields null the method
        // returns the empty list.
        DiscoverEntity discoverEntity = gson.fromJson(jsonData, listType);
        if (discoverEntity != null) {
            for (FoodEntity entity : discoverEntity.getNutrition()) {
                // Keeps only the entries whose type equals the requested category, in the order
                // they appear in the file.
                if (entity.getType().equals(category)) {
                    foodList.add(entity);
                }
            }
        }
        return foodList;
    }
}
