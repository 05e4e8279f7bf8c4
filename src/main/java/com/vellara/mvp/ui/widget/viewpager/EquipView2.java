/*
 * An equipment slot view that can be declared in XML: all four constructors inflate
 * include_equip_single2 into the view itself and bind four child views. showEquip stores an Equip
 * and fills in the icon and price, getEquip returns the last stored Equip, and setSelected only
 * toggles a border image. EquipBuilder binds many instances of this class by id.
 */
package com.vellara.mvp.ui.widget.viewpager;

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

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.config.Equip;

public class EquipView2 extends RelativeLayout {

    @BindView(R.id.llRoot)
    RelativeLayout llRoot;
    @BindView(R.id.imgEquip)
    ImageView imgEquip;
    @BindView(R.id.imgEquipBorder)
    ImageView imgEquipBorder;
    @BindView(R.id.tvEquipPrice)
    TextView tvEquipPrice;

    public Equip equip;

    public EquipView2(Context context) {
        super(context);
        init(context);
    }

    public EquipView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EquipView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public EquipView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void init(Context context) {
        ButterKnife.bind(this,LayoutInflater.from(context).inflate(R.layout.include_equip_single2, this, true));
        LayoutInflater inflater = LayoutInflater.from(context);
    }

    public void showEquip(Equip equip) {
        // A null Equip leaves the previous equip, icon and price in place rather than clearing
        // them.
        if(equip==null){
            return;
        }
        this.equip = equip;
        GlideRequest<Drawable> request = GlideArms.with(getContext()).load(equip.getIconUrl());
        request.b(R.drawable.icon_header_default2);
        request.into(imgEquip);
        tvEquipPrice.setText(equip.getEquipPrice());
        // The price is made visible only here, so a slot that never receives an Equip keeps
        // whatever price visibility the layout declares.
        tvEquipPrice.setVisibility(View.VISIBLE);
    }

    public Equip getEquip() {
        return equip;
    }


    /**
     * Selection is not stored; only the border image changes. INVISIBLE rather than GONE keeps the
     * border's space, so toggling selection does not change the measured layout.
     */
    @Override
    public void setSelected(boolean selected) {
        imgEquipBorder.setVisibility(selected?View.VISIBLE:View.INVISIBLE);
    }
}
