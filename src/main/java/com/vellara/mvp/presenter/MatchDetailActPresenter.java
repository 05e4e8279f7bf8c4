/*
 * Binds a ChannelDetailModel to a ChannelSettingView and declares error-handler, app-manager and
 * Application fields. It has no methods beyond the constructor and an onDestroy that only calls
 * the superclass.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

import app.channel.ChannelDetailModel;
import app.channel.ChannelSettingView;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MatchDetailActPresenter extends BasePresenter<ChannelDetailModel, ChannelSettingView> {

    public MatchDetailActPresenter(ChannelDetailModel model, ChannelSettingView rootView) {
        super(model, rootView);
    }

    RxErrorHandler errorHandler;
    f_2 appManager;
    Application application;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
