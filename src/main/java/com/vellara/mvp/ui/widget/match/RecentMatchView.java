/*
 * Lays out one recent match: start time, live icon and, for each side, score, flag image, area
 * image and team name. Every constructor calls init, which inflates include_recent_match into this
 * layout and binds the ten fields through ButterKnife; no method here writes to them.
 */
package com.vellara.mvp.ui.widget.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellara.mobile.R;

public class RecentMatchView extends RelativeLayout {
    /**
     * Left and right fields come in matching groups of four: score, flag, area and name.
     */
    @BindView(R.id.tvMatchTimeStart)
    TextView tvMatchTimeStart;
    @BindView(R.id.imgMatchLive)
    ImageView imgMatchLive;
    @BindView(R.id.tvMatchScoreLeft)
    TextView tvMatchScoreLeft;
    @BindView(R.id.imgMatchTeamFlagLeft)
    ImageView imgMatchTeamFlagLeft;
    @BindView(R.id.imgMatchTeamAreaLeft)
    ImageView imgMatchTeamAreaLeft;
    @BindView(R.id.tvMatchTeamNameLeft)
    TextView tvMatchTeamNameLeft;
    @BindView(R.id.tvMatchScoreRight)
    TextView tvMatchScoreRight;
    @BindView(R.id.imgMatchTeamFlagRight)
    ImageView imgMatchTeamFlagRight;
    @BindView(R.id.imgMatchTeamAreaRight)
    ImageView imgMatchTeamAreaRight;
    @BindView(R.id.tvMatchTeamNameRight)
    TextView tvMatchTeamNameRight;

    public RecentMatchView(Context context) {
        super(context);
        init(context);
    }

    public RecentMatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecentMatchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public RecentMatchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * attachToRoot is true, so the layout's views become children of this view and the returned
     * view is this one. Binding must follow inflation, or the ids would not be found.
     */
    public void init(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.include_recent_match, this, true);
        ButterKnife.bind(this, rootView);
    }
}
