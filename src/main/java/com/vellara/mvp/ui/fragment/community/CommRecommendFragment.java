/*
 * Shows a community feed of topics and recommended accounts in a RecyclerView inside a
 * SwipeToLoadLayout, with pull-to-refresh, load-more at the bottom and popups for sorting and
 * reporting. a(Bundle) sets up the swipe layout and the adapter, passes the list type and sort
 * mode to f, and requests the first page. Results come back through the RecommendUserView methods,
 * which fill or trim the adapter. Adapter item actions go to f or open other activities. EventBus
 * subscribers handle PayloadEvent codes, removed posts and main-tab double taps. Most of these
 * methods use adapter without a null check, so initAdapter must have run first.
 */
package com.vellara.mvp.ui.fragment.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.community.di.CommRecommendComponent;
import app.community.di.DaggerCommRecommendComponent;
import app.community.contract.RecommendUserView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.a;
import com.jess.arms.application.h;
import com.jess.arms.e.j;
import com.jess.arms.sdk.reporter.Action;
import com.lxj.xpopup.c.c_2;
import com.vellara.app.App;
import com.vellara.app.event.MainTabDoubleTouchEvent;
import com.vellara.app.event.PayloadEvent;
import com.vellara.app.event.SelectEvent;
import com.vellara.app.localData.Account2;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.comm.RecomSomeOne;
import com.vellara.mvp.model.entity.comm.Tag;
import com.vellara.mvp.model.entity.comm.Topic;
import com.vellara.mvp.presenter.community.CommRecommendPresenter;
import com.vellara.mvp.ui.activity.community.CommunityDetailActivity;
import com.vellara.mvp.ui.activity.community.TopicActivity;
import com.vellara.mvp.ui.activity.recommend.RecomAccountActivity;
import com.vellara.mvp.ui.adapter.community.CommRecommendAdapter;
import com.vellara.mvp.ui.widget.ListDividerDecoration;
import com.vellara.mvp.ui.widget.PraiseView;
import com.vellara.mvp.ui.widget.xPopup.CommunityOperationPop;
import com.vellara.mvp.ui.widget.xPopup.ReportPopup;
import com.vellara.mvp.ui.widget.xPopup.SortPopup;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class CommRecommendFragment extends h<CommRecommendPresenter> implements RecommendUserView, com.aspsine.swipetoloadlayout.b_2, a {
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;

    @BindView(R.id.imgNoNetWork)
    ImageView imgNoNetWork;

    CommRecommendAdapter adapter;
    c_2 topicMenuPopup;
    c_2 sortPopup, reportPopup;

    /**
     * Holds the same list object last passed to appendRecommendUsers. removeRecomSomeOne removes
     * entries from it in place.
     */
    public ArrayList recomList;
    public ListDividerDecoration divider;
    boolean preferLanguageSet;

    /**
     * Passed to f.setSortMode in a(Bundle). It stays 0 unless the fragment was made by
     * newInstanceWithSort.
     */
    int topicType = 0;

    /**
     * When true, showRecommendUsers may add the adapter's header item, and a(Bundle) copies the
     * value to f.refreshEnabled. Only newInstance can set it to true.
     */
    boolean showGuide = false;
    /**
     * The currently selected option, given to SortPopup so it opens with that choice marked.
     * changeSortMode updates it.
     */
    public int sortIndex = 0;

    int recommendType = 1;

    public static CommRecommendFragment newInstance(int recommendType, boolean showGuide_) {
        CommRecommendFragment fragment = new CommRecommendFragment();
        fragment.recommendType = recommendType;
        fragment.showGuide = showGuide_;
        return fragment;
    }

    public static CommRecommendFragment newInstanceWithSort(int recommendType, int topicType_) {
        CommRecommendFragment fragment = new CommRecommendFragment();
        fragment.recommendType = recommendType;
        fragment.showGuide = false;
        fragment.topicType = topicType_;
        return fragment;
    }

    public static CommRecommendFragment newInstanceOfType(int recommendType) {
        CommRecommendFragment fragment = new CommRecommendFragment();
        fragment.recommendType = recommendType;
        fragment.showGuide = false;
        return fragment;
    }

    public void initAdapter() {
        ArrayList list = new ArrayList();

        // The local list handed to the adapter here is also the list that onTopicClick indexes
        // into.
        adapter = new CommRecommendAdapter(getActivity(), list, new CommRecommendAdapter.OnItemActionListener() {
            @Override
            public void onRefresh() {
                Timber.d("MBCOMICS: onRefresh Account");
                f.refreshRecommendSomeone();
            }

            @Override
            public void onTopicClick(int position) {
                // The item at this position must be a Topic, or the cast throws
                // ClassCastException.
                Topic topic = (Topic) list.get(position);
                CommunityDetailActivity.start(getActivity(), topic.topicId);
                App.logEvent("ClientLog", Action.Community_List_Detail);
            }

            @Override
            public void onLikeClick(View view, Topic topic) {

                // 未登录
                if (Account2.getInstance(getActivity()).requireLogin(getActivity())) {
                    return;
                }

                f.likeTopic(topic);

                // topicLiked is read after likeTopic has been called, so the praise animation
                // shows only if the field is still false at that point.
                if (!topic.topicLiked) {
                    PraiseView praiseView = new PraiseView(view, CommRecommendFragment.this);
                    praiseView.show();
                }
            }

            @Override
            public void onFollowClick(RecomSomeOne someone, View view) {
                f.followUser(someone, view);
            }

            @Override
            public void onTagClick(Tag tag) {
                TopicActivity.start(getActivity(), tag);
            }

            @Override
            public void onMoreClick(Topic topic) {
                showReportDialog(topic);
            }

            @Override
            public void onRecommendAllClick() {
                RecomAccountActivity.start(getActivity());
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // 停止滚动且已到底部时，触发加载更多
                if(swipeToLoadLayout!=null){
                    // ViewCompat.canScrollVertically(recyclerView, 1) false means the list cannot scroll further down, i.e.
                    // the bottom is reached; load-more fires only when idle there and enabled.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && swipeToLoadLayout.c() && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }


                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                try {
                    if (lm instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) lm;
                        linearLayoutManager.findFirstVisibleItemPosition();
                    }
                } catch (Exception e) {
                }
            }
        });

        divider = new ListDividerDecoration(getActivity(), 1, ThemeUtils.nightMode ? R.drawable.my_divider_color2 : R.drawable.my_divider, 0);
        recyclerView.addItemDecoration(divider);

        // Gives this list its own view pool, so its view holders are not shared with other
        // RecyclerViews.
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());

    }

    /** Back to the top, and the list again from the first page (after a post was published). */
    public void resetAndScroll() {
        recyclerView.scrollToPosition(0);
        f.refreshTopics();
    }

    public void initSwipeLayout() {

        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        // Registered after setOnRefreshListener(this), so pull-to-refresh calls f.refreshTopics
        // through this lambda.
        swipeToLoadLayout.setOnRefreshListener(() -> f.refreshTopics());
    }

    @Override
    public void M() {
        super.M();
        // The view fields can be null here, for example after the bindings are cleared, hence the
        // check.
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setRefreshing(false);
        }

    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_community_recommend, container, false);
    }

    @Override
    public void a(Bundle savedInstanceState) {

        // The swipe layout and adapter are created before f.refreshTopics, so the first results
        // have an adapter to fill.
        initSwipeLayout();

        initAdapter();

        // 排序
        f.setListType(recommendType);
        f.setSortMode(topicType);

        f.refreshTopics();

        // Read once here. showRecommendUsers uses it with showGuide to decide whether to add the
        // header item.
        preferLanguageSet = j.a(getActivity()).a("sp_setted_prefer_language", false);
        f.refreshEnabled=showGuide;
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        CommRecommendComponent.Builder builder = DaggerCommRecommendComponent.builder();
        builder.setAppComponent(appComponent);
        builder.setModule(this);
        builder.build().inject(this);

    }

    @Override
    public void showRecommendUser(RecomSomeOne account) {

        // 去掉推荐列表里变更状态了的用户
        removeRecomSomeOne(account);

    }

    public void removeRecomSomeOne(RecomSomeOne someone) {
        if (recomList != null && someone != null) {
            for (int i = 0; i < recomList.size(); i++) {
                // Accounts match on userInfo.accountID. Only the first match is removed, and the
                // loop breaks at once, so removing inside it never skips an index.
                if (recomList.get(i) instanceof RecomSomeOne && someone.userInfo.accountID == ((RecomSomeOne) recomList.get(i)).userInfo.accountID) {
                    recomList.remove(i);
                    break;
                }
            }
        }

        // When no recommended accounts remain, the whole account block is removed from the
        // adapter. Otherwise the adapter gets the trimmed list.
        if (recomList == null || recomList.size() == 0) {
            adapter.removeRecommendAccounts();
            adapter.notifyDataSetChanged();
        } else {

            adapter.setRecommendAccounts(recomList);
        }
    }

    @Override
    public void updateFollowState(int userID, int follow) {

        // Forwards follow changes only when the host is a TopicActivity. In any other host this
        // method does nothing.
        if (getActivity() instanceof TopicActivity) {
            ((TopicActivity) getActivity()).setTopicCounts(userID, follow);
        }
    }

    @Override
    public void showRecommendUsers(boolean showLoading, ArrayList data) {

        adapter.setItems(showLoading, data);

        // A page with fewer than 10 items counts as the last one. Example: 7 items make complete
        // true and turn load-more off, while 10 items keep it on. A null list counts as 0 items.
        boolean complete = (data == null ? 0 : data.size()) < 10;
        swipeToLoadLayout.setLoadMoreEnabled(!complete);

        Timber.d("MBCOMICS:updateForTopicList Size = " + data.size());

        // 未设置偏好语言时添加header
        if(showGuide){
            // The header is added only when the guide is enabled, no preferred language has been
            // stored, and the adapter's header has not been closed.
            if (!preferLanguageSet && !adapter.headerClosed) {
                adapter.addHeaderItem();
            }
        }

        imgNoNetWork.setVisibility(View.GONE);//隐藏无网络图标
    }

    @Override
    public void showEmptyState() {
        adapter.notifyDataSetChanged();
    }

    public void showReportDialog(Topic topic) {
        topicMenuPopup = new CommunityOperationPop(getActivity(), new CommunityOperationPop.OnOperationListener() {
            @Override
            public void onDeleteClick() {
            }

            @Override
            public void onEditClick() {
            }

            @Override
            public void onReportClick() {
                if (topic.isMySelf()) {
                    ToastUtils.showToast(getActivity(), R.string.STRID_cannot_report_yourself);
                } else {
                    showReportUserPopup(topic.topicId);
                }
                // c() is called on the menu after either branch, whether the toast shows or the
                // report popup opens.
                topicMenuPopup.c();
            }
        });

        com.lxj.xpopup.a.a_2 builder = new com.lxj.xpopup.a.a_2(getActivity());
        builder.c(false);
        builder.a(topicMenuPopup);
        topicMenuPopup.s();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(getActivity(), message);
    }

    @Subscriber
    public void SkinModeChanged(PayloadEvent payload) {

        // Swaps the divider for one whose drawable matches the current ThemeUtils.nightMode. The
        // old decoration is removed first so two dividers are never drawn, then every row is
        // rebound.
        if (payload.code == 8) {

            recyclerView.removeItemDecoration(divider);

            divider = new ListDividerDecoration(getActivity(), 1, ThemeUtils.nightMode ? R.drawable.my_divider_color2 : R.drawable.my_divider_color, 0);
            recyclerView.addItemDecoration(divider);

            adapter.notifyDataSetChanged();

        }
    }

    @Subscriber
    public void OpenSortOrLate(PayloadEvent payload) {

        if (payload.code == 11) {
            // The sort popup opens only for code 11 and only when i0() returns true.
            if (i0()) {
                showSortPopup();
            }
        }
    }

    // 新着／人気切り替え
    public void showSortPopup() {

        Timber.d("MBCOMICS:openSortHotOrLate");
        sortPopup = new SortPopup(getActivity(), new SortPopup.OnSortSelectListener() {
            @Override
            public void onSelect(int selected) {
                Timber.d("MBCOMICS: selected = " + selected);
                getString(selected == 0 ? R.string.STRID_hot : R.string.STRID_new);
               changeSortMode(selected);
                sortPopup.c();
            }

            @Override
            public void onCancel() {
                sortPopup.c();
            }

        }, sortIndex);

        com.lxj.xpopup.a.a_2 builder = new com.lxj.xpopup.a.a_2(getActivity());
        builder.c(false);
        builder.a(sortPopup);

        sortPopup.s();
        // 监听dismiss事件
        sortPopup.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                Timber.d("MBCOMICS: attach");

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                Timber.d("MBCOMICS: detach");
                // Every time the sort popup leaves the window, a PayloadEvent with code 12 is
                // posted on the default EventBus.
                EventBus.getDefault().post(new PayloadEvent(12));

            }
        });

        App.logEvent("ClientLog", Action.Community_Switch_HotNew);
    }

    @Subscriber
    public void PostNotExsit(SelectEvent event) {
        adapter.removeTopic(event.selected);
    }

    @Subscriber
    public void MainTabDoubleTouchEvent(MainTabDoubleTouchEvent event) {

        // Handles only tab index 1, and only when i0() returns true.
        if (event.getIndex() == 1 && i0()){

            Timber.d("MBCOMICS: return to top");
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void e() {
        // Requests a fresh first page, then jumps the list back to the top.
        f.refreshTopics();
        recyclerView.scrollToPosition(0);
    }

    public void changeSortMode(int mode) {

        sortIndex =  mode;
        // Maps the popup choice to a list type: 0 gives type 1 and any other value gives type 2.
        // Example: choosing 1 sets sortIndex to 1 and the list type to 2, then reloads and scrolls
        // to the top.
        f.setListType(mode == 0 ? 1 : 2);
        f.reloadTopics();
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void l() {

        // Runs 100 ms later. By then the views may have been released, which the null check inside
        // covers.
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setLoadingMore(false);
                    String timestamp = adapter.getLastCursor();
                    // An empty or null cursor means nothing remains to page from, so load-more is
                    // switched off. Otherwise the topics after that cursor are requested.
                    if(TextUtils.isEmpty(timestamp)){
                        swipeToLoadLayout.setLoadMoreEnabled(false);
                    }else{
                        f.loadTopicsByType(timestamp, false);
                    }

                }

            }
        }, 100);

    }

    @Override
    public void appendRecommendUsers(ArrayList data) {
        // An empty or null result removes the account block. Otherwise the accounts are added and
        // the same list is kept in recomList for later removals.
        if (data == null || data.size() == 0) {
            adapter.removeRecommendAccounts();
            adapter.notifyDataSetChanged();
        } else {
            adapter.addRecommendAccounts(data);
            recomList = data;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter stays null until initAdapter runs, so the cache call is skipped before then.
        if (adapter != null) {
            adapter.cacheItems();
        }
    }

    public void showReportUserPopup(int topicID) {
        reportPopup = new ReportPopup(getActivity(), new ReportPopup.ReasonSelectListener() {
            @Override
            public void onReasonSelected(int index) {
                reportPopup.c();
                f.reportTopic(index, topicID);
            }

        });

        com.lxj.xpopup.a.a_2 builder = new com.lxj.xpopup.a.a_2(getActivity());
        builder.c(false);
        builder.a(reportPopup);
        reportPopup.s();

        App.logEvent("ClientLog", Action.Community_List_Report);
    }

    @Override
    public void finishRefresh() {

        // The no-network image shows only when the adapter holds no items after a refresh.
        // showRecommendUsers hides it again once data arrives.
        if (adapter.getItemCount() == 0) {
            imgNoNetWork.setVisibility(View.VISIBLE);
        }
    }
}
