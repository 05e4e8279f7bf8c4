/*
 * Simulates an emblem at a chosen level and shows the attributes that result. Picking an emblem in
 * the horizontal list stores its id, passes it to eeView, wires eeView's talent callbacks,
 * rebuilds the list of five circle views and resets the level to 1; the seek bar and the add and
 * reduce buttons also end in setLevel. setLevel syncs the level text, seek bar and eeView, then
 * refreshEffects rebuilds two arrays indexed like GameDataHelper.statusEffects: base values from
 * the emblem's EmblemAttr for the current level, and extra values from eeView's current talents.
 * The circles show base plus extra for each of the five slots, and up to three rows list positive
 * extra attributes that no slot carries.
 */
package com.vellara.mvp.ui.activity.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.mvp.contract.library.EquipContractView;
import com.jess.arms.application.f_2;
import com.jess.arms.sdk.reporter.Action;
import com.vellara.app.App;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.utils.FormatUtils;
import com.vellara.app.utils.GameDataHelper;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.EmblemBean;
import com.vellara.mvp.model.entity.config.Effect;
import com.vellara.mvp.model.entity.config.Emblem;
import com.vellara.mvp.model.entity.config.EmblemAttr;
import com.vellara.mvp.presenter.library.EquipPresenter;
import com.vellara.mvp.ui.adapter.library.EmblemViewAdapter;
import com.vellara.mvp.ui.widget.viewpager.EmblemCircleView;
import com.vellara.mvp.ui.widget.viewpager.EmblemEmulatorView;
import com.vellara.mvp.ui.widget.viewpager.IndicatorSeekBar;
import com.vellara.mvp.ui.widget.viewpager.TalentItem;

import timber.log.Timber;

import java.util.ArrayList;

public class EmblemEmulatorActivity extends f_2<EquipPresenter> implements EquipContractView {

    @BindView(R.id.seekBar)
    IndicatorSeekBar seekBar;
    /**
     * changeLevel keeps this between 1 and 60, and setLevel keeps the seek bar progress at level
     * minus 1.
     */
    public int level = 1;
    @BindView(R.id.tvCurrentLevel)
    TextView tvCurrentLevel;
    @BindView(R.id.emblemCircle0)
    EmblemCircleView emblemCircle0;
    @BindView(R.id.tvExtraEffctTitle0)
    TextView tvExtraEffctTitle0;
    @BindView(R.id.tvExtraEffctValue0)
    TextView tvExtraEffctValue0;
    @BindView(R.id.llExtraEffect0)
    LinearLayout llExtraEffect0;
    @BindView(R.id.emblemCircle1)
    EmblemCircleView emblemCircle1;
    @BindView(R.id.tvExtraEffctTitle1)
    TextView tvExtraEffctTitle1;
    @BindView(R.id.tvExtraEffctValue1)
    TextView tvExtraEffctValue1;
    @BindView(R.id.llExtraEffect1)
    LinearLayout llExtraEffect1;
    @BindView(R.id.emblemCircle2)
    EmblemCircleView emblemCircle2;
    @BindView(R.id.tvExtraEffctTitle2)
    TextView tvExtraEffctTitle2;
    @BindView(R.id.tvExtraEffctValue2)
    TextView tvExtraEffctValue2;
    @BindView(R.id.llExtraEffect2)
    LinearLayout llExtraEffect2;
    @BindView(R.id.llExtraEffect)
    LinearLayout llExtraEffect;
    @BindView(R.id.recyclerViewEmblem)
    RecyclerView recyclerViewEmblem;
    @BindView(R.id.emblemCircle3)
    EmblemCircleView emblemCircle3;
    @BindView(R.id.emblemCircle4)
    EmblemCircleView emblemCircle4;
    @BindView(R.id.llLevelReduce)
    LinearLayout llLevelReduce;
    @BindView(R.id.llLevelAdd)
    LinearLayout llLevelAdd;
    @BindView(R.id.tvLevelCircle)
    TextView tvLevelCircle;
    @BindView(R.id.eeView)
    EmblemEmulatorView eeView;
    EmblemViewAdapter emblemAdapter;
    @BindView(R.id.tvMagicPowerSurge)
    TextView tvMagicPowerSurge;
    /**
     * Holds emblemCircle0 to emblemCircle4 in slot order, so entry i shows slot i of EmblemAttr in
     * refreshEffects.
     */
    ArrayList<EmblemCircleView> circleViews;
    public int emblemId = 0;

