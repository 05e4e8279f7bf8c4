/*
 * Shows hero search results in a vertical list and opens the library for a hero whose wallpaper is
 * tapped. a(Bundle) sets up the two swipe containers and then builds the adapter, which starts
 * empty and gets rows through showHeroes. The fragment itself is passed to the adapter as its
 * HeroWallpaperListener. It also registers as both listener types on swipeToLoadLayout, although
 * refresh and load-more are turned off there. A swipe on swipeRefreshLayout only hides the spinner
 * and calls f.logSearchKeyword(), and a MainTabDoubleTouchEvent for tab 0 jumps the list to the
 * top.
 */
package com.vellara.mvp.ui.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.search.di.SearchHeroComponent;
import app.search.di.SearchHeroComponentImpl;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.a;
import com.aspsine.swipetoloadlayout.b_2;
import com.jess.arms.application.h;
import com.vellara.app.event.MainTabDoubleTouchEvent;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.config.Hero;
import com.vellara.mvp.presenter.search.SearchHeroPresenter;
import com.vellara.mvp.ui.activity.library.LibraryActivity;
import com.vellara.mvp.ui.adapter.follow.SearchHeroAdapter;
import com.vellara.mvp.ui.widget.PreCacheLayoutManager;

import app.search.HeroListView;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class SearchHeroFragment extends h<SearchHeroPresenter> implements HeroListView, b_2, a, View.OnClickListener, SearchHeroAdapter.HeroWallpaperListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;

    SearchHeroAdapter heroAdapter;

    /**
     * Must run after the views are bound, because it uses recyclerView. heroAdapter stays null
     * until this runs, so showHeroes needs this call first.
     */
    public void initRecyclerView() {
        ArrayList<Hero> heroes = new ArrayList<>();
        heroAdapter = new SearchHeroAdapter(getActivity(), heroes, this);

        LinearLayoutManager layoutManager = new PreCacheLayoutManager(b);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(heroAdapter);
    }

    public void initSwipeLayout() {
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        // The spinner is cleared at once, before f.logSearchKeyword() runs, so it never waits on
        // any result.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            f.logSearchKeyword();
        });
    }

    @Subscriber
    public void MainTabDoubleTouchEvent(MainTabDoubleTouchEvent event) {
        // Acts only for tab index 0 and only when i0() returns true. scrollToPosition jumps to the
        // top without animation.
        if (event.getIndex() == 0) {
            if (i0()) {
                Timber.d("DEMOAPP: return to top", new Object[0]);
                recyclerView.scrollToPosition(0);

            }
        }
    }

    /**
     * 初始化Fragment的视图
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_hero, container, false);
        return view;
    }

    /**
     * 初始化控件数据
     */
    @Override
    public void a(Bundle savedInstanceState) {
        Timber.d("DEMOAPP:initData SearchHero", new Object[0]);
        initSwipeLayout();
        initRecyclerView();
    }

    /**
     * Dagger2 绑定
     */
    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        SearchHeroComponent.Builder builder = SearchHeroComponentImpl.builder();
        builder.setAppComponent(appComponent);
        builder.setModule(this);
        SearchHeroComponent component = builder.build();
        component.inject(this);

    }

    /**
     * getActivity() is null once the fragment is detached, and the click is then dropped.
     * Otherwise LibraryActivity is started for heroId, and the current activity's back action runs
     * right after.
     */
    @Override
    public void onWallpaperClick(int heroId) {
        ComponentActivity activity = getActivity();

        if (activity != null) {
            LibraryActivity.startWithHero(activity, heroId);
            activity.onBackPressed();
        }

    }

    public void showEmpty() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(getActivity(), message);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void showHeroes(ArrayList<Hero> heroes) {
        heroAdapter.updateData(true, heroes);
    }

    @Override
    public void e() {
        // Pull-to-refresh is disabled on this list.
    }

    @Override
    public void l() {
        // The reset is posted to run 100 ms later. The null check covers the case where unbind has
        // cleared the field in the meantime. No data is requested here.
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        }, 100);
    }
}
