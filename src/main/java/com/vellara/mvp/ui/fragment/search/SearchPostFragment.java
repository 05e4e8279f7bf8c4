/*
 * Shows post search results as a paged list and handles likes, tag and topic taps, and reporting
 * of posts from the results. a(Bundle) sets up the swipe containers and then builds
 * CommRecommendAdapter with an inline listener. Results arrive through showSearchResults, which
 * turns load-more on only after a full batch. When scrolling stops at the bottom edge and
 * swipeToLoadLayout.c() is true, the list puts swipeToLoadLayout into its loading-more state.
 * After a 100 ms delay, l() clears that state and passes the adapter's last cursor to f.loadPosts.
 * Reporting runs as two popups in order: an operations menu, then a reason picker that calls
 * f.reportTopic.
 */
package com.vellara.mvp.ui.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.search.di.SearchPostComponent;
import app.search.di.SearchPostComponentImpl;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.a;
import com.aspsine.swipetoloadlayout.b_2;
import com.jess.arms.application.h;
import com.lxj.xpopup.c.c_2;
import com.vellara.app.localData.Account2;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.comm.RecomSomeOne;
import com.vellara.mvp.model.entity.comm.Tag;
import com.vellara.mvp.model.entity.comm.Topic;
import com.vellara.mvp.presenter.search.SearchPostPresenter;
import com.vellara.mvp.ui.activity.community.CommunityDetailActivity;
import com.vellara.mvp.ui.activity.community.TopicActivity;
import com.vellara.mvp.ui.adapter.community.CommRecommendAdapter;
import com.vellara.mvp.ui.widget.PraiseView;
import com.vellara.mvp.ui.widget.PreCacheLayoutManager;
import com.vellara.mvp.ui.widget.xPopup.CommunityOperationPop;
import com.vellara.mvp.ui.widget.xPopup.ReportPopup;

import app.search.SearchResultView;

import timber.log.Timber;

import java.util.ArrayList;

