// Stand-in for me.everything.android.ui.overscroll.OverScrollDecoratorHelper: adds no bounce effect; it only
// turns off the platform's over-scroll glow, as the library does, and leaves scrolling as it is.
package me.everything.android.ui.overscroll;

import android.view.View;
import android.widget.ScrollView;

public class OverScrollDecoratorHelper {

    public static void setUpOverScroll(ScrollView scrollView) {
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public static void setUpOverScroll(View view, boolean horizontal) {
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }
}
