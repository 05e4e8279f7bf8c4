package com.vellara.mvp.ui.activity.library;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.application.f_2;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.utils.GameDataHelper;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.BarType;
import com.vellara.mvp.model.bean.SelectableItem;
import com.vellara.mvp.model.entity.config.Equip;
import com.vellara.mvp.presenter.library.EquipEmulatorPresenter;
import com.vellara.mvp.ui.adapter.library.EquipShowAdapter;
import com.vellara.mvp.ui.adapter.library.EquipTypeAdapter;
import com.vellara.mvp.ui.widget.viewpager.EffectBarView;
import com.vellara.mvp.ui.widget.viewpager.EquipBuildView;
import com.vellara.mvp.ui.widget.xPopup.HeroSelectorPopup;

import java.util.ArrayList;

/**
 * Equipment build emulator: six build slots above the equipment list (types, and the items of a
 * type); a tapped item fills the next empty slot, the total cost and the effect bars sum the build.
 * The list panel opens and closes, delete empties a slot and reset empties the build.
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

    EquipTypeAdapter typeAdapter;
    EquipShowAdapter showAdapter;
    Equip[] equips = new Equip[6];
    int heroId = -1;
    HeroSelectorPopup heroPopup;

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
        for (EquipBuildView item : buildViews()) {
            item.setEquipAction(position -> {
                equips[position] = null;
                refreshBuild();
            });
        }
        initTypeList();
        initShowList();
        resetBuilder();
    }

    private EquipBuildView[] buildViews() {
        return new EquipBuildView[]{equipItem0, equipItem1, equipItem2, equipItem3, equipItem4, equipItem5};
    }

    /** The six types in the order of the equipment screen's tabs (the item_type of an equip). */
    public void initTypeList() {
        typeAdapter = new EquipTypeAdapter(this, this::loadEquipsByType);
        recyclerViewEquipType.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewEquipType.setAdapter(typeAdapter);
        ArrayList<SelectableItem> selectableItems = new ArrayList<>();
        int[] titles = {R.string.STRID_equip_attack, R.string.STRID_equip_magic, R.string.STRID_equip_defense,
                R.string.STRID_equip_movement, R.string.STRID_equip_jungling, R.string.STRID_equip_roaming};
        for (int title : titles) {
            selectableItems.add(new SelectableItem(title));
        }
        typeAdapter.setItems(selectableItems);
        typeAdapter.selectItem(0);
    }

    /** A tapped item goes into the first empty slot; with six in the build it is not added. */
    public void initShowList() {
        showAdapter = new EquipShowAdapter(this, equip -> {
            for (int i = 0; i < equips.length; i++) {
                if (equips[i] == null) {
                    equips[i] = equip;
                    refreshBuild();
                    return;
                }
            }
        });
        recyclerViewEquipShow.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewEquipShow.setAdapter(showAdapter);
        loadEquipsByType(0);
    }

    public void loadEquipsByType(int equipType) {
        showAdapter.updateEquips(GameDataHelper.getEquipsByType(equipType));
        recyclerViewEquipShow.scrollToPosition(0);
    }

    /** Empties the six slots. */
    private void resetBuilder() {
        for (int i = 0; i < equips.length; i++) {
            equips[i] = null;
        }
        refreshBuild();
    }

    /**
     * Shows the slots, the summed price and one bar per status effect the build's attributes add
     * (in statusEffects order, left and right in turn).
     */
    private void refreshBuild() {
        EquipBuildView[] items = buildViews();
        int total = 0;
        float[] values = new float[GameDataHelper.statusEffects.length];
        for (int i = 0; i < items.length; i++) {
            items[i].setEquip(equips[i], i);
            if (equips[i] != null) {
                total += equips[i].equipPrice;
                for (int[] attr : equips[i].getAttr()) {
                    int index = GameDataHelper.indexOfStatusEffect(attr[0]);
                    if (index >= 0) {
                        values[index] += attr[1];
                    }
                }
            }
        }
        tvTotalCoast.setText(String.valueOf(total));
        llEffectBarContainerLeft.removeAllViews();
        llEffectBarContainerRight.removeAllViews();
        int shown = 0;
        for (int i = 0; i < values.length; i++) {
            if (values[i] > 0) {
                EffectBarView bar = new EffectBarView(this);
                bar.bindData(new BarType(GameDataHelper.statusEffects[i][0], values[i]));
                (shown++ % 2 == 0 ? llEffectBarContainerLeft : llEffectBarContainerRight).addView(bar);
            }
        }
    }

    /** The hero selector shows the picked hero's head. */
    private void showHeroSelector() {
        heroPopup = new HeroSelectorPopup(this, hero -> {
            heroId = hero.count;
            GlideArms.with(this).load(ConfigCache.getInstance().getHeroIconUrl(heroId)).into(imgHeroSelector);
            heroPopup.c();
        }, heroId);
        new com.lxj.xpopup.a.a_2(this).a(heroPopup).s();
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
                showHeroSelector();
                break;
        }
    }
}
