/*
 * Builds a lineup simulator screen. Two horizontal filter lists, one for role and one for faction,
 * narrow the cached hero catalogue shown in a grid. The hero adapter's add callback puts a hero
 * onto the LineupSimulatorHeros board, and each board change recomputes which sorts the lineup
 * reaches. selectedRole and selectedFaction drive refreshHeroList, while collectSortIds rebuilds
 * sortIds and sortCounts from the board before renderCalcList and renderEffectList read them.
 * initData must create the adapters before setSelection runs, and sortCounts stays null until the
 * first updateSortDisplay call.
 */
package com.vellara.mvp.ui.activity.chess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.home.contract.SplashView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.utils.GameDataHelper;
import com.vellara.app.utils.GeneralUtils;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.RelationItem;
import com.vellara.mvp.model.bean.u.HeroSortStats;
import com.vellara.mvp.model.entity.config.MCHero;
import com.vellara.mvp.model.entity.config.MCRelation;
import com.vellara.mvp.model.entity.config.MCRelationLevel;
import com.vellara.mvp.presenter.chess.ChessLineUpSimulatorPresenter;
import com.vellara.mvp.ui.adapter.chess.ChessHeroSimulatorAdapter;
import com.vellara.mvp.ui.adapter.library.MCRelationItemViewAdapter;
import com.vellara.mvp.ui.widget.NetImageView;
import com.vellara.mvp.ui.widget.chess.LineupSimulatorHeros;
import com.vellara.mvp.ui.widget.zxing.DensityUtils;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Map;

public class ChessLineUpSimulatorActivity extends BaseActivity<ChessLineUpSimulatorPresenter> implements SplashView {


