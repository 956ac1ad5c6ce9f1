// Stand-in for com.sprylab.android.widget.TextureVideoView: a TextureView that plays a video path through
// android.media.MediaPlayer (prepared/error listeners, start, pause, stopPlayback).
package com.sprylab.android.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.MediaController;

import java.io.IOException;

/**
 * Makes one MediaPlayer per setVideoPath call and prepares it at once, attaching the surface
 * whenever the texture exists, while a start() before preparation is remembered in playWhenReady;
 * unlike the library, whose view sizes itself to the video's aspect ratio and releases the player
 * when the texture is destroyed, this stub stretches the video to the view and keeps the player,
 * only detaching its surface.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private boolean prepared;
    /** Whether playback should run once the player is prepared. */
    private boolean playWhenReady;
    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnErrorListener onErrorListener;

    public TextureVideoView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    // No playback controls and no audio focus handling in this stand-in.
    public void setMediaController(MediaController controller) {
    }

    public void setShouldRequestAudioFocus(boolean shouldRequestAudioFocus) {
    }

    public void setVideoPath(String path) {
        releasePlayer();
        // The player prepares without a surface; the surface is attached whenever it is available.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(mp);
                }
                if (playWhenReady && mp == mediaPlayer && !mp.isPlaying()) {
                    mp.start();
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                prepared = false;
                playWhenReady = false;
                return onErrorListener != null && onErrorListener.onError(mp, what, extra);
            }
        });
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(path));
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            MediaPlayer failed = mediaPlayer;
            releasePlayer();
            if (onErrorListener != null) {
                onErrorListener.onError(failed, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public void start() {
        playWhenReady = true;
        if (prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        playWhenReady = false;
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void stopPlayback() {
        playWhenReady = false;
        releasePlayer();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
