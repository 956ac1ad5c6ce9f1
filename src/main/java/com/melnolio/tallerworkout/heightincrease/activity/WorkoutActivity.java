/*
 * Runs the guided workout screen. An intent with an action schedules loading of the exercise list,
 * then showExercise plays each exercise video through the caching proxy and skips any that are not
 * cached. A tick runnable posted on the shared handler drives the progress bars. Background music
 * and text-to-speech run alongside, governed by preference toggles and by audio-focus changes that
 * pause through togglePause and the pausedBy flags. Passing the last exercise calls finishWorkout,
 * which speaks a closing message and posts a save; stopWorkout records partial time to the daily
 * report. Many fields are package-visible so the helper listener and runnable classes can read and
 * change this state.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.animation.FadeAnimations;
import com.melnolio.tallerworkout.heightincrease.base.BaseActivity;
import com.melnolio.tallerworkout.heightincrease.controller.AdManager;
import com.melnolio.tallerworkout.heightincrease.controller.StaticLibrary;
import com.melnolio.tallerworkout.heightincrease.manager.AdConfig;
import com.melnolio.tallerworkout.heightincrease.manager.VideoCacheManager;
import com.melnolio.tallerworkout.heightincrease.entity.DailyReportEntity;
import com.melnolio.tallerworkout.heightincrease.entity.ExerciseEntity;
import com.melnolio.tallerworkout.heightincrease.entity.MyPlanEntity;
import com.melnolio.tallerworkout.heightincrease.entity.ProgramEntity;
import com.melnolio.tallerworkout.heightincrease.entity.WorkoutTrackEntity;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.util.ConnectivityUtils;
import com.melnolio.tallerworkout.heightincrease.util.CryptoManager;
import com.melnolio.tallerworkout.heightincrease.util.CalorieConverter;
import com.melnolio.tallerworkout.heightincrease.util.ToastHelper;
import com.melnolio.tallerworkout.heightincrease.view.custom.AnimateHorizontalProgressBar;
import com.melnolio.tallerworkout.heightincrease.view.dialog.ConfirmCancelDialog;
import com.melnolio.tallerworkout.heightincrease.view.dialog.MessageDialog;
import com.melnolio.tallerworkout.heightincrease.view.nativead.AdmobNativeAdsType1;
import com.melnolio.tallerworkout.heightincrease.view.nativead.FacebookNativeBannerAdsType1;
import com.melnolio.tallerworkout.heightincrease.view.viewgroup.ExerciseQuickDetailView;
import com.melnolio.tallerworkout.heightincrease.view.viewgroup.WorkoutResultView;
import com.sprylab.android.widget.TextureVideoView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Acts as its own audio-focus listener in requestAudioFocus and onDestroy, so focus changes caused
 * by other apps arrive in onAudioFocusChange.
 */
public class WorkoutActivity extends BaseActivity implements AudioManager.OnAudioFocusChangeListener {
    static final String CLASS_NAME = WorkoutActivity.class.getName();
    private RelativeLayout detailLayout;
    private ImageView playPauseButton;

