/*
 * Match-detail section that inflates a title and a vertical container, then fills the container
 * with rows of hero icons and item slots. Each constructor calls initViews, which inflates, binds
 * tvMatchInfoStatTitle and llStatisticsItem, and caches a LayoutInflater for building rows.
 * renderStatistics clears the container and rebuilds a fixed set of rows every time it runs.
 */
package com.vellara.mvp.ui.widget.match;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * 比赛信息->对局详情
 */
public class MatchInfoStatistics extends RelativeLayout {
    /**
     * 标题
     */
    @BindView(R.id.tvMatchInfoStatTitle)
    TextView tvMatchInfoStatTitle;

    /**
     * 内容
     */
    @BindView(R.id.llStatisticsItem)
    LinearLayout llStatisticsItem;

    /**
     * Set in initViews and reused by renderStatistics for every row and slot, so it is non-null
     * for any instance built through these constructors.
     */
    private LayoutInflater inflater;

    public MatchInfoStatistics(Context context) {
        super(context);
        initViews(context);
    }

    public MatchInfoStatistics(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MatchInfoStatistics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public MatchInfoStatistics(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.include_match_info_statistics, this, true);
        ButterKnife.bind(this, view);
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 渲染比赛详情
     *
     * @param matchStatistics 比赛详情数据
     */
    public void renderStatistics(Object matchStatistics) {
        // Clearing first keeps repeated calls from appending: without it, two calls would leave
        // ten rows instead of five.
        llStatisticsItem.removeAllViews();


        // The counts are fixed: five rows, each with two hero images and six slot views, so one
        // call starts 10 Glide loads and inflates 35 views (5 rows plus 30 slots).
        for (int i = 0; i < 5; i++) {
            // With a null parent, the layout_* attributes on the item's root are not applied;
            // addView below gives it the container's default layout params.
            View itemView = inflater.inflate(R.layout.include_match_statistics_item, null);
            // The casts throw ClassCastException if the item layout gives these ids another view
            // type, and a missing id returns null, which fails later with a NullPointerException.
            ImageView imgHeroIcon1 = (ImageView) itemView.findViewById(R.id.imgStatisticsHero);
            ImageView imgHeroIcon2 = (ImageView) itemView.findViewById(R.id.imgStatisticsHero2);
            LinearLayout llWarponContainer = (LinearLayout) itemView.findViewById(R.id.llMatchWarponContainer);

            GlideRequest<Drawable> requestLeft = GlideArms.with(this).load(GeneralUtils.defaultImageUrl)
                    .transition(GenericTransitionOptions.with(R.anim.fade_in));
            requestLeft.a(new d_2(getContext()));
            requestLeft.b(R.drawable.placeholder_loading_info);
            requestLeft.a(R.drawable.placeholder_loading_info);
            requestLeft.into(imgHeroIcon1);

            GlideRequest<Drawable> requestRight = GlideArms.with(this).load(GeneralUtils.defaultImageUrl)
                    .transition(GenericTransitionOptions.with(R.anim.fade_in));
            requestRight.a(new d_2(getContext()));
            requestRight.b(R.drawable.placeholder_loading_info);
            requestRight.a(R.drawable.placeholder_loading_info);
            requestRight.into(imgHeroIcon2);

            // llWarponContainer belongs to the row just inflated, so it starts empty and ends with
            // exactly six children.
            for (int j = 0; j < 6; j++) {
                View warponImg = inflater.inflate(R.layout.img_single_warpon, null);
                llWarponContainer.addView(warponImg);
            }
            // Rows are added in loop order, so row i sits at child index i of llStatisticsItem.
            llStatisticsItem.addView(itemView);
        }
    }
}
