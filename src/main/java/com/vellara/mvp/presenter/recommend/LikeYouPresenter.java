/*
 * Loads a list of likes through the model and shows it on the view. loadDefaultLikes is a preset
 * first request. An error's message is shown on the view, and M() is called after every outcome.
 */
package com.vellara.mvp.presenter.recommend;

import app.friends.LikesListView;
import app.friends.LikesModel;

import com.jess.arms.mvp.BasePresenter;

public class LikeYouPresenter extends BasePresenter<LikesModel, LikesListView> {

    public LikeYouPresenter(LikesModel model, LikesListView rootView) {
        super(model, rootView);
    }

    /**
     * page, cursor and count go to getLikesList unchanged. showLikesList runs only for a
     * successful response.
     */
    public void loadLikes(int page,String cursor,int count) {
        a("getLikes",
                mModel.getLikesList(page,cursor,count),
                resp -> {
                    if(resp.isSuccess()){
                        mRootView.showLikesList(resp.getData().getDatas());
                    }
                    mRootView.M();
                },
                e -> {
                    mRootView.showMessage(e.getMessage());
                    mRootView.M();
                });
    }

    public void loadDefaultLikes(){
        // Fixed first-page request: page 0, cursor "0", count 100.
        loadLikes(0,"0",100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
