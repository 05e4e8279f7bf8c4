/*
 * Shows equipment from ConfigCache, filtered by a type tab, using a horizontal type list, a grid
 * of equipment icons and a pager with one detail page per item. loadEquipsByType swaps the shared
 * equips list, rebuilds the grid layout, preselects the first item and rebuilds every pager page.
 * A grid click selects the item and turns the pager to its index. A page change selects the item
 * at that index and scrolls the grid there. b must run before populatePages because b sets the
 * inflater.
 */
package com.vellara.mvp.ui.activity.chess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jess.arms.application.f_2;
import com.jess.arms.http.imageloader.glide.c_2;
import com.jess.arms.mvp.g_2;
import com.vellara.app.utils.GameDataHelper;
import com.vellara.app.localData.ConfigCache;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.SelectableItem;
import com.vellara.mvp.model.entity.config.MCEquip;
import com.vellara.mvp.presenter.chess.ChessEquipmentPresenter;
import com.vellara.mvp.ui.adapter.library.ChessEquipShowAdapter;
import com.vellara.mvp.ui.adapter.library.EquipTypeAdapter;
import com.vellara.mvp.ui.adapter.library.SafeViewPagerAdapter;
import app.home.contract.MainTabView;

import java.util.ArrayList;
import java.util.List;

public class ChessEquipmentActivity extends f_2<ChessEquipmentPresenter> implements MainTabView {

    /**
     * Set in b; populatePages uses it to inflate every page.
     */
    private LayoutInflater inflater;