    @Override
    public void onAudioFocusChange(int audioFocusChangeState) {
        // Losses pause music and the workout only while workoutRunning, and record which kind of
        // loss happened so the next gain knows how to resume. A duck request only sets a flag and
        // does not lower the volume.
        switch (audioFocusChangeState) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // After a transient loss, the music resume is posted a second later instead of
                // resuming music directly here.
                if (pausedByTransientLoss) {
                    // Only the music resumes on a gain; the workout stays paused from the loss
                    // until the user presses play.
                    if (workoutRunning) {
                        handler.postDelayed(new ResumeMusicRunnable(this), 1000);
                        pausedByTransientLoss = false;
                    }
                } else if (pausedByLoss) {
                    if (workoutRunning) {
                        resumeMusic();
                        pausedByLoss = false;
                    }
                } else if (!ducked) {
                    // A plain gain with no recorded pause and no duck, such as one granted after a
                    // delayed request, starts music if the workout is running.
                    if (workoutRunning) {
                        resumeMusic();
                    }
                }
                // Cleared on every gain, so a duck suppresses the resume for a single gain event
                // only.
                ducked = false;
                break;
            // A permanent loss pauses both the music and the timer.
            case AudioManager.AUDIOFOCUS_LOSS:
                if (workoutRunning) {
                    pauseMusic();
                    togglePause(true);
                    pausedByLoss = true;
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (workoutRunning) {
                    pauseMusic();
                    togglePause(true);
                    pausedByTransientLoss = true;
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                ducked = true;
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the quick detail panel. On the result screen it shows an interstitial
        // and then hands over to WorkoutFinishedCallback. Otherwise it asks whether to leave.
        if (quickDetailView != null && quickDetailView.isVisibleState()) {
            quickDetailView.hide();
        } else if (resultView != null && resultView.isResultVisible()) {
            AdManager.getInstance().showInterstitial(this, false, new WorkoutFinishedCallback(this));
        } else {
            showExitDialog();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == musicToggle) {
            toggleMusic();
        } else if (v == soundToggle) {
            toggleSound();
        } else if (v == previousButton) {
            // The button stays disabled until EnablePreviousButtonRunnable runs 600 ms later, so
            // quick repeated taps cannot each move an exercise.
            previousButton.setEnabled(false);
            moveToExercise(-1);
            handler.postDelayed(new EnablePreviousButtonRunnable(this), 600);
        } else if (v == playPauseButton) {
            // When paused, this button resumes. While running it asks to exit instead of pausing,
            // and showExitDialog pauses first.
            if (paused) {
                togglePause(false);
            } else {
                showExitDialog();
            }
        } else if (v == nextButton) {
            nextButton.setEnabled(false);
            moveToExercise(1);
            handler.postDelayed(new EnableNextButtonRunnable(this), 600);
        } else if (v == detailLayout) {
            // Tapping the exercise area opens the quick detail for the current exercise and pauses
            // the workout.
            if (quickDetailView != null && !quickDetailView.isVisibleState()) {
                quickDetailView.show(currentExercise);
                togglePause(true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout);
        // The view fields are bound before handleStartIntent, so they are set when the delayed
        // workout load runs.
        bindViews();
        handleStartIntent();
    }


    @Override
    protected void onDestroy() {
        // Teardown order: stop the tick, shut down speech, release music, abandon audio focus,
        // stop both videos, then drop the keep-screen-on flag.
        handler.removeCallbacks(progressTicker);
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        // Player or audio-service errors are only logged, so the remaining teardown still runs.
        try {
            if (musicPlayer != null) {
                // The player is stopped and reset only while playing, but it is released in either
                // case.
                if (musicPlayer.isPlaying()) {
                    musicPlayer.stop();
                    musicPlayer.reset();
                }
                musicPlayer.release();
                musicPlayer = null;
            }
            AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Built with the same gain type, attributes and listener that requestAudioFocus
                // uses.
                AudioFocusRequest audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(new AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .setUsage(AudioAttributes.USAGE_MEDIA).build())
                        .setAcceptsDelayedFocusGain(true)
                        .setOnAudioFocusChangeListener(this)
                        .build();
                am.abandonAudioFocusRequest(audioFocusRequest);
            } else {
                am.abandonAudioFocus(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        videoView.stopPlayback();
        if (quickDetailView != null) {
            quickDetailView.stopVideo();
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Leaving the screen pauses music and the workout and sets pausedOnLeave. onResume
        // restarts only the music, so the user resumes the workout with the play button.
        if (workoutRunning) {
            pauseMusic();
            togglePause(true);
            pausedOnLeave = true;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (workoutRunning) {
            if (AppPreferences.getEnableBackgroundMusic(this)) {
                resumeMusic();
            }
        }
    }

    private void showExitDialog() {
        // Pauses before showing, so the timer and video stop while the dialog is up.
        // WorkoutExitCallback handles the user's choice.
        Dialog dialog = new ConfirmCancelDialog(this, new WorkoutExitCallback(this));
        togglePause(true);
        dialog.show();
    }

    final void resumeMusic() {
        // Music turned off by the user stays off, whichever pause or focus change this follows.
        if (!AppPreferences.getEnableBackgroundMusic(this)) {
            return;
        }
        try {
            // A paused existing player is started again. With no player, startMusic builds one and
            // prepares it asynchronously.
            if (musicPlayer != null) {
                if (!musicPlayer.isPlaying()) {
                    musicPlayer.start();
                }
            } else {
                startMusic();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void pauseMusic() {
        try {
            // If the player is in a bad state it is stopped, released and set to null, so the next
            // resumeMusic builds a new one through startMusic.
            if (musicPlayer != null && musicPlayer.isPlaying()) {
                musicPlayer.pause();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            musicPlayer.stop();
            musicPlayer.release();
            musicPlayer = null;
        }
    }

    private void toggleMusic() {
        // The preference is written before resumeMusic is called. resumeMusic reads that
        // preference and returns early when music is off, so swapping these steps would keep music
        // silent.
        if (AppPreferences.getEnableBackgroundMusic(this)) {
            AppPreferences.setEnableBackgroundMusic(this, false);
            musicToggle.setImageResource(R.drawable.ic_volume_off_black_24dp);
            pauseMusic();
        } else {
            AppPreferences.setEnableBackgroundMusic(this, true);
            musicToggle.setImageResource(R.drawable.ic_volume_up_black_24dp);
            resumeMusic();
        }
    }

    private void toggleSound() {
        // Turning speech off also cuts off any utterance in progress. Turning it on takes effect
        // at the next speak call.
        if (AppPreferences.getEnableTts(this)) {
            AppPreferences.setEnableTts(this, false);
            soundToggle.setImageResource(R.drawable.speaker_mute_on);
            if (tts != null && tts.isSpeaking()) {
                tts.stop();
            }
        } else {
            AppPreferences.setEnableTts(this, true);
            soundToggle.setImageResource(R.drawable.speaker_on);
        }
    }

    final void finishWorkout() {
        // Stops music, the tick and keep-screen-on. Queues the closing phrases with one second of
        // silence after each, loads the result view's ad, and posts WorkoutSaveRunnable one second
        // later.
        pauseMusic();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        handler.removeCallbacks(progressTicker);

        speakWithSilence(1000, getResources().getString(R.string.last_exercise_label), getResources().getString(R.string.title_congratulations));
        if (resultView != null) {
            resultView.loadNativeAd();
        }
        handler.postDelayed(new WorkoutSaveRunnable(this), 1000);
    }

    final void startMusic() {
        try {
            // The music URL is the decrypted base URL followed by a fixed file name.
            String musicUrl = CryptoManager.getInstance().decrypt(StaticLibrary.getBaseUrl()) + "/music_background.mp3";
            // With no cached copy and no connection, no player is created and musicPlayer stays
            // null.
            if (!VideoCacheManager.isCached(this, musicUrl) && !ConnectivityUtils.isOnline(this)) {
                return;
            }
            // Playback goes through the caching proxy, so a cached track is served from disk.
            HttpProxyCacheServer proxy = VideoCacheManager.getProxy(this);
            musicPlayer = new MediaPlayer();
            musicPlayer.setDataSource(proxy.getProxyUrl(musicUrl));
            // The track loops at 60% volume on both channels.
            musicPlayer.setLooping(true);
            musicPlayer.setVolume(0.6f, 0.6f);
            musicPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA).build());
            musicPlayer.setOnPreparedListener(new PreparedMediaPlayerListener(this));
            musicPlayer.prepareAsync();
            // Focus is requested after prepareAsync. The result is ignored, and later focus
            // changes reach onAudioFocusChange.
            requestAudioFocus();
        } catch (IOException | IllegalArgumentException ex) {
            ex.printStackTrace();
        }
    }

    final void showNativeAd() {
        // Any network value other than "admob" uses the Facebook layout. A visible ad fades out
        // over 200 ms and its reload is posted 250 ms later, after the fade ends. A hidden view
        // loads directly.
        switch (AdConfig.getInstance().getAdNetwork()) {
            case "admob":
                if (admobAdView.getVisibility() == View.VISIBLE) {
                    FadeAnimations.fadeOutInvisible(admobAdView, 200);
                    handler.postDelayed(new AdmobAdRunnable(this), 250);
                } else {
                    new AdmobNativeAdsType1(this, admobAdView).loadAd(null);
                }
                break;
            case "fb":
            default:
                if (nativeAdLayout.getVisibility() == View.VISIBLE) {
                    FadeAnimations.fadeOutInvisible(nativeAdLayout, 200);
                    handler.postDelayed(new FacebookAdRunnable(this), 250);
                } else {
                    new FacebookNativeBannerAdsType1(this, nativeAdLayout).loadAd(null);
                }
        }
    }

    final void stopWorkout() {
        // Ends early: stops music, the tick and speech, and records the elapsed seconds against
        // planIndex. It then clears workoutRunning so focus and lifecycle callbacks stop touching
        // playback, and shows an interstitial before WorkoutCancelCallback.
        pauseMusic();
        handler.removeCallbacks(progressTicker);
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        recordWorkout(planIndex, elapsedSeconds);
        workoutRunning = false;
        AdManager.getInstance().showInterstitial(this, false, new WorkoutCancelCallback(this));
    }

    private void moveToExercise(int dir) {
        // The tick is removed first, so the old exercise's timer cannot advance while the next one
        // loads.
        handler.removeCallbacks(progressTicker);
        try {
            // Going forward fills the current bar to max; going back resets it. The bar at the new
            // index is then set to zero. If the new index has no child, getChildAt returns null
            // and the call throws after currentIndex has already changed. Because the exception is
            // only logged, showExercise still sees the new index.
            if (dir > 0) {
                ((AnimateHorizontalProgressBar) exerciseProgressLayout.getChildAt(currentIndex)).setProgressToMax();
                currentIndex += dir;
                ((AnimateHorizontalProgressBar) exerciseProgressLayout.getChildAt(currentIndex)).setProgress(0);
            } else {
                ((AnimateHorizontalProgressBar) exerciseProgressLayout.getChildAt(currentIndex)).reset();
                currentIndex += dir;
                ((AnimateHorizontalProgressBar) exerciseProgressLayout.getChildAt(currentIndex)).setProgress(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showExercise();
    }

    final void showExercise() {
        // An index past the end means every exercise is done. For example, index 5 in a list of 5
        // finishes the workout.
        if (currentIndex > exercises.size() - 1) {
            finishWorkout();
            return;
        }
        // Each exercise starts unpaused, with the play icon shown.
        exerciseReady = true;
        paused = false;
        currentExercise = exercises.get(currentIndex);
        quickDetailView.setData(currentExercise);
        nameText.setText(currentExercise.getName());
        hintText.setVisibility(View.INVISIBLE);
        // Shown one-based, so index 2 of 5 reads "3/5".
        counterText.setText(currentIndex + 1 + "/" + exercises.size());
        repsText.setVisibility(View.VISIBLE);
        durationText.setText(currentExercise.getDuration() + "\"");
        playPauseButton.setImageResource(R.drawable.boost_play_ic);
        if (currentIndex == 0) {
            previousButton.setVisibility(View.INVISIBLE);
        } else {
            previousButton.setVisibility(View.VISIBLE);
        }
        if (currentIndex == exercises.size() - 1) {
            nextButton.setVisibility(View.INVISIBLE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
        }
        try {
            // The previous video player is stopped before the new path is set.
            if (videoPlayer != null && videoPlayer.isPlaying()) {
                videoPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only cached videos play. The decrypted base URL plus the exercise's video path is
        // checked against the cache, then opened through the proxy.
        if (VideoCacheManager.isCached(this, CryptoManager.getInstance().decrypt(StaticLibrary.getBaseUrl()) + currentExercise.getVideoUrl())) {
            videoView.setOnErrorListener(new WorkoutMediaErrorListener(this));
            videoView.setOnPreparedListener(new WorkoutPreparedListener(this));
            HttpProxyCacheServer proxy = VideoCacheManager.getProxy(this);
            videoView.setVideoPath(proxy.getProxyUrl(CryptoManager.getInstance().decrypt(StaticLibrary.getBaseUrl()) + currentExercise.getVideoUrl()));
            return;
        }
        // An uncached exercise is skipped with a toast, and the method recurses to the next one.
        // Once past the end, a workout with zero elapsed seconds goes through stopWorkout;
        // otherwise it finishes. For example, three exercises with none cached recurse to index 3,
        // then stop.
        ToastHelper.showShortToast(this, getResources().getString(R.string.toast_resource_not_ready));
        currentIndex++;
        if (currentIndex <= exercises.size() - 1) {
            showExercise();
        } else if (elapsedSeconds == 0) {
            stopWorkout();
        } else {
            finishWorkout();
        }
    }

    protected void handleStartIntent() {
        Intent it = this.getIntent();
        // The delayed load uses a new Handler rather than the handler field, so removeCallbacks on
        // that field does not cancel it.
        if (it != null && it.getAction() != null) {
            // An intent with an action loads the workout a second later; one without shows the
            // error dialog instead.
            new Handler().postDelayed(new LoadWorkoutTask(this, it), 1000);
        } else {
            showErrorDialog();
        }
    }

    private boolean requestAudioFocus() {
        // Requests full focus for music playback. It uses AudioFocusRequest on API 26 and above,
        // and the stream-based call on older versions. It returns true only for an immediate
        // grant; a delayed grant returns false and arrives later as AUDIOFOCUS_GAIN.
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setUsage(AudioAttributes.USAGE_MEDIA).build())
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(this)
                    .build();
            result = am.requestAudioFocus(audioFocusRequest);
        } else {
            result = am.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    protected void bindViews() {
        exerciseProgressLayout = findViewById(R.id.activity_workout_layout_progress_exercise);

        nativeAdLayout = findViewById(R.id.activity_workout_fb_native_ad);
        admobAdView = findViewById(R.id.view_native_admob);

        subtitleText = findViewById(R.id.activity_workout_txt_title_workout);
        counterText = findViewById(R.id.activity_workout_txt_counter);
        repsText = findViewById(R.id.activity_workout_txt_reps);
        videoView = findViewById(R.id.activity_workout_video);
        hintText = findViewById(R.id.activity_workout_txt_hint);
        nameText = findViewById(R.id.activity_workout_txt_name);
        durationText = findViewById(R.id.activity_workout_txt_duration);
        soundToggle = findViewById(R.id.activity_workout_sound_button);
        musicToggle = findViewById(R.id.activity_workout_music_button);
        overallProgress = findViewById(R.id.activity_workout_progressbar_overall);
        previousButton = findViewById(R.id.activity_workout_previous_button);
        playPauseButton = findViewById(R.id.activity_workout_play_pause_button);
        nextButton = findViewById(R.id.activity_workout_next_button);
        contentLayout = findViewById(R.id.activity_workout_layout_content);
        detailLayout = findViewById(R.id.activity_workout_layout_detail);
        resultView = findViewById(R.id.workout_result_view);
        quickDetailView = findViewById(R.id.workout_quick_detail_view);

        // The quick detail and result views get their listeners here, before any exercise is
        // shown.
        quickDetailView.setExerciseQuickDetailListener(new QuickDetailCallback(this));
        resultView.setWorkoutResultViewListener(new WorkoutResultCallback(this));

        contentLayout.setVisibility(View.VISIBLE);
        hintText.setVisibility(View.INVISIBLE);
        previousButton.setVisibility(View.INVISIBLE);


        // The video view keeps the screen on while shown; the window flag cleared in finishWorkout
        // and onDestroy is a separate setting.
        videoView.setKeepScreenOn(true);
        videoView.setMediaController(null);
        // The video view does not request audio focus itself, leaving focus handling to
        // requestAudioFocus for the music.
        videoView.setShouldRequestAudioFocus(false);
        float ratio = 1.00001f;
        videoView.setScaleX(ratio);

        musicToggle.setOnClickListener(this);
        soundToggle.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        detailLayout.setOnClickListener(this);
        contentLayout.setOnTouchListener(new TouchBlockListener(this));
    }

    void togglePause(boolean changeUI) {
        // Only a call with changeUI false while paused resumes. Every other call pauses, so
        // togglePause(true) always pauses, and togglePause(false) while running also pauses.
        if (paused && !changeUI) {
            paused = false;
            try {
                // Any failure here, including a videoPlayer not yet set, is logged and the rest of
                // the resume continues.
                videoPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            playPauseButton.setImageResource(R.drawable.boost_play_ic);
            try {
                // The bar for the current exercise is the child of exerciseProgressLayout at
                // currentIndex; a missing child is caught and logged.
                overallProgress.resume();
                ((AnimateHorizontalProgressBar) exerciseProgressLayout.getChildAt(currentIndex)).resume();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The tick restarts 300 ms after resuming rather than immediately.
            handler.postDelayed(progressTicker, 300);
        } else {
            paused = true;
            try {
                videoPlayer.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            playPauseButton.setImageResource(R.drawable.pause_bt_ic);
            try {
                overallProgress.pause();
                ((AnimateHorizontalProgressBar) exerciseProgressLayout.getChildAt(currentIndex)).pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            handler.removeCallbacks(progressTicker);
        }
    }

    void speak(CharSequence text) {
        // Speaks only when a TextToSpeech exists, the preference allows it and the workout is not
        // paused. QUEUE_FLUSH drops anything already queued.
        boolean tts_enabled = AppPreferences.getEnableTts(this);
        if (tts != null && tts_enabled && !paused) {
            if (tts.isSpeaking()) {
                tts.stop();
            }
            tts.speak(text.toString(), TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    private void speakWithSilence(int duration, CharSequence... texts) {
        // Queues each text followed by duration milliseconds of silence. For example, two texts
        // with 1000 give speech, a 1 s pause, speech, then another 1 s pause.
        boolean tts_enabled = AppPreferences.getEnableTts(this);
        if (tts != null && tts_enabled && !paused) {
            if (tts.isSpeaking()) {
                tts.stop();
            }
            for (CharSequence text : texts) {
                tts.speak(text.toString(), TextToSpeech.QUEUE_ADD, null);
                tts.playSilentUtterance(duration, TextToSpeech.QUEUE_ADD, null);
            }
        }
    }

    final void initTts() {
        // TtsInitListener receives the engine's init result. The tts field is non-null from here
        // on, even before init completes.
        tts = new TextToSpeech(this, new TtsInitListener(this));
    }

    final void showErrorDialog() {
        Dialog dialog = new MessageDialog(this, new DialogCancelCallback(this));
        // Nothing is shown while finishing. If showing fails, the activity ends with
        // RESULT_CANCELED and its own intent.
        if (!isFinishing()) {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
                setResult(Activity.RESULT_CANCELED, getIntent());
                finish();
            }
        }
    }

    final void maybeShowAd() {
        // Refresh the native ad once every full minute of training
        if (!AdManager.getInstance().isAdsDisabled() && elapsedSeconds > 0 && elapsedSeconds % 60 == 0) {
            showNativeAd();
        }
    }

    private void recordWorkout(int exerciseIndex, int time) {
        // Rounds seconds up to whole minutes, so 61 s gives 2 and 120 s gives 2. With no daily
        // reports nothing is recorded; otherwise the last report gets a track entry plus the added
        // minutes and calories, then everything is saved.
        int minutes = (time / 60);
        if (time % 60 != 0) {
            minutes++;
        }
        ArrayList<DailyReportEntity> dailyReportEntities = AppPreferences.getDailyReport(this);
        if (dailyReportEntities.size() > 0) {
            float calories = dailyReportEntities.get(dailyReportEntities.size() - 1).getCalories();
            int totalMinutes = dailyReportEntities.get(dailyReportEntities.size() - 1).getMinutes();
            String day = dailyReportEntities.get(dailyReportEntities.size() - 1).getDay() + "/"
                    + dailyReportEntities.get(dailyReportEntities.size() - 1).getMonth() + "/"
                    + dailyReportEntities.get(dailyReportEntities.size() - 1).getYear();
            String name = "";
            String note = "";
            // An index of -1 leaves the note empty. Otherwise the note is one-based, so index 0
            // reads as exercise 1.
            if (exerciseIndex != -1) {
                note = getString(R.string.exercise_title) + " " + (exerciseIndex + 1);
            }
            // A program takes precedence and uses planName; otherwise the custom plan's name is
            // used. With neither, the name stays empty.
            if (program != null) {
                name = planName;
            } else if (myPlan != null) {
                name = myPlan.getName();
            }
            // Calories come from the raw seconds, not from the rounded minutes.
            WorkoutTrackEntity workoutTrackEntity = new WorkoutTrackEntity(day, name, note, System.currentTimeMillis(),
                    minutes, CalorieConverter.secondsToCalories(time), false);
            if (dailyReportEntities.get(dailyReportEntities.size() - 1).getWorkoutTrackEntities() == null) {
                dailyReportEntities.get(dailyReportEntities.size() - 1).setWorkoutTrackEntities(new ArrayList<>());
            }
            // Inserted at position 0, so the newest track is listed first.
            dailyReportEntities.get(dailyReportEntities.size() - 1).getWorkoutTrackEntities().add(0, workoutTrackEntity);
            dailyReportEntities.get(dailyReportEntities.size() - 1).setCalories(calories + CalorieConverter.secondsToCalories(time));
            dailyReportEntities.get(dailyReportEntities.size() - 1).setMinutes(totalMinutes + minutes);

            AppPreferences.setDailyReports(this, dailyReportEntities);
        }
    }

    private TextureVideoView videoView;
    private TextView counterText;
    AnimateHorizontalProgressBar overallProgress;
    ImageView previousButton;
    ImageView soundToggle;
    ImageView musicToggle;
    ImageView nextButton;
    TextView hintText;
    private TextView nameText;
    TextView durationText;
    TextView subtitleText;
    TextView repsText;
    RelativeLayout contentLayout;
    WorkoutResultView resultView;
    private ExerciseQuickDetailView quickDetailView;
    /**
     * Exercises in play order. currentIndex points into this list and into the matching bar in
     * exerciseProgressLayout.
     */
    ArrayList<ExerciseEntity> exercises = new ArrayList<>();
    ProgramEntity program;
    MyPlanEntity myPlan;
    TextToSpeech tts;
    MediaPlayer videoPlayer;
    MediaPlayer musicPlayer;
    LinearLayout exerciseProgressLayout;
    NativeAdLayout nativeAdLayout;
    UnifiedNativeAdView admobAdView;
    /**
     * Main-thread handler shared by the tick, the button re-enables, the ad reloads and the save
     * posted after finishing.
     */
    Handler handler = new Handler();

    /**
     * Gates the audio-focus and lifecycle callbacks; stopWorkout clears it.
     */
    boolean workoutRunning = false;
    boolean paused = false;

    int currentIndex = 0;
    ExerciseEntity currentExercise = null;
    int countdown = 0;
    /**
     * Seconds trained so far. It drives maybeShowAd and the minutes and calories saved by
     * recordWorkout.
     */
    int elapsedSeconds;
    int planIndex;
    boolean pausedOnLeave = false;
    boolean exerciseReady = true;
    int pendingStep = 0;
    String gender = "female";
    String planName = "";

    /**
     * Posted and removed only through handler, so removeCallbacks(progressTicker) stops the timer.
     */
    Runnable progressTicker = new WorkoutTickRunnable(this);
    /**
     * ducked records a duck request and is cleared on every gain. pausedByLoss and
     * pausedByTransientLoss record which loss paused music and are cleared when a gain resumes it.
     */
    private boolean ducked;
    private boolean pausedByLoss;
    private boolean pausedByTransientLoss = false;
}
