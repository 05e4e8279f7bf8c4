/*
 * Binds a LanguageContract model to a LanguageView with no behaviour of its own; onDestroy only
 * defers to super.
 */
package com.vellara.mvp.presenter;

import app.channel.LanguageContract;
import app.channel.LanguageView;

import com.jess.arms.mvp.BasePresenter;

public class LanguagePresenter extends BasePresenter<LanguageContract, LanguageView> {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
