/*
 * Circular emblem that inflates emblem_circle_view and binds two images and two labels. Callers
 * fill it through two independent setters: loadImages requests the icon and the background image
 * by their string sources, and setTitleAndValue writes both labels. Every constructor inflates and
 * binds first, so the fields are ready for either setter.
 */
package com.vellara.mvp.ui.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.http.imageloader.glide.c_2;
import com.vellara.mobile.R;

public class EmblemCircleView extends RelativeLayout {
    @BindView(R.id.imgEffectBorder)
    ImageView imgEffectBorder;
    @BindView(R.id.imgEffectType)
    ImageView imgEffectType;
    @BindView(R.id.tvEmblemTitle)
    TextView tvEmblemTitle;
    @BindView(R.id.tvEmblemValue)
    TextView tvEmblemValue;

    public EmblemCircleView(Context context) {
        super(context);
        initView(context);
    }

    public EmblemCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EmblemCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public EmblemCircleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.emblem_circle_view, this, true);
        LayoutInflater.from(context);
        ButterKnife.bind(this, v);
    }

    /**
     * The icon goes into imgEffectType and the background into imgEffectBorder. Each load is a
     * separate c_2.a chain, so the two images load independently of each other.
     */
    public void loadImages(String bg, String icon) {
        c_2.a(getContext()).load(icon).into(imgEffectType);
        c_2.a(getContext()).load(bg).into(imgEffectBorder);
    }

    /**
     * Writes both strings exactly as given, with no formatting.
     */
    public void setTitleAndValue(String t, String v) {
        tvEmblemTitle.setText(t);
        tvEmblemValue.setText(v);
    }

}
