/*
 * Match panel with a schedule intro line and, for each team, a score, icon, result icon and name,
 * grouped into a left and a right tappable container. initViews inflates
 * R.layout.include_match_info_panel2 and binds it through MatchPanelView2_ViewBinding, which also
 * hooks both containers to onClick. loadFlags starts the two icon loads, and a tap on either side
 * opens TeamDetailActivity.
 */
package com.vellara.mvp.ui.widget.match;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.GenericTransitionOptions;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.jess.arms.http.imageloader.glide.d_2;
import com.vellara.app.utils.GeneralUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.activity.match.TeamDetailActivity;

public class MatchPanelView2 extends RelativeLayout {

    /**
     * 左侧区域
     */
    @BindView(R.id.rlLeftContainer)
    RelativeLayout rlLeftContainer;

    /**
     * 右侧区域
     */
    @BindView(R.id.rlRightContainer)
    RelativeLayout rlRightContainer;
    /**
     * 赛程简介
     */
    @BindView(R.id.tvMatchIntro)
    TextView tvMatchIntro;

    /**
     * 左侧比分
     */
    @BindView(R.id.tvMatchScoreLeft)
    TextView tvMatchScoreLeft;

    /**
     * 左侧队伍图标
     */
    @BindView(R.id.imgTeamFlagLeft)
    ImageView imgTeamFlagLeft;

    /**
     * 左侧队伍胜利标志
     */
    @BindView(R.id.imgTeamWinLeft)
    ImageView imgTeamWinLeft;

    /**
     * 左侧队伍名称
     */
    @BindView(R.id.tvTeamNameLeft)
    TextView tvTeamNameLeft;

    /**
     * 右侧比分
     */
    @BindView(R.id.tvMatchScoreRight)
    TextView tvMatchScoreRight;

    /**
     * 右侧队伍图标
     */
    @BindView(R.id.imgTeamFlagRight)
    ImageView imgTeamFlagRight;

    /**
     * 右侧队伍胜利标志
     */
    @BindView(R.id.imgTeamWinRight)
    ImageView imgTeamWinRight;

    /**
     * 右侧队伍名称
     */
    @BindView(R.id.tvTeamNameRight)
    TextView tvTeamNameRight;

    public MatchPanelView2(Context context) {
        super(context);
        initViews(context);
    }

    public MatchPanelView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MatchPanelView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public MatchPanelView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Both click listeners are installed during this bind, so taps work as soon as the constructor
     * returns.
     */
    public void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.include_match_info_panel2, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * 加载数据
     */
    public void loadFlags(Object object) {
        // The two requests are built the same way and differ only in the target ImageView. A new
        // call replaces any load still running on each icon.
        GlideRequest<Drawable> requestLeft = GlideArms.with(this).load(GeneralUtils.defaultImageUrl)
                .transition(GenericTransitionOptions.with(R.anim.fade_in));
        requestLeft.a(new d_2(getContext()));
        requestLeft.b(R.drawable.placeholder_loading_info);
        requestLeft.a(R.drawable.placeholder_loading_info);
        requestLeft.into(imgTeamFlagLeft);

        GlideRequest<Drawable> requestRight = GlideArms.with(this).load(GeneralUtils.defaultImageUrl)
                .transition(GenericTransitionOptions.with(R.anim.fade_in));
        requestRight.a(new d_2(getContext()));
        requestRight.b(R.drawable.placeholder_loading_info);
        requestRight.a(R.drawable.placeholder_loading_info);
        requestRight.into(imgTeamFlagRight);
    }

    /**
     * Both ids share one case, so a tap on either side makes the same start call with only the
     * context, and any other id falls through and does nothing. Clicks arrive through the binder's
     * debouncing listener, so a fast double tap reaches this method once.
     */
    @OnClick({R.id.rlLeftContainer, R.id.rlRightContainer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlLeftContainer:
            case R.id.rlRightContainer:
                TeamDetailActivity.start(getContext());
                break;
        }
    }
}
