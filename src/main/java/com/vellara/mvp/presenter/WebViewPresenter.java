/*
 * Keeps a SplashContract model and a NewsView rootView, with an empty ON_CREATE hook and onDestroy
 * passed on to BasePresenter.
 */
package com.vellara.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.channel.NewsView;
import app.channel.SplashContract;

import com.jess.arms.mvp.BasePresenter;

public class WebViewPresenter extends BasePresenter<SplashContract, NewsView> {
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
