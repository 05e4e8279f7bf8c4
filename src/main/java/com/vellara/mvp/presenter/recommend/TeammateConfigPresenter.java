/*
 * Fetches match options through the model and passes the whole data object to the view when the
 * response succeeds. Errors are only logged with Timber, and false is passed as the last argument
 * to a.
 */
package com.vellara.mvp.presenter.recommend;

import app.friends.MatchOptionModel;
import app.friends.MatchOptionView;

import com.jess.arms.mvp.BasePresenter;

import timber.log.Timber;

public class TeammateConfigPresenter extends BasePresenter<MatchOptionModel, MatchOptionView> {
    public TeammateConfigPresenter(MatchOptionModel model, MatchOptionView rootView) {
        super(model, rootView);
    }

    public void loadMatchOptions() {
        a("getOptionMatch",
                mModel.getMatchOptions(),
                rep -> {
                    // An unsuccessful response leaves the view unchanged and is not logged.
                    if (rep.isSuccess()) {
                        mRootView.showMatchOption(rep.getData());
                    }
                }, e -> {
                    Timber.d(e.getMessage(), new Object[0]);
                },false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
