/*
 * Builds the discover screen: a header, four program cards, four nutrition tiles and two lists of
 * entries read from an encrypted, language-specific asset. initViews binds views, loads images
 * with Glide, sets fonts and wires every card and tile to onClick, which turns a tap into an
 * EventBus event for another component to handle. initData parses the asset and splits it into
 * tips, which go to a feed adapter that also sets up ads, and other entries for a plain list.
 * While started the fragment listens to AdManager and drops the feed's ad row when AdManager
 * reports true.
 */
package com.melnolio.tallerworkout.heightincrease.home;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.adapter.TipFeedAdapter;
import com.melnolio.tallerworkout.heightincrease.adapter.TipListAdapter;
import com.melnolio.tallerworkout.heightincrease.base.BaseFragment;
import com.melnolio.tallerworkout.heightincrease.controller.AdManager;
import com.melnolio.tallerworkout.heightincrease.entity.DiscoverEntity;
import com.melnolio.tallerworkout.heightincrease.entity.EventBusEntity;
import com.melnolio.tallerworkout.heightincrease.entity.TipEntity;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.util.EncryptedAssetReader;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class ProgressFragment extends BaseFragment implements AdManager.AdsStateListener {
    /**
     * tipsRecycler shows entries of type "tip"; otherRecycler shows every other type.
     */
    private RecyclerView tipsRecycler;
    private RecyclerView otherRecycler;

    private CollapsingToolbarLayout toolbarLayout;
    private CardView programCard0;
    private NestedScrollView scrollView;
    private CardView programCard1;
    private CardView programCard2;
    private CardView programCard3;
    private RelativeLayout nutritionCalcium;
    private RelativeLayout nutritionProtein;
    private RelativeLayout nutritionVitamin;
    private RelativeLayout nutritionDairy;
    /**
     * Stays null when the discover asset cannot be parsed, which onAdsStateChanged checks before
     * use.
     */
    private TipFeedAdapter tipFeedAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_progress;
    }

    @Override
    protected void initViews(Bundle savedInstanceState, View view) {
        tipsRecycler = view.findViewById(R.id.tips_recycler);
        otherRecycler = view.findViewById(R.id.other_recycler);
        toolbarLayout = view.findViewById(R.id.toolbar_layout);
        programCard0 = view.findViewById(R.id.program_card_0);
        scrollView = view.findViewById(R.id.scroll_view);
        programCard1 = view.findViewById(R.id.program_card_1);
        programCard2 = view.findViewById(R.id.program_card_2);
        programCard3 = view.findViewById(R.id.program_card_3);
        nutritionCalcium = view.findViewById(R.id.nutrition_calcium);
        nutritionProtein = view.findViewById(R.id.nutrition_protein);
        nutritionVitamin = view.findViewById(R.id.nutrition_vitamin);
        nutritionDairy = view.findViewById(R.id.nutrition_dairy);

        Glide.with(context).load(R.drawable.img_discover_header).into((ImageView) view.findViewById(R.id.discover_header_image));
        Glide.with(context).load(R.drawable.img_program_0_card).into((ImageView) view.findViewById(R.id.discover_program_0_image));
        Glide.with(context).load(R.drawable.img_program_1_card).into((ImageView) view.findViewById(R.id.discover_program_1_image));
        Glide.with(context).load(R.drawable.img_program_2_card).into((ImageView) view.findViewById(R.id.discover_program_2_image));
        Glide.with(context).load(R.drawable.img_program_3_card).into((ImageView) view.findViewById(R.id.discover_program_3_image));
        Glide.with(context).load(R.drawable.img_nutrition_dairy).into((ImageView) view.findViewById(R.id.discover_nutrition_dairy_image));
        Glide.with(context).load(R.drawable.img_nutrition_protein).into((ImageView) view.findViewById(R.id.discover_nutrition_protein_image));
        Glide.with(context).load(R.drawable.img_nutrition_vitamin).into((ImageView) view.findViewById(R.id.discover_nutrition_vitamin_image));
        Glide.with(context).load(R.drawable.img_nutrition_calcium).into((ImageView) view.findViewById(R.id.discover_nutrition_calcium_image));

        // Both title states get the same bundled font, read from the app's assets on each call.
        toolbarLayout.setExpandedTitleTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/MyriadPro-Bold.otf"));
        toolbarLayout.setCollapsedTitleTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/MyriadPro-Bold.otf"));

        //Tips
        tipsRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // Fixed size is off here, so each list may change its own height when items change; nested
        // scrolling is off so the outer scroll view scrolls the page.
        tipsRecycler.setHasFixedSize(false);
        tipsRecycler.setFocusable(false);
        tipsRecycler.setNestedScrollingEnabled(false);

        otherRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        otherRecycler.setHasFixedSize(false);
        otherRecycler.setFocusable(false);
        otherRecycler.setNestedScrollingEnabled(false);

        // The fragment itself is the click listener for all eight views; onClick tells them apart
        // by identity.
        programCard0.setOnClickListener(this);
        programCard1.setOnClickListener(this);
        programCard2.setOnClickListener(this);
        programCard3.setOnClickListener(this);
        nutritionCalcium.setOnClickListener(this);
        nutritionProtein.setOnClickListener(this);
        nutritionVitamin.setOnClickListener(this);
        nutritionDairy.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ArrayList<TipEntity> tips = new ArrayList<>();
        ArrayList<TipEntity> others = new ArrayList<>();
        final Gson gson = new Gson();

        // The path uses the saved language code, so for example "de" gives
        // "discover/discover_de.json". If the reader returns null, the English file is read
        // instead.
        String json = EncryptedAssetReader.readEncryptedAsset(context, "discover/discover_" + AppPreferences.getLanguageCode(context) + ".json");
        if (json == null) {
            json = EncryptedAssetReader.readEncryptedAsset(context, "discover/discover_en.json");
        }
        // Gson returns null for null or empty input, so if both reads fail discover is null and
        // neither list gets an adapter.
        DiscoverEntity discover = gson.fromJson(json, new DiscoverTypeToken(this).getType());

        if (discover != null) {
            // Only the exact type "tip" goes to the feed; anything else, including another casing,
            // goes to the other list. getType must be non-null for each entry.
            for (TipEntity tip : discover.getContent()) {
                if (tip.getType().equals("tip")) {
                    tips.add(tip);
                } else {
                    others.add(tip);
                }
            }

            tipFeedAdapter = new TipFeedAdapter(context, tips);
            tipsRecycler.setAdapter(tipFeedAdapter);
            // setupAds is called on the same adapter that onAdsStateChanged later trims with
            // removeAdRow.
            tipFeedAdapter.setupAds();

            otherRecycler.setAdapter(new TipListAdapter(context, others));
        }
    }

    @Override
    public void onClick(View view) {
        // Views are matched by reference. Program cards post "on_open_detail_program" with their
        // index 0 to 3; nutrition tiles post "on_open_nutrition_category" with a category name. A
        // view that matches none posts nothing.
        if (view == programCard0) {
            EventBus.getDefault().post(new EventBusEntity("on_open_detail_program", 0));
        } else if (view == programCard1) {
            EventBus.getDefault().post(new EventBusEntity("on_open_detail_program", 1));
        } else if (view == programCard2) {
            EventBus.getDefault().post(new EventBusEntity("on_open_detail_program", 2));
        } else if (view == programCard3) {
            EventBus.getDefault().post(new EventBusEntity("on_open_detail_program", 3));
        } else if (view == nutritionCalcium) {
            EventBus.getDefault().post(new EventBusEntity("on_open_nutrition_category", "Calcium"));
        } else if (view == nutritionProtein) {
            EventBus.getDefault().post(new EventBusEntity("on_open_nutrition_category", "Protein"));
        } else if (view == nutritionVitamin) {
            EventBus.getDefault().post(new EventBusEntity("on_open_nutrition_category", "Vitamin"));
        } else if (view == nutritionDairy) {
            EventBus.getDefault().post(new EventBusEntity("on_open_nutrition_category", "Dairy"));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listening only between onStart and onStop keeps AdManager from calling into the fragment
        // while it is stopped.
        AdManager.getInstance().addListener(this);
    }

    @Override
    public void onStop() {
        AdManager.getInstance().removeListener(this);
        super.onStop();
    }

    @Override
    public void onAdsStateChanged(boolean value) {
        // A true flag removes the ad row from the tip feed; false is ignored.
        if (value) {
            if (tipFeedAdapter != null) {
                tipFeedAdapter.removeAdRow();
            }
        }
    }
}
