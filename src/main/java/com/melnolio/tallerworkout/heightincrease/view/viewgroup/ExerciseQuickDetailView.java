/*
 * Overlay panel that previews one exercise with its name, a fixed description, a video and a close
 * button. show() fills the panel through setData(), starts playback, fades the panel in and slides
 * the content up. hide() pauses playback and runs the reverse animations, leaving the end-of-slide
 * work to a QuickDetailHideListener. The video source is a local proxy URL from an
 * HttpProxyCacheServer, so the stream is fetched through that proxy. Prepared, error and touch
 * handling live in separate listener classes, each holding this view.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.danikula.videocache.HttpProxyCacheServer;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.animation.FadeAnimations;
import com.melnolio.tallerworkout.heightincrease.animation.SlideAnimations;
import com.melnolio.tallerworkout.heightincrease.controller.StaticLibrary;
import com.melnolio.tallerworkout.heightincrease.entity.ExerciseEntity;
import com.melnolio.tallerworkout.heightincrease.manager.VideoCacheManager;
import com.melnolio.tallerworkout.heightincrease.util.CryptoManager;
import com.melnolio.tallerworkout.heightincrease.util.InterpolatorFactory;
import com.sprylab.android.widget.TextureVideoView;

public class ExerciseQuickDetailView extends RelativeLayout implements View.OnClickListener {
    Context context;
    private View rootView;
    private LinearLayout contentLayout;
    private ImageView closeButton;
    TextureVideoView videoView;
    private TextView nameText, descriptionText;
    private QuickDetailListener listener;
    /**
     * Controls whether show() calls setData(); while it is true, every show reloads the name and
     * video path before playback starts.
     */
    boolean loadData = true;

    public ExerciseQuickDetailView(Context context) {
        super(context);
        this.context = context;
        initViews(context, null);
    }

    public ExerciseQuickDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context, attrs);
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            hide();
        }
    }

    /**
     * The description is always the same string resource and is not taken from the exercise; only
     * the name and video vary per exercise.
     */
    public void setData(ExerciseEntity exercise) {
        nameText.setText(exercise.getName());
        descriptionText.setText(context.getResources().getString(R.string.repeat_exercise_desc));
        // Registered before setVideoPath() so the listener is in place before the new source
        // starts preparing.
        videoView.setOnPreparedListener(new ExerciseQuickDetailPreparedListener(this));
        HttpProxyCacheServer proxy = VideoCacheManager.getProxy(context);
        // The full address is the decrypted base URL with the exercise's relative video path
        // appended; the proxy then maps it to its own local URL.
        String proxyUrl = proxy.getProxyUrl(CryptoManager.getInstance().decrypt(StaticLibrary.getBaseUrl()) + exercise.getVideoUrl());
        videoView.setVideoPath(proxyUrl);
    }

    public void setExerciseQuickDetailListener(QuickDetailListener exerciseQuickDetailListener) {
        this.listener = exerciseQuickDetailListener;
    }

    public boolean isVisibleState() {
        return getVisibility() == VISIBLE;
    }

    public void stopVideo() {
        videoView.stopPlayback();
    }

    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as parent attaches the layout's views as children of this
        // RelativeLayout, so the lookups below search inside it.
        rootView = inflater.inflate(R.layout.layout_exercise_quick_info, this);
        contentLayout = rootView.findViewById(R.id.contentLayout);
        closeButton = rootView.findViewById(R.id.closeButton);
        videoView = rootView.findViewById(R.id.exercise_video_view);
        nameText = rootView.findViewById(R.id.name);
        descriptionText = rootView.findViewById(R.id.desc);
        videoView.setKeepScreenOn(true);
        // A null controller means no playback controls appear over the video.
        videoView.setMediaController(null);
        videoView.setShouldRequestAudioFocus(false);
        videoView.setScaleX(1.00001f);
        videoView.setOnErrorListener(new ExerciseQuickDetailErrorListener(this));
        closeButton.setOnClickListener(this);
        rootView.setOnTouchListener(new ExerciseQuickDetailTouchConsumer(this));
    }

    public void show(ExerciseEntity exercise) {
        // Acts only when the panel is INVISIBLE, so a panel that is already showing is not
        // reloaded or re-animated, and a GONE panel is left alone.
        if (getVisibility() == INVISIBLE) {
            if (loadData) {
                setData(exercise);
            }
            videoView.start();
            FadeAnimations.fadeInShow(this, 300);
            SlideAnimations.slideInVertically(contentLayout, InterpolatorFactory.getEnterOffset(context), 300);
        }
    }

    public void hide() {
        // Mirrors show(): only a visible panel is hidden, and playback is paused before the 300 ms
        // fade and slide begin together.
        if (getVisibility() == VISIBLE) {
            videoView.pause();
            FadeAnimations.fadeOutInvisible(this, 300);
            SlideAnimations.slideOutVerticallyWithListener(contentLayout, InterpolatorFactory.getExitOffset(context), 300, new QuickDetailHideListener(this));
        }
    }

    public interface QuickDetailListener {

    }
}
