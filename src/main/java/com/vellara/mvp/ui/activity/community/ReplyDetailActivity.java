/*
 * Shows one review with its replies in a paged list, and lets the user like, delete, report and
 * reply through popups. a() reads the topic and review ids that start() packs into the intent,
 * sets them on j_2, builds the refresh layouts and the adapter, and then asks j_2 to load. Results
 * come back through the ReviewView callbacks such as showReview and showReplies, which fill
 * CommReplyDetailAdapter. Paging treats 10 items as a full page and continues from the adapter's
 * last cursor, while pull to refresh reloads the review and its replies. The actionPopup,
 * reportPopup and inputPopup fields are reassigned each time a popup opens and are read later by
 * that popup's listeners.
 */
package com.vellara.mvp.ui.activity.community;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.community.di.DaggerReplyDetailComponent;
import app.community.contract.ReviewView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.jess.arms.application.f_2;
import com.jess.arms.mvp.g_2;
import com.lxj.xpopup.c.c_2;
import com.lxj.xpopup.e.d_2;
import com.vellara.app.localData.Account2;
import com.vellara.app.utils.CommonDialog;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.TextBean;
import com.vellara.mvp.model.entity.comm.Reply;
import com.vellara.mvp.model.entity.comm.Review;
import com.vellara.mvp.presenter.community.ReplyDetailPresenter;
import com.vellara.mvp.ui.adapter.community.CommReplyDetailAdapter;
import com.vellara.mvp.ui.widget.PraiseView;
import com.vellara.mvp.ui.widget.xPopup.CommentInputPopup;
import com.vellara.mvp.ui.widget.xPopup.CommunityOperationPop;
import com.vellara.mvp.ui.widget.xPopup.ReportPopup;

import timber.log.Timber;

import java.util.ArrayList;

