/*
 * A slide-in panel that plays one exercise's video above a banner ad. show passes the gender and
 * exercise key to the slide-in listener. loadVideo shows the banner, looks up the exercise, sets
 * the title and hint, and builds the video address from a decrypted base URL plus the exercise's
 * relative path. It then plays that address through a local caching proxy. initViews sets up the
 * video view once: screen kept on, no media controls, no audio focus request, and error, back and
 * touch listeners.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.danikula.videocache.HttpProxyCacheServer;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.animation.SlideAnimations;
import com.melnolio.tallerworkout.heightincrease.manager.VideoCacheManager;
import com.melnolio.tallerworkout.heightincrease.controller.AdManager;
import com.melnolio.tallerworkout.heightincrease.controller.ExerciseRepository;
import com.melnolio.tallerworkout.heightincrease.controller.StaticLibrary;
import com.melnolio.tallerworkout.heightincrease.entity.ExerciseEntity;
import com.melnolio.tallerworkout.heightincrease.util.CryptoManager;
import com.melnolio.tallerworkout.heightincrease.util.InterpolatorFactory;
import com.sprylab.android.widget.TextureVideoView;

public class ExerciseDetailView extends RelativeLayout implements View.OnClickListener {
    RelativeLayout container;
    Context context;
    private TextView hintView;
    private View rootView;
    private Toolbar toolbar;
    TextureVideoView videoView;

    public ExerciseDetailView(Context context) {
        super(context);
        this.context = context;
        initViews(context, null);
    }

    /**
     * Loads the banner into the container before the video starts, then looks up the exercise by
     * gender and key.
     */
    final void loadVideo(String gender, String exerciseKey) {
        AdManager.getInstance().showBanner(context, container);
        ExerciseEntity exerciseEntity = ExerciseRepository.getInstance(context).getExercise(gender, exerciseKey);
        toolbar.setTitle(exerciseEntity.getName());
        hintView.setText(context.getResources().getString(R.string.exercise_detail_hint));
        // The prepared listener is set before the path so it is in place when preparation
        // completes.
        videoView.setOnPreparedListener(new ExerciseDetailPreparedListener(this));
        HttpProxyCacheServer proxyCacheServer = VideoCacheManager.getProxy(context);
        // Reuses the gender parameter to hold the full address, the decrypted base URL followed by
        // the exercise's relative video path.
        gender = (new StringBuilder()).append(CryptoManager.getInstance().decrypt(StaticLibrary.getBaseUrl())).append(exerciseEntity.getVideoUrl()).toString();
        // The proxy hands back a local URL for that address, so the video streams through the
        // cache server.
        videoView.setVideoPath(proxyCacheServer.getProxyUrl(gender));
    }

    @Override
    public void onClick(View view) {
    }

    private void initViews(Context context, AttributeSet attributeSet) {
        rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_exercise_detail, this);
        toolbar = rootView.findViewById(R.id.exercise_detail_toolbar);
        videoView = rootView.findViewById(R.id.video_view);
        hintView = rootView.findViewById(R.id.tv_hint);
        container = rootView.findViewById(R.id.banner_container);
        videoView.setKeepScreenOn(true);
        videoView.setMediaController(null);
        videoView.setShouldRequestAudioFocus(false);
        videoView.setScaleX(1.00001F);
        videoView.setOnErrorListener(new ExerciseDetailErrorListener(this));
        toolbar.setNavigationOnClickListener(new ExerciseDetailClickListener(this));
        rootView.setOnTouchListener(new ExerciseDetailTouchConsumer(this));
    }

    public ExerciseDetailView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        initViews(context, attributeSet);
    }

    public boolean isOpen() {
        return getVisibility() == View.VISIBLE;
    }

    public void show(String gender, String exerciseKey) {
        // The video loads only through the listener when the panel actually slides
        // in, so opening an open panel reloads nothing.
        if (getVisibility() == View.INVISIBLE)
            SlideAnimations.slideInFromRightWithListener(this, InterpolatorFactory.getInterpolator(context), 300L, new ExerciseDetailShowListener(this, gender, exerciseKey));
    }

    /**
     * Slides out only when visible, so repeated hide calls do nothing.
     */
    public void hide() {
        if (getVisibility() == View.VISIBLE) {
            SlideAnimations.slideOutHorizontallyWithListener(this, InterpolatorFactory.getInterpolator(context), 300L, new ExerciseDetailHideListener(this));
        }
    }
}
