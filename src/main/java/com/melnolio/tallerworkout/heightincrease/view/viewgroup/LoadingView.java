/*
 * Full-screen loading overlay that blocks the activity while it is up. It inflates a progress
 * layout into itself and starts hidden. show adds it to the activity's content, takes focus so the
 * back-key listener receives events, then fades it in. hide drops focus and the key listener, then
 * fades out and hands the caller's OnHideListener to the animation listener. getInstance keeps one
 * cached view per context, so repeated calls from the same activity reuse it.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.animation.FadeAnimations;

public class LoadingView extends RelativeLayout {

    private View contentView;
    /**
     * Cached view for the most recent context that getInstance was asked for; a call with a
     * different context replaces it.
     */
    private static LoadingView instance = null;

    public LoadingView(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Calls with the same context return the same view; another activity gets a new one.
     */
    public static LoadingView getInstance(Context context) {
        // Compares contexts by identity, so each activity gets its own overlay rather than reusing
        // a view tied to a previous activity.
        if (instance == null || instance.getContext() != context) {
            instance = new LoadingView(context);
        }
        return instance;
    }

    /**
     * Focusable in touch mode, so that the view takes focus once the fade shows it and back-key
     * events reach this view rather than the activity.
     */
    public void show(Context context) {
        setFocusableInTouchMode(true);
        requestFocus();
        ((Activity) context).addContentView(getInstance(context), new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // The key listener is attached on every show and removed in hide, so the back key is only
        // swallowed while the overlay is up.
        setOnKeyListener(new BackKeyListener(this));

        FadeAnimations.fadeInWithListener(this, 300L, new LoadingViewShowListener(this));

    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.progress_dialog, this);
        // Starts GONE, so hide does nothing until a show has made the view visible.
        setVisibility(View.GONE);
        contentView.setOnTouchListener(new ConsumeTouchListener(this));
    }

    public interface OnHideListener {
        void onHidden();
    }

    public void hide(final OnHideListener onHideListener) {
        // Only a VISIBLE overlay is faded out; on a hidden one this returns at once and the given
        // OnHideListener is not passed on.
        if (getVisibility() == View.VISIBLE) {

            setFocusableInTouchMode(false);
            clearFocus();
            setOnKeyListener(null);

            FadeAnimations.fadeOutWithListener(this, 300L, new LoadingViewAnimationListener(this, onHideListener));
        }
    }
}
