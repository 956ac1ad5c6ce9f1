/*
 * Keeps a bottom bar following an anchor view while content scrolls vertically. On each nested
 * pre-scroll the child is placed at the anchor's window y, but never below the coordinator's
 * bottom edge. The gap between the child's bottom and the coordinator's bottom becomes equal left
 * and right margins, capped at maxMargin.
 */
package com.melnolio.tallerworkout.heightincrease.view.custom;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

public class StickyBottomBehavior extends CoordinatorLayout.Behavior {

    private int anchorId;
    private Integer maxMargin;

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child,
                                  View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        View dependency = coordinatorLayout.findViewById(anchorId);


        int[] location = new int[2];
        dependency.getLocationInWindow(location);

        int coordinatorLayoutBottom = coordinatorLayout.getBottom();
        // Take a coordinator bottom of 1000, a child 100 tall and the anchor at y 700: y =
        // min(700, 900) = 700 and margin = 1000 - 800 = 200, then capped by maxMargin. With the
        // anchor at 950, the child sits at 900 with margin 0.
        child.setY(Math.min(location[1], coordinatorLayoutBottom - child.getHeight()));
        int margin = Math.max(coordinatorLayoutBottom - (location[1] + child.getHeight()), 0);

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        lp.leftMargin = Math.min(margin, maxMargin);
        lp.rightMargin = Math.min(margin, maxMargin);
        child.setLayoutParams(lp);

    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes, int type) {
        // Only vertical nested scrolls are accepted, so onNestedPreScroll runs for those alone.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }
}
