/*
 * Presenter pairing SkinModel with SkinView; it adds no logic and relies on BasePresenter's
 * no-argument constructor.
 */
package com.vellara.mvp.presenter.library;

import app.hero.SkinModel;
import app.hero.SkinView;

import com.jess.arms.mvp.BasePresenter;

public class EquipFragmentPresenter extends BasePresenter<SkinModel, SkinView> {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