    private SafeViewPagerAdapter pageAdapter;
    /**
     * Holds the equipment of the current type. Pager page i is built from item i, and selectEquip
     * uses the same index for the grid scroll.
     */
    private ArrayList<MCEquip> equips;
    @BindView(R.id.recyclerViewEquipType)
    RecyclerView recyclerViewEquipType;
    @BindView(R.id.recyclerViewEquipShow)
    RecyclerView recyclerViewEquipShow;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    public EquipTypeAdapter typeAdapter;
    public ChessEquipShowAdapter showAdapter;
    /**
     * Rebuilt on each populatePages call; the same list is handed to the pager adapter.
     */
    private List<View> pageViews = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChessEquipmentActivity.class).putExtra("isInitToolbar",true));
    }

    @Override
    public int b(Bundle savedInstanceState) {
        inflater = LayoutInflater.from(this);
        return R.layout.activity_chess_equipment;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        setTitle(R.string.STRID_title_entry_equipments);

        initTypeList();
        initShowList();
    }


    @Override
    public void a(com.jess.arms.b.a.a appComponent) {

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
    public void g(String message) {
    }

    /**
     * Called when a pager page becomes selected, so position is a page index and therefore an
     * index into equips.
     */
    public void selectEquip(int position) {
        showAdapter.selectEquip(equips.get(position));
        recyclerViewEquipShow.smoothScrollToPosition(position);
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * A null or unmatched item turns the pager to page 0, because indexOf returns 0 in those
     * cases.
     */
    public void scrollToEquip(MCEquip mcEquip) {
        int index = indexOf(mcEquip);
        viewPager.setCurrentItem(index);
    }

    /**
     * Matches by id, not by reference. Returns 0 for a null item, a null list or no match, which
     * is the same result as a match at index 0.
     */
    public int indexOf(MCEquip mcEquip) {
        if (mcEquip == null || equips == null) {
            return 0;
        }
        for (int i = 0; i < equips.size(); i++) {
            if (mcEquip.id == equips.get(i).id) {
                return i;
            }
        }
        return 0;
    }

    public void initShowList() {
        // A grid click selects the item, then turns the pager to it. When that changes the page,
        // onPageSelected runs selectEquip as well. Finally the tapped cell is centred.
        ChessEquipShowAdapter.EquipSelectListener listener = new ChessEquipShowAdapter.EquipSelectListener(){

            @Override
            public void onEquipClick(View view, MCEquip mcEquip) {
                showAdapter.selectEquip(mcEquip);
                scrollToEquip(mcEquip);
                centerItem(recyclerViewEquipShow, view);
            }

        };

        showAdapter = new ChessEquipShowAdapter(this, listener);
        // loadEquipsByType(0) already sets the adapter and a layout. The two lines after it set
        // the same adapter again and this two-row horizontal layout, which is the shape type 0
        // uses.
        GridLayoutManager glm = new GridLayoutManager(this ,2, LinearLayoutManager.HORIZONTAL, false);
        loadEquipsByType(0);
        recyclerViewEquipShow.setAdapter(showAdapter);
        recyclerViewEquipShow.setLayoutManager(glm);
    }


    /**
     * Inflates one page per item, so a type with no equipment leaves the pager with no pages.
     */
    public void populatePages(ArrayList<MCEquip> equips) {
        this.pageViews.clear();
        for (int i = 0; i < equips.size(); i++) {
            MCEquip item = equips.get(i);
            View view = inflater.inflate(R.layout.chess_equipment_viewpager_item, null);
            TextView tvSpellName = view.findViewById(R.id.tvSpellName);
            TextView tvSpellLevel = view.findViewById(R.id.tvSpellLevel);
            ImageView imgSpellIcon = view.findViewById(R.id.imgSpellIcon);
            TextView tvSpellCoolDown = view.findViewById(R.id.tvSpellCoolDown);
            TextView tvSpellDetail = view.findViewById(R.id.tvSpellDetail);
            tvSpellName.setText(item.name);
            tvSpellLevel.setText(item.desc);
            com.jess.arms.http.imageloader.glide.g_2<Drawable> request = c_2.a(getActivity()).load(item.getIconUrl());
            request.b(R.drawable.icon_header_default2);
            request.into(imgSpellIcon);
            tvSpellCoolDown.setText(item.getAttrs());
            // The extra attribute text and the extra skill text are joined with no separator.
            tvSpellDetail.setText(item.getExAttr() + item.getExSkill());

            view.setAlpha(0.9f);
            pageViews.add(view);
        }
        Activity activity = getActivity();
        pageAdapter = new SafeViewPagerAdapter(activity, pageViews);
        viewPager.setAdapter(pageAdapter);
        // Keeps up to five pages on each side of the current page alive instead of the default
        // one.
        viewPager.setOffscreenPageLimit(5); // 设置缓存的页数
        viewPager.setPageMargin(com.jess.arms.e.a.a(getActivity(), 24f));
        viewPager.setClipChildren(false);
        viewPager.setPageTransformer(true, new ScalePageTransformer());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectEquip(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setCurrentItem(0);

    }

    /**
     * Scales pages vertically only, by distance from the centre. The page at position 0 gets 1.0
     * and a page one width away gets 0.9, with a linear change in between. For example, position
     * 0.5 gives 0.9 + 0.1 * 0.5 = 0.95. Pages more than one width away stay at 0.9.
     */
    public class ScalePageTransformer implements ViewPager.PageTransformer {
        private static final float DEFAULT_CENTER = 0.0f;
        private static final float DEFAULT_MIN_SCALE = 0.9f;


        @Override
        public void transformPage(View page, float position) {
            float scale = DEFAULT_MIN_SCALE ;
            float maxSubtraction = 1 - DEFAULT_MIN_SCALE;
            float subtraction = maxSubtraction * (1 - Math.abs(position - DEFAULT_CENTER));
            scale += subtraction;
            if (position < -1 || position > 1) {
                page.setScaleY(DEFAULT_MIN_SCALE);
            } else {
                page.setScaleY(scale);
            }

        }
    }

    /**
     * equipType is used as an index into GameDataHelper.mcIndexes, so it must be in range for that
     * array.
     */
    public void loadEquipsByType(int equipType) {

        equips = ConfigCache.getMcEquipsBySort(GameDataHelper.mcIndexes[equipType]);

        GridLayoutManager glm;
        // Types 0 and 4 use a two-row horizontal strip; every other type uses a vertical grid six
        // columns wide.
        boolean prop = equipType == 0 || equipType == 4;
        if (prop) {
            glm = new GridLayoutManager(getActivity() ,2,
                    LinearLayoutManager.HORIZONTAL, false);
        } else {
            glm = new GridLayoutManager(getActivity(),
                    6, LinearLayoutManager.VERTICAL, false);
        }
        // The same adapter instance is kept across types; only its layout manager and data change.
        recyclerViewEquipShow.setAdapter(showAdapter);
        recyclerViewEquipShow.setLayoutManager(glm);
        showAdapter.updateEquips(equips);
        recyclerViewEquipShow.scrollToPosition(0);
        // Item 0 is selected only when the type has equipment.
        if (!equips.isEmpty()) {
            showAdapter.selectEquip(equips.get(0));
        }
        // Rebuilding the pager puts it back on page 0, which matches item 0 selected above.
        populatePages(equips);

    }

    /**
     * Scrolls horizontally so the tapped item's centre lands at the screen's centre, using the
     * screen width rather than the list's width. For example, a 1080 px screen and a 200 px item
     * at left 700 give a target left of 540 - 100 = 440 and a scroll of 260 px.
     */
    public void centerItem(RecyclerView recyclerView, View view) {
        int itemWidth = view.getWidth(); //items的宽度
        int recyclerViewWidth = getResources().getDisplayMetrics().widthPixels;
        int targW = (recyclerViewWidth/2 - itemWidth /2);
        int ultimateOffset = view.getLeft() - targW;
        recyclerView.smoothScrollBy(ultimateOffset, 0);
    }

    /**
     * Builds five type tabs whose click index goes straight to loadEquipsByType, so tab order must
     * line up with the order of GameDataHelper.mcIndexes.
     */
    public void initTypeList() {
        EquipTypeAdapter.OnItemClickListener listener = new EquipTypeAdapter.OnItemClickListener(){

            @Override
            public void onItemClick(int index) {
                loadEquipsByType(index);
            }
        };

        typeAdapter = new EquipTypeAdapter(getActivity(), listener);
        LinearLayoutManager llmEquipType = new LinearLayoutManager(this);
        llmEquipType.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewEquipType.setLayoutManager(llmEquipType);
        recyclerViewEquipType.setAdapter(typeAdapter);
        ArrayList<SelectableItem> selectableItems = new ArrayList<>();
        selectableItems.add(new SelectableItem(R.string.STRID_hero_all));
        selectableItems.add(new SelectableItem(R.string.STRID_commonText_mc_mtext_10956));
        selectableItems.add(new SelectableItem(R.string.STRID_commonText_mc_mtext_10957));
        selectableItems.add(new SelectableItem(R.string.STRID_commonText_mc_mtext_10958));
        selectableItems.add(new SelectableItem(R.string.STRID_commonText_mc_mtext_10959));


        typeAdapter.setItems(selectableItems);
        // Tab 0 pairs with loadEquipsByType(0), which initShowList calls right after this.
        typeAdapter.selectItem(0);

    }

}
