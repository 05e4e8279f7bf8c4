// Stand-in for DKPlayer's StandardVideoController (com.dueeeke.videocontroller, not served): the layer
// over a VideoView with the title and a play/pause button.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoView;

public class StandardVideoController extends FrameLayout {
    private VideoView videoView;
    private ImageView playButton;

    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds the title (when not empty) and the play/pause button; a live stream is shown the same way. */
    public void addDefaultControlComponent(String title, boolean isLive) {
        // isLive is ignored in this stub; in DKPlayer it picks the live control bar instead of the
        // seekable playback bar.
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(getContext());
            titleView.setText(title);
            titleView.setTextColor(Color.WHITE);
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            titleView.setPadding(pad, pad, pad, pad);
            addView(titleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        }
        playButton = new ImageView(getContext());
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setOnClickListener(v -> {
            if (videoView == null) return;
            if (videoView.isPlaying()) videoView.pause();
            else videoView.start();
        });
        addView(playButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Called by the VideoView this controller is set on. */
    public void setVideoView(VideoView videoView) {
        this.videoView = videoView;
        onPlayStateChanged();
    }

    /** Called by the VideoView when it starts, pauses, ends or is released. */
    public void onPlayStateChanged() {
        if (playButton != null && videoView != null) {
            playButton.setImageResource(videoView.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }
}
