/*
 * Fetches the configuration data sets behind HeroService. Each method takes a device token
 * (getResConfigs also takes a language) and returns the ApiService observable for one data set:
 * heroes, equipment, relations, attribute descriptions, nations, skills, recommendations, headers,
 * emblem talents, commander emblems or emblem attributes. Nothing is combined or stored, so
 * loading everything means subscribing to each observable and merging the results in the caller.
 * MainActModel calls the same ApiService endpoints, so a change to one endpoint's signature
 * affects both models.
 */
package com.vellara.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.channel.HeroService;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.AttrDescListResponse;
import com.vellara.mvp.model.entity.responses.BTSkillResponse;
import com.vellara.mvp.model.entity.responses.EmblemAttrListResponse;
import com.vellara.mvp.model.entity.responses.EmblemTalentResponse;
import com.vellara.mvp.model.entity.responses.EquipResponse;
import com.vellara.mvp.model.entity.responses.HeaderResponse;
import com.vellara.mvp.model.entity.responses.HeroResponse;
import com.vellara.mvp.model.entity.responses.MCCommanderResponse;
import com.vellara.mvp.model.entity.responses.MCEquipResponse;
import com.vellara.mvp.model.entity.responses.MCHeroResponse;
import com.vellara.mvp.model.entity.responses.MCRecommandResponse;
import com.vellara.mvp.model.entity.responses.MCRelationResponse;
import com.vellara.mvp.model.entity.responses.NationResponse;
import com.vellara.mvp.model.entity.responses.ResConfigsResp;

import io.reactivex.Observable;

public class GuideModel extends BaseModel implements HeroService {

    public GuideModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Only this method takes a second input: Language is forwarded unchanged as the second
     * argument of fetchResConfigs.
     */
    @Override
    public Observable<ResConfigsResp> getResConfigs(String token, String Language) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .fetchResConfigs(token, Language);
    }

    /**
     * The interface name getHeroDetail maps to the endpoint downloadHeroConfig, so trace by
     * endpoint name rather than method name.
     */
    @Override
    public Observable<HeroResponse> getHeroDetail(String deviceToken) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .downloadHeroConfig(deviceToken);
    }

    /**
     * getMcEquip and getEquip reach different endpoints (fetchMCEquips and fetchEquips) and return
     * different response types. Keep them apart when editing.
     */
    @Override
    public Observable<MCEquipResponse> getMcEquip(String deviceToken) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .fetchMCEquips(deviceToken);
    }

    @Override
    public Observable<MCRelationResponse> getMcRelation(String deviceToken) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .downloadMCRelationConfig(deviceToken);
    }

    /**
     * Descriptions come from fetchEquipDesc, and the result type is AttrDescListResponse.
     */
    @Override
    public Observable<AttrDescListResponse> getAttrDesc(String deviceToken) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .fetchEquipDesc(deviceToken);
    }

    @Override
    public Observable<NationResponse> getNation(String deviceToken) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .fetchHeroNation(deviceToken);
    }

    /**
     * Returns BTSkillResponse from fetchBTSkills. The device token is the only input.
     */
    @Override
    public Observable<BTSkillResponse> getSkill(String deviceToken) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .fetchBTSkills(deviceToken);
    }

    @Override
    public Observable<MCHeroResponse> getMcHero(String deviceToken) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .fetchMCHeros(deviceToken);
    }

    /**
     * The endpoint is spelled downloadMCRecomandConfig and returns MCRecommandResponse. The
     * service method uses the spelling getMcRecommend.
     */
    @Override
    public Observable<MCRecommandResponse> getMcRecommend(String deviceToken) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .downloadMCRecomandConfig(deviceToken);
    }

    @Override
    public Observable<HeaderResponse> getHeader(String deviceToken) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .downloadHeaderConfig(deviceToken);
    }

    /**
     * fetchMCEmblemTalent serves this call. getMcCommander and getEmblemAttr use the separate
     * endpoints fetchMCCommanderEmblem and fetchEmblemAttrs.
     */
    @Override
    public Observable<EmblemTalentResponse> getEmblemTalent(String deviceToken) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .fetchMCEmblemTalent(deviceToken);
    }

    @Override
    public Observable<EquipResponse> getEquip(String deviceToken) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .fetchEquips(deviceToken);
    }

    @Override
    public Observable<MCCommanderResponse> getMcCommander(String deviceToken) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .fetchMCCommanderEmblem(deviceToken);
    }

    @Override
    public Observable<EmblemAttrListResponse> getEmblemAttr(String deviceToken) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .fetchEmblemAttrs(deviceToken);
    }

    /**
     * Has an empty body and runs on ON_PAUSE of any lifecycle this model observes.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }

}
