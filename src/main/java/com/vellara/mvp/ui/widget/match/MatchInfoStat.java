/*
 * Compound view that shows two team icons, one on each side, and three MatchStatProgress bars,
 * built by inflating R.layout.include_match_info_stat into itself. Every constructor goes through
 * initViews, which inflates the layout and then binds the annotated fields through
 * MatchInfoStat_ViewBinding, so the fields are non-null once construction returns. The owner then
 * calls loadFlags to start one Glide load per icon, each with a fade-in transition.
 */
package com.vellara.mvp.ui.widget.match;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.jess.arms.http.imageloader.glide.d_2;
import com.vellara.app.utils.GeneralUtils;
import com.vellara.mobile.R;

public class MatchInfoStat extends RelativeLayout {

    /**
     * 左侧队伍图标
     */
    @BindView(R.id.imgMatchTeamFlagLeft)
    ImageView imgMatchTeamFlagLeft;

    /**
     * 右侧队伍图标
     */
    @BindView(R.id.imgMatchTeamFlagRight)
    ImageView imgMatchTeamFlagRight;

    /**
     * 财富进度条
     */
    @BindView(R.id.matchStatPbFinance)
    MatchStatProgress matchStatPbFinance;

    /**
     * 击杀进度条
     */
    @BindView(R.id.matchStatPbKill)
    MatchStatProgress matchStatPbKill;

    /**
     * 防御塔进度条
     */
    @BindView(R.id.matchStatPbTurret)
    MatchStatProgress matchStatPbTurret;

    public MatchInfoStat(Context context) {
        super(context);
        initViews(context);
    }

    public MatchInfoStat(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MatchInfoStat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public MatchInfoStat(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Inflation must come before binding. With attachToRoot true, the layout's children are added
     * to this view and inflate returns this, so ButterKnife searches the newly added children;
     * binding first would find none of the ids and throw.
     */
    public void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.include_match_info_stat, this, true);
        ButterKnife.bind(this, view);

    }


    /**
     * 加载队伍图标
     */
    public void loadFlags(Object object) {
        // Both requests load GeneralUtils.defaultImageUrl, apply a d_2 built from the context
        // through a, and pass the same placeholder_loading_info drawable to b and a. A new Glide
        // load into an ImageView cancels the one already running on it, so calling loadFlags again
        // restarts both loads rather than stacking them. The left and right requests are separate
        // objects, so one failing does not touch the other.
        GlideRequest<Drawable> requestLeft = GlideArms.with(this).load(GeneralUtils.defaultImageUrl)
                .transition(GenericTransitionOptions.with(R.anim.fade_in));
        requestLeft.a(new d_2(getContext()));
        requestLeft.b(R.drawable.placeholder_loading_info);
        requestLeft.a(R.drawable.placeholder_loading_info);
        requestLeft.into(imgMatchTeamFlagLeft);

        GlideRequest<Drawable> requestRight = GlideArms.with(this).load(GeneralUtils.defaultImageUrl)
                .transition(GenericTransitionOptions.with(R.anim.fade_in));
        requestRight.a(new d_2(getContext()));
        requestRight.b(R.drawable.placeholder_loading_info);
        requestRight.a(R.drawable.placeholder_loading_info);
        requestRight.into(imgMatchTeamFlagRight);
    }
}
