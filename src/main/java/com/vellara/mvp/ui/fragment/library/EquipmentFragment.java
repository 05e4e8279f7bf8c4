/*
 * Shows the equipment of one type as a list, with a detail panel for the selected item.
 * loadEquipList gets the items from GameDataHelper for equipType, adds one clickable EquipView per
 * item to llEquipContainer, and selects the first one. selectEquip and showEquip both bind an item
 * to equipBuilder, fill the detail views through updateEquipDetail, and send later builder picks
 * back to updateEquipDetail. Tapping an entry in the target list calls showEquip with that entry,
 * so the panel can move from item to item. The position in equipViews, the view tag and the
 * selectEquip index are the same number.
 */
package com.vellara.mvp.ui.fragment.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.application.h;
import com.jess.arms.b.a.a;
import com.jess.arms.sdk.reporter.Action;
import com.vellara.app.App;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.utils.GameDataHelper;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.config.Equip;
import com.vellara.mvp.presenter.library.EquipFragmentPresenter;
import com.vellara.mvp.ui.widget.viewpager.EquipBuilder;
import com.vellara.mvp.ui.widget.viewpager.EquipView;
import com.vellara.mvp.ui.widget.viewpager.EquipView2;

import app.hero.SkinView;

import java.util.ArrayList;

public class EquipmentFragment extends h<EquipFragmentPresenter> implements SkinView {
    @BindView(R.id.llEquipContainer)
    LinearLayout llEquipContainer;

    @BindView(R.id.scrollGuide)
    ScrollView scrollGuide;

    @BindView(R.id.equipBuilder)
    EquipBuilder equipBuilder;

    @BindView(R.id.equipView2)
    EquipView2 equipView2;

    @BindView(R.id.tvEquipName)
    TextView tvEquipName;

    @BindView(R.id.tvEquipIntro)
    TextView tvEquipIntro;

    @BindView(R.id.tvEquipAttrInfo)
    TextView tvEquipAttrInfo;

    @BindView(R.id.tvEquipAttrInfo2)
    TextView tvEquipAttrInfo2;

    @BindView(R.id.llEquipTargetContainer)
    LinearLayout llEquipTargetContainer;

    @BindView(R.id.llAdvanced)
    LinearLayout llAdvanced;

    @BindView(R.id.llEquipBlock)
    LinearLayout llEquipBlock;

    @BindView(R.id.scrollEquip)
    ScrollView scrollEquip;

    /**
     * Holds the created EquipViews in the same order as the fetched items, so position i here
     * matches tag i on the view and index i in selectEquip.
     */
    ArrayList<EquipView> equipViews = new ArrayList();

    /**
     * equipType selects which list GameDataHelper.getEquipsByType returns. It is set here and kept
     * in the arguments, so it is restored when the system recreates the fragment.
     */
    public static EquipmentFragment newInstance(int type) {
        EquipmentFragment equipmentFragment = new EquipmentFragment();
        equipmentFragment.equipType = type;
        Bundle args = new Bundle();
        // The key must match the one read back in the inflating method below.
        args.putInt("equipType", type);
        equipmentFragment.setArguments(args);
        return equipmentFragment;
    }

