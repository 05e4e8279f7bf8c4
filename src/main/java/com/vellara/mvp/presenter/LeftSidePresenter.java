/*
 * Pairs an untyped model with a LeftSideView. Its create and resume lifecycle hooks are empty and
 * onDestroy only calls the superclass.
 */
package com.vellara.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.channel.LeftSideView;

import com.jess.arms.mvp.BasePresenter;

public class LeftSidePresenter extends BasePresenter<Object, LeftSideView> {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
