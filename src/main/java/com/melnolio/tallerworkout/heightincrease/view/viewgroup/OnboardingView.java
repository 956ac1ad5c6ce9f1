/*
 * Three-page onboarding screen with next, skip and start controls and a page indicator. init
 * inflates the layout, wires the controls and shows the state for the first page. loadPages must
 * run after construction to build the three pages and attach them to the pager and the indicator.
 * onPageSelected switches the controls between the navigation state and the start state. The start
 * button either opens the privacy confirm dialog or reports completion to the listener set through
 * setOnboardingListener.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.adapter.OnboardingPagerAdapter;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.view.dialog.ConfirmDialog;
import com.rd.PageIndicatorView;

public class OnboardingView extends RelativeLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private View rootView;
    private Context context;
    private ViewPager pager;
    private TextView nextText;
    private TextView skipText;
    private PageIndicatorView pageIndicator;
    private Button startButton;

    public OnboardingView(Context context) {
        super(context);
        this.context = context;
        init(context, null);
    }

    public void loadPages() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(context);
        // Pages are inflated with no parent and only then handed to the adapter, which places them
        // in the pager.
        ViewGroup layout1 = (ViewGroup) inflater.inflate(R.layout.onboarding_page_1, null);
        // Only the first page's background goes through a custom Glide target built with this view
        // and the page; the other two pages load straight into their ImageViews.
        Glide.with(context).load(R.drawable.bg_onboarding_1).into(new OnboardingImageTarget(this, layout1));
        Glide.with(context).load(R.drawable.ic_onboarding_1).into(((ImageView) layout1.findViewById(R.id.title_image_1)));
        adapter.addView(layout1);
        ViewGroup layout2 = (ViewGroup) inflater.inflate(R.layout.onboarding_page_2, null);
        Glide.with(context).load(R.drawable.bg_onboarding_2).into(((ImageView) layout2.findViewById(R.id.background_image_2)));
        Glide.with(context).load(R.drawable.ic_onboarding_2).into(((ImageView) layout2.findViewById(R.id.title_image_2)));
        adapter.addView(layout2);
        ViewGroup layout3 = (ViewGroup) inflater.inflate(R.layout.onboarding_page_3, null);
        Glide.with(context).load(R.drawable.bg_onboarding_3).into(((ImageView) layout3.findViewById(R.id.background_image_3)));
        Glide.with(context).load(R.drawable.ic_onboarding_3).into(((ImageView) layout3.findViewById(R.id.title_image_3)));
        adapter.addView(layout3);
        // A limit of 3 with three pages keeps every page in memory, so swiping back does not
        // rebuild a page or reload its images.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(adapter);
        pageIndicator.setViewPager(pager);

    }

    @Override
    public void onClick(View view) {
        // Next moves one page forward, 0 to 1 and 1 to 2; on page 2 it does nothing, and it is
        // hidden there anyway.
        if (view == nextText) {
            if (pager.getCurrentItem() == 0) {
                pager.setCurrentItem(1);
            } else if (pager.getCurrentItem() == 1) {
                pager.setCurrentItem(2);
            }
        } else if (view == skipText) {
            // Skip jumps straight to the last page, which brings up the start button through
            // onPageSelected.
            pager.setCurrentItem(2);

        } else if (view == startButton) {
            // Until privacy has been accepted, start only opens the confirm dialog and does not
            // finish onboarding.
            if (!AppPreferences.getAcceptPrivacy(context)) {
                new ConfirmDialog(context, new OnboardingDismissListener(this)).show();

            } else {
                // With no listener set, pressing start on an accepted screen does nothing.
                if (onboardingListener != null) {
                    onboardingListener.onFinished();
                }
            }
        }
    }

    public OnboardingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.onboarding, this);
        pager = (ViewPager) rootView.findViewById(R.id.pager);
        skipText = (TextView) rootView.findViewById(R.id.skip_text);
        pageIndicator = (PageIndicatorView) rootView.findViewById(R.id.page_indicator);
        startButton = (Button) rootView.findViewById(R.id.start_button);
        nextText = (TextView) rootView.findViewById(R.id.next_text);


        // The start button starts hidden to match the first page, since onPageSelected does not
        // fire for the page the pager opens on.
        startButton.setVisibility(GONE);
        pager.addOnPageChangeListener(this);
        nextText.setOnClickListener(this);
        skipText.setOnClickListener(this);
        startButton.setOnClickListener(this);
        rootView.setOnTouchListener(new OnboardingTouchConsumer(this));
    }

    public boolean isOpen() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 2 is the last of the three pages: the start button replaces the indicator, skip
        // and next; any other page restores them.
        if (position == 2) {
            startButton.setVisibility(VISIBLE);
            pageIndicator.setVisibility(GONE);
            skipText.setVisibility(GONE);
            nextText.setVisibility(GONE);
        } else {
            pageIndicator.setVisibility(VISIBLE);
            startButton.setVisibility(GONE);
            skipText.setVisibility(VISIBLE);
            nextText.setVisibility(VISIBLE);
        }
    }

    public interface OnboardingFinishListener {
        void onFinished();
    }

    /**
     * Completion receiver set through setOnboardingListener; null until then.
     */
    OnboardingFinishListener onboardingListener;

    public void setOnboardingListener(OnboardingFinishListener onboardingListener) {
        this.onboardingListener = onboardingListener;
    }
}
