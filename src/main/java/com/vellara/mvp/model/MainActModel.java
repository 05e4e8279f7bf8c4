/*
 * Backs HomeService with the main screen's remote calls: four login and registration requests, the
 * same configuration downloads as GuideModel, chat token and channel queries, activity and record
 * submissions, and one raw JSON post. Each method obtains the Retrofit service from the inherited
 * repository manager and returns the observable unchanged. The login and registration methods also
 * attach a string looked up under the key sp_firebase_cloud_messaging. The single method using
 * PostApi builds its URL from ServerUrls at call time, not from the Retrofit base URL. No state is
 * shared between calls.
 */
package com.vellara.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.channel.HomeService;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.app.App;
import com.vellara.mvp.model.service.ServerUrls;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.api.PostApi;
import com.vellara.mvp.model.entity.im.response.ChatChannelMuteGetRsp;
import com.vellara.mvp.model.entity.im.response.ChatGetTokenRsp;
import com.vellara.mvp.model.entity.im.response.ChatOfficialChannelRsp;
import com.vellara.mvp.model.entity.responses.ActRewardResp;
import com.vellara.mvp.model.entity.responses.ActiveRep;
import com.vellara.mvp.model.entity.responses.ActivityDataListRep;
import com.vellara.mvp.model.entity.responses.AttrDescListResponse;
import com.vellara.mvp.model.entity.responses.BTSkillResponse;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.EmblemAttrListResponse;
import com.vellara.mvp.model.entity.responses.EmblemTalentResponse;
import com.vellara.mvp.model.entity.responses.EmptyResponse;
import com.vellara.mvp.model.entity.responses.EquipResponse;
import com.vellara.mvp.model.entity.responses.HeaderResponse;
import com.vellara.mvp.model.entity.responses.HeroResponse;
import com.vellara.mvp.model.entity.responses.LoginRep;
import com.vellara.mvp.model.entity.responses.MCCommanderResponse;
import com.vellara.mvp.model.entity.responses.MCEquipResponse;
import com.vellara.mvp.model.entity.responses.MCHeroResponse;
import com.vellara.mvp.model.entity.responses.MCRecommandResponse;
import com.vellara.mvp.model.entity.responses.MCRelationResponse;
import com.vellara.mvp.model.entity.responses.NationResponse;
import com.vellara.mvp.model.entity.responses.ResConfigsResp;

import io.reactivex.Observable;

public class MainActModel extends BaseModel implements HomeService {

    public MainActModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Sends loginName, password, deviceToken, appSource and then the looked-up token to
     * loginUseMiscData.
     */
    @Override
    public Observable<LoginRep> loginByPassword(String loginName, String password, String deviceToken, String appSource) {
        // The token is obtained by com.jess.arms.e.j.a(App.getApplication()).b with this key. The
        // lookup runs when the method is called, before the observable exists, not when the
        // observable is subscribed. It repeats on every call rather than once at construction.
        String pushToken = com.jess.arms.e.j.a(App.getApplication()).b("sp_firebase_cloud_messaging");
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .loginUseMiscData(loginName, password, deviceToken, appSource, pushToken);
    }

    /**
     * Phone-code login goes through loginUseActDeviceId with phoneNumber, phoneCode, deviceToken
     * and appSource, followed by the token.
     */
    @Override
    public Observable<LoginRep> loginByCode(String phoneNumber, String phoneCode, String deviceToken, String appSource) {
        String pushToken = com.jess.arms.e.j.a(App.getApplication()).b("sp_firebase_cloud_messaging");

        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .loginUseActDeviceId(phoneNumber, phoneCode, deviceToken, appSource, pushToken);
    }

    /**
     * Same inputs as loginByCode plus loginType, sent to login instead. A fixed 0 sits in sixth
     * position, just before the token, so the endpoint's parameter order must match this sequence.
     */
    @Override
    public Observable<LoginRep> loginByCodeExtra(String phoneNumber, String phoneCode, String deviceToken, String appSource, String loginType) {
        String pushToken = com.jess.arms.e.j.a(App.getApplication()).b("sp_firebase_cloud_messaging");
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .login(phoneNumber,
                        phoneCode,
                        deviceToken,
                        appSource,
                        loginType,
                        0,
                        pushToken);
    }

    /**
     * Forwards loginCode, loginName, phoneCode and password in that order to loginUseRegId,
     * followed by the token fetched the same way as in the login methods.
     */
    @Override
    public Observable<LoginRep> registerAccount(String loginCode, String loginName, String phoneCode, String password) {
        String token = com.jess.arms.e.j.a(App.getApplication()).b("sp_firebase_cloud_messaging");
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .loginUseRegId(loginCode, loginName, phoneCode, password, token);
    }

