package com.vellara.mvp.ui.widget.player;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.vellara.mobile.R;

public class WebVideoPlayer extends FrameLayout {

    @BindView(R.id.frameContainer)
    FrameLayout frameContainer;

    @BindView(com.facebook.R.id.progress_bar)
    ProgressBar progress_bar;

    /**
     * Passes a null Context to FrameLayout, so this constructor is never usable for real
     * inflation; fields are filled only by the ViewBinding.
     */
    protected WebVideoPlayer() {
        super(null);
    }

}
