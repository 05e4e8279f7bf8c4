/*
 * Inflates include_match_info_progress into this layout from every constructor. It binds the left
 * and right text views, the title text view and the progress bar to package-private fields; no
 * method here sets their contents.
 */
package com.vellara.mvp.ui.widget.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellara.mobile.R;

public class MatchStatProgress extends RelativeLayout {

    /**
     * Left and right labels. The right one keeps the id and field spelling tvProgressRignt, which
     * the binding class must match exactly.
     */
    @BindView(R.id.tvProgressLeft)
    TextView tvProgressLeft;
    @BindView(R.id.tvProgressRignt)
    TextView tvProgressRignt;
    @BindView(R.id.tvProgressTitle)
    TextView tvProgressTitle;
    @BindView(R.id.pbStat)
    ProgressBar pbStat;

    public MatchStatProgress(Context context) {
        super(context);
        init(context);
    }

    public MatchStatProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchStatProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public MatchStatProgress(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * attachToRoot is true, so the inflated views become children of this view and the returned
     * root is this view. ButterKnife.bind then fills the four fields, which stay null until it
     * runs.
     */
    public void init(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.include_match_info_progress, this, true);
        ButterKnife.bind(this, rootView);
    }
}