    /**
     * Takes only a device token. Unlike GuideModel.getResConfigs, no language is passed, and
     * fetchResConfigsByLan is called instead of fetchResConfigs.
     */
    @Override
    public Observable<ResConfigsResp> getResConfigList(String deviceToken) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .fetchResConfigsByLan(deviceToken);
    }

    /**
     * From here through getMcCommanderList, each method repeats one of GuideModel's configuration
     * fetches under a List-suffixed name and calls the identical ApiService endpoint.
     */
    @Override
    public Observable<HeroResponse> getHero(String deviceToken) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .downloadHeroConfig(deviceToken);
    }

    @Override
    public Observable<MCEquipResponse> getMcEquipList(String deviceToken) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .fetchMCEquips(deviceToken);
    }

    @Override
    public Observable<EmblemAttrListResponse> getEmblemAttrList(String deviceToken) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .fetchEmblemAttrs(deviceToken);
    }

    @Override
    public Observable<MCRelationResponse> getMcRelationList(String deviceToken) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .downloadMCRelationConfig(deviceToken);
    }

    @Override
    public Observable<AttrDescListResponse> getAttrDescList(String deviceToken) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .fetchEquipDesc(deviceToken);
    }

    @Override
    public Observable<NationResponse> getNationList(String deviceToken) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .fetchHeroNation(deviceToken);
    }

    @Override
    public Observable<BTSkillResponse> getSkillList(String deviceToken) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .fetchBTSkills(deviceToken);
    }

    @Override
    public Observable<MCHeroResponse> getMcHeroList(String deviceToken) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .fetchMCHeros(deviceToken);
    }

    @Override
    public Observable<MCRecommandResponse> getMcRecommendList(String deviceToken) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .downloadMCRecomandConfig(deviceToken);
    }

    @Override
    public Observable<HeaderResponse> getHeaderList(String deviceToken) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .downloadHeaderConfig(deviceToken);
    }

    @Override
    public Observable<EquipResponse> getEquipList(String deviceToken) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .fetchEquips(deviceToken);
    }

    @Override
    public Observable<EmblemTalentResponse> getEmblemTalentList(String deviceToken) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .fetchMCEmblemTalent(deviceToken);
    }

    @Override
    public Observable<MCCommanderResponse> getMcCommanderList(String deviceToken) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .fetchMCCommanderEmblem(deviceToken);
    }

    /**
     * Takes no input and always sends the same fixed literal to fetchChatToken.
     */
    @Override
    public Observable<ChatGetTokenRsp> getChatToken() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).fetchChatToken("");
    }


    /**
     * The caller's token goes straight to fetchChatChannelMuteStatus. getChatToken's result is not
     * threaded through here, so the caller must supply it.
     */
    @Override
    public Observable<ChatChannelMuteGetRsp> getChatMute(String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).fetchChatChannelMuteStatus(token);
    }

    /**
     * Makes the same fetchChatChannel call, with the same literal, as TabMainModel.getChannelInfo.
     */
    @Override
    public Observable<ChatOfficialChannelRsp> getOfficialChannel() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).fetchChatChannel("");
    }

    /**
     * The activity award request always carries the fixed integer 1001. This method has no
     * parameter to vary it.
     */
    @Override
    public Observable<ActRewardResp> getActReward() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).postActivityAward(
                1001
        );
    }

    /**
     * The action string is posted unchanged through postRecord.
     */
    @Override
    public Observable<BaseResponse> submitRecord(String action) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).postRecord(action);
    }

    /**
     * Sends the fixed literal "temp" to postActivePublic.
     */
    @Override
    public Observable<ActiveRep> getActiveInfo() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postActivePublic("temp");
    }

    /**
     * The code string goes unchanged to the endpoint named postKeyToFCM.
     */
    @Override
    public Observable<BaseResponse> submitCode(String code) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).postKeyToFCM(code);
    }

    /**
     * Takes no input and sends a fixed literal to postActivityList.
     */
    @Override
    public Observable<ActivityDataListRep> getActivityList() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postActivityList("");
    }

    /**
     * Uses the PostApi interface, not ApiService, and posts paramsJson to the URL returned by
     * ServerUrls.getInstance().getBackupUrl(). That URL is read on each call, so a change to it
     * applies to the next request.
     */
    @Override
    public Observable<EmptyResponse> getEmptyResponse(String paramsJson) {
        return mRepositoryManager.obtainRetrofitService(PostApi.class).postJson(ServerUrls.getInstance().getBackupUrl(), paramsJson);
    }

    /**
     * Has an empty body and runs on ON_PAUSE of an observed lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }

}
