package com.vellara.mvp.ui.widget.player;

import android.content.Context;
import android.util.AttributeSet;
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
     * Passes the context and the layout's attributes to FrameLayout; fields are filled only by
     * the ViewBinding.
     */
    public WebVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
