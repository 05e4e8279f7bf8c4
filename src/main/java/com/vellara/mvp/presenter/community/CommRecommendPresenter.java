/*
 * Drives a community topic list in which listType picks which of three requests fills it, and
 * sortKey and sortMode shape the tag-based request. Every load passes its offset string through,
 * and "0" marks a first page, so the view is told whether the page is the first. After a
 * first-page tag load for a signed-in user with refreshEnabled set, recommended users are fetched
 * and appended. Like, follow and report actions post a request and change the item or view only
 * when the response succeeds.
 */
package com.vellara.mvp.presenter.community;

import android.view.View;
import android.widget.LinearLayout;

import app.community.contract.RecommendUserView;
import app.community.contract.TopicModel2;

import com.jess.arms.mvp.BasePresenter;
import com.vellara.app.localData.Account2;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.comm.RecomSomeOne;
import com.vellara.mvp.model.entity.comm.Topic;

import timber.log.Timber;

public class CommRecommendPresenter extends BasePresenter<TopicModel2, RecommendUserView> {

    /**
     * Chooses the request in loadTopicsByType: 3 uses the keyword request, 4 uses the video
     * request, and any other value uses the tag request, which also receives this value.
     */
    public int listType;

    /**
     * Passed unchanged, with sortMode, into requestTopicsByTag, and it starts empty.
     */
    public String sortKey = "";
    public int sortMode = 0;
    /**
     * Must be true, together with a signed-in account and offset "0", before loadTopics also
     * fetches recommended users, and it defaults to false.
     */
    public boolean refreshEnabled = false;

    public CommRecommendPresenter(TopicModel2 model, RecommendUserView rootView) {
        super(model, rootView);
    }

    /**
     * 列表排序方式
     */
    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    public void reloadTopics() {
        // Reload passes true, so a successful first page of the tag list also shows the success
        // message, while refreshTopics runs the same load without that message.
        loadTopicsByType("0", true);
    }

    public void refreshTopics() {
        loadTopicsByType("0", false);
    }

    public void loadTopicsByType(String offset, boolean isRefresh) {
        // isRefresh only reaches the tag-based branch, and the keyword and video loads ignore it.
        if (listType == 3) {
            loadNextTopics(offset);
        } else if (listType == 4) {
            loadVideoTopics(offset);
        } else {
            loadTopics(offset, isRefresh);
        }
    }

    /**
     * 推荐的话题列表
     */
    public void loadTopics(String offset, boolean isReload) {
        // listType, the offset, a fixed page size of 10, sortKey and sortMode all go into the
        // request.
        a("getTopicList", c_4.requestTopicsByTag(listType, offset, 10, sortKey, sortMode), res -> {
            if (res.isSuccess()) {
                f.showRecommendUsers("0".equals(offset), res.getData().getDataList());
                // The total post and click counts from the response go to updateFollowState on
                // every successful page, not just the first one.
                f.updateFollowState(res.getData().totalPost, res.getData().totalClick);
                if (Account2.getInstance(f.getActivity()).isSignedIn() && "0".equals(offset) && refreshEnabled) {
                    refreshRecommendSomeone();
                }
                // The success message appears only for a first page requested as a reload, as from
                // reloadTopics, and never for later pages.
                if ("0".equals(offset) && isReload) {
                    f.g(f.getActivity().getResources().getString(R.string.STRID_success));
                }
            } else {
                f.g(f.getActivity().getResources().getString(R.string.STRID_failed));
            }
        }, err -> {
            // Only the error callback ends the refresh, so a response that arrives unsuccessful
            // shows the failure string without calling finishRefresh.
            f.finishRefresh();
        }, false);
    }

    /**
     * 加载下一页的帖子
     */
    public void loadNextTopics(String offset) {
        // The keyword request takes only the offset and a page size of 10, with no sort
        // parameters.
        a("getTopicList", c_4.requestTopicsByKeyword(offset, 10), res -> {
            if (res.isSuccess()) {
                f.showRecommendUsers("0".equals(offset), res.getData().getDataList());
            } else {
                f.g(f.getActivity().getResources().getString(R.string.STRID_failed));
            }
        }, err -> {
            f.finishRefresh();
        }, false);
    }

    /**
     * 加载视频贴
     */
    public void loadVideoTopics(String offset) {
        // The request takes the offset, a page size of 10 and a fixed 0.
        a("getVideoTopicList", c_4.requestUserTopics(offset, 10, 0), res -> {
            if (res.isSuccess()) {
                f.showRecommendUsers("0".equals(offset), res.getData().getDataList());
            } else {
                f.g(f.getActivity().getResources().getString(R.string.STRID_failed));
            }
        }, err -> {
            f.finishRefresh();
        }, false);
    }

    /**
     * Show some other recommend users
     */
    public void refreshRecommendSomeone() {
        a("refreshRecommenSomeone", c_4.requestRecommendUsers(), res -> {
            if (res.isSuccess()) {
                Timber.d("MBCOMICS: refreshRecomSomeone", new Object[0]);
                // Nothing is appended unless at least five users come back; for example, a list of
                // four is dropped.
                if (res.getData().getDataList().size() >= 5) {
                    f.appendRecommendUsers(res.getData().getDataList());
                }
            }
        }, err -> {

        }, false);
    }

    /**
     * Follow/UnFollow a user
     */
    public void followUser(RecomSomeOne item, View cancelBtn) {
        // Action 2 is sent for a user who is already followed and 1 otherwise, and
        // item.userInfo.isFollowed is left as it is.
        int followAction = item.userInfo.isFollowed ? 2 : 1;
        a("FollowUser", c_4.postTopicAction(item.userInfo.accountID, followAction), res -> {
            if (res.isSuccess()) {
                f.g(f.getActivity().getResources().getString(R.string.STRID_success));
                // Removing the button assumes its parent is a LinearLayout. Any exception from the
                // cast or the removal is swallowed, and then showRecommendUser is skipped.
                try {
                    ((LinearLayout) cancelBtn.getParent()).removeView(cancelBtn);
                    f.showRecommendUser(item);
                } catch (Exception e) {

                }
            } else {
                f.g(f.getActivity().getResources().getString(R.string.STRID_failed));
            }
        }, err -> {

        }, false);
    }

    /**
     * 赞赏帖子
     */
    public void likeTopic(Topic topic) {
        // cmd is 0 to undo a like and 1 to add one. It is captured before the request, so the
        // success path applies the state that was asked for.
        final int cmd = topic.topicLiked ? 0 : 1;
        a("likeTopic", c_4.postCommentAction(cmd, topic.topicId), res -> {
            if (res.isSuccess()) {
                topic.topicLiked = cmd == 1;
                // On success the count moves by one; for example, liking a topic with 7 likes
                // makes it 8, and unliking it returns it to 7.
                topic.topicLikeCount += topic.topicLiked ? 1 : -1;
                f.showEmptyState();
            }
        }, err -> {

        }, false);
    }

    /**
     * 举报
     */
    public void reportTopic(int reportType, int topicId) {
        // Only reportType and topicId vary, the two trailing arguments are fixed at 0, and
        // failures are not shown to the view.
        a("reportTopic", c_4.postTopicActionWithTarget(topicId, reportType, 0, 0), res -> {
            if (res.isSuccess()) {
                f.g(f.getActivity().getResources().getString(R.string.STRID_success));
            }
        }, err -> {

        }, false);
    }

    /**
     * Set this before loading, because loadTopicsByType and loadTopics read listType at the moment
     * they are called.
     */
    public void setListType(int listType) {
        this.listType = listType;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
