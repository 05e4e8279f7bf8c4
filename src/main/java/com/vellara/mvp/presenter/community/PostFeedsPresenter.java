/*
 * Presenter for a paged list of feed items and the actions on them. Each method sends one
 * FeedModel request through a, together with a label and handlers. Only a successful response
 * updates topics or lists. userId and feedType must be set before loading: feedType picks the
 * loader that loadFeeds and refresh call, and userId goes into the per-user requests. Paging uses
 * string cursors, where "0" marks the first page, and each request asks for 10 items.
 */
package com.vellara.mvp.presenter.community;

import app.community.contract.FeedModel;
import app.community.contract.FeedView;

import com.jess.arms.mvp.BasePresenter;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.comm.Topic;

import timber.log.Timber;

public class PostFeedsPresenter extends BasePresenter<FeedModel, FeedView> {
    /**
     * Sent by loadMyFeeds and loadMyPosts; it defaults to 0 and is not checked here.
     */
    public int userId = 0;
    // 0: posts of userId, 1: feeds of userId, 2: followed feeds
    public int feedType = 0;

    public PostFeedsPresenter(FeedModel model, FeedView view) {
        super(model, view);
    }

    public void likeTopic(final Topic topic) {
        // The request asks for the opposite of the current state, e.g. topicLiked true gives
        // isLike 0. The value is captured before the call, so the handler applies exactly what was
        // sent.
        int isLike = topic.topicLiked ? 0 : 1;
        a("likeTopic",mModel.postFeedLike(isLike, topic.topicId), response -> {
            if (response.isSuccess()) {
                topic.topicLiked = (isLike == 1 ? true : false);
                // Local state changes only after success: a liked topic with 5 likes becomes
                // unliked with 4. A failed request leaves both fields as they were.
                topic.topicLikeCount += (topic.topicLiked ? 1 : -1);
                mRootView.showFeedEmpty();
            }
        }, error->{

        }, false);
    }

    public void deleteFeed(String topicId, int position) {
        Timber.d("APPLOG:delete feed = " + topicId, new Object[0]);
        a("deleteFeed",mModel.postFeedReport(topicId), response -> {
            if (response.isSuccess()) {
                // The view receives the position captured when the request was sent, not the id.
                mRootView.showFeedCount(position);
                mRootView.showMessage(mRootView.getActivity().getString(R.string.STRID_success));
            } else {
                mRootView.showMessage(mRootView.getActivity().getString(R.string.STRID_failed));
            }
        }, error->{

        }, false);
    }

    public void deleteTopic(int topicId, int position) {
        // Same flow as deleteFeed, but with an int id and the postFeedDelete request. Failure
        // shows the generic failed string rather than a server message.
        a("deleteTopic",mModel.postFeedDelete(topicId), response -> {
            if (response.isSuccess()) {
                mRootView.showFeedCount(position);
                mRootView.showMessage(mRootView.getActivity().getString(R.string.STRID_success));
            } else {
                mRootView.showMessage(mRootView.getActivity().getString(R.string.STRID_failed));
            }
        }, error->{

        }, false);
    }

    public void reportTopic(String topicId, int topicCode) {
        a("reportTopic",mModel.postFeedComment(topicCode, topicId), response -> {
            if (response.isSuccess()) {
                mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.STRID_success));
            }
        }, error->{

        }, false);
    }

    /**
     * The feedType parameter hides the field of the same name, so the argument is sent rather than
     * the presenter's mode, along with two zeros.
     */
    public void reportFeed(int feedType, int topicId) {
        a("reportTopic",mModel.postFeedAction(topicId, feedType, 0, 0), response -> {
            if (response.isSuccess()) {
                mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.STRID_success));
            }
        }, error->{

        }, false);
    }

    public void loadFollowFeeds(String cursor) {
        Timber.d("APPLOG:cursor = " + cursor, new Object[0]);
        a("getFollowFeedsList",mModel.requestFeedList(cursor, 10), resp -> {
            if (resp.isSuccess()) {
                Timber.d("APPLOG:" + resp.getData().getDataList().size(), new Object[0]);
                // The first argument is true only for cursor "0". A null cursor gives false rather
                // than an exception, because equals is called on the literal.
                mRootView.showFeedList("0".equals(cursor), resp.getData().getDataList(), resp.getData().isEnd());
            }
        }, error->{

        }, false);
    }

    public void loadMyFeeds(String cursor) {
        Timber.d("APPLOG:cursor = " + cursor, new Object[0]);
        a("getMyFeedsList",mModel.requestFeedOthers(userId, cursor, 10), resp -> {
            if (resp.isSuccess()) {
                Timber.d("APPLOG:" + resp.getData().getDataList().size(), new Object[0]);
                mRootView.showFeedList("0".equals(cursor), resp.getData().getDataList(), resp.getData().isEnd());
            }
        }, error->{

        }, false);
    }

    public void loadMyPosts(String cursor) {
        Timber.d("APPLOG:cursor = " + cursor, new Object[0]);
        a("getMyPostsList",mModel.requestFeedTopics(userId, cursor, 10), resp -> {
            if (resp.isSuccess()) {
                // Unlike the other two loaders, this one reports through appendFeedList, with the
                // same first-page and end flags.
                mRootView.appendFeedList("0".equals(cursor), resp.getData().getDataList(), resp.getData().isEnd());
            }
        }, error->{

        }, false);
    }

    public void loadFeeds(String cursor) {
        // For feedType values other than 0, 1 or 2, no request is sent.
        if (feedType == 0) {
            loadMyPosts(cursor);
        } else if (feedType == 1) {
            loadMyFeeds(cursor);
        } else if (feedType == 2) {
            loadFollowFeeds(cursor);
        }
    }

    public void refresh() {
        // Same dispatch as loadFeeds with the cursor fixed at "0", so every refresh requests the
        // first page.
        if (feedType == 0) {
            loadMyPosts("0");
        } else if (feedType == 1) {
            loadMyFeeds("0");
        } else if (feedType == 2) {
            loadFollowFeeds("0");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
