/*
 * Plays the entry effects of WorkoutResultView: the view becomes visible as its slide-in animation
 * starts, and when that animation ends a sound plays and a confetti burst fires over the konfetti
 * view.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.animation.Animator;
import android.media.MediaPlayer;
import android.view.View;

import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.utils.ScreenUtils;

import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

class ConfettiAnimListener implements Animator.AnimatorListener {
    final WorkoutResultView resultView;

    ConfettiAnimListener(WorkoutResultView resultView) {
        this.resultView = resultView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Visibility is set here rather than in showResult, so the panel appears together with its
        // slide.
        this.resultView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {

        try {
            // Any exception while creating or starting the player is caught and printed, so a
            // failed sound never stops the confetti below.
            MediaPlayer player = MediaPlayer.create(this.resultView.context, R.raw.audi_script);
            // Released once the sound has played, so no player is left behind per result.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ParticleSystem particleSystem = this.resultView.konfettiView.build();
        int firstColor = this.resultView.getResources().getColor(R.color.confetti_purple);
        // Particles take the four listed colors, fly in any direction from 0 to 359 degrees at
        // speeds from 1 to 12, keep full opacity, live up to 10000 ms, and are rectangles or
        // circles in two sizes.
        ParticleSystem configured = particleSystem.addColors(new int[]{
                firstColor, this.resultView.getResources().getColor(R.color.orange_fb), this.resultView.getResources().getColor(R.color.green), this.resultView.getResources().getColor(R.color.yellow)})
                .setDirection(0.0D, 359.0D)
                .setSpeed(1.0F, 12.0F)
                .setFadeOutEnabled(false)
                .setTimeToLive(10000L)
                .addShapes(new Shape[]{Shape.RECT, Shape.CIRCLE})
                .addSizes(new Size[]{new Size(3, 5.0F), new Size(9, 12.0F)});
        float screenWidth = ScreenUtils.getScreenWidth(this.resultView.context);
        // Example: on a 1080-pixel-wide screen x is 540; for a konfetti view at y 100 with height
        // 900, y is 100 + 300 = 400, and the height part is integer math, so 901 also gives 300.
        float centerRatio = 0.5F;
        // burst from the horizontal center, a third of the way down the confetti view
        configured.setPosition(screenWidth * centerRatio, this.resultView.konfettiView.getY() + this.resultView.konfettiView.getHeight() * 1 / 3).burst(300);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
