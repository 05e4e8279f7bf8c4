/*
 * Loads a manifest of config URLs and then each config data set it lists, storing every result in
 * the ConfigCache singleton under the URL it came from. loadManifestConfig is the entry point. On
 * a successful manifest reply it records the CDN and splash URLs, then calls thirteen load methods
 * with URLs taken from that reply. Each load method first asks ConfigCache whether data for its
 * URL is valid and returns without a request if so. Otherwise it requests the data and saves it
 * only when the needed part of the reply is non-null. Only loadHeroes posts an event after saving.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

import app.channel.GuideModule;
import app.channel.HeroService;

import com.jess.arms.e.e_2;
import com.jess.arms.mvp.BasePresenter;
import com.vellara.app.event.PushEventConstants;
import com.vellara.app.localData.ConfigCache;
import com.vellara.mvp.model.entity.config.Hero;

import timber.log.Timber;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class GuidePresenter extends BasePresenter<HeroService, GuideModule> {

    /**
     * Passed to e_2.d in loadManifestConfig to get the device id that is sent with the manifest
     * request.
     */
    Application application;

    public GuidePresenter(HeroService model, GuideModule rootView) {
        super(model, rootView);
    }

    /**
     * Empty body, so the cache-hit and success paths below, which call this method, do nothing
     * here. Only the error callbacks call f.hideLoading().
     */
    public void hideLoading() {
    }

    public void loadHeaders(String url) {

        // The cache check is keyed by URL. If the headers saved from an earlier call to the same
        // URL are still valid, a second loadHeaders with that URL returns here and sends no
        // request.
        if (ConfigCache.getInstance().isHeadersValid(url)) {
            Timber.d("MBCOMICS: sendReadEvent cache headers sussess,no request for it!" + url);
            hideLoading();
            return;
        }

        a("getConfigHeaders",
                c_4.getHeader(url),
                res -> {
                    hideLoading();
                    // A reply without headers leaves the cache entry untouched rather than writing
                    // null into it.
                    if (res.getData().headers != null) {
                        ConfigCache.getInstance().saveHeaders(res.getData().headers, url);
                    }
                }, e -> {
                    e.printStackTrace();
                    f.hideLoading();
                });
    }

    public void loadHeroes(String hero_url) {

        if (ConfigCache.getInstance().isHeroesValid(hero_url)) {
            Timber.d("MBCOMICS: sendReadEvent cache heros sussess,no request for it!" + hero_url);
            hideLoading();
            return;
        }
        // Logged only on a cache miss, since the hit path returned above.
        Timber.d("MBCOMICS: config -> heros need to reload!");

        a("getConfigHeros",
                c_4.getHeroDetail(hero_url),
                res -> {
                    hideLoading();
                    ArrayList<Hero> heros = res.getData().getHeros();
                    // Heroes are read through getHeros() rather than a field. A null list skips
                    // both the save and the event.
                    if (heros != null) {
                        ConfigCache.getInstance().saveHeroes(heros, hero_url);
                        // Posted only after saveHeroes, so any PushEventConstants subscriber runs
                        // after the heroes are already cached for this URL.
                        EventBus.getDefault().post(new PushEventConstants());
                    }
                }, e -> {
                    e.printStackTrace();
                    f.hideLoading();
                });
    }

    public void loadEquips(String url) {
        if (ConfigCache.getInstance().isEquipsValid(url)) {
            Timber.d("MBCOMICS: sendReadEvent cache equips sussess,no request for it!" + url);
            hideLoading();
            return;
        }

        a("getConfigEquip",
                c_4.getEquip(url),
                res -> {
                    hideLoading();
                    if (res.getData().equips != null) {
                        ConfigCache.getInstance().saveEquips(res.getData().equips, url);
                    }
                }, e -> {
                    e.printStackTrace();
                    f.hideLoading();
                });
    }

    public void loadEmblem(String url) {
        if (ConfigCache.getInstance().isEmblemTalentValid(url)) {
            Timber.d("MBCOMICS: sendReadEvent cache EmblemTalent sussess,no request for it!" + url);
            hideLoading();
            return;
        }

        a("getConfigEmblem",
                c_4.getEmblemTalent(url),
                res -> {
                    hideLoading();
                    // Unlike the other loaders, this saves the whole data object, so the null
                    // check is on getData() itself.
                    if (res.getData() != null) {
                        ConfigCache.getInstance().saveEmblemTalent(res.getData(), url);
                    }
                }, e -> {
                    e.printStackTrace();
                    f.hideLoading();
                });
    }

    public void loadNations(String url) {
        if (ConfigCache.getInstance().isNationsValid(url)) {
            Timber.d("MBCOMICS: sendReadEvent cache nation sussess,no request for it!" + url);
            hideLoading();
            return;
        }

        a("getConfigNations",
                c_4.getNation(url),
                res -> {
                    hideLoading();
                    if (res.getData().nations != null) {
                        ConfigCache.getInstance().saveNations(res.getData().nations, url);
                    }
                }, e -> {
                    e.printStackTrace();
                    f.hideLoading();
                });
    }

    public void loadBattleSkill(String url) {
        if (ConfigCache.getInstance().isBtSkillsValid(url)) {
            Timber.d("MBCOMICS: sendReadEvent cache battle_skill sussess,no request for it!" + url);
            hideLoading();
            return;
        }

        a("getConfigBattleSkill",
                c_4.getSkill(url),
                res -> {
                    hideLoading();
                    if (res.getData().btSkills != null) {
                        ConfigCache.getInstance().saveBtSkills(res.getData().btSkills, url);
                    }
                }, e -> {
                    e.printStackTrace();
                    f.hideLoading();
                });
    }

    public void loadEmblemAttr(String url) {
        if (ConfigCache.getInstance().isEmblemAttrsValid(url)) {
            Timber.d("MBCOMICS: sendReadEvent cache EmblemAttr sussess,no request for it!" + url);
            hideLoading();
            return;
        }

        a("getConfigEmblemAttr",
                c_4.getEmblemAttr(url),
                res -> {
                    hideLoading();
                    // Only the outer data object is checked for null. It is the nested getData()
                    // value that gets cached, not the object that was checked.
                    if (res.getData() != null) {
                        ConfigCache.getInstance().saveEmblemAttrs(res.getData().getData(), url);
                    }
                }, e -> {
                    e.printStackTrace();
                    f.hideLoading();
                });
    }

    public void loadAttrDesc(String url) {
        if (ConfigCache.getInstance().isAttrDescsValid(url)) {
            Timber.d("MBCOMICS: sendReadEvent cache AttrDesc sussess,no request for it!" + url);
            hideLoading();
            return;
        }

        a("getConfigAttrDesc",
                c_4.getAttrDesc(url),
                res -> {
                    hideLoading();
                    // Same shape as loadEmblemAttr: the outer object is checked and the inner
                    // getData() value is stored.
                    if (res.getData() != null) {
                        ConfigCache.getInstance().saveAttrDescs(res.getData().getData(), url);
                    }
                }, e -> {
                    e.printStackTrace();
                    f.hideLoading();
                });
    }

    public void loadMCRelations(String url) {
        if (ConfigCache.getInstance().isMcRelationsValid(url)) {
            Timber.d("MBCOMICS: sendReadEvent cache mc_relation sussess,no request for it!" + url);
            hideLoading();
            return;
        }

        a("getConfigMCRelation",
                c_4.getMcRelation(url),
                res -> {
                    hideLoading();
                    // The MC loaders all read their list from listData and skip saving when it is
                    // null.
                    if (res.getData().listData != null) {
                        ConfigCache.getInstance().saveMcRelations(res.getData().listData, url);
                    }
                }, e -> {
                    e.printStackTrace();
                    f.hideLoading();
                });
    }

    public void loadMCHeroes(String url) {
        if (ConfigCache.getInstance().isMcHeroesValid(url)) {
            Timber.d("MBCOMICS: sendReadEvent cache mc_hero sussess,no request for it!" + url);
            hideLoading();
            return;
        }

        a("getConfigMCHero",
                c_4.getMcHero(url),
                res -> {
                    hideLoading();
                    if (res.getData().listData != null) {
                        ConfigCache.getInstance().saveMcHeroes(res.getData().listData, url);
                    }
                }, e -> {
                    e.printStackTrace();
                    f.hideLoading();
                });
    }

    public void loadMCEquips(String url) {
        if (ConfigCache.getInstance().isMcEquipsValid(url)) {
            Timber.d("MBCOMICS: sendReadEvent cache mc_equip sussess,no request for it!" + url);
            hideLoading();
            return;
        }

        a("getConfigMCEquip",
                c_4.getMcEquip(url),
                res -> {
                    hideLoading();
                    if (res.getData().listData != null) {
                        ConfigCache.getInstance().saveMcEquips(res.getData().listData, url);
                    }
                }, e -> {
                    e.printStackTrace();
                    f.hideLoading();
                });
    }

    public void loadMCCommanders(String url) {
        if (ConfigCache.getInstance().isMcCommandersValid(url)) {
            Timber.d("MBCOMICS: sendReadEvent cache mc_commander sussess,no request for it!" + url);
            hideLoading();
            return;
        }

        a("getConfigMCCommander",
                c_4.getMcCommander(url),
                res -> {
                    hideLoading();
                    if (res.getData().listData != null) {
                        ConfigCache.getInstance().saveMcCommanders(res.getData().listData, url);
                    }
                }, e -> {
                    e.printStackTrace();
                    f.hideLoading();
                });
    }

    public void loadMCRecommends(String url) {
        // Recommends are stored in the McLineUps cache slot, so validity is checked with
        // isMcLineUpsValid and results are saved with saveMcLineUps.
        if (ConfigCache.getInstance().isMcLineUpsValid(url)) {
            Timber.d("MBCOMICS: sendReadEvent cache mc_relation_recommand sussess,no request for it!" + url);
            hideLoading();
            return;
        }

        a("getConfigMCRecommand",
                c_4.getMcRecommend(url),
                res -> {
                    hideLoading();
                    if (res.getData().listData != null) {
                        ConfigCache.getInstance().saveMcLineUps(res.getData().listData, url);
                    }
                }, e -> {
                    e.printStackTrace();
                    f.hideLoading();
                });
    }

    public void loadManifestConfig(String url) {
        // The device id is computed before the request and sent with the manifest URL.
        String deviceId = e_2.d(application);

        a("getManifestConfig",
                c_4.getResConfigs(url, deviceId),
                resp -> {
                    // A reply that is not successful does nothing here: no cache fields are set,
                    // no sub-loads start and hideLoading is not called.
                    if (resp.isSuccess()) {
                        hideLoading();
                        // The CDN and splash URLs are set before any sub-load starts.
                        ConfigCache.setCdnUrl(resp.getData().cdnHost);
                        ConfigCache.setSplashUrl(resp.getData().getSplashUrl());
                        ConfigCache.doNothing(resp.getData().getNewsDomain());
                        // Each call starts its own cache check and request. The order here is the
                        // order of the calls, not the order in which replies arrive, and a cached
                        // data set costs no request.
                        loadHeroes(resp.getData().getConfigHeroUrl());
                        loadHeaders(resp.getData().getConfigHearderUrl());
                        loadEquips(resp.getData().getConfigEquipUrl());
                        loadEmblem(resp.getData().getConfigEmblemUrl());
                        loadNations(resp.getData().getConfigNationUrl());
                        loadBattleSkill(resp.getData().getConfigBTSkillUrl());
                        loadEmblemAttr(resp.getData().getConfigEmblemAttr());
                        loadAttrDesc(resp.getData().getConfigAttrDesc());
                        loadMCRelations(resp.getData().getConfigMCRelation());
                        loadMCHeroes(resp.getData().getConfigMCHero());
                        loadMCEquips(resp.getData().getConfigMCEquip());
                        loadMCCommanders(resp.getData().getConfigMCCommander());
                        loadMCRecommends(resp.getData().getConfigMCRecommand());
                    }
                }, e -> {
                    e.printStackTrace();
                    f.hideLoading();
                });
    }

    @Override
    public void onDestroy() {
        // No cleanup of its own; teardown is left to BasePresenter.
        super.onDestroy();
    }
}
