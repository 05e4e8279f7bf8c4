/*
 * Presenter pairing ProfileModel with an untyped Object view through BasePresenter's no-argument
 * constructor, with ON_CREATE and ON_RESUME hooks whose bodies are empty.
 */
package com.vellara.mvp.presenter.match;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.settings.ProfileModel;

import com.jess.arms.mvp.BasePresenter;

public class MatchAdvanceDataPresenter extends BasePresenter<ProfileModel, Object> {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {

    }
}
