/*
 * Loads teammate suggestions filtered by the static TeammateConfigActivity.teammateConfig, and
 * sends invitations to other accounts. A PayloadEvent with code 13 triggers a default reload. Both
 * load paths return early when the filter is null, convert gameMode to a string and request 10
 * results. They differ in the id sent and in the flag passed to showFriends. Errors in every
 * request are only logged.
 */
package com.vellara.mvp.presenter.recommend;

import android.text.TextUtils;

import app.friends.FriendsListView;
import app.friends.TeammateModel;

import com.jess.arms.mvp.BasePresenter;
import com.vellara.app.event.PayloadEvent;
import com.vellara.mvp.model.bean.TeammateFilter;
import com.vellara.mvp.ui.activity.recommend.TeammateConfigActivity;

import timber.log.Timber;

import org.simple.eventbus.Subscriber;

public class TeammateMatchPresenter extends BasePresenter<TeammateModel, FriendsListView> {

    public TeammateMatchPresenter(TeammateModel model, FriendsListView rootView) {
        super(model, rootView);
    }

    /**
     * Handles PayloadEvent from org.simple.eventbus. Only code 13 acts, by reloading the default
     * list; any other code falls through the switch with no effect.
     */
    @Subscriber
    public void OpenSortOrLate(PayloadEvent event) {
        switch (event.code) {
            case 13:
                reloadTeammates();
                break;
        }
    }

    /**
     * Nothing is sent when id is null or empty, as checked by TextUtils.isEmpty. Nothing is sent
     * either when no filter has been stored.
     */
    public void loadTeammates(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // The filter is read from a static field at call time. Changes made there take effect on
        // the next load, and this presenter is not notified of them.
        TeammateFilter filter = TeammateConfigActivity.teammateConfig;
        if (filter == null) return;
        // gameMode is converted with String.valueOf before sending, while rankLevel is passed as
        // is.
        String lookModeStr = String.valueOf(filter.gameMode);
        int matchLevel = filter.rankLevel;
        String mainHero = filter.mainRole;
        String teammateForm = filter.form;
        String teammateLang = filter.language;
        // getTeammates takes id, count 10, mode, level, then language before form, and main role
        // last. This differs from the order the locals are read above.
        a(
                "getTeammateMatch",
                mModel.getTeammates(id, 10, lookModeStr, matchLevel, teammateLang, teammateForm, mainHero),
                resp -> {
                    if (resp.isSuccess()) {
                        Timber.d("MBCOMICS: teammate size = " + resp.getData().getDataList().size(), new Object[0]);
                        // false marks the id-based load. loadDefaultTeammates passes true for the
                        // same list.
                        mRootView.showFriends(false, resp.getData().getDataList());
                    }
                },
                e -> {
                    Timber.d(e.getMessage(), new Object[0]);
                },false);
    }

    //Just like others
    public void likeOthers(int accountId) {
        a("likeOthers",
                mModel.sendTeammateInvite(accountId),
                resp -> {
                    Timber.d("MBCOMICS:justLikeOthers", new Object[0]);
                },
                e -> Timber.d(e.getMessage(), new Object[0]),false);
    }

    // Same request as likeOthers, but reports the result to the view
    public void notifyLikeResult(int accountId){
        // Only a response reaches the view, carrying its isSuccess flag and the same accountId. A
        // thrown error is only logged, and the view gets no call.
        a("likeOthers",
                mModel.sendTeammateInvite(accountId),
                resp -> mRootView.showFriendsPage(resp.isSuccess(),accountId),
                e -> Timber.d(e.getMessage(), new Object[0]),false);
    }

    /**
     * Same filter handling as loadTeammates, but the id is fixed at "0", so no id check is needed,
     * and showFriends receives true.
     */
    public void loadDefaultTeammates() {
        TeammateFilter filter = TeammateConfigActivity.teammateConfig;
        if (filter == null) return;
        String lookModeStr = String.valueOf(filter.gameMode);
        int matchLevel = filter.rankLevel;
        String mainHero = filter.mainRole;
        String teammateForm = filter.form;
        String teammateLang = filter.language;
        a(
                "getTeammateMatch",
                mModel.getTeammates("0", 10, lookModeStr, matchLevel, teammateLang, teammateForm, mainHero),
                resp -> {
                    if (resp.isSuccess()) {
                        Timber.d("MBCOMICS: teammate size = " + resp.getData().getDataList().size(), new Object[0]);
                        mRootView.showFriends(true, resp.getData().getDataList());
                    }
                },
                e -> {
                    Timber.d(e.getMessage(), new Object[0]);
                },false);
    }

    /**
     * Reached from OpenSortOrLate on code 13, so an event-driven reload always uses the id "0"
     * request.
     */
    public void reloadTeammates() {
        loadDefaultTeammates();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
