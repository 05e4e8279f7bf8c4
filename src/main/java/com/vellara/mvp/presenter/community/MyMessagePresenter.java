/*
 * Presenter for the message screen whose only action resets the stored unread-follow count to zero
 * on the account found through the view's activity.
 */
package com.vellara.mvp.presenter.community;

import android.app.Application;

import app.community.contract.CommunityModel;
import app.community.contract.CommunityView;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;
import com.vellara.app.localData.Account2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MyMessagePresenter extends BasePresenter<CommunityModel, CommunityView> {
    RxErrorHandler errorHandler;
    Application application;
    f_2 imageLoader;

    public MyMessagePresenter(CommunityModel model, CommunityView rootView) {
        super(model, rootView);
    }

    /**
     * 清空未读消息数
     */
    public void clearUnreadMessages() {
        // The count is written through Account2 on each call, and no request is made.
        Account2.getInstance(f.getActivity()).setUnreadFollows(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
