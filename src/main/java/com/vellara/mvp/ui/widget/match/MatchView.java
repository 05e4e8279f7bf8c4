/*
 * Declares the views of a match card: match name and day, two teams each with name, logo, nation
 * image and score, red and blue containers, a live icon and two background layouts. Unlike the
 * other views here, its constructor inflates nothing, so the bound fields stay null until
 * MatchView_ViewBinding assigns them.
 */
package com.vellara.mvp.ui.widget.match;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vellara.mobile.R;

public class MatchView extends RelativeLayout {
    @BindView(R.id.llMatchLayout)
    RelativeLayout llMatchLayout;
    @BindView(R.id.rlMatchContainerBg)
    RelativeLayout rlMatchContainerBg;
    @BindView(R.id.tvMatchName)
    TextView tvMatchName;
    @BindView(R.id.tvTeamName0)
    TextView tvTeamName0;
    @BindView(R.id.imgTeam0)
    ImageView imgTeam0;
    @BindView(R.id.imgTeamNation0)
    ImageView imgTeamNation0;
    @BindView(R.id.tvTeamScore0)
    TextView tvTeamScore0;
    @BindView(R.id.tvTeamName1)
    TextView tvTeamName1;
    @BindView(R.id.imgTeam1)
    ImageView imgTeam1;
    @BindView(R.id.imgTeamNation1)
    ImageView imgTeamNation1;
    @BindView(R.id.tvTeamScore1)
    TextView tvTeamScore1;
    @BindView(R.id.tvMatchDay)
    TextView tvMatchDay;
    @BindView(R.id.llRed)
    LinearLayout llRed;
    /**
     * Bound to R.id.llBlue although the field is spelled llBule; both spellings appear in
     * MatchView_ViewBinding and must stay in step.
     */
    @BindView(R.id.llBlue)
    LinearLayout llBule;
    @BindView(R.id.imgMatchLive)
    ImageView imgMatchLive;

    /**
     * Passes the context and the layout's attributes to the superclass.
     */
    public MatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
