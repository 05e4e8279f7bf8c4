/*
 * Presenter pairing HeroModel2 with HeroView; it adds no logic and uses BasePresenter's
 * no-argument constructor.
 */
package com.vellara.mvp.presenter.library;

import app.hero.HeroModel2;
import app.hero.HeroView;

import com.jess.arms.mvp.BasePresenter;

public class EmblemPresenter extends BasePresenter<HeroModel2, HeroView> {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
