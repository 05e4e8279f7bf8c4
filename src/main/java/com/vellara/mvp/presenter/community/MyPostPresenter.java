/*
 * Fetches the user's topic list in pages of ten and shows it on success, and refreshPosts requests
 * sort 0 with the first-page flag set.
 */
package com.vellara.mvp.presenter.community;

import android.app.Application;

import app.community.contract.TopicListModel;
import app.community.contract.TopicListView;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MyPostPresenter extends BasePresenter<TopicListModel, TopicListView> {
    RxErrorHandler errorHandler;
    Application application;
    f_2 imageLoader;

    public MyPostPresenter(TopicListModel model, TopicListView rootView) {
        super(model, rootView);
    }

    public void refreshPosts() {
        loadPosts(true, 0);
    }

    /**
     * The boolean named offset is forwarded unchanged to showTopicList, and sortBy goes into the
     * request.
     */
    public void loadPosts(boolean offset, int sortBy) {
        a("getTopicList", c_4.requestTopicList(sortBy, 10), res -> {
            if (res.isSuccess()) {
                f.showTopicList(offset, res.getData().getDataList());
            }
        }, err -> {

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
