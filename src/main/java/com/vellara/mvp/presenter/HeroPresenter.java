/*
 * Presenter over untyped model and view; both a() and onDestroy add nothing beyond BasePresenter.
 */
package com.vellara.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;

public class HeroPresenter extends BasePresenter<Object, Object> {

    @Override
    public void a() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
