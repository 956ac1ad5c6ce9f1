// Stand-in for MPAndroidChart's com.github.mikephil.charting.animation.Easing (only the curve the app uses).
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction EaseInOutExpo = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            if (input <= 0f) {
                return 0f;
            }
            if (input >= 1f) {
                return 1f;
            }
            if (input < 0.5f) {
                return 0.5f * (float) Math.pow(2, 20 * input - 10);
            }
            return 1f - 0.5f * (float) Math.pow(2, -20 * input + 10);
        }
    };
}
