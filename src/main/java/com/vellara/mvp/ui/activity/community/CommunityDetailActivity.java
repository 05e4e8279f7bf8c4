/*
 * Shows one post with its comments in a RecyclerView and handles the actions on the post and on
 * its comments. a(Bundle) stores the topic id on j_2, wires the adapter's callbacks,
 * pull-to-refresh and the comment input, then calls j_2.loadTopicDetail. The loaded post reaches
 * showTopicVote, which keeps it in topic, hands it to the adapter and asks for comments starting
 * from "0", and pages of comments then arrive in showTopicReviews. Actions that change data first
 * pass Account2.requireLogin, deletions first pass a confirm dialog, and reports first pass a
 * reason popup.
 */
package com.vellara.mvp.ui.activity.community;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.community.contract.TopicDetailView;
import app.community.di.DaggerCommunityDetailComponent;

import com.jess.arms.application.f_2;
import com.lxj.xpopup.c.c_2;
import com.vellara.app.localData.Account2;
import com.vellara.app.utils.CommonDialog;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.comm.Review;
import com.vellara.mvp.model.entity.comm.Tag;
import com.vellara.mvp.model.entity.comm.Topic;
import com.vellara.mvp.presenter.community.CommunityDetailPresenter;
import com.vellara.mvp.ui.adapter.community.CommDetailAdapter;
import com.vellara.mvp.ui.widget.PraiseView;
import com.vellara.mvp.ui.widget.xPopup.CommentInputPopup;
import com.vellara.mvp.ui.widget.xPopup.CommunityOperationPop;
import com.vellara.mvp.ui.widget.xPopup.ReportPopup;

import java.util.ArrayList;

/**
 * A post's detail: the post, its comments (ten a page), like, follow the author, write a comment,
 * delete or report. The topic id comes in the intent; the more button opens the post's own menu.
 */
