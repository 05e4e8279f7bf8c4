/*
 * Shows one equip's icon in a relative layout that inflates its own child layout when built. Every
 * constructor calls init, which inflates the layout into this view and binds imgEquip and
 * imgEquipContainer, so both exist before setEquip is used. setEquip stores the equip and hands
 * off to updateImage, which hides the icon for a null equip and otherwise loads its icon URL with
 * Glide.
 */
package com.vellara.mvp.ui.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.config.Equip;

public class EquipBuildViewShare extends RelativeLayout {
    @BindView(R.id.imgEquip)
    ImageView imgEquip;
    @BindView(R.id.imgEquipContainer)
    ImageView imgEquipContainer;

    /**
     * Last equip passed to setEquip; updateImage reads it, so a later updateImage(true) reloads
     * the same icon.
     */
    private Equip equip;

    public EquipBuildViewShare(Context context) {
        super(context);
        init(context);
    }

    public EquipBuildViewShare(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EquipBuildViewShare(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public EquipBuildViewShare(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.equip_build_item_share, this, true);
        ButterKnife.bind(this, view);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
    }

    public void setEquipAction(EquipAction equipAction) {
    }


    public interface EquipAction {
    }

    /**
     * The level argument is not used; a null equip leads to updateImage(false), which hides
     * imgEquip.
     */
    public void setEquip(Equip equip, int level) {
        this.equip = equip;
        updateImage(equip != null);
    }

    public void updateImage(boolean show) {
        imgEquip.setVisibility(show ? VISIBLE : GONE);

        // With show true but no stored equip, the icon is made visible yet nothing is loaded, so
        // it keeps whatever image it already had.
        if (show && equip != null) {
            GlideArms.with(getContext())
                    .load(equip.getIconUrl())
                    .into(imgEquip);
        }
    }


}
