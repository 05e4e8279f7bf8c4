/*
 * Shows a paged list of videos for one tag id, passed in through fragment arguments, with
 * pull-down refresh at the top and load-more at the bottom. setupAndLoad, called from A0, sets up
 * the swipe layouts and the RecyclerView, reads the tag id, hands it to the presenter and asks for
 * page 0. The presenter answers through showHomeList, which fills the adapter, and showHomeStatus,
 * which stops the refresh spinner. Pull-down refresh goes through the androidx SwipeRefreshLayout.
 * Load-more goes through SwipeToLoadLayout and is switched on only when a page returns at least 20
 * items.
 */
package com.vellara.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.di.component.DaggerVideoTagComponent;
import app.di.component.VideoOnTagComponent;
import app.channel.HomeListView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.sdk.reporter.c_2;
import com.jess.arms.sdk.reporter.d_2;
import com.vellara.app.event.MainTabDoubleTouchEvent;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.VideoData;
import com.vellara.mvp.presenter.VideoTagPresenter;
import com.vellara.mvp.ui.activity.VideoDetailActivity;
import com.vellara.mvp.ui.adapter.VideoRecyclerViewAdapter;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

public class VideoOnTagFragment extends BaseFragment<VideoTagPresenter> implements HomeListView, OnRefreshListener, OnLoadMoreListener {
    /**
     * Defaults to 0 and is replaced by the "tagId" argument in setupAndLoad when arguments exist.
     */
    private int tagId = 0;
    public static int pageSize = 2;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    VideoRecyclerViewAdapter adapter;

    /**
     * tagId is kept in arguments, so a fragment recreated by the system keeps its tag.
     */
    public static VideoOnTagFragment newInstance(int tagId) {
        VideoOnTagFragment fragment = new VideoOnTagFragment();
        Bundle args = new Bundle();
        // The key must match the one read in setupAndLoad.
        args.putInt("tagId", tagId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void A0() {
        super.A0();
        setupAndLoad();
    }

    void initRecyclerView() {
        // The listener reads the adapter field only when a click happens, and by then the field
        // has been assigned. Only items that are VideoData open the detail screen; clicks at any
        // other position are ignored.
        adapter = new VideoRecyclerViewAdapter(getActivity(), new ArrayList<>(), new VideoRecyclerViewAdapter.OnVideoClickListener() {
            @Override
            public void onVideoClick(int position) {
                Object data = adapter.getVideo(position);
                if (data != null && data instanceof VideoData) {
                    VideoDetailActivity.start(getActivity(), (VideoData) data);
                    d_2.f().a(new c_2("ClientLog", 1, 41));
                }
            }
        });
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }
        });

        // On every scroll-state change this listener may start load-more at the end of the list,
        // and it turns pull-down refresh on or off.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The null check covers a callback that arrives after unbind has cleared the bound
                // views. Load-more starts only once scrolling has stopped and the list cannot move
                // further down.
                if (swipeToLoadLayout != null) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (swipeToLoadLayout.c()) {
                            if (!ViewCompat.canScrollVertically(recyclerView, 1)) {//不能再向下滚动
                                swipeToLoadLayout.setLoadingMore(true);
                            }
                        }
                    }
                }
                try {
                    //仅在列表顶部时允许下拉刷新
                    if (layoutManager instanceof LinearLayoutManager) {
                        // An empty list reports RecyclerView.NO_POSITION (-1), which also disables
                        // pull-down refresh.
                        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                        swipeRefreshLayout.setEnabled(firstItemPosition == 0);
                    }

                } catch (Exception ex) {
                }
            }
        });
    }

    public void initSwipeLayout() {
        // Both SwipeToLoadLayout gestures start disabled. showHomeList later turns load-more on,
        // and pull-down refresh is left to swipeRefreshLayout.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // A pull-down refresh reloads from page 0, and showHomeStatus stops the spinner once the
        // presenter reports back.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            mPresenter.loadPage(0);
        });
    }

    @Subscriber
    public void MainTabDoubleTouchEvent(MainTabDoubleTouchEvent event) {
    }

    public void setupAndLoad() {
        // Views and adapter are set up before the first request, so showHomeList never meets a
        // null adapter.
        initSwipeLayout();
        initRecyclerView();
        if (getArguments() != null) {
            tagId = getArguments().getInt("tagId", tagId);
        }
        // The tag must reach the presenter before loadPage(0) so that the first request uses it.
        mPresenter.tagType = tagId;
        mPresenter.loadPage(0);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_on_tag, container, false);
        return view;
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Dagger builds the component from the app component, with this fragment as its module,
        // and then injects into this fragment.
        VideoOnTagComponent.Builder builder = DaggerVideoTagComponent.builder();
        builder.setAppComponent((com.jess.arms.b.a.a) appComponent);
        builder.setModule(this);
        VideoOnTagComponent component = builder.build();
        component.inject(this);
    }


    @Override
    public void showHomeStatus(boolean isError) {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showHomeList(boolean isRefresh, ArrayList data) {
        adapter.updateVideos(isRefresh, data);
        // A page of fewer than 20 items is treated as the last one: 20 items keep load-more on,
        // while 19 items or an empty page turn it off.
        boolean enabled = !(data.size() < 20);
        swipeToLoadLayout.setLoadMoreEnabled(enabled);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // After 100 ms the presenter requests the next page and the loading state is cleared at
        // once, without waiting for the result. The null check skips both steps if the views were
        // unbound in the meantime.
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeToLoadLayout != null) {
                    mPresenter.loadNextPage();
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        }, 100);
    }

}
