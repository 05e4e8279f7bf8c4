/*
 * Loads the visitor list through the model and shows it with showLikesList, and changes follow
 * state for one visitor. loadDefaultVisitors fixes the request at page 0, cursor "0" and count
 * 200. A successful follow change updates the follower object, the shared FollowCache and the
 * view's loading state together.
 */
package com.vellara.mvp.presenter.recommend;

import com.vellara.mvp.contract.recommend.VisitorListView;
import app.friends.VisitorModel;

import com.jess.arms.mvp.BasePresenter;
import com.vellara.app.localData.FollowCache;
import com.vellara.mvp.model.entity.user.Follower;

public class VistorsPresenter extends BasePresenter<VisitorModel, VisitorListView> {

    public VistorsPresenter(VisitorModel model, VisitorListView rootView) {
        super(model, rootView);
    }

    /**
     * page, cursor and count are passed straight to getVisitors. An error's message is shown, and
     * M() is called on the view after every outcome.
     */
    public void loadVisitors(int page, String cursor, int count) {
        a("getVistors",
                mModel.getVisitors(page, cursor, count),
                resp -> {
                    if (resp.isSuccess()) {
                        mRootView.showLikesList(resp.getData().getFollows());
                    }
                    mRootView.M();
                },
                e -> {
                    mRootView.showMessage(e.getMessage());
                    mRootView.M();
                });
    }

    /**
     * follower must be non-null, because its followerAccountID is read while the request is built.
     */
    public void followUser(Follower follower,boolean follow) {
        // Op code for clearVisitors: follow true gives 1, false gives 2.
        int ops = follow ? 1 : 2;
        a("FollowUser",
                mModel.clearVisitors(follower.followerAccountID,ops),
                resp -> {
                    // On success with follow true, the loading state is set to false, the follower
                    // is marked followed and true is recorded in FollowCache. Errors and
                    // unsuccessful responses leave all three as they were.
                    if(resp.isSuccess()){
                        mRootView.setLoadingState(!follow);
                        follower.isFollowed = follow;
                        FollowCache.getInstance().setFollowState(follower.followerAccountID, follow);
                    }
                },
                e -> {

                },false);
    }

    public void loadDefaultVisitors(){
        loadVisitors(0,"0",200);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
