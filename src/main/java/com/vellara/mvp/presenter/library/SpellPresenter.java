/*
 * Presenter pairing RecordModel with RecordView; it adds no logic and relies on BasePresenter's
 * no-argument constructor.
 */
package com.vellara.mvp.presenter.library;

import app.hero.RecordModel;
import app.hero.RecordView;

import com.jess.arms.mvp.BasePresenter;

public class SpellPresenter extends BasePresenter<RecordModel, RecordView> {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
