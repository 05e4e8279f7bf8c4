/*
 * Holds the injected errorHandler, application and appManager for a SettingContract model and a
 * SettingModule rootView. Beyond construction, it only passes onDestroy on to BasePresenter.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

import app.channel.SettingContract;
import app.channel.SettingModule;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SettingPresenter extends BasePresenter<SettingContract, SettingModule> {
    RxErrorHandler errorHandler;
    Application application;
    f_2 appManager;

    public SettingPresenter(SettingContract model, SettingModule rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
