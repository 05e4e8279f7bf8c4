/*
 * Model-layer contract gathering many home-related requests: login and registration, verification
 * codes, activities and rewards, the chat token, mute time and official channel, record
 * submission, and list-style hero reference lookups. Each method returns an RxJava Observable of a
 * typed response, and the reference lookups share their response types with HeroService.
 */
package app.channel;

import com.jess.arms.mvp.IModel;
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

/**
 * Four methods return LoginRep, so every sign-in path ends in one response type: loginByPassword
 * carries a secret, loginByCode carries an smsToken, loginByCodeExtra adds milkCode and langCode
 * but no token, and registerAccount takes account, phone, secret and smsToken together. Each
 * reference lookup takes one String named after its filter field (PageSize, HeroId, AttrType,
 * First, HeroName, page, Name). getResConfigList takes only an AppID, unlike
 * HeroService.getResConfigs, which also takes a language.
 */
public interface HomeService extends IModel {

    //获取英雄(详情)信息
    Observable<HeroResponse> getHero(String heroId);

    //获取玩家登录凭证T
    Observable<LoginRep> loginByCodeExtra(String country, String phone, String countryCode,
                                          String milkCode, String langCode);

    //submitCode提交验证码
    Observable<BaseResponse> submitCode(String code);

    //用户注册
    Observable<LoginRep> registerAccount(String account, String phone, String secret, String smsToken);

    //获取活动信息
    Observable<ActivityDataListRep> getActivityList();

    //  getEmptyResponse 空数据
    Observable<EmptyResponse> getEmptyResponse(String name);

    //getActiveInfo 验证活动
    Observable<ActiveRep> getActiveInfo();

    //获取活动奖励
    Observable<ActRewardResp> getActReward();

    //获取聊天服务地址
    Observable<ChatOfficialChannelRsp> getOfficialChannel();


    //获取英雄资源配置
    Observable<ResConfigsResp> getResConfigList(String AppID);

    //获取出装信息
    Observable<MCEquipResponse> getMcEquipList(String PageSize);

    //获取英雄关系
    Observable<MCRelationResponse> getMcRelationList(String HeroId);

    //获取属性描述
    Observable<AttrDescListResponse> getAttrDescList(String AttrType);

    //获取阵营
    Observable<NationResponse> getNationList(String First);

    //获取技能描述
    Observable<BTSkillResponse> getSkillList(String First);

    //获取英雄
    Observable<MCHeroResponse> getMcHeroList(String HeroName);

    //获取攻略推荐
    Observable<MCRecommandResponse> getMcRecommendList(String HeroId);

    //获取tab图
    Observable<HeaderResponse> getHeaderList(String First);

    //获取铭文属性
    Observable<EmblemAttrListResponse> getEmblemAttrList(String page);

    //获取铭文
    Observable<EmblemTalentResponse> getEmblemTalentList(String page);

    //获取装备
    Observable<EquipResponse> getEquipList(String page);

    //获取指挥
    Observable<MCCommanderResponse> getMcCommanderList(String Name);

    //submitRecord 提交历史记录
    Observable<BaseResponse> submitRecord(String name);

    //获取聊天token
    Observable<ChatGetTokenRsp> getChatToken();

    //获取聊天禁言时间
    Observable<ChatChannelMuteGetRsp> getChatMute(String name);

    //loginByPassword 密码登录
    Observable<LoginRep> loginByPassword(String country, String phone, String countryCode,String secret);

    //loginByCode验证码登录
    Observable<LoginRep> loginByCode(String country, String phone, String countryCode,String smsToken);

}
