/*
 * Finds the equipment screen's type list, equipment grid and pager in the inflated layout and
 * stores them in the activity's fields, then nulls them on unbind. Each lookup throws if its view
 * is missing or has the wrong type.
 */
package com.vellara.mvp.ui.activity.chess;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class ChessEquipmentActivity_ViewBinding implements Unbinder {
    private ChessEquipmentActivity activity;

    public ChessEquipmentActivity_ViewBinding(ChessEquipmentActivity activity, View source) {
        this.activity = activity;
        activity.recyclerViewEquipType = Utils.findRequiredViewAsType(source, R.id.recyclerViewEquipType,
                "field 'recyclerViewEquipType'", RecyclerView.class);
        activity.recyclerViewEquipShow = Utils.findRequiredViewAsType(source, R.id.recyclerViewEquipShow,
                "field 'recyclerViewEquipShow'", RecyclerView.class);
        activity.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager,
                "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ChessEquipmentActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The activity reference is cleared before the fields, so a repeated unbind finds null and
        // throws IllegalStateException instead of running twice.
        this.activity = null;
        activity.recyclerViewEquipType = null;
        activity.recyclerViewEquipShow = null;
        activity.viewPager = null;
    }
}
