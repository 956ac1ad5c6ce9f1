/*
 * Drives the Discover tab of MainActivity, opened as a female user, and checks its tips feed,
 * tricks list, program cards, nutrition categories and detail views against the discover content.
 * Images are checked by comparing the top-left pixel of the shown bitmap with that of the served
 * file, settling between tries until they match. Leaving a detail view goes through
 * backThroughInterstitial. It uses reflection on AdManager so the next back press shows the loaded
 * interstitial, and confirms the ad was consumed.
 */
package com.melnolio.tallerworkout.heightincrease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.InterstitialAd;
import com.melnolio.tallerworkout.heightincrease.activity.MainActivity;
import com.melnolio.tallerworkout.heightincrease.controller.AdManager;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The Discover tab as a free user: tips, tricks, programs and nutrition, read from the encrypted
 * discover data, with their detail views and the interstitial on the way back.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest extends AppTestCase {

    @Test
    public void feedShowsTipsWithAdRowAndTricksList() {
        MainActivity main = openDiscover();
        RecyclerView feed = main.findViewById(R.id.tips_recycler);
        // Four tips plus one ad row make five items. View type 1 marks the ad row at position 1,
        // so the later tips sit at positions 2 to 4.
        assertEquals(5, feed.getAdapter().getItemCount());
        assertEquals(1, feed.getAdapter().getItemViewType(1));
        assertEquals("Sleep eight hours", text(feed, 0, R.id.tv_tips_name));
        // Counts are shown shortened to one decimal with a K suffix.
        assertEquals("1.2K", text(feed, 0, R.id.tv_this_cool));
        assertEquals("8.4K", text(feed, 0, R.id.tv_number_views));
        assertEquals("Stretch every day", text(feed, 2, R.id.tv_tips_name));
        assertEquals("Eat a balanced breakfast", text(feed, 4, R.id.tv_tips_name));
        assertTrue(feed.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.admob_native_layout).isShown());
        // Image loads finish asynchronously, so loadedFromServer polls instead of checking once.
        assertTrue(loadedFromServer(row(feed, 0).findViewById(R.id.img_tip), "tip.png"));

        RecyclerView tricks = main.findViewById(R.id.other_recycler);
        assertEquals(3, tricks.getAdapter().getItemCount());
        assertEquals("Stand up straight", text(tricks, 0, R.id.txt_name));
        assertEquals("Choose vertical stripes", text(tricks, 2, R.id.txt_name));
        ((ViewGroup) main.findViewById(R.id.scroll_view)).scrollTo(0, ((View) feed.getParent()).getTop() + feed.getTop());
        // Scrolling brings the feed onto the screen before the screenshot, and settle lets the
        // layout catch up.
        settle();
        screen(main, "discover-feed");
    }

    @Test
    public void programCardOpensProgramDetail() {
        MainActivity main = openDiscover();
        // The third program card opens the program detail view titled Men Beginner.
        click(main, R.id.program_card_2);
        assertEquals(View.VISIBLE, main.findViewById(R.id.program_detail_view).getVisibility());
        assertShows(main, "Men Beginner");
    }

    @Test
    public void tipDetailShowsTipThenBackGoesThroughInterstitial() {
        MainActivity main = openDiscover();
        RecyclerView feed = main.findViewById(R.id.tips_recycler);
        // Position 2 is the second tip, because the ad row takes position 1.
        row(feed, 2).performClick();
        settle();
        View detail = main.findViewById(R.id.tip_detail_view);
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertShows(main, "Stretch every day");
        assertShows(main, "Short daily stretching");
        // One detail view serves both tips and tricks, and the toolbar title, Tips here and Tricks
        // below, tells them apart.
        assertEquals("Tips", ((androidx.appcompat.widget.Toolbar) detail.findViewById(R.id.toolbar_detail_nutrition_for_kid)).getTitle());
        assertTrue(loadedFromServer(detail.findViewById(R.id.img_detail_nutrition_for_kid), "tip.png"));
        assertTrue(((ViewGroup) detail.findViewById(R.id.detail_nutrition_container)).getChildAt(0).isShown());
        screen(main, "discover-tip");

        backThroughInterstitial(main);
        // Closing leaves the detail INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, detail.getVisibility());

        // Row 1 of the tricks list reopens the same detail view, now with a trick's text.
        row((RecyclerView) main.findViewById(R.id.other_recycler), 1).performClick();
        settle();
        assertShows(main, "Wear one colour");
        assertEquals("Tricks", ((androidx.appcompat.widget.Toolbar) detail.findViewById(R.id.toolbar_detail_nutrition_for_kid)).getTitle());
    }

    @Test
    public void nutritionTileOpensCategoryAndFoodDetail() {
        MainActivity main = openDiscover();
        click(main, R.id.nutrition_protein);
        View category = main.findViewById(R.id.nutrition_category_view);
        assertEquals(View.VISIBLE, category.getVisibility());
        // The category name is carried as the CollapsingToolbarLayout's title.
        assertEquals("Protein", ((com.google.android.material.appbar.CollapsingToolbarLayout) category.findViewById(R.id.collapsing_toolbar)).getTitle());
        RecyclerView grid = category.findViewById(R.id.recycler_view);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("Eggs", text(grid, 0, R.id.item_food_name));
        assertEquals("Lentils", text(grid, 2, R.id.item_food_name));
        assertTrue(((ViewGroup) category.findViewById(R.id.progress_layout)).getChildAt(0).isShown());
        screen(main, "discover-nutrition-category");

        // Row 2 is the last of the three protein foods.
        row(grid, 2).performClick();
        settle();
        View detail = main.findViewById(R.id.nutrition_detail_view);
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals("Lentils", ((TextView) detail.findViewById(R.id.name_text)).getText().toString());
        assertEquals("Protein", ((TextView) detail.findViewById(R.id.type_text)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.content_text)).getText().toString().startsWith("Lentils bring plant protein"));
        assertTrue(loadedFromServer(detail.findViewById(R.id.detail_header_image), "food_protein.png"));
        screen(main, "discover-nutrition-detail");

        // Each back press closes one level, first the food detail and then the category. Each
        // press is checked to show the interstitial because backThroughInterstitial resets the
        // interval before pressing.
        backThroughInterstitial(main);
        assertEquals(View.INVISIBLE, detail.getVisibility());
        assertEquals(View.VISIBLE, category.getVisibility());
        backThroughInterstitial(main);
        assertEquals(View.INVISIBLE, category.getVisibility());
    }

    @Test
    public void eachTileListsOnlyItsOwnFoods() {
        MainActivity main = openDiscover();
        // Tiles and expected first foods are parallel arrays. Each tile's grid must hold three
        // foods starting with its own, so a category showing another's foods would change the
        // count or the first name.
        int[] tiles = {R.id.nutrition_calcium, R.id.nutrition_vitamin, R.id.nutrition_dairy};
        String[] first = {"Broccoli", "Oranges", "Milk"};
        for (int i = 0; i < tiles.length; i++) {
            click(main, tiles[i]);
            RecyclerView grid = main.findViewById(R.id.nutrition_category_view).findViewById(R.id.recycler_view);
            assertEquals(3, grid.getAdapter().getItemCount());
            assertEquals(first[i], text(grid, 0, R.id.item_food_name));
            // Back closes the category before the next tile is clicked; no interstitial is checked
            // here.
            main.onBackPressed();
            settle();
        }
    }

    @Test
    public void languageWithoutDiscoverFileFallsBackToEnglish() {
        // The language code is stored before MainActivity starts so the feed loads with it. The
        // English tip and dairy food must still appear.
        AppPreferences.setLanguageCode(RuntimeEnvironment.getApplication(), "fr");
        MainActivity main = openDiscover();
        RecyclerView feed = main.findViewById(R.id.tips_recycler);
        assertEquals("Sleep eight hours", text(feed, 0, R.id.tv_tips_name));
        click(main, R.id.nutrition_dairy);
        assertShows(main, "Yogurt");
    }

    @Test
    public void adRowLeavesTheFeedWhenTheUserTurnsPremium() {
        MainActivity main = openDiscover();
        RecyclerView feed = main.findViewById(R.id.tips_recycler);
        // Buying the lifetime product drops the ad row. The count falls from five to four, and the
        // second tip moves from position 2 to position 1 yet still opens its detail.
        main.onProductPurchased("pro_lifetime", null);
        settle();
        assertEquals(4, feed.getAdapter().getItemCount());
        assertEquals("Stretch every day", text(feed, 1, R.id.tv_tips_name));
        row(feed, 1).performClick();
        settle();
        assertShows(main, "Short daily stretching");
    }

    /**
     * Starts MainActivity as a female user and switches to Discover by clicking its tab.
     */
    private static MainActivity openDiscover() {
        MainActivity main = startMain("female", 15, 0);
        click(main, R.id.tab_discover);
        return main;
    }

    /**
     * Reads the text of one TextView inside the row at the given adapter position.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** True when the image view comes to show the bitmap of the content server's file. */
    private static boolean loadedFromServer(ImageView view, String file) {
        // A missing or unreadable file fails the test as an AssertionError instead of an
        // IOException.
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(Paths.get("stubs/server/files/images", file));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // Only pixel (0,0) is compared, so any bitmap whose top-left pixel equals the decoded
        // file's counts as loaded.
        int served = BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getPixel(0, 0);
        // Up to 50 settle rounds are allowed. A non-bitmap drawable or a different pixel keeps
        // waiting, and running out returns false, so the caller's assertTrue fails.
        for (int i = 0; i < 50; i++) {
            Drawable drawable = view.getDrawable();
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0) == served) {
                return true;
            }
            settle();
        }
        return false;
    }

    /**
     * Back, once the interstitial interval since the splash's ad has passed: the loaded
     * interstitial stand-in is shown (which uses it up) before the view slides out.
     */
    private static void backThroughInterstitial(MainActivity main) {
        try {
            // Zeroing lastShowTime makes the interval since the last shown ad count as passed, so
            // this back press may show an interstitial.
            Field last = AdManager.class.getDeclaredField("lastShowTime");
            last.setAccessible(true);
            last.setLong(AdManager.getInstance(), 0);
            Field ad = AdManager.class.getDeclaredField("interstitialAd");
            ad.setAccessible(true);
            // Keeping the same InterstitialAd object across the back press lets the test watch its
            // loaded flag drop.
            InterstitialAd loaded = (InterstitialAd) ad.get(AdManager.getInstance());
            assertTrue(loaded.isLoaded());
            main.onBackPressed();
            settle();
            assertFalse(loaded.isLoaded());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
