/*
 * Binds a ChannelListModel to a ChannelDetailView. Its create and resume lifecycle hooks are
 * empty, and onDestroy only calls the superclass.
 */
package com.vellara.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.channel.ChannelDetailView;
import app.channel.ChannelListModel;

import com.jess.arms.mvp.BasePresenter;

public class MatchPresenter extends BasePresenter<ChannelListModel, ChannelDetailView> {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
