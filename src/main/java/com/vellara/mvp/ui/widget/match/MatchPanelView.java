/*
 * Score panel with an icon, score text, result icon and team name on each side, inflated from
 * R.layout.include_match_info_panel. Every constructor runs initViews, which inflates and then
 * binds through MatchPanelView_ViewBinding, so all eight fields are set once the view exists.
 * loadFlags starts Glide loads for the two side icons only; the texts and result icons keep
 * whatever the layout gives them.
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

import com.bumptech.glide.GenericTransitionOptions;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.jess.arms.http.imageloader.glide.d_2;
import com.vellara.app.utils.GeneralUtils;
import com.vellara.mobile.R;

public class MatchPanelView extends RelativeLayout {
    /**
     * 左侧图标
     */
    @BindView(R.id.imgPanelLeft)
    ImageView imgPanelLeft;

    /**
     * 左侧比分
     */
    @BindView(R.id.tvScoreLeft)
    TextView tvScoreLeft;

    /**
     * 左侧胜负图标
     */
    @BindView(R.id.imgWinLeft)
    ImageView imgWinLeft;

    /**
     * 左侧球队名称
     */
    @BindView(R.id.tvTeamNameLeft)
    TextView tvTeamNameLeft;

    /**
     * 右侧图标
     */
    @BindView(R.id.imgPanelRight)
    ImageView imgPanelRight;

    /**
     * 右侧比分
     */
    @BindView(R.id.tvScoreRight)
    TextView tvScoreRight;

    /**
     * 右侧胜负图标
     */
    @BindView(R.id.imgWinRight)
    ImageView imgWinRight;

    /**
     * 右侧球队名称
     */
    @BindView(R.id.tvTeamNameRight)
    TextView tvTeamNameRight;

    public MatchPanelView(Context context) {
        super(context);
        initViews(context);
    }

    public MatchPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MatchPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public MatchPanelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * The layout is attached to this view before binding because the binder searches this view's
     * children for each id and throws on the first one it cannot find.
     */
    public void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.include_match_info_panel, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * 渲染数据
     */
    public void loadFlags(Object object) {
        // Each side builds its own request: the default image URL, a fade-in, a d_2 built from the
        // context passed to a, and placeholder_loading_info passed to both b and a. A new load
        // into the same ImageView cancels the earlier one, so repeated calls leave only the latest
        // pair running. GlideArms.with(this) ties the loads to the lifecycle of the host that
        // contains this view.
        GlideRequest<Drawable> requestLeft = GlideArms.with(this).load(GeneralUtils.defaultImageUrl)
                .transition(GenericTransitionOptions.with(R.anim.fade_in));
        requestLeft.a(new d_2(getContext()));
        requestLeft.b(R.drawable.placeholder_loading_info);
        requestLeft.a(R.drawable.placeholder_loading_info);
        requestLeft.into(imgPanelLeft);

        GlideRequest<Drawable> requestRight = GlideArms.with(this).load(GeneralUtils.defaultImageUrl)
                .transition(GenericTransitionOptions.with(R.anim.fade_in));
        requestRight.a(new d_2(getContext()));
        requestRight.b(R.drawable.placeholder_loading_info);
        requestRight.a(R.drawable.placeholder_loading_info);
        requestRight.into(imgPanelRight);
    }
}
