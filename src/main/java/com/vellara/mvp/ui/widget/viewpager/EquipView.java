/*
 * Shows one equipment icon inside a RelativeLayout that inflates include_equip_single into itself
 * and binds its root and image with ButterKnife. setEquip and loadEquip are independent: setEquip
 * only stores the Equip, and loadEquip only fetches an icon URL with Glide into imgEquip, so
 * callers must call both to keep data and picture in step.
 */
package com.vellara.mvp.ui.widget.viewpager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.config.Equip;

public class EquipView extends RelativeLayout {

    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    @BindView(R.id.imgEquip)
    ImageView imgEquip;

    public Equip equip;
    public boolean selected;

    public EquipView(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        // With attachToRoot true, inflate adds the layout under this view and returns this view,
        // so ButterKnife binds against the view itself.
        ButterKnife.bind(this,LayoutInflater.from(context).inflate(R.layout.include_equip_single, this, true));
        LayoutInflater inflater = LayoutInflater.from(context);
    }

    /**
     * equip must not be null here, because getIconUrl is called on it directly;
     * EquipView2.showEquip instead returns early on null.
     */
    public void loadEquip(Equip equip) {
        GlideRequest<Drawable> request = GlideArms.with(getContext()).load(equip.getIconUrl());
        request.b(R.drawable.icon_header_default2);
        request.into(imgEquip);
    }

    public void setEquip(Equip equip) {
        this.equip = equip;
    }


    /**
     * Records selection in the public selected field and shows it by picking one of four color
     * resources for the root background. For example, selected in day mode gives bgGray, and
     * unselected in night mode gives c_333.
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        llRoot.setBackground(getContext().getResources().getDrawable(this.selected ? (ThemeUtils.isNightMode?R.color.white_night:R.color.bgGray) : (ThemeUtils.isNightMode?R.color.c_333:R.color.white)));
    }
}
