/*
 * Draws one equipment slot that is either empty, showing an add icon, or filled, showing the
 * item's icon and a delete button. setEquip stores the item and its position and calls updateView,
 * which switches visibility and border and loads the icon through GlideArms. Pressing delete
 * reports the stored position to the listener set with setEquipAction.
 */
package com.vellara.mvp.ui.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.config.Equip;

public class EquipBuildView extends RelativeLayout {
    private EquipActionListener actionListener;
    private int position;
    private Equip equip;

    public interface EquipActionListener {
        void onEquipDelete(int position);
    }

    @BindView(R.id.imgEquip)
    ImageView imgEquip;
    @BindView(R.id.llEquipDelete)
    LinearLayout llEquipDelete;
    @BindView(R.id.imgEquipAdd)
    ImageView imgEquipAdd;
    @BindView(R.id.imgEquipContainer)
    ImageView imgEquipContainer;

    public EquipBuildView(Context context) {
        super(context);
        init(context);
    }

    public EquipBuildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EquipBuildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public EquipBuildView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        ButterKnife.bind(this, mInflater.inflate(R.layout.equip_build_item, this, true));
    }

    /**
     * A null equip puts the slot into its empty state.
     */
    public void setEquip(Equip equip, int position) {
        this.equip = equip;
        this.position = position;
        this.updateView(equip != null);
    }

    /**
     * Called with true but no equip, the slot looks filled yet no image is loaded. The delete
     * listener is installed again on each call; it reads position and actionListener when clicked,
     * so it reports the latest setEquip position and listener.
     */
    public void updateView(boolean selected) {
        this.imgEquip.setVisibility(selected ? VISIBLE : GONE);
        this.llEquipDelete.setVisibility(selected ? VISIBLE : GONE);
        this.imgEquipAdd.setVisibility(selected ? GONE : VISIBLE);
        this.imgEquipContainer.setBackground(getResources().getDrawable(selected ? R.drawable.bg_equip_border_selected : R.drawable.bg_equip_border_normal));
        if (selected && equip != null) {
            GlideArms.with(getContext())
                    .load(equip.getIconUrl())
                    .into(this.imgEquip);
        }
        llEquipDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click is ignored.
                if (actionListener != null) {
                    actionListener.onEquipDelete(position);
                }
            }
        });
    }

    /**
     * A single listener; later calls replace it.
     */
    public void setEquipAction(EquipActionListener listener) {
        this.actionListener = listener;
    }

}