    /**
     * Stays 0 when neither newInstance nor the arguments supply a type.
     */
    int equipType = 0;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rereads the type from the arguments and keeps the current field value if the key is
        // absent, so a recreated fragment gets the type it was built with.
        if (getArguments() != null) {
            equipType = getArguments().getInt("equipType", equipType);
        }
        View view = inflater.inflate(R.layout.fragment_equipment, container, false);
        return view;
    }

    @Override
    protected void A0() {
        super.A0();
        loadEquipList();
    }

    /**
     * Needs llEquipContainer already bound, since every view is added to it directly.
     */
    public void loadEquipList() {
        ArrayList<Equip> equips = GameDataHelper.getEquipsByType(equipType);
        for (int i = 0; i < equips.size(); i++) {
            EquipView equipView = new EquipView(getContext());
            equipView.loadEquip(equips.get(i));
            // The tag stores the list position, and the click handler casts it back to int for
            // selectEquip. With three items, the second view carries tag 1 and selects index 1.
            equipView.setTag(i);
            equipView.setEquip(equips.get(i));
            equipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectEquip((int) v.getTag());
                }
            });
            equipViews.add(equipView);
            llEquipContainer.addView(equipView);
        }
        // Runs after all views exist; with an empty list, the size check in selectEquip makes this
        // do nothing.
        selectEquip(0);
    }

    @Override
    public void a(Bundle savedInstanceState) {

    }


    @Override
    public void a(a appComponent) {

    }

    /**
     * Ignores null. Binds the item to equipBuilder, shows its details, then installs a listener so
     * that picks made inside the builder refresh only the detail panel, not the builder.
     */
    public void showEquip(Equip equip) {
        if (equip != null) {
            equipBuilder.bind(equip);
            updateEquipDetail(equip);
            equipBuilder.setActionInterface(new EquipBuilder.EquipSelectListener() {
                @Override
                public void onEquipSelected(Equip equip) {
                    updateEquipDetail(equip);
                }
            });
        }
    }

    /**
     * Logs Action.Equip_Click on every call, including calls from selectEquip and showEquip. The
     * three backgrounds are recoloured from ThemeUtils.isNightMode each time, even when equip is
     * null.
     */
    public void updateEquipDetail(Equip equip) {
        App.logEvent("ClientLog", Action.Equip_Click);
        scrollEquip.setBackgroundColor(getActivity().getResources().getColor(ThemeUtils.isNightMode ? R.color.white10_night : R.color.white));
        llEquipBlock.setBackgroundColor(getActivity().getResources().getColor(ThemeUtils.isNightMode ? R.color.white10_night : R.color.white));
        scrollGuide.setBackgroundColor(getActivity().getResources().getColor(ThemeUtils.isNightMode ? R.color.white_night : R.color.divider_bg));
        if (equip != null) {
            equipView2.showEquip(equip);
            tvEquipName.setText(equip.equipName);
            tvEquipIntro.setText(equip.equipDes);
            tvEquipAttrInfo.setText(equip.showEquipTips());
            tvEquipAttrInfo2.setText(equip.showEquipSkillTips());
            // With no targets the advanced block is hidden. Otherwise the old target views are
            // removed and one EquipView2 per target id is added, looked up in ConfigCache.
            int[] equipTargetList = equip.getEquipTargetList();
            if (equipTargetList.length == 0) {
                llAdvanced.setVisibility(View.GONE);
            } else {
                llAdvanced.setVisibility(View.VISIBLE);
                llEquipTargetContainer.removeAllViews();
                for (int i = 0; i < equipTargetList.length; i++) {
                    EquipView2 equipView2 = new EquipView2(getActivity());
                    equipView2.showEquip(ConfigCache.getInstance().getEquip(equipTargetList[i]));
                    // Tapping a target goes through showEquip, so equipBuilder is rebound as well
                    // as the detail panel.
                    equipView2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showEquip(((EquipView2) v).getEquip());
                        }
                    });
                    llEquipTargetContainer.addView(equipView2);
                }
            }
        }
    }

    /**
     * Marks only the view at index as selected and scrolls scrollGuide to the top. If that view
     * carries an item, binds and shows it as showEquip does. An index at or past the list size is
     * ignored, but the type-switch event is logged before that check.
     */
    public void selectEquip(int index) {
        App.logEvent("ClientLog", Action.Equip_TypeSwitch);
        if (this.equipViews != null && index < equipViews.size()) {
            for (int i = 0; i < equipViews.size(); i++) {
                equipViews.get(i).setSelected(index == i);
            }
            scrollGuide.scrollTo(0, 0);
            if (equipViews.get(index).equip != null) {
                equipBuilder.bind(equipViews.get(index).equip);
                updateEquipDetail(equipViews.get(index).equip);

                equipBuilder.setActionInterface(new EquipBuilder.EquipSelectListener() {
                    @Override
                    public void onEquipSelected(Equip equip) {
                        updateEquipDetail(equip);
                    }
                });
            }
        }
    }
}