    /**
     * Each position matches a row of GameDataHelper.statusEffects, whose first column is the
     * attribute id; attrValues holds base values and extraAttrValues holds talent values.
     */
    public float[] attrValues = new float[GameDataHelper.statusEffects.length];
    public float[] extraAttrValues = new float[GameDataHelper.statusEffects.length];

    public static void start(Context context) {
        Intent intent = new Intent(context, EmblemEmulatorActivity.class);
        intent.putExtra("isInitToolbar", true);
        context.startActivity(intent);
    }


    public void addAttrValue(int attr, float value) {
        // Linear search for the first row whose attribute id equals attr; an id missing from the
        // table adds nothing.
        for (int i = 0; i < GameDataHelper.statusEffects.length; i++) {
            if (attr == GameDataHelper.statusEffects[i][0]) {
                attrValues[i] += value;
                break;
            }
        }
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
    }

    @Override
    public int b(Bundle savedInstanceState) {
        return R.layout.activity_emblem_emulator;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        setTitle(R.string.STRID_emulator_emblem);


        initEmblemList();


    }

    public void selectEmblemBean(EmblemBean emblemBean) {
        App.logEvent("ClientLog", Action.Emblem_Select);
        emblemId = emblemBean.id;
        emblemAdapter.selectItem(emblemBean);
        eeView.setHero(emblemBean);
        refreshLevel();

        // The listener recomputes effects whenever eeView reports its talents refreshed, and shows
        // the description of the selected magic talent.
        eeView.setMagicTalent(new EmblemEmulatorView.MagicTalentListener() {
            @Override
            public void onRefreshed() {
                refreshEffects();
            }

            @Override
            public void onMagicTalentSelected(String desc) {
                tvMagicPowerSurge.setText(desc);
            }
        });

        // circleViews is rebuilt on every selection, always with the five circles in slot order.
        circleViews = new ArrayList<>();
        circleViews.add(emblemCircle0);
        circleViews.add(emblemCircle1);
        circleViews.add(emblemCircle2);
        circleViews.add(emblemCircle3);
        circleViews.add(emblemCircle4);

        // Ends at level 1 again, now with circleViews filled, so refreshEffects can write into the
        // circles.
        setLevel(1);
    }

    public void addAttrValues(int[] attr, float[] value) {
        // A one-element attribute is added only when its value is non-zero; a three-element one
        // only when its id is non-zero, and then only the first id and value are used. Other
        // lengths are ignored, so attr {5} with value {0} adds nothing.
        if (attr.length == 1) {
            if (value[0] != 0)
                addAttrValue(attr[0], value[0]);
        }
        if (attr.length == 3) {
            if (attr[0] != 0) {
                addAttrValue(attr[0], value[0]);
            }
        }
    }

    public boolean hasAttr(int index, EmblemAttr emblemAttr) {
        // Checks all five slots of emblemAttr and returns true if any slot's attribute id maps to
        // status position index.
        for (int i = 0; i < 5; i++) {
            int[] attr0 = emblemAttr.getAttrIndex(i);
            if (GameDataHelper.indexOfStatusEffect(attr0[0]) == index) {
                return true;
            }
        }
        return false;
    }

    public void addExtraAttrValue(int attr, float value) {
        for (int i = 0; i < GameDataHelper.statusEffects.length; i++) {
            if (attr == GameDataHelper.statusEffects[i][0]) {
                extraAttrValues[i] += value;
                break;
            }
        }
    }

    public String formatAttrValue(int index, float value) {
        // For percent attributes the value is divided by 100 before formatting, so 250 becomes 2.5
        // and gets a percent sign; other values are formatted unchanged, with a leading plus in
        // both cases.
        boolean b = ConfigCache.getInstance().isPercentAttr(GameDataHelper.statusEffects[index][0]);
        if (index >= 0) {
            return "+" + (b?(FormatUtils.formatTwoDecimals(value/100f)+"%"):FormatUtils.formatTwoDecimals(value));
        } else
            return "";
    }


    public void resetAttrValues()
    {
        // Both arrays are sized from statusEffects, so one loop clears both.
        for (int i = 0; i < extraAttrValues.length; i++) {
            extraAttrValues[i] = 0;
            attrValues[i] = 0;
        }
    }

