/*
 * Shows a player ranking list with a horizontal strip of heroes above it, and switches between an
 * all-players ranking and a ranking for one hero. initView inflates the layout. initData then
 * builds the rank adapter and scroll listener, fills the hero strip through initHeroList, and
 * clicks tvPlayerAll so the first load is the all-players ranking from the presenter. Picking a
 * hero from the strip, the selection popup or an activity result goes through loadHeroRank, which
 * stores the hero id on the presenter before asking it to load. The RankView callbacks pass the
 * results to rankAdapter. Scrolling the ranking hides or shows the top header once enough distance
 * has built up in one direction.
 */
package com.vellara.mvp.ui.fragment.rank;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.rank.DaggerPrRankComponent;
import app.injection.rank.PrRankComponent;
import app.ranking.RankView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.sdk.reporter.Action;
import com.lxj.xpopup.c.c_2;
import com.vellara.app.App;
import com.vellara.app.localData.Account2;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.config.Hero;
import com.vellara.mvp.model.entity.hero.HeroFavorite;
import com.vellara.mvp.model.entity.rank.PlayerData;
import com.vellara.mvp.model.entity.rank.TopPlayer;
import com.vellara.mvp.model.entity.rank.TopPlayerRankAll;
import com.vellara.mvp.presenter.rank.PrRankPresenter;
import com.vellara.mvp.ui.activity.hero.HpRankActivity;
import com.vellara.mvp.ui.adapter.rank.HeroViewAdapter;
import com.vellara.mvp.ui.adapter.rank.HpRankViewAdapter;
import com.vellara.mvp.ui.widget.bubblePopWindow.BubblePopupWindow;
import com.vellara.mvp.ui.widget.xPopup.HeroSelectPopup;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class PrRankFragment extends BaseFragment<PrRankPresenter> implements RankView {


    @BindView(R.id.swipe_target)
    RecyclerView swipe_target;

    @BindView(R.id.recyclerViewHero)
    RecyclerView recyclerViewHero;

    HpRankViewAdapter rankAdapter;

    HeroViewAdapter heroAdapter;

    /**
     * Distance built up while scrolling in one direction. Each counter is reset to 0 when the
     * direction reverses, and scrollUpDistance grows negative because dy is negative when
     * scrolling back.
     */
    public int scrollDownDistance = 0;
    public int scrollUpDistance = 0;
    /**
     * Pixel distance that scrolling in one direction must cover before the header toggles; it is
     * compared against the absolute value of the built-up distance.
     */
    public int scrollStep = 1000;
    public c_2 heroPopup;
    private LayoutInflater layoutInflater;

    /**
     * Holds only the most recently created tip bubble. showTips replaces it on every call, so
     * dismissTips closes only that one.
     */
    private BubblePopupWindow tipsPopup;


    @BindView(R.id.llRightButton)
    LinearLayout llRightButton;

    @BindView(R.id.tvPlayerAll)
    TextView tvPlayerAll;

    @BindView(R.id.rlRankViewHeader2)
    RelativeLayout rlRankViewHeader2;

    @BindView(R.id.rlRankViewHeader)
    RelativeLayout rlRankViewHeader;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * 创建新的PrRankFragment实例
     *
     * @return PrRankFragment
     */
    public static PrRankFragment newInstance() {
        return new PrRankFragment();
    }


    /**
     * Copies the heroes now in the strip into a new list, which showHeroPopup hands to the
     * selection popup.
     */
    public ArrayList<Hero> getHeroList() {
        ArrayList<Hero> list = new ArrayList<>();
        list.addAll(heroAdapter.getHeroList());
        return list;
    }

    /**
     * Rebuilds the strip from the popup's tags. Each tag's value is parsed with Integer.valueOf,
     * which throws NumberFormatException if the value is not numeric, and is then looked up in
     * ConfigCache. Tags with no matching hero are dropped, and null tags give an empty strip.
     */
    public void setHeroTags(List<com.cydeep.flowlibrarylib.c_2> tags) {
        ArrayList<Hero> list = new ArrayList<>();
        if (tags != null) {
            for (int i = 0; i < tags.size(); i++) {
                Hero hero = ConfigCache.getInstance().getHero(Integer.valueOf(tags.get(i).a));
                if (hero != null)
                    list.add(hero);
            }
        }

        heroAdapter.setHeroes(list);
        heroAdapter.notifyDataSetChanged();
    }


    public void dismissTips() {
        if (tipsPopup != null)
            tipsPopup.dismiss();
    }

    /**
     * Highlights tvPlayerAll, hides the second header, clears the strip's selection by setting
     * selectedHeroId to 0, then asks the presenter for the all-players ranking. It needs
     * heroAdapter, so it depends on initHeroList having run first.
     */
    public void showAllPlayers() {
        setAllPlayersSelected(true);
        heroAdapter.selectedHeroId = 0;
        heroAdapter.notifyDataSetChanged();
        mPresenter.loadRankAll();
    }

    /**
     * Reached through the click listeners that the view binding installs on both views.
     */
    @OnClick({R.id.llRightButton, R.id.tvPlayerAll})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.llRightButton:
                showHeroPopup();
                com.jess.arms.sdk.reporter.d_2.f().a(new com.jess.arms.sdk.reporter.c_2("ClientLog", 1, 55));

                break;
            case R.id.tvPlayerAll:
                App.logEvent("ClientLog", Action.Rank_Player_HeroAvatar);
                showAllPlayers();

                break;
        }
    }

    /**
     * Creates a new HeroSelectPopup on each call, seeded with a copy of the current strip. Its
     * callbacks push the edited tag list back into the strip before acting on the clicked tag.
     */
    public void showHeroPopup() {
        heroPopup = new HeroSelectPopup(this.getActivity(), new HeroSelectPopup.OnTagListener() {
            @Override
            public void onTagsChanged(List<com.cydeep.flowlibrarylib.c_2> tags) {
                setHeroTags(tags);
            }

            @Override
            public void onTagClicked(List<com.cydeep.flowlibrarylib.c_2> tags, com.cydeep.flowlibrarylib.c_2 clickTag) {
                setHeroTags(tags);
                // A tag value of "0" goes through tvPlayerAll.performClick, so it takes the same
                // path as tapping that view, event log included. Any other value is parsed and
                // selected with selectHeroById.
                if ("0".equals(clickTag.a)) {
                    tvPlayerAll.performClick();
                } else {
                    selectHeroById(Integer.valueOf(clickTag.a).intValue());

                }
            }
        }, getHeroList());
        com.lxj.xpopup.a.a_2 popupInfo = new com.lxj.xpopup.a.a_2(this.getActivity());
        popupInfo.a(Boolean.valueOf(true));
        popupInfo.a(new com.lxj.xpopup.e.d_2() {
            @Override
            public void b() {

            }

            @Override
            public void onDismiss() {

            }
        });
        popupInfo.a(heroPopup);
        heroPopup.s();
    }

    /**
     * Chooses the strip's first heroes in three cases. If ConfigCache holds a saved favorites
     * list, it uses that, and an empty saved list still counts and gives an empty strip.
     * Otherwise, for a signed-in account, it calls the presenter and leaves the list empty for
     * now. Otherwise it shows every hero from ConfigCache. The heroAdapter field is replaced on
     * each call.
     */
    public void initHeroList() {
        ArrayList<Hero> list = new ArrayList<>();

        if (ConfigCache.getInstance().getFavoriteHeroes() != null) {//1.如果有存档，显示存档英雄。（包括存档数据列表为空）
            Timber.d("DEVLOG:1.如果有存档，显示存档英雄。（包括存档数据列表为空）");
            list.addAll(ConfigCache.getInstance().getFavoriteHeroes());
        } else {
            if (Account2.getInstance(getActivity()).isSignedIn()) {//2.如果没有存档，并且是登录状态，获取当前账号拥有的英雄
                mPresenter.checkVersionUpdate();//请求当前账号拥有的英雄
                Timber.d("DEVLOG://2.如果没有存档，并且是登录状态，获取当前账号拥有的英雄");
            } else {//3.如果没有存档，并且是未登录状态，则显示所有英雄
                ConfigCache.getInstance();
                list = ConfigCache.getHeroes();
                Timber.d("DEVLOG://3.如果没有存档，并且是未登录状态，则显示所有英雄");
            }
        }

        // Tapping a hero in the strip loads that hero's ranking and clears the all-players
        // highlight. Unlike selectHeroById, it does not scroll the strip.
        heroAdapter = new HeroViewAdapter(getActivity(), new HeroViewAdapter.OnHeroSelectListener() {
            @Override
            public void onHeroSelected(Hero hero) {
                PrRankFragment.this.selectHero(hero);
                setAllPlayersSelected(false);


                com.jess.arms.sdk.reporter.d_2.f().a(new com.jess.arms.sdk.reporter.c_2("ClientLog", 1, 54));

            }
        });

        // Horizontal, so the heroes form one scrolling row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewHero.setLayoutManager(layoutManager);
        recyclerViewHero.setAdapter(heroAdapter);
        heroAdapter.setHeroes(list);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_hero_player_rank, container, false);
        // Kept for showTips, which inflates tip layouts with it, so showTips relies on initView
        // having run.
        layoutInflater = LayoutInflater.from(getActivity());
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("DEVLOG: onActivityResult11111");

        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with request code 1000 is handled. A missing extra_hero_id
        // reads as the default 0 and is ignored.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            int extra_hero_id = data.getIntExtra("extra_hero_id", 0);
            if (extra_hero_id != 0) {
                selectHeroById(extra_hero_id);
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Pull-to-refresh stays switched off; the view is only bound and disabled here.
        swipeRefreshLayout.setEnabled(false);


        rankAdapter = new HpRankViewAdapter(getActivity(), new HpRankViewAdapter.RankItemListener() {

            @Override
            public void onHeroClick(int heroId) {
                Timber.d("DEVLOG: onHeroClicked = " + heroId);
                HpRankActivity.start(getActivity(), heroId);
            }

            @Override
            public void onPlayerClick(PlayerData item) {
                // Only logs the player's ids; a player tap does not navigate anywhere.
                Timber.d("DEVLOG: onPlayerClicked = roleid=" + item.pRoleId + " zoneid=" + item.pZoneId);
                Timber.d("DEVLOG: 角色可能没有 Account绑定，所以无法跳转至角色主页");
            }


            @Override
            public void onShowTips(View view, String tips) {
                PrRankFragment.this.showTips(view, tips);
            }


        });

        swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipe_target.setAdapter(rankAdapter);


        // Example with scrollStep 1000: downward steps of dy 400, 400 and 300 bring
        // scrollDownDistance to 1100 and hide the header. An upward step of -50 in between would
        // reset scrollDownDistance to 0 and restart the count. The counters are not reset after a
        // toggle, so later steps keep calling setHeaderShown, which ignores calls that match the
        // current visibility.
        swipe_target.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //向上滑动 dy >0，累计距离达到步长后隐藏顶部视图
                if (dy > 0) {
                    scrollUpDistance = 0;
                    scrollDownDistance = scrollDownDistance + dy;
                    if (Math.abs(scrollDownDistance) >= scrollStep) {
                        setHeaderShown(false);
                    }
                }

                //向下滑动 dy <0，累计距离达到步长后显示顶部视图
                if (dy < 0) {
                    scrollDownDistance = 0;
                    scrollUpDistance = scrollUpDistance + dy;
                    if (Math.abs(scrollUpDistance) >= scrollStep) {
                        setHeaderShown(true);
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        // Must come before the click below, because showAllPlayers uses heroAdapter, which
        // initHeroList creates.
        initHeroList();

        //初始化完成后，显示全部玩家排行
        tvPlayerAll.performClick();

    }

    /**
     * Builds a new bubble on each call from pop_window_string_tips, writes the text into tvTips
     * and anchors it above the given view.
     */
    public void showTips(View view, String tips) {
        tipsPopup = new BubblePopupWindow(getActivity());
        @SuppressLint("InflateParams")
        View layout = layoutInflater.inflate(R.layout.pop_window_string_tips, null);
        TextView guildInfo = (TextView) layout.findViewById(R.id.tvTips);

        guildInfo.setText(tips);

        tipsPopup.setBubbleView(layout);
        tipsPopup.show(view, Gravity.TOP);
    }


    /**
     * Passing true colours tvPlayerAll with colorPrimary and hides rlRankViewHeader2. Passing
     * false picks the night or day text colour from ThemeUtils.nightMode and shows that header.
     */
    public void setAllPlayersSelected(boolean isFavorite) {

        tvPlayerAll.setTextColor(getResources().getColor(isFavorite ? R.color.colorPrimary : ThemeUtils.nightMode ? R.color.c_333_night : R.color.c_333));
        rlRankViewHeader2.setVisibility(isFavorite ? View.GONE : View.VISIBLE);
    }

    /**
     * Checks visibility first, so repeated calls with the same value neither restart the animation
     * nor flip the view. The slide animation starts before the visibility changes.
     */
    public void setHeaderShown(boolean isShow) {
        if (!isShow && rlRankViewHeader.getVisibility() == View.VISIBLE) {
            Animation translateAnimation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_center_to_top);
            rlRankViewHeader.startAnimation(translateAnimation2);
            rlRankViewHeader.setVisibility(View.GONE);
        } else if (isShow && rlRankViewHeader.getVisibility() == View.GONE) {
            Animation translateAnimation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_top_to_center);
            rlRankViewHeader.startAnimation(translateAnimation2);
            rlRankViewHeader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used for selections from the popup and from an activity result. It clears the all-players
     * state, loads the ranking, and scrolls the strip to the hero when findHeroPosition returns a
     * non-negative index.
     */
    public void selectHeroById(int heroID) {
        setAllPlayersSelected(false);
        loadHeroRank(heroID);
        int sourceIndex = heroAdapter.findHeroPosition(heroID);
        if (sourceIndex >= 0) {
            recyclerViewHero.scrollToPosition(sourceIndex);
        }
    }

    /**
     * The hero id is written to the presenter's page field before loadTopRanks runs, so swapping
     * these two lines would load with the previous value. The strip is then redrawn with this hero
     * marked as selected.
     */
    public void loadHeroRank(int heroID) {
        mPresenter.page = heroID;
        mPresenter.loadTopRanks();
        heroAdapter.selectedHeroId = heroID;
        heroAdapter.notifyDataSetChanged();
    }

    /**
     * Both RankView result callbacks pass their list to rankAdapter.setRankData with the same
     * false flag.
     */
    @Override
    public void showTopPlayers(List<TopPlayer> playerList) {
        rankAdapter.setRankData(playerList, false);
    }

    /**
     * Builds the Dagger component from the app component with this fragment as its module, then
     * injects into this fragment.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

        PrRankComponent.Builder builder = DaggerPrRankComponent.builder();
        builder.appComponent((com.jess.arms.b.a.a) appComponent);

        builder.module(this);

        builder.build().inject(this);

    }


    @Override
    public void showTopPlayerRankAll(List<TopPlayerRankAll> playerList) {
        rankAdapter.setRankData(playerList, false);
    }

    /**
     * Maps each favorite's heroID to a Hero from ConfigCache, keeping the favorites' order, and
     * replaces the strip's list with the result.
     */
    @Override
    public void showFavoriteHeroes(ArrayList<HeroFavorite> favorites) {
        ArrayList<Hero> list = new ArrayList<>();

        for (int i = 0; i < favorites.size(); i++) {
            list.add(ConfigCache.getInstance().getHero(favorites.get(i).heroID));
        }

        heroAdapter.setHeroes(list);
    }


    /**
     * Called from the strip adapter's listener; hands the hero's heroId to loadHeroRank.
     */
    public void selectHero(Hero hero) {
        loadHeroRank(hero.heroId);
    }
}
