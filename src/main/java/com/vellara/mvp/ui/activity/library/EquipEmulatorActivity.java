package com.vellara.mvp.ui.activity.library;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.application.f_2;
import com.vellara.mobile.R;
import com.vellara.mvp.presenter.library.EquipEmulatorPresenter;
import com.vellara.mvp.ui.widget.viewpager.EquipBuildView;

/**
 * Equipment build emulator: six build slots above the equipment list; the list panel opens and
 * closes, and reset empties the build.
 */
public class EquipEmulatorActivity extends f_2<EquipEmulatorPresenter> {

    EquipBuildView equipItem0;
    EquipBuildView equipItem1;
    EquipBuildView equipItem2;
    EquipBuildView equipItem3;
    EquipBuildView equipItem4;
    EquipBuildView equipItem5;
    RecyclerView recyclerViewEquipShow;
    RecyclerView recyclerViewEquipType;
    TextView tvTotalCoast;
    LinearLayout llResetBuilder;
    LinearLayout llOpenAndClose;
    LinearLayout llEquipShow;
    ImageView imgOpenAndClose;
    LinearLayout llEquipSelectedContainer;
    LinearLayout llEffectBarContainerLeft;
    LinearLayout llEffectBarContainerRight;
    ImageView imgHeroSelector;
    LinearLayout llScrollLayout;
    LinearLayout llSixEquipment;
    LinearLayout llShareContainer;

    public static void start(Context context) {
        Intent intent = new Intent(context, EquipEmulatorActivity.class);
        intent.putExtra("isInitToolbar", true);
        context.startActivity(intent);
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
    }

    @Override
    public int b(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_equip_emulator;
    }

    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        resetBuilder();
    }

    /** Empties the six slots and the total cost. */
    private void resetBuilder() {
        EquipBuildView[] items = {equipItem0, equipItem1, equipItem2, equipItem3, equipItem4, equipItem5};
        for (int i = 0; i < items.length; i++) {
            items[i].setEquip(null, i);
        }
        tvTotalCoast.setText("0");
    }

    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.llOpenAndClose:
                boolean open = llEquipShow.getVisibility() != View.VISIBLE;
                llEquipShow.setVisibility(open ? View.VISIBLE : View.GONE);
                imgOpenAndClose.setImageResource(open ? R.drawable.icon_arrow_down : R.drawable.icon_arrow_up);
                break;
            case R.id.llResetBuilder:
                resetBuilder();
                break;
            case R.id.imgHeroSelector:
                break;
        }
    }
}