    public void initRecyclerView()
    {
        EmblemViewAdapter.EmblemItemClickListener emblemItemClickListener = new EmblemViewAdapter.EmblemItemClickListener() {
            @Override
            public void onItemClick(View itemView, EmblemBean emblemBean, int position) {
                selectEmblemBean(emblemBean);
                // After selecting, the tapped item is scrolled toward the screen centre.
                moveToMiddle(itemView);
            }
        };
        emblemAdapter = new EmblemViewAdapter(getActivity(), emblemItemClickListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewEmblem.setLayoutManager(linearLayoutManager);
        recyclerViewEmblem.setAdapter(emblemAdapter);
        emblemAdapter.updateItems(GameDataHelper.getEmblems());
        // The first emblem is selected straight away, so getEmblems() must return at least one
        // item or get(0) throws.
        selectEmblemBean(GameDataHelper.getEmblems().get(0));
    }

    public void initEmblemList() {
        // The seek bar listener is attached first, so it is already in place when the first
        // selection calls setLevel and moves the progress.
        initSeekBar();
        initRecyclerView();
    }

    public void initSeekBar() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress is zero-based, so progress 0 is level 1; the fromUser flag is not
                // checked, so programmatic progress changes run this too.
                setLevel(i + 1);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public void refreshLevel() {
        // Resets to level 1 instead of keeping the current level.
        setLevel(1);
    }

    @Override
    public void g(String message) {

    }


    public Activity getActivity() {
        return this;
    }


    public void refreshEffects() {
        // Both arrays are cleared first because every step below only adds to them.
        resetAttrValues();
        //单个属性
        Emblem emblem0 = ConfigCache.getInstance().getEmblem(emblemId);
        // EmblemAttr is looked up for the current level, so slot values change as the level
        // changes.
        EmblemAttr emblemAttr = ConfigCache.getInstance().getEmblemAttr(emblemId, level);

        if (emblem0 != null) {
            //单个属性效果
            for (int i = 0; i < 5; i++) {
                int[] attr = emblemAttr.getAttrIndex(i);
                float[] attrValue = emblemAttr.getAttrValueIndex(i);
                addAttrValues(attr, attrValue);
            }
        }
        //天赋和神威
        ArrayList<TalentItem> talents = eeView.getCurrentTalents();
        // Each current talent's effect can add to up to three attributes, attr1 to attr3; each one
        // goes into extraAttrValues when its array has one or three entries and its first id is
        // non-zero, using only the first id and value.
        for (int i = 0; i < talents.size(); i++) {
            Timber.d("APPDEBUG:" + talents.get(i));
            Effect effect = talents.get(i).getTalentEffect();
            if (effect != null) {
                Timber.d("");
                if (effect.attr1.length == 1) {
                    if ((effect.attr1[0] != 0))
                        addExtraAttrValue(effect.attr1[0], effect.attrValue1[0]);//单个属性
                }
                if (effect.attr2.length == 1) {
                    if ((effect.attr2[0] != 0))
                        addExtraAttrValue(effect.attr2[0], effect.attrValue2[0]);//单个属性
                }
                if (effect.attr3.length == 1) {
                    if ((effect.attr3[0] != 0))
                        addExtraAttrValue(effect.attr3[0], effect.attrValue3[0]);//单个属性
                }
                // The length checks for 1 and 3 exclude each other, so each attribute slot of an
                // effect is added at most once.
                if (effect.attr1.length == 3) {
                    if ((effect.attr1[0] != 0))
                        addExtraAttrValue(effect.attr1[0], effect.attrValue1[0]);//单个属性
                }
                if (effect.attr2.length == 3) {
                    if ((effect.attr2[0] != 0))
                        addExtraAttrValue(effect.attr2[0], effect.attrValue2[0]);//单个属性
                }
                if (effect.attr3.length == 3) {
                    if ((effect.attr3[0] != 0))
                        addExtraAttrValue(effect.attr3[0], effect.attrValue3[0]);//单个属性
                }
            }
        }


        Timber.d("APPDEBUG: EffectValueTalent and effectValue");


        if (emblem0 != null) {
            for (int i = 0; i < 5; i++) {
                int[] attr = emblemAttr.getAttrIndex(i);
                // The title is read from the slot's attribute id before the index check below.
                String title0 = getActivity().getResources().getString(GameDataHelper.getStatusEffectName(emblemAttr.getAttrIndex(i)[0]));
                int index = GameDataHelper.indexOfStatusEffect(attr[0]);

                // A slot whose attribute id is not in statusEffects gives index -1, and its circle
                // keeps its earlier image and text.
                if (index >= 0) {

                    // The circle shows base plus talent value; for example, base 20 and talent 10
                    // show as +30 for a non-percent attribute.
                    String value = formatAttrValue(index, attrValues[index] + extraAttrValues[index]);
                    circleViews.get(i).loadImages(emblem0.getAttrBg(), emblem0.getAttrIcon(i));
                    circleViews.get(i).setTitleAndValue(title0, value);
                }
            }

            // All extra rows are hidden first so rows from an earlier emblem or level do not stay
            // visible.
            llExtraEffect.setVisibility(View.GONE);

            llExtraEffect0.setVisibility(View.GONE);
            llExtraEffect1.setVisibility(View.GONE);
            llExtraEffect2.setVisibility(View.GONE);
            int offsetExtra = 0;

            // Only positive talent values for attributes outside the five slots are listed, and
            // offsetExtra picks the next free row; a fourth or later such attribute is counted but
            // has no row. For example, extra values at positions 2 and 9, neither in a slot, fill
            // rows 0 and 1.
            for (int i = 0; i < extraAttrValues.length; i++) {
                if (extraAttrValues[i] > 0)
                    if (!hasAttr(i, emblemAttr)) {
                        Timber.d("APPDEBUG: 不再5属性之一：index=" + i + " title=" + getActivity().getResources().getString(GameDataHelper.getStatusEffectName(GameDataHelper.statusEffects[i][0])) + " value=" + formatAttrValue(i, extraAttrValues[i]));
                        {
                            if (offsetExtra == 0) {
                                llExtraEffect0.setVisibility(View.VISIBLE);
                                tvExtraEffctTitle0.setText(getActivity().getResources().getString(GameDataHelper.getStatusEffectName(GameDataHelper.statusEffects[i][0])));
                                tvExtraEffctValue0.setText(formatAttrValue(i, extraAttrValues[i]));
                            } else if (offsetExtra == 1) {
                                llExtraEffect1.setVisibility(View.VISIBLE);
                                tvExtraEffctTitle1.setText(getActivity().getResources().getString(GameDataHelper.getStatusEffectName(GameDataHelper.statusEffects[i][0])));
                                tvExtraEffctValue1.setText(formatAttrValue(i, extraAttrValues[i]));
                            } else if (offsetExtra == 2) {
                                llExtraEffect2.setVisibility(View.VISIBLE);
                                tvExtraEffctTitle2.setText(getActivity().getResources().getString(GameDataHelper.getStatusEffectName(GameDataHelper.statusEffects[i][0])));
                                tvExtraEffctValue2.setText(formatAttrValue(i, extraAttrValues[i]));
                            }
                            offsetExtra++;
                        }
                    }
            }
            // The outer block becomes visible only when at least one extra attribute was found.
            if (offsetExtra > 0)
                llExtraEffect.setVisibility(View.VISIBLE);

        }

    }


    public void moveToMiddle(View view) {
        int width = view.getWidth();
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;

        // dis is how far the item's left edge is from where it must sit to be centred; with a
        // 1080-pixel screen, a 200-pixel item and left 700, the target left is 440 and the list
        // scrolls 260 pixels. getLeft is relative to the list, so this centres on the screen only
        // when the list starts at the screen's left edge.
        int dis = view.getLeft() - (screenWidth / 2 - width / 2);

        recyclerViewEmblem.smoothScrollBy(dis, 0);
    }

    @OnClick({R.id.llLevelReduce, R.id.llLevelAdd})
    public void onClicked(View view) {
        boolean add;
        switch (view.getId()) {
            case R.id.llLevelReduce: {
                add = false;
            }
            break;
            case R.id.llLevelAdd: {
                add = true;
            }
            break;
            // Any other id returns without changing the level.
            default:
                return;
        }
        changeLevel(add);
    }

    public void changeLevel(boolean add) {
        // Steps by one and clamps to 1..60, so reducing from 1 stays at 1 and adding from 60 stays
        // at 60.
        int nLevel = level + (add ? 1 : -1);
        if (nLevel <= 1) {
            nLevel = 1;
        } else if (nLevel > 60) {
            nLevel = 60;
        }
        level = nLevel;
        setLevel(nLevel);
    }


    public void setLevel(int l) {
        // setLevel does not clamp l itself; the range comes from its callers.
        level = l;
        tvCurrentLevel.setText(String.valueOf(level));
        seekBar.setProgress(level - 1);
        eeView.setEmblemLevel(level);
        // Any exception from refreshEffects is caught and dropped, so the level label and the log
        // event below still run.
        try {
            refreshEffects();
        } catch (Exception e) {}
        tvLevelCircle.setText("LV." + level);
        App.logEvent("ClientLog", Action.Emblem_Level);
    }


}
