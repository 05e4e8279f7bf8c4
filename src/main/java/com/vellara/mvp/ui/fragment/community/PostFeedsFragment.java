/*
 * Shows a scrolling list of community posts, mixing Topic and Feed items, inside a
 * SwipeToLoadLayout with pull-to-refresh and load-more. The swipe layout and the RecyclerView
 * adapter must be set up before the first refresh, because PostFeedsPresenter results arrive
 * through showFeedList and appendFeedList, which write to both. Load-more passes the adapter's
 * last cursor back to the presenter. Each item's menu leads to a delete confirmation, to
 * PublishActivity for editing, or to a report popup. Event-bus subscribers scroll the list to the
 * top, rebuild the divider for a skin change, or refresh the list, filtering PayloadEvent by code.
 */
package com.vellara.mvp.ui.fragment.community;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.community.di.DaggerPostFeedsComponent;
import app.community.contract.FeedView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.a;
import com.aspsine.swipetoloadlayout.b_2;
import com.jess.arms.application.h;
import com.lxj.xpopup.c.c_2;
import com.vellara.app.event.MainTabDoubleTouchEvent;
import com.vellara.app.event.PayloadEvent;
import com.vellara.app.localData.Account2;
import com.vellara.app.utils.CommonDialog;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.comm.Feed;
import com.vellara.mvp.model.entity.comm.Tag;
import com.vellara.mvp.model.entity.comm.Topic;
import com.vellara.mvp.presenter.community.PostFeedsPresenter;
import com.vellara.mvp.ui.activity.community.CommunityDetailActivity;
import com.vellara.mvp.ui.activity.community.PublishActivity;
import com.vellara.mvp.ui.activity.community.TopicActivity;
import com.vellara.mvp.ui.adapter.community.PostFeedsAdapter;
import com.vellara.mvp.ui.widget.ListDividerDecoration;
import com.vellara.mvp.ui.widget.PraiseView;
import com.vellara.mvp.ui.widget.xPopup.DeleteItemPop;
import com.vellara.mvp.ui.widget.xPopup.ReportPopup;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class PostFeedsFragment extends h<PostFeedsPresenter> implements FeedView, b_2, a, View.OnClickListener {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    c_2 reportPopup;
    c_2 actionPopup;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    PostFeedsAdapter adapter;
    public ListDividerDecoration divider;

    /**
     * Defaults used when the no-argument constructor is called directly: feedType 0, sortMode 0,
     * refresh allowed.
     */
    int feedType = 0;
    int sortMode = 0;
    boolean refreshEnabled = true;

    public PostFeedsFragment() {
    }

    /**
     * Sets the fields directly on the new instance; sortMode stays 0.
     */
    public static PostFeedsFragment newInstance(int feedType, boolean refreshEnabled) {

        PostFeedsFragment fragment = new PostFeedsFragment();
        fragment.feedType = feedType;
        fragment.refreshEnabled = refreshEnabled;

        return fragment;
    }

    /**
     * Always enables pull-to-refresh and stores sort in sortMode, which a(Bundle) later copies to
     * the presenter.
     */
    public static PostFeedsFragment newSortedInstance(int feedType, int sort) {

        PostFeedsFragment fragment = new PostFeedsFragment();
        fragment.feedType = feedType;
        fragment.sortMode = sort;
        fragment.refreshEnabled = true;

        return fragment;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_post_feeds, container, false);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        //===============Setup Layouts============================
        setupSwipeLayout();
        setupRecyclerView();
        ((PostFeedsPresenter) f).feedType = feedType;
        ((PostFeedsPresenter) f).userId = sortMode;
        ((PostFeedsPresenter) f).refresh();

    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        DaggerPostFeedsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showFeedList(boolean isCache, final ArrayList items, boolean noMoreData) {
        adapter.updateItems(isCache, items);
        swipeToLoadLayout.setLoadMoreEnabled(!noMoreData);
        if (noMoreData) {
            adapter.notifyEmpty();
        }
    }

    @Override
    public void appendFeedList(boolean isCache, ArrayList items, boolean noMoreData) {
        adapter.updateItems(isCache, items);
        swipeToLoadLayout.setLoadMoreEnabled(!noMoreData);
        if (noMoreData) {
            adapter.notifyEmpty();
        }
    }

    @Override
    public void showFeedEmpty() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void e() {

    }

    /**
     * Builds a fresh adapter and list each time it runs, so it is meant to run once per view
     * creation.
     */
    public void setupRecyclerView() {

        final ArrayList items = new ArrayList();

        adapter = new PostFeedsAdapter(getActivity(), items, new PostFeedsAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(int position) {
                // A Topic opens the detail screen with its own topicId, and a Feed opens it with
                // its embedded topic's id; any other item type is ignored.
                if (items.get(position) instanceof Topic) {
                    CommunityDetailActivity.start(getActivity(), ((Topic) items.get(position)).topicId);
                } else if (items.get(position) instanceof Feed) {
                    CommunityDetailActivity.start(getActivity(), ((Feed) items.get(position)).topic.topicId);
                }

            }

            @Override
            public void onMoreClick(int position) {
                showItemMenu(position);
            }

            @Override
            public void onLikeClick(View view, Topic topic) {
                // The like goes through only when requireLogin returns false.
                if (!Account2.getInstance(getActivity()).requireLogin(getActivity())) {
                    ((PostFeedsPresenter) f).likeTopic(topic);
                    // topicLiked is read after likeTopic has been called, and the PraiseView
                    // animation plays only when it is false at that point.
                    if (!topic.topicLiked) {
                        new PraiseView(view, PostFeedsFragment.this).show();
                    }
                }

            }

            @Override
            public void onTagClick(Tag tag) {
                TopicActivity.start(getActivity(), tag);
            }

        });

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
                if (swipeToLoadLayout != null) {

                    // Triggers load-more once scrolling has stopped, c() returns true and the list
                    // can no longer scroll down (direction 1 means downward).
                    if (scrollState == RecyclerView.SCROLL_STATE_IDLE && swipeToLoadLayout.c() && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }


                try {
                    if (linearLayoutManager instanceof LinearLayoutManager) {
                        int lastItem = linearLayoutManager.findFirstVisibleItemPosition();
                    }
                } catch (Exception e) {

                }


            }
        });


        // The drawable is chosen from the night-mode flag at setup time; SkinModeChanged swaps the
        // decoration later.
        divider = new ListDividerDecoration(getActivity(), 1,
                ThemeUtils.isNightMode ? R.drawable.my_divider_color2 : R.drawable.my_divider, 0);
        recyclerView.addItemDecoration(divider);

    }

    public void setupSwipeLayout() {
        // Load-more starts enabled and is switched off later by showFeedList or appendFeedList
        // when the presenter reports no more data.
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(refreshEnabled);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        if (swipeToLoadLayout != null) {
            // Pull-to-refresh is wired to call the presenter's refresh() directly.
            swipeToLoadLayout.setOnRefreshListener(() -> ((PostFeedsPresenter) f).refresh());
        }
    }

    @Override
    public void M() {
        super.M();
        // The null check covers the case where the binding has already cleared the view field.
        if (swipeToLoadLayout != null)
            swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void l() {

        // Waits 100 ms before reading the cursor and loading the next page.
        swipeToLoadLayout.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {

                        // After the delay the view may already be unbound (unbind sets this field
                        // to null), so the load is skipped in that case.
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setLoadingMore(false);
                            String lastCursor = adapter.getLastCursor();
                            ((PostFeedsPresenter) f).loadFeeds(lastCursor);
                        }

                    }
                }, 100);
    }

    @Override
    public void onClick(View v) {

    }

    public void reportItem(final int position) {
        // Routing by type: someone else's Topic opens showTopicActions with its topicId, and
        // someone else's Feed opens showReportPopup with its feedId. The poster's own item of
        // either type falls through to the toast. Any other item type returns silently.
        final Object obj = adapter.getItemAt(position);
        boolean isMySelf = false;
        if (obj instanceof Topic) {
            isMySelf = ((Topic) obj).isMySelf();
            if (!isMySelf) {
                final int topicId = ((Topic) obj).topicId;
                showTopicActions(topicId);
                return;
            }
        } else if (obj instanceof Feed) {
            isMySelf = ((Feed) obj).topic.isMySelf();
            if (!isMySelf) {
                final String feedId = ((Feed) obj).feedID;
                showReportPopup(feedId);
                return;
            }
        } else {
            return;
        }

        ToastUtils.showToast(getContext(), R.string.STRID_cannot_report_yourself);
    }

    @Override
    public void showFeedCount(int count) {

        adapter.removeItem(count);
    }

    @Override
    public void g(String message) {
        ToastUtils.showToast(getActivity(), message);
    }

    @Subscriber
    public void MainTabDoubleTouchEvent(MainTabDoubleTouchEvent event) {
        // Handles tab indexes 4 and 1 only, and only when i0() is true; scrollToPosition jumps to
        // the top without animation.
        if ((event.getIndex() == 4 || event.getIndex() == 1) && i0()) {
            Timber.d("MBCOMICS: return to top", new Object[0]);
            recyclerView.scrollToPosition(0);
        }
    }

    @Subscriber
    public void MainTabTabChangedEvent(PayloadEvent event) {
        // Three subscribers receive PayloadEvent, and each acts only on its own code: 10 here, 8
        // for the skin change, 6 for refresh-all.
        if (event.code == 10 && i0()) {
            Timber.d("MBCOMICS: return to top", new Object[0]);
            recyclerView.scrollToPosition(0);
        }
    }

    public void confirmDelete(final int position) {

        // The cancel listener does nothing; only the confirm listener acts.
        CommonDialog dialog = new CommonDialog(getActivity());
        dialog.setContent(R.string.STRID_attention, R.string.STRID_content_delete_warning, R.string.STRID_cancel, R.string.STRID_ok
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The item is looked up when the user confirms, not when the dialog opens,
                        // and its position is passed along with its id. Items that are neither
                        // Topic nor Feed are ignored.
                        Object obj = adapter.getItemAt(position);
                        if (obj instanceof Topic) {
                            ((PostFeedsPresenter) f).deleteTopic(((Topic) obj).topicId, position);
                        } else if (obj instanceof Feed) {
                            ((PostFeedsPresenter) f).deleteFeed(((Feed) obj).feedID, position);
                        }

                    }
                }, true);
        dialog.show(getChildFragmentManager(), null);
    }

    /**
     * Expects the item at position to be a Topic; a Feed item there makes the cast throw
     * ClassCastException.
     */
    public void openPublish(final int position) {
        Timber.d("MBCOMICS: position = " + position, new Object[0]);
        PublishActivity.startWithTopic(getActivity(), (Topic) adapter.getItemAt(position));

    }

    public void showItemMenu(final int position) {

        // The last two arguments are feedType == 0, and either false when feedType is 2 or whether
        // userId is the current account. For example, feedType 1 with the user's own id gives
        // (false, true).
        actionPopup = new DeleteItemPop(getActivity(), new DeleteItemPop.OnItemOperationListener() {
            @Override
            public void onDeleteClick() {
                actionPopup.c();
                // Calls c() on the menu popup before opening the confirmation dialog.
                confirmDelete(position);
            }

            @Override
            public void onEditClick() {
                openPublish(position);
            }

            @Override
            public void onReportClick() {
                Timber.d("MBCOMICS: onReport position = " + position, new Object[0]);
                reportItem(position);
            }

            @Override
            public void onCancel() {
                actionPopup.c();
            }
        }, feedType == 0, 2 == feedType ? false : Account2.getInstance(getContext()).isCurrentAccount(((PostFeedsPresenter) f).userId));
        com.lxj.xpopup.a.a_2 builder = new com.lxj.xpopup.a.a_2(getActivity());
        builder.c(false);
        builder.a(actionPopup);
        actionPopup.s();
    }

    /**
     * Reports by topic id, sending the chosen reason position to reportFeed.
     */
    public void showTopicActions(final int topicId) {
        reportPopup = new ReportPopup(getActivity(), new ReportPopup.ReasonSelectListener() {
            @Override
            public void onReasonSelected(final int position) {

                reportPopup.c();

                ((PostFeedsPresenter) f).reportFeed(topicId, position);
            }
        });
        com.lxj.xpopup.a.a_2 builder = new com.lxj.xpopup.a.a_2(getActivity());
        builder.c(false);
        builder.a(reportPopup);
        reportPopup.s();
    }

    /**
     * Reports by feed id through reportTopic and shows the success toast at once, without waiting
     * for the presenter's result.
     */
    public void showReportPopup(final String feedId) {
        reportPopup = new ReportPopup(getActivity(), new ReportPopup.ReasonSelectListener() {
            @Override
            public void onReasonSelected(final int position) {

                reportPopup.c();

                Timber.d("MBCOMICS: report feed = " + feedId + " position = " + position, new Object[0]);

                ((PostFeedsPresenter) f).reportTopic(feedId, position);
                ToastUtils.showToast(getActivity(), R.string.STRID_success);
            }
        });
        com.lxj.xpopup.a.a_2 builder = new com.lxj.xpopup.a.a_2(getActivity());
        builder.c(false);
        builder.a(reportPopup);
        reportPopup.s();
    }

    @Subscriber
    public void SkinModeChanged(PayloadEvent event) {
        if (event.code == 8) {
            // The old decoration is removed first so that dividers do not stack;
            // notifyDataSetChanged then redraws the rows for the new skin.
            recyclerView.removeItemDecoration(divider);
            divider = new ListDividerDecoration(getActivity(), 1,
                    ThemeUtils.isNightMode ? R.drawable.my_divider_color2 : R.drawable.my_divider_color, 0);
            recyclerView.addItemDecoration(divider);

            adapter.notifyDataSetChanged();
        }
    }

    /** Loads the list again from the first page (after a post was published). */
    public void reload() {
        f.refresh();
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Subscriber
    public void onRefreshAll(PayloadEvent event) {
        // Refreshes only when i0() is true, and any exception thrown by refresh is swallowed.
        if (event.code == 6 && i0()) {
            try {
                f.refresh();
            } catch (Exception e) {

            }
        }

    }
}
