/*
 * Shows a paged list of official news in a RecyclerView wrapped by a SwipeToLoadLayout, with
 * NewsPresenter doing the loading. A0 builds the views, takes newsType from the arguments, gives
 * it to the presenter and calls refresh(). Results come back through showOfficialNews, which fills
 * the adapter and turns load-more on only when a page holds 10 or more items. When scrolling stops
 * at the bottom, load-more starts, and l() asks the presenter for the next page from the adapter's
 * last cursor. A double tap on tab index 0 scrolls the list back to the top.
 */
package com.vellara.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.di.component.DaggerNewsComponent;
import app.channel.OfficialNewsView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.a;
import com.aspsine.swipetoloadlayout.b_2;
import com.jess.arms.application.h;
import com.vellara.app.event.MainTabDoubleTouchEvent;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.TextBean;
import com.vellara.mvp.model.entity.comm.OfficalNews;
import com.vellara.mvp.presenter.NewsPresenter;
import com.vellara.mvp.ui.adapter.NewsAdapter;
import com.vellara.mvp.ui.widget.PreCacheLayoutManager;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class NewsFragment  extends h<NewsPresenter> implements OfficialNewsView, b_2, a, View.OnClickListener {

    @BindView(R.id.swipeToLoadLayout) SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target) RecyclerView recyclerView;
    NewsAdapter adapter;
    /**
     * Stays 0 until newInstance or the arguments set it.
     */
    int newsType  = 0;

    /**
     * newsType is also kept in arguments, so a fragment recreated by the system keeps its type.
     */
    public static NewsFragment newInstance(int newsType){
        NewsFragment fragment = new NewsFragment();
        fragment.newsType = newsType;
        Bundle args = new Bundle();
        args.putInt("newsType", newsType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void A0() {
        super.A0();
        initRefreshLayout();
        initRecyclerView();
        // Both init calls run before the arguments are read. With no arguments, or no "newsType"
        // key, the value already in the field is kept.
        if (getArguments() != null) {
            newsType = getArguments().getInt("newsType", newsType);
        }
        ((NewsPresenter)f).newsType = newsType;
        ((NewsPresenter)f).refresh();
    }

    public void initRecyclerView(){

        ArrayList<OfficalNews> newsItems = new ArrayList<>();

        // The adapter starts from an empty list, and items arrive later through updateItems and
        // addItem.
        adapter = new NewsAdapter(getActivity(), newsItems, new NewsAdapter.AdapterCallback() {
        });

        PreCacheLayoutManager layoutManager = new PreCacheLayoutManager(b);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL );

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        //manually invoke load more
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Load-more starts only when scrolling has stopped, the list cannot scroll further
                // down (direction 1) and the layout's c() check passes. The null check covers a
                // callback that arrives after unbind has cleared the field.
                if (swipeToLoadLayout != null &&newState == RecyclerView.SCROLL_STATE_IDLE && swipeToLoadLayout.c() && !ViewCompat.canScrollVertically(recyclerView, 1)){
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }


    public void initRefreshLayout(){
        // Both gestures start disabled. showOfficialNews later enables load-more when a full page
        // arrives, and refresh stays off in this code.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    /**
     * 主标签双击时，滚动到顶部
     */
    @Subscriber
    public void MainTabDoubleTouchEvent(MainTabDoubleTouchEvent event){
        // Index 0 is taken as this page's main tab; isVisible() has to pass as well, so a hidden fragment
        // ignores the event.
        if( event.getIndex() == 0 && isVisible()){          //是本页
            Timber.d("MBCOMICS: return to top", new Object[0]);
            recyclerView.scrollToPosition(0);
        }
    }


    @Override
    public void e() {

    }

    @Override
    public void g(String message) {
        ToastUtils.showToast(getActivity(), message);
    }



    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    public void a(Bundle savedInstanceState) {

    }

    @Override
    public void a( com.jess.arms.b.a.a appComponent) {
         DaggerNewsComponent.builder()
                .setAppComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showOfficialNews(boolean refresh, ArrayList<OfficalNews> newsItems) {
        adapter.updateItems(refresh, newsItems);
        boolean nextPage;
        // A null list counts as zero items, so nextPage is false. For example, 10 items enable
        // load-more and 7 items disable it.
        nextPage = newsItems == null ? 0 >= 10 : newsItems.size() >= 10;
        swipeToLoadLayout.setLoadMoreEnabled(nextPage);
        if( !nextPage){
            // Once no further page is expected, a TextBean is appended after the last news item.
            adapter.addItem(new TextBean(""));
        }
    }




    @Override
    public void l() {
        // The work runs 100 ms later. The null check skips it if the views were unbound in the
        // meantime. The loading state is cleared before the presenter is asked for the page after
        // the adapter's last cursor.
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setLoadingMore(false);
                    ((NewsPresenter)f).loadNews(adapter.getLastCursor());
                }
            }
        }, 100);
    }
}
