/*
 * Shows a list of HeroFavorite entries in a vertical RecyclerView and lets the user follow or
 * unfollow each hero. a(Bundle) sets up the swipe layouts and creates favoriteAdapter with an
 * empty list, so rows appear only once showFavorites hands over data. Loads are started through
 * j_2.loadFavorites, both in onResume and on a pull of the SwipeRefreshLayout. A follow tap goes
 * to j_2.followHero, and its outcome comes back through setFavoriteState. The SwipeToLoadLayout
 * has refresh and load-more turned off, so only the SwipeRefreshLayout gesture reloads by hand.
 */
package com.vellara.mvp.ui.activity.hero;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.di.hero.HeroFavoriteComponent;
import app.di.hero.HeroFavoriteComponentImpl;
import app.hero.contract.FavoriteView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.jess.arms.mvp.g_2;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.hero.HeroFavorite;
import com.vellara.mvp.presenter.hero.HeroFavoritePresenter;
import com.vellara.mvp.ui.adapter.follow.HeroFollowAdapter;
import com.vellara.mvp.ui.widget.PreCacheLayoutManager;

import java.util.ArrayList;

public class HeroFavoriteActivity extends com.jess.arms.a.f_2<HeroFavoritePresenter>
        implements FavoriteView, com.aspsine.swipetoloadlayout.b_2, com.aspsine.swipetoloadlayout.a {

    /**
     * Sets isInitToolbar to true, as the other start helpers in these screens do.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HeroFavoriteActivity.class);
        intent.putExtra("isInitToolbar", true);
        context.startActivity(intent);
    }

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    /**
     * Created in initRecyclerView. showFavorites and setFavoriteState dereference it, so they must
     * not run before a(Bundle) has built it.
     */
    HeroFollowAdapter favoriteAdapter;

    @Override
    public void J() {
        g_2.b(this);
    }

    @Override
    public void M() {
        g_2.a(this);
    }

    /**
     * Messages passed here are dropped without being shown.
     */
    @Override
    public void g(String message) {
    }

    @Override
    public void W() {
        g_2.c(this);
    }

    @Override
    public int b(Bundle savedInstanceState) {
        return R.layout.activity_favorite;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        setTitle(R.string.STRID_Hero_Favorite);
        initSwipeLayout();
        initRecyclerView();
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        // Builds the HeroFavoriteComponent from the shared appComponent, with this activity as its
        // module, then injects into this activity.
        HeroFavoriteComponent.Builder builder = HeroFavoriteComponentImpl.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        HeroFavoriteComponent component = builder.build();
        component.inject(this);
    }

    @Override
    public void showFavorites(ArrayList<HeroFavorite> favorites) {
        // Passes the loaded list straight to the adapter with true as the first argument; the
        // adapter decides how the rows change.
        favoriteAdapter.updateData(true, favorites);
    }

    @Override
    public void setFavoriteState(boolean favorite) {
        // The same success toast appears whatever the flag. notifyDataSetChanged then redraws
        // every row so the follow buttons match the adapter's data.
        ToastUtils.showToast(getActivity(), R.string.STRID_success);
        favoriteAdapter.notifyDataSetChanged();
    }

    public void initRecyclerView() {
        // Starts empty, so the list shows no rows until the first showFavorites call.
        ArrayList<HeroFavorite> favorites = new ArrayList<HeroFavorite>();

        HeroFollowAdapter.FollowListener listener = new HeroFollowAdapter.FollowListener() {
            @Override
            public void onFollowClick(HeroFavorite heroFavorite, boolean isFollowed) {
                // Asks for the opposite of the current state: a tap on a followed hero (isFollowed
                // true) calls followHero(hero, false).
                j_2.followHero(heroFavorite, !isFollowed);
            }
        };
        favoriteAdapter = new HeroFollowAdapter(getActivity(), favorites, listener);

        // PreCacheLayoutManager is a LinearLayoutManager, so the vertical orientation set next
        // applies to it.
        LinearLayoutManager manager = new PreCacheLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(favoriteAdapter);
    }

    public void initSwipeLayout() {
        // Both gestures of the SwipeToLoadLayout are disabled. The listeners registered next still
        // point at this activity.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is stopped at once rather than after the load. New rows arrive later
            // through showFavorites.
            swipeRefreshLayout.setRefreshing(false);
            j_2.loadFavorites();
        });
    }

    @Override
    public void e() {
    }

    @Override
    public void l() {
    }

    /**
     * Returns the activity itself, used as the Context for the adapter, the layout manager and the
     * toast.
     */
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, and also on its first display.
        // Follow changes made on other screens therefore show up here.
        j_2.loadFavorites();
    }
}
