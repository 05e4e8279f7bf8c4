/*
 * Comment sheet shown over a video. It lists the reviews of one topic in a RecyclerView inside a
 * SwipeToLoadLayout, and its input panel forwards taps to the listener only when no login is
 * required. p() finds the views and then runs initSwipeLayout() and initAdapter(), which must
 * happen before showReviews() or refreshAdapter(), since both use the adapter. Paging forms a
 * loop: the scroll listener starts load-more at the list bottom, onLoadMore() asks the listener
 * for the page after the adapter's last cursor, and the caller returns that page through
 * showReviews().
 */
package com.vellara.mvp.ui.widget.xPopup;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lxj.xpopup.c.c_2;
import com.vellara.app.localData.Account2;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.TextPayload;
import com.vellara.mvp.model.entity.comm.Review;
import com.vellara.mvp.model.entity.comm.Tag;
import com.vellara.mvp.model.entity.comm.Topic;
import com.vellara.mvp.ui.activity.community.ReplyDetailActivity;
import com.vellara.mvp.ui.adapter.community.CommDetailAdapter;
import com.vellara.mvp.ui.widget.PreCacheLayoutManager;

import timber.log.Timber;

import java.util.ArrayList;

/**
 * 观看视频时，滑动输入评论弹窗，比较复杂，因为需要显示评论，输入评论，还有评论列表滚动的控制等等。
 */
public class ReviewInputPop extends c_2 implements OnLoadMoreListener {

    public Context context;
    CommDetailAdapter adapter;
    RelativeLayout rlInputPanel;
    SwipeToLoadLayout swipeToLoadLayout;
    RecyclerView recyclerView;
    public OnReviewInputListener listener;
    /**
     * Passed to ReplyDetailActivity together with a review id.
     */
    public int topicId;


    public ReviewInputPop(@NonNull Context context, OnReviewInputListener listener, int topicId) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.topicId = topicId;
    }

    /**
     * fromStart is handed to the adapter with the page, and a null page is treated as an empty
     * list.
     */
    public void showReviews(boolean fromStart, ArrayList<Review> items) {
        adapter.setReviews(fromStart, items == null ? new ArrayList<>() : items);
        int len = items == null ? 0 : items.size();
        // A page with fewer than 10 items turns load-more off: 7 items disables it, while 10 or
        // more keep it on.
        swipeToLoadLayout.setLoadMoreEnabled(len >= 10);

        boolean loadMoreAvaliable = len >= 10;
        swipeToLoadLayout.setLoadMoreEnabled(loadMoreAvaliable);
        // 首次加载且无数据时，在列表末尾添加占位项
        if (fromStart && len == 0) {
            adapter.addFooter(new TextPayload(""));
        }
        if (fromStart) {
            // Only a page loaded from the start jumps back to the top; appended pages keep the
            // scroll position.
            recyclerView.scrollToPosition(0);
        }

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_dialog_video_review_input_view;
    }

    @Override
    public void onLoadMore() {

        // The check is posted with a 100 ms delay, and the layout field is tested for null again
        // when the runnable finally runs.
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeToLoadLayout != null) {
                    // The loading indicator stops at once; any further page arrives later through
                    // showReviews().
                    swipeToLoadLayout.setLoadingMore(false);

                    String lastCursor = adapter.getLastCursor();
                    // When the adapter's last cursor equals "0" or is empty, load-more is turned
                    // off and no request is made; any other cursor is passed to the listener.
                    if ("0".equals(lastCursor) || "".equals(lastCursor)) {
                        swipeToLoadLayout.setLoadMoreEnabled(false);
                    } else {
                        listener.onLoadMoreReviews(adapter.getLastCursor());
                    }
                }
            }
        }, 100);

    }

    @Override
    protected void p() {
        super.p();
        rlInputPanel = findViewById(R.id.rlInputPannel);
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        recyclerView = findViewById(R.id.swipe_target);

        rlInputPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified only when requireLogin returns false.
                boolean loginNeeded = Account2.getInstance(context).requireLogin(context);
                if (!loginNeeded) {
                    listener.onInputPanelClicked();
                }
            }
        });

        initSwipeLayout();

        initAdapter();
    }


    public interface OnReviewInputListener {
        void onInputPanelClicked();

        void onReplyClicked(View v, Review review);

        void onLoadMoreReviews(String cursor);
    }


    public void initAdapter() {
        ArrayList<Review> reviews = new ArrayList<>();
        this.adapter = new CommDetailAdapter(context, reviews, new CommDetailAdapter.OnItemActionListener() {
            @Override
            public void onTopicLikeClick(Topic topic) {

            }

            @Override
            public void onTagClick(Tag tag) {

            }

            @Override
            public void onReviewRemove(int reviewId) {
                // Removing a review opens ReplyDetailActivity for this popup's topicId and that
                // review id.
                ReplyDetailActivity.start(context, topicId, reviewId);
            }

            @Override
            public void onReviewMoreClick(Review review) {

            }

            @Override
            public void onReviewLikeClick(View likeView, Review review) {
                // A like click on a review is forwarded to the listener as onReplyClicked,
                // together with the clicked view.
                Timber.d("DEMOAPP:onTopicReplyClicked", new Object[0]);
                ReviewInputPop.this.listener.onReplyClicked(likeView, review);
            }

            @Override
            public void onFollowClick(Topic topic) {

            }
        });


        this.adapter.setShowMore(false);


        LinearLayoutManager layoutManager = new PreCacheLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (swipeToLoadLayout == null) {
                    return;
                }
                // Load-more starts only when scrolling has stopped, swipeToLoadLayout.c() returns
                // true and the list cannot scroll further down (direction 1).
                if (swipeToLoadLayout != null && newState == RecyclerView.SCROLL_STATE_IDLE && swipeToLoadLayout.c() && !androidx.core.view.ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }


    public void initSwipeLayout() {
        // Refresh is off and this popup registers itself as the load-more listener; load-more
        // starts enabled until showReviews() sets it from the page size.
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    public void refreshAdapter() {
        // Rebinds every row, for example after the caller has changed reviews that the adapter
        // holds.
        adapter.notifyDataSetChanged();
    }

}