public class CommunityDetailActivity extends f_2<CommunityDetailPresenter> implements TopicDetailView {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.rlInputPannel)
    RelativeLayout rlInputPannel;
    @BindView(R.id.tvInputComment)
    TextView tvInputComment;

    CommDetailAdapter adapter;
    /**
     * Stays null until showTopicVote runs, and the more menu checks it.
     */
    Topic topic;
    /**
     * Shared by the comment menu and the post menu. Each opening replaces it, and the listeners
     * read the field, so they act on the menu opened last.
     */
    c_2 actionPopup;
    c_2 reportPopup;
    /**
     * Null until showInputPopup runs for the first time, which is why hideTopicLoading checks it.
     */
    c_2 inputPopup;

    public static void start(Context context, int topicId) {
        Intent intent = new Intent(context, CommunityDetailActivity.class);
        intent.putExtra("isInitToolbar", true);
        intent.putExtra("intent_param_topic_id", topicId);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void a(@NonNull com.jess.arms.b.a.a appComponent) {
        DaggerCommunityDetailComponent.builder().setAppComponent(appComponent).setModule(this).build().inject(this);
    }

    @Override
    public int b(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_community_detail;
    }

    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        setTitle(" ");
        // Set before the first loadTopicDetail call at the end of this method. A missing extra
        // reads as 0.
        j_2.topicId = getIntent().getIntExtra("intent_param_topic_id", 0);
        adapter = new CommDetailAdapter(this, new ArrayList<>(), new CommDetailAdapter.OnItemActionListener() {
            @Override
            public void onFollowClick(Topic topic) {
                // The follow goes out only when requireLogin returns false; the like handlers
                // below use the same check.
                if (!Account2.getInstance(getActivity()).requireLogin(getActivity())) {
                    j_2.followAuthor(topic);
                }
            }

            @Override
            public void onTopicLikeClick(Topic topic) {
                if (!Account2.getInstance(getActivity()).requireLogin(getActivity())) {
                    j_2.likeTopic(topic);
                }
            }

            @Override
            public void onReviewLikeClick(View view, Review review) {
                if (!Account2.getInstance(getActivity()).requireLogin(getActivity())) {
                    j_2.likeReview(review);
                    // The praise animation plays only while reviewLiked reads false right after
                    // likeReview is called.
                    if (!review.reviewLiked)
                        new PraiseView(view, CommunityDetailActivity.this).show();
                }
            }

            @Override
            public void onReviewMoreClick(Review review) {
                // A new menu is built on each tap and replaces whatever actionPopup held.
                actionPopup = new CommunityOperationPop(CommunityDetailActivity.this, new CommunityOperationPop.OnOperationListener() {
                    @Override
                    public void onEditClick() {
                    }

                    @Override
                    public void onDeleteClick() {
                        // The deletion runs only from the dialog's confirm button, and cancel
                        // leaves the comment in place.
                        confirmDelete(() -> j_2.deleteReview(review.reviewID, review.reviewID));
                    }

                    @Override
                    public void onReportClick() {
                        actionPopup.c();
                        // The review and the chosen reason go to reportReview only after a reason
                        // is picked in the report popup.
                        showReportPopup(reason -> j_2.reportReview(review, reason));
                    }
                }, review.isMySelf());
                new com.lxj.xpopup.a.a_2(CommunityDetailActivity.this).c(false).a(actionPopup).s();
            }

            /** A tap on a comment opens its reply thread. */
            @Override
            public void onReviewRemove(int reviewID) {
                // Passes both j_2.topicId and the tapped comment's reviewID to the reply screen.
                ReplyDetailActivity.start(getActivity(), j_2.topicId, reviewID);
            }

            @Override
            public void onTagClick(Tag tag) {
                TopicActivity.start(getActivity(), tag);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner stops at once instead of when data arrives. The reload then brings the
            // post, and after it the first comment page, through showTopicVote.
            swipeRefreshLayout.setRefreshing(false);
            j_2.loadTopicDetail();
        });
        rlInputPannel.setOnClickListener(v -> {
            // requireLogin returns true (and asks to sign in) when the user is not signed in.
            if (!Account2.getInstance(getActivity()).requireLogin(getActivity())) {
                showInputPopup();
            }
        });
        // The first load. The post and every comment page shown here follow from its result.
        j_2.loadTopicDetail();
    }

    public void showInputPopup() {
        // A new popup is built each time, and the field keeps the latest one so that onCancel and
        // hideTopicLoading can reach it.
        inputPopup = new CommentInputPopup(getActivity(), new CommentInputPopup.CommentListener() {
            @Override
            public void onCommentSent(String text) {
                // Login is checked again when sending, not only when the input panel was tapped.
                if (!Account2.getInstance(getActivity()).requireLogin(getActivity()))
                    j_2.createReview(text);
            }

            @Override
            public void onCancel() {
                inputPopup.c();
            }
        });
        new com.lxj.xpopup.a.a_2(getActivity()).a(true).a(inputPopup).s();
    }

    /** The post's own menu: edit and delete for the author, report for others. */
    public void showTopicMenu(Topic topic) {
        // Both flags passed to the menu are topic.isMySelf(), so the author's menu and a visitor's
        // menu differ only by that one value.
        actionPopup = new CommunityOperationPop(this, new CommunityOperationPop.OnOperationListener() {
            @Override
            public void onEditClick() {
                actionPopup.c();
                // Edit hands the loaded topic to PublishActivity.startWithTopic.
                PublishActivity.startWithTopic(getActivity(), topic);
            }

            @Override
            public void onDeleteClick() {
                // The deletion runs only after the dialog's confirm button is tapped.
                confirmDelete(() -> j_2.deleteTopic(topic.topicId));
            }

            @Override
            public void onReportClick() {
                actionPopup.c();
                showReportPopup(reason -> j_2.reportTopic(reason, topic.topicId));
            }
        }, topic.isMySelf(), topic.isMySelf());
        new com.lxj.xpopup.a.a_2(this).c(false).a(actionPopup).s();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // ThemeUtils.nightMode is read each time the menu is created, and it picks the night
        // variant of the menu.
        getMenuInflater().inflate(ThemeUtils.nightMode ? R.menu.menu_more_night : R.menu.menu_more, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /** The more button opens the post's menu once the post has loaded. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Before showTopicVote has stored the post, topic is null and the tap falls through to the
        // default handling.
        if (item.getItemId() == R.id.action_menu_more && topic != null) {
            showTopicMenu(topic);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void confirmDelete(Runnable delete) {
        CommonDialog dialog = new CommonDialog(getActivity());
        // The cancel action is empty, so only confirm runs delete.
        dialog.setContent(R.string.STRID_attention, R.string.STRID_delete_content, R.string.STRID_cancel, R.string.STRID_confirm,
                v -> {
                }, v -> delete.run(), true);
        dialog.show(getSupportFragmentManager(), null);
    }

    void showReportPopup(ReportPopup.ReasonSelectListener then) {
        // The listener reads reportPopup when a reason is picked, and by then the field holds this
        // popup. The reason is forwarded to then afterwards.
        reportPopup = new ReportPopup(getActivity(), reason -> {
            reportPopup.c();
            then.onReasonSelected(reason);
        });
        new com.lxj.xpopup.a.a_2(getActivity()).c(false).a(reportPopup).s();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void g(String text) {
        ToastUtils.showToast(getActivity(), text);
    }

    /** A comment was written: close the input and show the comments again from the first page. */
    @Override
    public void hideTopicLoading() {
        // inputPopup is null if the comment panel was never opened.
        if (inputPopup != null)
            inputPopup.c();
        // loadTopicDetail leads back to showTopicVote, which requests comments from "0".
        j_2.loadTopicDetail();
    }

    @Override
    public void showTopicDetail(Topic topic) {
        adapter.updateTopic(topic);
    }

    @Override
    public void showTopicReviews(boolean success, ArrayList<Review> reviews) {
        adapter.appendReviews(success, reviews);
    }

    /** The post was deleted. */
    @Override
    public void onTopicLoadComplete() {
        // J() finishes this activity.
        J();
    }

    @Override
    public void showTopicError() {
    }

    /** The post was loaded: show it, then its first page of comments. */
    @Override
    public void showTopicVote(Topic topic) {
        // Kept for the more menu, which does nothing until this point.
        this.topic = topic;
        adapter.setTopic(topic);
        // Comment loading starts at "0" every time the post arrives, so a refresh shows the
        // comment list from its start.
        j_2.loadReviews("0");
    }

    @Override
    public void showTopicAuthor(Topic topic) {
        adapter.notifyItemChanged(0);
    }

    /** A comment was deleted. */
    @Override
    public void updateReviewCount(int reviewId) {
        adapter.removeReview(reviewId);
    }

    @Override
    public void showTopicFollow(Topic topic) {
        adapter.notifyTopicChanged();
    }

    @Override
    public void notifyReviewLiked() {
        // Every row is rebound, because the position of the liked comment is not passed in.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void J() {
        finish();
    }
}