public class SearchPostFragment extends h<SearchPostPresenter> implements SearchResultView, b_2, a, View.OnClickListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;

    CommRecommendAdapter postAdapter;

    /**
     * Both popups are held in fields so the listeners built with each one can call c() on it. Each
     * show call replaces the previous instance.
     */
    c_2 reportPopup;

    c_2 reasonPopup;


    public void initRecyclerView() {

        ArrayList<Topic> list = new ArrayList<>();
        postAdapter = new CommRecommendAdapter(getActivity(), list, new CommRecommendAdapter.OnItemActionListener() {
            @Override
            public void onTopicClick(int position) {
                // Reads the topic at the tapped position from the list that was handed to the
                // adapter at construction.
                CommunityDetailActivity.start(getActivity(), list.get(position).topicId);
            }

            @Override
            public void onLikeClick(View view, Topic topic) {
                // The like goes ahead only when requireLogin returns false.
                if (!Account2.getInstance(getActivity()).requireLogin(getActivity())) {
                    f.likeTopic(topic);

                    // topicLiked is read after f.likeTopic returns, and PraiseView is shown only
                    // when the flag is false at that point.
                    if (!topic.topicLiked) {
                        PraiseView praiseView = new PraiseView(view, SearchPostFragment.this);
                        praiseView.show();

                    }
                }
            }

            @Override
            public void onFollowClick(RecomSomeOne user, View view) {
                Timber.d("DEMOAPP:Do nothing", new Object[0]);
            }

            @Override
            public void onTagClick(Tag tag) {
                TopicActivity.start(getActivity(), tag);
            }

            @Override
            public void onMoreClick(Topic topic) {
                showReportPopup(topic);

            }

            @Override
            public void onRecommendAllClick() {

            }

            @Override
            public void onRefresh() {

            }

        }, false);


        LinearLayoutManager layoutManager = new PreCacheLayoutManager(b);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(postAdapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Direction 1 means downward. This fires only when the list has settled
                // (SCROLL_STATE_IDLE) at its bottom edge and swipeToLoadLayout.c() is true. The
                // null check covers scroll events that arrive after unbind.
                if (swipeToLoadLayout != null && newState == RecyclerView.SCROLL_STATE_IDLE && swipeToLoadLayout.c() && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });

        // Starts the adapter with an empty list and the flag set to true.
        postAdapter.setItems(true, new ArrayList<>());

    }


    public void initSwipeLayout() {
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        // Clears the spinner at once, then calls f.reloadPosts() without waiting for its result.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            f.reloadPosts();
        });
    }

    /**
     * 初始化Fragment的视图
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_post, container, false);
        return view;
    }

    /**
     * 初始化控件数据
     */
    @Override
    public void a(Bundle savedInstanceState) {
        Timber.d("DEMOAPP:initData SearchPost", new Object[0]);
        initSwipeLayout();
        initRecyclerView();
    }

    /**
     * Dagger2 绑定
     */
    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        SearchPostComponent.Builder builder = SearchPostComponentImpl.builder();
        builder.setAppComponent(appComponent);
        builder.setModule(this);
        SearchPostComponent component = builder.build();
        component.inject(this);
    }

    @Override
    public void showSearchEmpty() {
        // Leaves the adapter's items as they are and only redraws the rows.
        postAdapter.notifyDataSetChanged();
    }


    public void showReportPopup(Topic topic) {
        // Of the menu's three actions, only report does anything; edit and delete are empty.
        reportPopup = new CommunityOperationPop(getActivity(), new CommunityOperationPop.OnOperationListener() {

            @Override
            public void onEditClick() {

            }

            @Override
            public void onDeleteClick() {
            }

            @Override
            public void onReportClick() {
                // The user's own posts get a toast instead of the reason popup. In both branches,
                // c() is then called on the popup held in reportPopup.
                if (topic.isMySelf()) {
                    ToastUtils.showToast(getContext(), R.string.STRID_cannot_report_yourself);

                } else {
                    showReasonPopup(topic.topicId);
                }

                reportPopup.c();
            }
        });

        com.lxj.xpopup.a.a_2 builder = new com.lxj.xpopup.a.a_2(getActivity());
        builder.c(false);
        com.lxj.xpopup.c.b_2 popup = reportPopup;
        builder.a(popup);
        popup.s();
    }

    public void showEmpty() {

    }

    public void showReasonPopup(final int topicId) {
        this.reasonPopup = new ReportPopup(getActivity(), new ReportPopup.ReasonSelectListener() {
            @Override
            public void onReasonSelected(int reason) {
                // c() is called on reasonPopup first, then the report goes to f.reportTopic with
                // the captured topicId and the chosen reason.
                reasonPopup.c();

                f.reportTopic(topicId, reason);
            }
        });

        com.lxj.xpopup.a.a_2 builder = new com.lxj.xpopup.a.a_2(this.getActivity());
        builder.c(false);
        com.lxj.xpopup.c.b_2 popup = reasonPopup;
        builder.a(popup);
        popup.s();
    }


    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(getActivity(), message);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void showSearchResults(boolean dirty, ArrayList posts) {
        // The items are set first, using the caller's dirty flag. Load-more stays on only when
        // this batch holds at least 10 posts. For example, 10 posts give n = 10, which is not
        // below 10, so load-more is enabled. 7 posts or a null list (n = 0) disable it.
        postAdapter.setItems(dirty, posts);
        int n = 0;
        if (posts != null) n = posts.size();
        boolean noMoreData = n < 10;
        swipeToLoadLayout.setLoadMoreEnabled(!noMoreData);
    }

    @Override
    public void e() {
        // Pull-to-refresh is disabled on this list.
    }

    @Override
    public void l() {
        // After 100 ms, the loading state is cleared and the next page is requested from the
        // adapter's last cursor. The null check skips both steps if unbind has cleared the field.
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setLoadingMore(false);
                    f.loadPosts(postAdapter.getLastCursor());
                }
            }
        }, 100);
    }
}