public class ReplyDetailActivity extends f_2<ReplyDetailPresenter> implements ReviewView,
        com.aspsine.swipetoloadlayout.b_2, com.aspsine.swipetoloadlayout.a {
    /**
     * These fields are assigned by ReplyDetailActivity_ViewBinding and set back to null on unbind,
     * which is why delayed callbacks check them for null.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.rlInputPannel)
    RelativeLayout rlInputPannel;
    @BindView(R.id.tvInputComment)
    TextView tvInputComment;

    CommReplyDetailAdapter adapter;

    /**
     * Stores the ids under the same extra keys that a() reads back, and also sets isInitToolbar to
     * true.
     */
    public static void start(Context context, int topicID, int reviewId) {
        Intent intent = new Intent(context, ReplyDetailActivity.class);
        intent.putExtra("isInitToolbar", true);
        intent.putExtra("intent_param_topic_id", topicID);
        intent.putExtra("intent_param_review_id", reviewId);
        context.startActivity(intent);
    }

    /**
     * The setup order matters: the intent ids (0 when an extra is missing) go to j_2 first, and
     * the layouts and adapter are built before loadReviewAndReplies, so showReview and showReplies
     * have an adapter to fill when results arrive.
     */
    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        setTitle(" ");
        j_2.topicId = getIntent().getIntExtra("intent_param_topic_id", 0);
        j_2.reviewId = getIntent().getIntExtra("intent_param_review_id", 0);
        initRefreshLayout();
        initAdapter();
        j_2.loadReviewAndReplies();

        rlInputPannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input bar opens the comment popup only when requireLogin returns false, and
                // the same check guards likes and sendComment.
                if (!Account2.getInstance(getActivity()).requireLogin(getActivity())) {
                    showInputPopup();
                }
            }
        });
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Builds the Dagger component from the given app component with this activity as the view,
     * then injects this activity's fields.
     */
    @Override
    public void a(@NonNull com.jess.arms.b.a.a appComponent) {
        DaggerReplyDetailComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int b(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_reply_detail;
    }


    /**
     * Each tap creates a new CommentInputPopup and stores it in inputPopup, which the cancel
     * callback and finishReviewRefresh read later. Sent text goes through sendComment.
     */
    public void showInputPopup() {
        CommentInputPopup.CommentListener listener = new CommentInputPopup.CommentListener() {
            @Override
            public void onCommentSent(String text) {
                sendComment(text);
            }

            @Override
            public void onCancel() {
                inputPopup.c();
            }
        };
        inputPopup = new CommentInputPopup(getActivity(), listener);
        new com.lxj.xpopup.a.a_2(getActivity())
                .a(true)
                .a(new d_2() {
                    @Override
                    public void b() {

                    }

                    @Override
                    public void onDismiss() {
                        // Closing the popup hides the keyboard tied to the window of
                        // tvInputComment.
                        hideSoftInput();
                    }

                }).a(inputPopup).s();
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both checks are needed: the system service lookup can return null, and unbind clears
        // tvInputComment.
        if (imm != null && tvInputComment != null)
            imm.hideSoftInputFromWindow(tvInputComment.getWindowToken(), 0);
    }


    /**
     * The reply menu and the review menu share this field, and each open replaces it. The report
     * callbacks read it when tapped, so they act on the latest menu.
     */
    c_2 actionPopup;

    /**
     * This field is shared by reply and review reports in the same way, and each listener calls
     * c() on whatever popup the field holds when a reason is picked.
     */
    c_2 reportPopup;

    /**
     * The adapter starts on an empty list, and the header review and replies arrive later through
     * showReview and showReplies. Like taps go to j_2, and the more buttons open an operation menu
     * whose delete and report actions lead to the confirm and report methods below.
     */
    public void initAdapter() {
        ArrayList<Object> items = new ArrayList<>();
        adapter = new CommReplyDetailAdapter(this, items, new CommReplyDetailAdapter.ReplyActionListener() {
            @Override
            public void onReplyLikeClick(View view, Reply item) {
                if (!Account2.getInstance(getActivity()).requireLogin(getActivity())) {
                    // likeReply runs before replyLiked is read, so whether the praise animation
                    // shows depends on the flag's value at that moment. The review branch below
                    // follows the same order with reviewLiked.
                    j_2.likeReply(item);
                    if (!item.replyLiked)
                        new PraiseView(view, ReplyDetailActivity.this).show();
                }
            }

            @Override
            public void onReplyMoreClick(Reply item) {
                actionPopup = new CommunityOperationPop(ReplyDetailActivity.this, new CommunityOperationPop.OnOperationListener() {
                    @Override
                    public void onEditClick() {

                    }

                    @Override
                    public void onDeleteClick() {
                        confirmDeleteReply(item);
                    }

                    @Override
                    public void onReportClick() {
                        // Report first calls c() on the menu and then opens a separate report
                        // popup for the same reply.
                        actionPopup.c();
                        showReplyReportPopup(item);
                    }
                }, item.isMySelf());
                new com.lxj.xpopup.a.a_2(ReplyDetailActivity.this)
                        .c(false)
                        .a(actionPopup)
                        .s();
            }

            @Override
            public void onReviewLikeClick(View view, Review item) {
                if (!Account2.getInstance(getActivity()).requireLogin(getActivity())) {
                    j_2.likeReview(item);
                    if (!item.reviewLiked)
                        new PraiseView(view, ReplyDetailActivity.this).show();
                }
            }

            @Override
            public void onReviewMoreClick(Review item) {
                actionPopup = new CommunityOperationPop(ReplyDetailActivity.this, new CommunityOperationPop.OnOperationListener() {
                    @Override
                    public void onEditClick() {

                    }

                    @Override
                    public void onDeleteClick() {
                        confirmDeleteReview(item);
                    }

                    @Override
                    public void onReportClick() {
                        actionPopup.c();
                        showReviewReportPopup(item);
                    }
                }, item.isMySelf());
                new com.lxj.xpopup.a.a_2(ReplyDetailActivity.this)
                        .c(false)
                        .a(actionPopup)
                        .s();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // Start loading more once the list has stopped at its bottom
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // All four conditions must hold: the layout is still bound, the scroll has
                // settled, swipeToLoadLayout.c() returns true, and the list cannot scroll further
                // in direction 1, which is downward.
                if (swipeToLoadLayout != null
                        && newState == RecyclerView.SCROLL_STATE_IDLE && swipeToLoadLayout.c()
                        && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });

    }

    /**
     * Only the confirm button acts, passing the review's topic id and review id to
     * j_2.deleteReview. The cancel listener is empty.
     */
    public void confirmDeleteReview(final Review review) {
        CommonDialog commonDialog = new CommonDialog(getActivity());
        commonDialog.setContent(R.string.STRID_attention, R.string.STRID_delete_content, R.string.STRID_cancel, R.string.STRID_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Timber.d("MBCOMICS:DELETE TOPIC ID = " + review.reviewID, new Object[0]);
                j_2.deleteReview(review.reviewTopicID, review.reviewID);
            }
        }, true);
        commonDialog.show(getSupportFragmentManager(), null);
    }


    /**
     * Deleting a reply sends three ids, namely topic, parent review and reply. The cancel listener
     * again does nothing.
     */
    public void confirmDeleteReply(final Reply reply) {
        CommonDialog commonDialog = new CommonDialog(getActivity());
        commonDialog.setContent(R.string.STRID_attention, R.string.STRID_delete_content, R.string.STRID_cancel, R.string.STRID_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Timber.d("MBCOMICS:DELETE TOPIC ID = " + reply.replyID, new Object[0]);
                j_2.deleteReply(reply.replyTopicID, reply.replyReviewID, reply.replyID);
            }
        }, true);
        commonDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * The int reason that ReportPopup delivers is forwarded unchanged together with the reply,
     * after c() is called on the current reportPopup.
     */
    public void showReplyReportPopup(final Reply reply) {
        Object reasons = ReportPopup.REASON_STRINGS;

        ReportPopup.ReasonSelectListener reasonListener = new ReportPopup.ReasonSelectListener() {
            @Override
            public void onReasonSelected(int reason) {
                reportPopup.c();
                j_2.reportReply(reply, reason);
            }
        };
        reportPopup = new ReportPopup(getActivity(), reasonListener);
        new com.lxj.xpopup.a.a_2(getActivity())
                .c(false)
                .a(reportPopup)
                .s();
    }

    /**
     * This matches showReplyReportPopup, but the chosen reason goes to reportReview with the
     * review.
     */
    public void showReviewReportPopup(final Review review) {
        Object reasons = ReportPopup.REASON_STRINGS;

        ReportPopup.ReasonSelectListener reasonListener = new ReportPopup.ReasonSelectListener() {
            @Override
            public void onReasonSelected(int reason) {
                reportPopup.c();
                j_2.reportReview(review, reason);
            }
        };
        reportPopup = new ReportPopup(getActivity(), reasonListener);
        new com.lxj.xpopup.a.a_2(getActivity())
                .c(false)
                .a(reportPopup)
                .s();
    }

    c_2 inputPopup;

    /**
     * The login check runs again here even though the popup opens only behind the same check. The
     * text is passed to createReview.
     */
    public void sendComment(String reply) {
        if (!Account2.getInstance(getActivity()).requireLogin(getActivity()))
            j_2.createReview(reply);
    }


    @Override
    public void g(String text) {
        ToastUtils.showToast(getActivity(), text);
    }

    @Override
    public void showReview(Review review) {
        adapter.setHeaderReview(review);
    }

    @Override
    public void e() {
    }

    @Override
    public void showReviewPage(int reviewId) {
        adapter.removeReply(reviewId);
    }

    @Override
    public void showReviewCount(int count) {
        J();
    }

    /**
     * isRefresh is passed straight to appendItems. A batch of 10 or more counts as a full page and
     * keeps load-more on. With 7 items, 0 items or a null list, load-more is turned off and a
     * TextBean item is added after the last reply.
     */
    @Override
    public void showReplies(boolean isRefresh, ArrayList replies) {
        adapter.appendItems(isRefresh, replies);
        boolean hasMore = (replies != null ? replies.size() : 0) >= 10;
        swipeToLoadLayout.setLoadMoreEnabled(hasMore);
        if (!hasMore) {
            adapter.addItem(new TextBean(""));
        }
    }

    @Override
    public void M() {
        g_2.a(this);
    }

    @Override
    public void W() {
        g_2.c(this);
    }

    /**
     * Closes the screen, and showReviewCount also ends up here.
     */
    @Override
    public void J() {
        finish();
    }

    /**
     * This callback and refreshList both just ask the adapter to redraw everything.
     */
    @Override
    public void refreshReplies() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    /**
     * swipeToLoadLayout has refresh turned off and is used only for load-more, with this activity
     * registered as its listener. Pull to refresh comes from swipeRefreshLayout instead, which
     * stops its spinner at once and reloads through loadReviewAndReplies.
     */
    public void initRefreshLayout() {
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
                j_2.loadReviewAndReplies();
            }
        });
    }

    @Override
    public void l() {
        // The body runs 100 ms later. By then the activity may be unbound, so swipeToLoadLayout is
        // checked for null before the loading state is cleared and adapter.getLastCursor() is
        // passed to loadReplies.
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setLoadingMore(false);
                    j_2.loadReplies(adapter.getLastCursor());
                }
            }
        }, 100);
    }

    /**
     * Reloads the review and replies, scrolls to position 1, and calls c() on the input popup if
     * one was ever created. Any exception from the scroll or the popup call is ignored, and the
     * reload request has already been made by then.
     */
    @Override
    public void finishReviewRefresh() {
        j_2.loadReviewAndReplies();
        try {
            recyclerView.scrollToPosition(1);
            if (inputPopup != null)
                inputPopup.c();
        } catch (Exception err) {
        }
    }
}
