/*
 * Loads a role's hero skins into HeroSkinView and saves a chosen skin through HeroSkinModel. The
 * public roleId field is checked against Account2's current account; the result picks the load
 * call and gates saving. Every callback path ends with M on the view.
 */
package com.vellara.mvp.presenter.battle;

import android.app.Application;

import app.mvp.contract.battle.HeroSkinModel;
import app.mvp.contract.battle.HeroSkinView;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;
import com.vellara.app.event.PayloadEvent;
import com.vellara.app.localData.Account2;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.battle.HeroSkinList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class BattleAllSkinPresenter extends BasePresenter<HeroSkinModel, HeroSkinView> {
    RxErrorHandler errorHandler;
    f_2 appManager;
    Application application;
    /**
     * Must be set before refreshSkins or setSkinShow. The default 0 is compared against the
     * current account like any other id.
     */
    public int roleId = 0;

    public BattleAllSkinPresenter(HeroSkinModel model, HeroSkinView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void loadHeroSkin() {
        boolean isCurrent = Account2.getInstance(f.getActivity()).isCurrentAccount(roleId);
        // the current account is only loaded once its credentials are present
        if(isCurrent && !Account2.getInstance(f.getActivity()).hasCredentials()) return;
        // Example: roleId 42, owned by the current account with credentials present, uses
        // fetchHeroSkinsPage(42). Roleid 7, belonging to another account, uses fetchHeroSkins(7)
        // whatever the credentials.
        a(
                "getHeroSkin",
                isCurrent ?
                        ((HeroSkinModel) c_4).fetchHeroSkinsPage(roleId) :
                        ((HeroSkinModel) c_4).fetchHeroSkins(roleId),
                resp -> {
                    // Skins reach the view only on success, and getData is cast to HeroSkinList. A
                    // failed response skips straight to M.
                    if(resp.isSuccess())
                    {
                        ((HeroSkinView) f).showHeroSkins(((HeroSkinList) resp.getData()).getSkins());
                        Timber.d("MBCOMICS:getHeroSkin success!");
                    }
                    ((HeroSkinView) f).M();
                 },
                error -> ((HeroSkinView) f).M()
        );
    }

    /**
     * Saving is allowed only for the current account's own role with credentials present;
     * otherwise it returns without touching the view.
     */
    public void setSkinShow(String skinId) {
        if(!Account2.getInstance(f.getActivity()).isCurrentAccount(roleId) || !Account2.getInstance(f.getActivity()).hasCredentials()) return;

        a(
            "setSkinShow",
            ((HeroSkinModel) c_4).saveHeroSkin(skinId),
            d -> {
                // On success the view shows the localized STRID_success string, a PayloadEvent
                // carrying 7 is posted on EventBus's default bus, and J runs on the view, all
                // before M.
                if(d.isSuccess())
                {
                    Timber.d("MBCOMICS:setSkinShow success!");
                    ((HeroSkinView) f).g(((HeroSkinView) f).getActivity().getResources().getString(R.string.STRID_success));
                    EventBus.getDefault().post(new PayloadEvent(7));
                    ((HeroSkinView) f).J();

                }
                ((HeroSkinView) f).M();
            },
            error -> ((HeroSkinView) f).M()
        );
    }

    /**
     * Reruns loadHeroSkin, so its current-account and credential check applies again.
     */
    public void refreshSkins() {
        loadHeroSkin();
    }

}
