/*
 * Shows a swipeable card for each of the first twelve spells from GameDataHelper.getSpells, above
 * twelve tappable tiles that jump to the matching card. a(Bundle) sets the title and builds the
 * pager, and initSpellPager depends on the inflater created in b(Bundle). A swipe reaches
 * selectSpell through onPageSelected and a tap reaches it through onClick. selectSpell logs a
 * slide event, moves the pager and outlines only the wrapper tile at that position.
 */
package com.vellara.mvp.ui.activity.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.hero.q;

import com.jess.arms.application.f_2;
import com.jess.arms.mvp.g_2;
import com.jess.arms.sdk.reporter.Action;
import com.vellara.app.App;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.utils.GameDataHelper;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.SpellBean;
import com.vellara.mvp.presenter.library.SpellPresenter;
import com.vellara.mvp.ui.adapter.library.SafeViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SpellActivity extends f_2<SpellPresenter> implements q {
    @BindView(R.id.adFrameContainer)
    FrameLayout adFrameContainer;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.llSpell0)
    LinearLayout llSpell0;
    @BindView(R.id.llSpell1)
    LinearLayout llSpell1;
    @BindView(R.id.llSpell2)
    LinearLayout llSpell2;
    @BindView(R.id.llSpell3)
    LinearLayout llSpell4;
    @BindView(R.id.llSpell5)
    LinearLayout llSpell5;
    @BindView(R.id.llSpell6)
    LinearLayout llSpell6;
    @BindView(R.id.llSpell7)
    LinearLayout llSpell7;
    @BindView(R.id.llSpell8)
    LinearLayout llSpell8;
    @BindView(R.id.llSpell9)
    LinearLayout llSpell9;
    @BindView(R.id.llSpell10)
    LinearLayout llSpell10;
    @BindView(R.id.llSpell11)
    LinearLayout llSpell11;
    /**
     * Wrapper n is the tile that selectSpell outlines when pager page n is current, for n from 0
     * to 11.
     */
    @BindView(R.id.llSpellWrapper0)
    LinearLayout llSpellWrapper0;
    @BindView(R.id.llSpellWrapper1)
    LinearLayout llSpellWrapper1;
    @BindView(R.id.llSpellWrapper2)
    LinearLayout llSpellWrapper2;
    @BindView(R.id.llSpellWrapper3)
    LinearLayout llSpellWrapper3;
    @BindView(R.id.llSpellWrapper4)
    LinearLayout llSpellWrapper4;
    @BindView(R.id.llSpellWrapper5)
    LinearLayout llSpellWrapper5;
    @BindView(R.id.llSpellWrapper6)
    LinearLayout llSpellWrapper6;
    @BindView(R.id.llSpellWrapper7)
    LinearLayout llSpellWrapper7;
    @BindView(R.id.llSpellWrapper8)
    LinearLayout llSpellWrapper8;
    @BindView(R.id.llSpellWrapper9)
    LinearLayout llSpellWrapper9;
    @BindView(R.id.llSpellWrapper10)
    LinearLayout llSpellWrapper10;
    @BindView(R.id.llSpellWrapper11)
    LinearLayout llSpellWrapper11;
    /**
     * Built from pageViews and created once per initSpellPager call.
     */
    private SafeViewPagerAdapter pagerAdapter;
    private LayoutInflater inflater;
    /**
     * One inflated card per spell, in list order, so the list index equals both the pager position
     * and the spell index. Entries are only ever appended, never cleared.
     */
    private List<View> pageViews = new ArrayList<>();

    /**
     * The boolean extra "isInitToolbar" is set to true here but is never read in this class.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SpellActivity.class);
        intent.putExtra("isInitToolbar", true);
        context.startActivity(intent);
    }

    @Override
    public void J() {
        g_2.b(this);
    }

    @Override
    public void M() {
        g_2.a(this);
    }

    @Override
    public void W() {
        g_2.c(this);
    }

    @Override
    public void a(Bundle bundle) {
        setTitle(R.string.STRID_title_spell_activity);

        initSpellPager();
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {

    }

    @Override
    public int b(Bundle savedInstanceState) {
        // The inflater is cached here because initSpellPager inflates each card through this
        // field, and the field is null until this method runs.
        inflater = LayoutInflater.from(this);
        return R.layout.activity_spell;
    }

    @Override
    public void g(String string) {

    }

    public void initSpellPager() {
        // The list must hold at least twelve spells, or get(i) throws IndexOutOfBoundsException;
        // spells beyond the twelfth are not shown.
        ArrayList<SpellBean> spellBeans = GameDataHelper.getSpells();


        for (int i = 0; i < 12; i++) {
            SpellBean spellBean = spellBeans.get(i);

            // Inflated with no parent; the card only enters the pager through pageViews and the
            // adapter.
            View view = inflater.inflate(R.layout.spell_viewpager_item, null);
            TextView tvSpellName = (TextView) view.findViewById(R.id.tvSpellName);
            TextView tvSpellLevel = (TextView) view.findViewById(R.id.tvSpellLevel);
            ImageView imgSpellIcon = (ImageView) view.findViewById(R.id.imgSpellIcon);
            TextView tvSpellCoolDown = (TextView) view.findViewById(R.id.tvSpellCoolDown);
            TextView tvSpellDetail = (TextView) view.findViewById(R.id.tvSpellDetail);

            tvSpellName.setText(spellBean.name);
            // For example, level 3 shows "LV.3" and coolDown 120 shows "CD:120" on the next line.
            tvSpellLevel.setText("LV." + String.valueOf(spellBean.level));
            imgSpellIcon.setBackground(getActivity().getResources().getDrawable(spellBean.iconResId));
            tvSpellCoolDown.setText("CD:" + String.valueOf(spellBean.coolDown));
            // The description is looked up by the spell's id. If the lookup returns null,
            // String.valueOf renders the text "null" instead of throwing.
            tvSpellDetail.setText(String.valueOf(ConfigCache.getInstance().getBtSkillDesc(spellBean.id)));

            this.pageViews.add(view);
        }

        this.pagerAdapter = new SafeViewPagerAdapter(getActivity(), this.pageViews);
        this.viewPager.setAdapter(pagerAdapter);
        // Keeps up to five pages on each side of the current one attached, so with twelve cards
        // most stay alive while swiping.
        this.viewPager.setOffscreenPageLimit(5);
        this.viewPager.setPageMargin(com.jess.arms.e.a.a(getActivity(), 24f));

        // Turning clipping off lets the cards draw beyond their own bounds while they are scaled
        // and spaced by the margin.
        this.viewPager.setClipChildren(false);

        // Passing true asks the pager to draw pages from last to first while the transformer
        // rescales them.
        this.viewPager.setPageTransformer(true, new SpellActivity.ScalePageTransformer());

        // A swipe reaches selectSpell here. Its setCurrentItem call then targets the page already
        // showing, which returns without firing onPageSelected again, so the two do not loop.
        this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                selectSpell(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    // Pages away from the center shrink vertically down to minScale.
    public class ScalePageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {
            float maxScale = 1.0f;
            float minScale = 0.9f;
            // The scale falls linearly with distance from the center: position 0 gives 0.9 + 1.0 ×
            // 0.1 = 1.0, position ±0.5 gives 0.95, and ±1 gives 0.9.
            float scaleFactor = minScale + (maxScale - Math.abs(position)) * (maxScale - minScale);
            // Pages more than one page width away stay at the minimum scale.
            if (position < -1 || position > 1) {
                page.setScaleY(minScale);
            } else if (position <= 0 || position <= 1) {
                page.setScaleY(scaleFactor);
            } else {
                page.setScaleY(minScale);
            }
        }
    }

    /**
     * Each tile id maps to the page of the same index; a view id not matched by any case falls
     * through the switch and does nothing.
     */
    @OnClick({R.id.llSpell0, R.id.llSpell1, R.id.llSpell2, R.id.llSpell3, R.id.llSpell5, R.id.llSpell6, R.id.llSpell7,
            R.id.llSpell8, R.id.llSpell9, R.id.llSpell10, R.id.llSpell4, R.id.llSpell11})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llSpell0:
                selectSpell(0);
                break;
            case R.id.llSpell1:
                selectSpell(1);
                break;
            case R.id.llSpell2:
                selectSpell(2);
                break;
            case R.id.llSpell3:
                selectSpell(3);
                break;
            case R.id.llSpell4:
                selectSpell(4);
                break;
            case R.id.llSpell5:
                selectSpell(5);
                break;
            case R.id.llSpell6:
                selectSpell(6);
                break;
            case R.id.llSpell7:
                selectSpell(7);
                break;
            case R.id.llSpell8:
                selectSpell(8);
                break;
            case R.id.llSpell9:
                selectSpell(9);
                break;
            case R.id.llSpell10:
                selectSpell(10);
                break;
            case R.id.llSpell11:
                selectSpell(11);
                break;
        }
    }

    public void selectSpell(int position) {
        // A tap that changes the page runs this method twice, once from onClick and once from
        // onPageSelected fired synchronously by setCurrentItem, so the event is logged twice. A
        // swipe logs it once.
        App.logEvent("ClientLog", Action.Spell_Slide);

        this.viewPager.setCurrentItem(position);
        // Each wrapper is reassigned on every call: the one matching position gets the border
        // drawable and all others get the transparent color. This clears the previous outline, and
        // a position outside 0–11 leaves no tile outlined.
        this.llSpellWrapper0.setBackground(getActivity().getResources().getDrawable(position == 0 ? R.drawable.shape_blue_border_2dp : R.color.transparent));
        this.llSpellWrapper1.setBackground(getActivity().getResources().getDrawable(position == 1 ? R.drawable.shape_blue_border_2dp : R.color.transparent));
        this.llSpellWrapper2.setBackground(getActivity().getResources().getDrawable(position == 2 ? R.drawable.shape_blue_border_2dp : R.color.transparent));
        this.llSpellWrapper3.setBackground(getActivity().getResources().getDrawable(position == 3 ? R.drawable.shape_blue_border_2dp : R.color.transparent));
        this.llSpellWrapper4.setBackground(getActivity().getResources().getDrawable(position == 4 ? R.drawable.shape_blue_border_2dp : R.color.transparent));
        this.llSpellWrapper5.setBackground(getActivity().getResources().getDrawable(position == 5 ? R.drawable.shape_blue_border_2dp : R.color.transparent));
        this.llSpellWrapper6.setBackground(getActivity().getResources().getDrawable(position == 6 ? R.drawable.shape_blue_border_2dp : R.color.transparent));
        this.llSpellWrapper7.setBackground(getActivity().getResources().getDrawable(position == 7 ? R.drawable.shape_blue_border_2dp : R.color.transparent));
        this.llSpellWrapper8.setBackground(getActivity().getResources().getDrawable(position == 8 ? R.drawable.shape_blue_border_2dp : R.color.transparent));
        this.llSpellWrapper9.setBackground(getActivity().getResources().getDrawable(position == 9 ? R.drawable.shape_blue_border_2dp : R.color.transparent));
        this.llSpellWrapper10.setBackground(getActivity().getResources().getDrawable(position == 10 ? R.drawable.shape_blue_border_2dp : R.color.transparent));
        this.llSpellWrapper11.setBackground(getActivity().getResources().getDrawable(position == 11 ? R.drawable.shape_blue_border_2dp : R.color.transparent));
    }


    /**
     * Returns the activity itself, so the resource and adapter calls above can use getActivity as
     * a Context.
     */
    public Activity getActivity() {
        return this;
    }
}
