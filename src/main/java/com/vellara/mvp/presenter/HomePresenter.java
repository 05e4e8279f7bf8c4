/*
 * Declares create and resume lifecycle hooks and a TypeEvent subscriber, all with empty bodies.
 * The presenter adds nothing to BasePresenter beyond these hook points, and onDestroy only calls
 * the superclass.
 */
package com.vellara.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.channel.HomeModel;
import app.channel.HomeView;

import com.jess.arms.mvp.BasePresenter;
import com.vellara.app.event.TypeEvent;

import org.simple.eventbus.Subscriber;

public class HomePresenter extends BasePresenter<HomeModel, HomeView> {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    /**
     * Receives TypeEvent posts through the event bus and takes no action on them.
     */
    @Subscriber
    public void onMainTabSelected(TypeEvent event) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
