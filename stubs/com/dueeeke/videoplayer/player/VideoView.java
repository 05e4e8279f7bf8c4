// Stand-in for DKPlayer's VideoView (com.dueeeke.videoplayer, not served): plays a URL with
// android.media.MediaPlayer on a SurfaceView, with a StandardVideoController laid over it.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

import java.io.IOException;

public class VideoView extends FrameLayout implements SurfaceHolder.Callback {
    private final SurfaceView surfaceView;
    private MediaPlayer player;
    private boolean prepared;
    private boolean paused;
    private String url;
    private StandardVideoController controller;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoController(StandardVideoController controller) {
        if (this.controller != null) removeView(this.controller);
        this.controller = controller;
        addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        controller.setVideoView(this);
    }

    /** Starts playing the URL, or goes on after a pause. */
    public void start() {
        paused = false;
        if (player != null) {
            if (prepared && !player.isPlaying()) player.start();
            changed();
            return;
        }
        if (url == null) return;
        // A plain MediaPlayer is used with no audio focus request and no keep-screen-on, both of
        // which the library's VideoView handles itself.
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (!paused) mp.start();
            changed();
        });
        player.setOnCompletionListener(mp -> changed());
        // An error here only releases the player and returns the view to idle, whereas the library
        // moves to an error state that its controller shows to the user.
        player.setOnErrorListener((mp, what, extra) -> {
            release();
            return true;
        });
        try {
            player.setDataSource(url);
            if (surfaceView.getHolder().getSurface().isValid()) player.setDisplay(surfaceView.getHolder());
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            release();
        }
        changed();
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public void pause() {
        if (player == null) return;
        paused = true;
        if (isPlaying()) player.pause();
        changed();
    }

    /** Plays again after pause(). */
    public void resume() {
        if (player != null && paused) start();
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        paused = false;
        changed();
    }

    /** This view has no full-screen mode, so back is never used up here. */
    public boolean onBackPressed() {
        return false;
    }

    private void changed() {
        if (controller != null) controller.onPlayStateChanged();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) player.setDisplay(null);
    }
}