    @BindView(R.id.recyclerViewRole)
    RecyclerView recyclerViewRole;
    @BindView(R.id.recyclerViewFaction)
    RecyclerView recyclerViewFaction;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rlHerosContent)
    RelativeLayout rlHerosContent;
    @BindView(R.id.imgNoContent)
    ImageView imgNoContent;
    @BindView(R.id.llOpenAndClose)
    LinearLayout llOpenAndClose;
    @BindView(R.id.imgOpenAndClose)
    ImageView imgOpenAndClose;
    @BindView(R.id.llReset)
    LinearLayout llReset;

    @BindView(R.id.lineupSimulatorheros)
    LineupSimulatorHeros lineupSimulatorheros;

    /**
     * The role and faction lists use the same adapter type, and each keeps its own highlighted
     * chip through updateAdapterSelection.
     */
    MCRelationItemViewAdapter roleAdapter;
    MCRelationItemViewAdapter factionAdapter;
    ChessHeroSimulatorAdapter heroAdapter;

    /**
     * These are the current filter ids passed to ConfigCache.filterMcHeroes. Both start at 0, in
     * step with the RelationItem with id 0 that each filter list marks as selected during init.
     */
    public int selectedRole = 0;
    public int selectedFaction = 0;


    @BindView(R.id.llSortCalc)
    LinearLayout llSortCalc;
    @BindView(R.id.llEffectShow)
    LinearLayout llEffectShow;

    /**
     * Holds the last detail popup so that the next showDetailPopup call and onDestroy can act on
     * it while its c() window reports isShowing().
     */
    private com.example.zhouwei.library.a popupWindow;
    /**
     * Maps each sort id to the number of board entries carrying it, and is rebuilt by
     * collectSortIds. It stays null until updateSortDisplay first runs.
     */
    public Map<Integer, Integer> sortCounts;


    /**
     * initData overwrites all three values before any popup can open, because popups come only
     * from badges that renderCalcList creates later.
     */
    private int paddingPx = 16;
    private int maxWidthPx = 300;
    private int textColor = 0;


    /**
     * Works like start() but also passes the heroes to preload, as a Serializable extra under the
     * key that initData reads back.
     */
    public static void startWithHeros(Context context, ArrayList<MCHero> heros) {
        Intent intent = new Intent(context, ChessLineUpSimulatorActivity.class);
        intent.putExtra("isInitToolbar", true);
        intent.putExtra("intent_param_mc_simulator_heros", heros);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ChessLineUpSimulatorActivity.class);
        intent.putExtra("isInitToolbar", true);
        context.startActivity(intent);
    }

    /**
     * Shows a relation's detail card next to a tapped sort badge. The badge's tag must be the
     * MCRelation set by renderCalcList, and a null tag makes the call do nothing.
     */
    private void showDetailPopup(View parentView) {
        Object tag = parentView.getTag();
        if (tag == null) {
            return;
        }

        MCRelation relation = (MCRelation) tag;

        // If a popup from an earlier tap is still showing, a() is called on it before the new one
        // is built and stored over it.
        if (popupWindow != null && popupWindow.c() != null && popupWindow.c().isShowing()) {
            popupWindow.a();
        }


        LinearLayout popUpview = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_popup_mc_hero_detail, null, false);


        NetImageView imgIcon= popUpview.findViewById(R.id.imgIcon);
        TextView tvName= popUpview.findViewById(R.id.tvName);
        TextView tvFaction= popUpview.findViewById(R.id.tvFaction);


        tvName.setTextColor(textColor);

        String icon = relation.getIconUrl();

        imgIcon.setCircleUrl(icon,R.drawable.icon_header_default2,R.drawable.icon_header_default2);
        tvName.setText(relation.name);
        String text= ConfigCache.getMcRelationName(relation.type);
        tvFaction.setText(text);
        tvFaction.setTextColor(textColor);



        if (relation.levelList != null) {
            // The first child of the inflated layout must be a LinearLayout. One line per level is
            // appended to it in levelList order, so level 2 with desc "X" reads "(2)X".
            LinearLayout llLeves =(LinearLayout) popUpview.getChildAt(0);
            for (MCRelationLevel level : relation.levelList) {
                //创建 TextView
                TextView textView = new TextView(this);
                textView.setTextColor(textColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f); // 设置字号为 12sp
                textView.setPadding(0, paddingPx, 0, 0); // 根据屏幕像素比例设置 paddingTop，单位为 px

                // 设置最大宽度（以像素为单位）
                textView.setMaxWidth(maxWidthPx);
                textView.setText(String.format("(%d)%s", level.level, level.desc));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                llLeves.addView(textView,params);
            }
            popUpview.requestLayout();
        }

        com.example.zhouwei.library.a.c_2 builder = new com.example.zhouwei.library.a.c_2(this);
        builder.a(popUpview);
        popupWindow = builder.a();

        // The second call writes into the same array, so windowPos ends up holding on-screen
        // coordinates, which match the screen height used below.
        int[] windowPos = new int[2];
        parentView.getLocationInWindow(windowPos);
        parentView.getLocationOnScreen(windowPos);
        int screenH = DensityUtils.getScreenHeight();

        // dy is the space below the anchor's top edge after subtracting the popup's b() value. For
        // example, screenH 2000, anchor y 1500 and b() 400 give dy 100; if dp2px(50) yields 150
        // this takes the second branch, which lifts the popup by the anchor's height plus b().
        // With anchor y 1200, dy is 400 and the first branch is taken.
        int dy = screenH - (windowPos[1] + popupWindow.b());

        // 下方空间足够时在下方显示，否则显示在上方
        if (dy > DensityUtils.dp2px(getActivity(), 50.0F)) {
            popupWindow.a(parentView);
        } else {
            popupWindow.a(parentView, 0, -parentView.getHeight() - popupWindow.b());
        }
        Timber.d("MBCOMICS:view.locationY=" + windowPos[1] + " height=" + popupWindow.b() + " screenH=" + screenH, new Object[0]);
    }


    /**
     * Changes only the role filter and keeps the current faction choice.
     */
    public void selectRole(int id) {

        selectedRole = id;
        refreshHeroList();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_chess_hot_line_simulator;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: the three init calls create heroAdapter, and refreshHeroList inside
        // setSelection dereferences it.
        setTitle(R.string.STRID_main_entry_simulator);

        initRoleList();
        initFactionList();
        initHeroAdapter();

        setSelection(0, 0);

        // Any change the board reports reruns the sort tally from the board's current heroes.
        lineupSimulatorheros.setRemoveHeroClickListener(new LineupSimulatorHeros.OnHeroChangedListener() {

            @Override
            public void onChanged() {
                updateSortDisplay(lineupSimulatorheros.getHeroArrayList());


            }
        });

        boolean isDarkMode = ThemeUtils.darkMode;
        textColor = ContextCompat.getColor(this, R.color.white);


        // 根据屏幕像素比例动态计算
        this.paddingPx = com.jess.arms.e.a.a(this, 8.0F);
        // 设置最大宽度，根据屏幕像素比例动态计算
        this.maxWidthPx = com.jess.arms.e.a.a(this, 300.0F);


        // 获取传参
        Object object = getIntent().getSerializableExtra("intent_param_mc_simulator_heros");
        // instanceof already rejects null, so the extra is read only when it is an ArrayList, and
        // its elements are then cast to MCHero one by one.
        if (object != null && object instanceof ArrayList) {
            Timber.d("MBCOMICS: object size = " + ((ArrayList<?>) object).size(), new Object[0]);

            // Preloaded heroes are added 500 ms later through the board view's queue and tallied
            // once. Without the extra, the tally waits for the first add or board change.
            lineupSimulatorheros.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (((ArrayList<?>) object).size() > 0) {
                        for (int i = 0; i < ((ArrayList<?>) object).size(); i++) {
                            MCHero hero = (MCHero) ((ArrayList<?>) object).get(i);
                            lineupSimulatorheros.addHero(hero);
                        }
                    }
                    updateSortDisplay(lineupSimulatorheros.getHeroArrayList());
                }
            }, 500L);
        }
    }


    /**
     * Scrolls so the tapped item ends up centred on the screen. The distance is the item's left
     * edge minus the left edge it would have when centred: a screen 1080 wide with an item 200
     * wide at left 700 gives 700 - (540 - 100) = 260 px to the right, and a negative result
     * scrolls left. Because screen width is used, centring is exact only when the list spans the
     * screen from x 0.
     */
    public void scrollToCenter(RecyclerView recyclerView, View view) {
        int itemWidth = view.getWidth();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int scrollDistance = view.getLeft() - (screenWidth / 2 - itemWidth / 2);

        recyclerView.smoothScrollBy(scrollDistance, 0);
    }

    /**
     * Holds the flat list of every sort id of every board hero, with duplicates kept;
     * collectSortIds clears and refills it.
     */
    public ArrayList<Integer> sortIds = new ArrayList<Integer>();


    /**
     * Keeps the sorts whose count reaches level 1 or more according to
     * GameDataHelper.getRelationLevel. It reads sortCounts, so collectSortIds must have run first
     * or this throws NullPointerException.
     */
    public ArrayList<HeroSortStats.CountEntry> getActiveSorts() {
        ArrayList<HeroSortStats.CountEntry> data = new ArrayList<>();

        for (Map.Entry<Integer, Integer> entry : sortCounts.entrySet()) {
            int level = GameDataHelper.getRelationLevel(entry.getKey(), entry.getValue());
            if (level > 0) {
                HeroSortStats.CountEntry entry1 = new HeroSortStats.CountEntry(entry.getKey(), entry.getValue());
                data.add(entry1);
            }
        }

        return data;
    }

    /**
     * The counterpart of getActiveSorts for sorts at level 0. An entry whose level is negative
     * lands in neither list.
     */
    public ArrayList<HeroSortStats.CountEntry> getUnmetSorts() {
        ArrayList<HeroSortStats.CountEntry> data = new ArrayList<>();

        for (Map.Entry<Integer, Integer> entry : sortCounts.entrySet()) {
            int level = GameDataHelper.getRelationLevel(entry.getKey(), entry.getValue());
            if (level == 0) {
                HeroSortStats.CountEntry entry1 = new HeroSortStats.CountEntry(entry.getKey(), entry.getValue());
                data.add(entry1);
            }
        }

        return data;
    }


    /**
     * Sets both filters at once and rebuilds the grid a single time.
     */
    public void setSelection(int roleId, int factionId) {
        selectedRole = roleId;
        selectedFaction = factionId;
        refreshHeroList();
    }

    public void initHeroAdapter() {
        // The adapter starts empty; its content arrives from refreshHeroList through
        // replaceHeroes, which also replaces the layout manager set here.
        ArrayList<MCHero> arrayList = new ArrayList<>();

        ChessHeroSimulatorAdapter.OnHeroActionListener clickListener =
                new ChessHeroSimulatorAdapter.OnHeroActionListener() {
                    @Override
                    public void onHeroClick(MCHero hero) {
                        // Tapping a hero only opens its detail page by id; the add callback is the
                        // path that changes the lineup.
                        ChessHeroDetailActivity.launch(ChessLineUpSimulatorActivity.this, hero.id);
                    }

                    @Override
                    public void onHeroAdd(MCHero hero) {
                        Timber.d("MBCOMICS:ADD HERO ID = " + hero.id, new Object[0]);
                        lineupSimulatorheros.addHero(hero);


                        // The add path retallies here directly, after the hero is on the board.
                        updateSortDisplay(lineupSimulatorheros.getHeroArrayList());

                    }
                };


        this.heroAdapter = new ChessHeroSimulatorAdapter(this, arrayList, clickListener);

        // 设置布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, RecyclerView.HORIZONTAL, false);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(heroAdapter);
    }


    public void initFactionList() {


        MCRelationItemViewAdapter.OnItemClickListener clickListener = new MCRelationItemViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RelationItem item, int position) {
                // Marks the tapped chip, centres it, then refilters the grid. The role list
                // follows the same order.
                updateAdapterSelection(factionAdapter, item);
                scrollToCenter(recyclerViewFaction, view);
                setSelectedFaction(item.id);
            }
        };

        this.factionAdapter = new MCRelationItemViewAdapter(this, clickListener);

        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.recyclerViewFaction.setLayoutManager(layoutManager);
        recyclerViewFaction.setAdapter(factionAdapter);

        factionAdapter.setItems(GameDataHelper.getFactionFilters());
        // The RelationItem with id 0 highlights the starting chip, in step with selectedFaction 0.
        updateAdapterSelection(factionAdapter, new RelationItem(0, 0, ""));

    }

    public void updateAdapterSelection(MCRelationItemViewAdapter itemAdapter, RelationItem newSelection) {

        itemAdapter.selectRelation(newSelection);


    }

    public void initRoleList() {

        MCRelationItemViewAdapter.OnItemClickListener clickListener = new MCRelationItemViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RelationItem item, int position) {
                updateAdapterSelection(roleAdapter, item);
                scrollToCenter(recyclerViewRole, view);
                selectRole(item.id);
            }
        };


        this.roleAdapter = new MCRelationItemViewAdapter(this, clickListener);

        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.recyclerViewRole.setLayoutManager(layoutManager);
        recyclerViewRole.setAdapter(roleAdapter);
        roleAdapter.setItems(GameDataHelper.getRoleFilters());
        updateAdapterSelection(roleAdapter, new RelationItem(0, 0, ""));


    }


    public Activity getActivity() {
        return this;
    }

    /**
     * The panel starts open, so the first toggleHeroPanel call hides it.
     */
    boolean heroPanelOpen = true;

    public void toggleHeroPanel() {

        heroPanelOpen = !heroPanelOpen;

        rlHerosContent.setVisibility(heroPanelOpen ? View.VISIBLE : View.GONE);

        // The arrow points up while the panel is open and down while it is closed.
        imgOpenAndClose.setBackground(getResources().getDrawable(heroPanelOpen ? R.drawable.icon_arrow_up2 : R.drawable.icon_arrow_down2));
    }

    public void setSelectedFaction(int selectedFaction) {
        this.selectedFaction = selectedFaction;
        refreshHeroList();
    }

    /**
     * Rebuilds the grid from the catalogue filtered by both selections, and an empty result shows
     * imgNoContent. More than 10 heroes use 2 rows scrolling sideways, so 12 heroes make 6
     * columns; 10 or fewer use 5 columns scrolling vertically, so 7 heroes fill one row of 5 and
     * one of 2.
     */
    public void refreshHeroList() {

        ArrayList<MCHero> heroArrayList = ConfigCache.filterMcHeroes(this.selectedRole, this.selectedFaction);
        this.heroAdapter.replaceHeroes(heroArrayList);
        imgNoContent.setVisibility(heroArrayList.size() == 0 ? View.VISIBLE : View.GONE);
        GridLayoutManager layoutManager = null;
        if (heroArrayList.size() > 10) {
            layoutManager = new GridLayoutManager(getActivity(), 2, RecyclerView.HORIZONTAL, false);
        } else {
            layoutManager = new GridLayoutManager(getActivity(), 5,
                    GridLayoutManager.VERTICAL, false);
        }
        // The adapter is attached again before the new layout manager replaces the old one.
        recyclerView.setAdapter(heroAdapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void clearLineup() {
        // Clears only the board; this method does not call updateSortDisplay itself.
        this.lineupSimulatorheros.clearHeroes();
    }

    /**
     * Flattens each hero's sortList into sortIds, then counts them. Heroes with [3, 5] and [3]
     * give sortIds [3, 5, 3], which the rest of the class reads as sort 3 twice and sort 5 once. A
     * null hero or null sortList is logged and skipped, and an exception ends the loop but still
     * counts the ids gathered so far.
     */
    public void collectSortIds(ArrayList<MCHero> heroes) {
        this.sortIds.clear();
        try {
            for (int i = 0; i < heroes.size(); i++) {
                MCHero mcHero = heroes.get(i);
                if (mcHero != null && mcHero.sortList != null) {
                    this.sortIds.addAll(mcHero.sortList);
                } else {
                    Timber.d("MBCOMICS:ERROR MCHERO!", new Object[0]);
                }
            }
        } catch (Exception e) {
            Timber.d("MBCOMICS:ERROR MCHERO!", new Object[0]);

        }


        this.sortCounts = GeneralUtils.countOccurrences(this.sortIds);
        Timber.d("MBCOMICS: map = " + sortCounts.toString(), new Object[0]);

    }

    public void updateSortDisplay(ArrayList<MCHero> heroes) {

        // The recount must come first because both render methods read sortCounts.
        collectSortIds(heroes);


        renderCalcList(heroes);
        renderEffectList(heroes);
    }


    @Override
    public void showMessage(@NonNull String message) {

    }


    @Override
    protected void onDestroy() {
        // Applies the same isShowing check as showDetailPopup before the activity is torn down.
        if (popupWindow != null && popupWindow.c() != null && popupWindow.c().isShowing()) {
            popupWindow.a();
        }
        super.onDestroy();
    }


    /**
     * Lists only sorts that have reached a level. Each row shows the name with "[level/max]", such
     * as "[2/3]", plus the description of the level entry equal to the current level. With no
     * matching entry the effect text keeps its layout value, and a sort missing from the cache
     * shows only its icon.
     */
    public void renderEffectList(ArrayList<MCHero> heros) {
        ArrayList<HeroSortStats.CountEntry> data = getActiveSorts();

        llEffectShow.removeAllViews();


        for (int i = 0; i < data.size(); i++) {
            HeroSortStats.CountEntry entry1 = data.get(i);
            View view = getLayoutInflater().inflate(R.layout.item_mc_sort_effect_show_layout,null);

            ImageView imgMcSort = view.findViewById(R.id.imgMcSort);
            TextView tvMcSortLevel = view.findViewById(R.id.tvMcSortLevel);
            TextView tvMcSortEffectShow = view.findViewById(R.id.tvMcSortEffectShow);

            int level = GameDataHelper.getRelationLevel(entry1.id, entry1.count);
            int maxLevel= GameDataHelper.getMaxRelationLevel(entry1.id);





            imgMcSort.setBackground(getResources().getDrawable(GameDataHelper.getMcIcon(entry1.id)));
            MCRelation mcRelation = ConfigCache.getMcRelationById(entry1.id);

            if(mcRelation!=null){
                tvMcSortLevel.setText(mcRelation.name+"  ["+level+"/"+maxLevel+"]");

                if(mcRelation != null && mcRelation.levelList!=null){
                    for(int ii=0;ii<mcRelation.levelList.size();ii++){
                        MCRelationLevel relation = mcRelation.levelList.get(ii);
                        // Each matching entry overwrites the text, so the last match in levelList
                        // wins.
                        if(level==relation.level){
                            tvMcSortEffectShow.setText("("+level+") "+ relation.desc);
                        }
                    }
                }
            }

            llEffectShow.addView(view);
        }


    }


    /**
     * Shows active sorts first and unmet ones after them, with unmet icons faded to 20% opacity.
     * Each badge carries its MCRelation as a tag, so tapping it opens that relation's card.
     */
    public void renderCalcList(ArrayList<MCHero> heros) {

        ArrayList<HeroSortStats.CountEntry> data = getActiveSorts();

        ArrayList<HeroSortStats.CountEntry> unCompleted = getUnmetSorts();
        data.addAll(unCompleted);

        llSortCalc.removeAllViews();


        for (int i = 0; i < data.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.item_mc_sort_calc_layout, null);
            ImageView imgMcSort = view.findViewById(R.id.imgMcSort);
            TextView tvMcSort = view.findViewById(R.id.tvMcSort);


            int level = GameDataHelper.getRelationLevel(data.get(i).id, data.get(i).count);
            imgMcSort.setAlpha(level == 0 ? 0.2f : 1f);
            imgMcSort.setBackground(getResources().getDrawable(GameDataHelper.getMcIcon(data.get(i).id)));
            tvMcSort.setText(data.get(i).formatCount());

            // The tag is null if the cache has no relation for this id, and showDetailPopup then
            // returns at once.
            view.setTag(ConfigCache.getMcRelationById(data.get(i).id));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDetailPopup(v);
                }
            });
            llSortCalc.addView(view);
        }


    }


    /**
     * The generated binding wires both ids and routes their debounced clicks here.
     */
    @OnClick({R.id.llOpenAndClose, R.id.llReset})
    public void onClicked(View view) {

        switch (view.getId()) {

            case R.id.llOpenAndClose:
                toggleHeroPanel();
                break;
            case R.id.llReset:
                clearLineup();
                break;

        }


    }
}
