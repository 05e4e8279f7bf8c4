/*
 * Shows one emblem as an icon with its name, and paints its background by selection and by the
 * theme's night-mode flag. Only a one-argument constructor exists, so the view is created in code
 * rather than from XML, and setEmblem needs an EmblemBean whose icon and name resources resolve.
 */
package com.vellara.mvp.ui.widget.viewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.EmblemBean;

/**
 * Emblem 选择器
 */
public class EmblemView extends RelativeLayout {
    @BindView(R.id.llEmblem)
    LinearLayout llEmblem;
    @BindView(R.id.imgEmblem)
    ImageView imgEmblem;
    @BindView(R.id.tvEmblem)
    TextView tvEmblem;
    public boolean selected;


    public EmblemView(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        ButterKnife.bind(this, mInflater.inflate(R.layout.include_emblem_single, this, true));
    }

    /**
     * Uses the bean's drawable resource as the image background, not its source, and the string
     * resource as the label.
     */
    public void setEmblem(EmblemBean equip) {
        imgEmblem.setBackground(getContext().getResources().getDrawable(equip.iconRes));
        tvEmblem.setText(getContext().getString(equip.nameRes));
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        llEmblem.setBackground(this.selected ?
                (ThemeUtils.isNightMode ? getContext().getResources().getDrawable(R.color.white_night)
                        : getContext().getResources().getDrawable(R.color.bgGray)) :
                (ThemeUtils.isNightMode ? getContext().getResources().getDrawable(R.color.c_333)
                        : getContext().getResources().getDrawable(R.color.white)));
    }
}
