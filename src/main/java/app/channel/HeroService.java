/*
 * Model-layer contract for hero reference data, covering resource configs, hero details, builds,
 * relations, skills, emblems, commanders, equipment and header images, each returned as an RxJava
 * Observable of a typed response.
 */
package app.channel;

import com.jess.arms.mvp.IModel;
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

/**
 * Every method except getResConfigs takes one String: the hero-specific calls name it heroId and
 * the catalogue calls name it filter, while getResConfigs takes both an app id and a language.
 * HomeService declares list-style methods with the same response types under other names and
 * parameters, so a change to one of these response classes affects both interfaces.
 */
public interface HeroService extends IModel {

    //获取英雄资源配置
    Observable<ResConfigsResp> getResConfigs(String AppID,String Lang);

    //获取英雄(详情)信息
    Observable<HeroResponse> getHeroDetail(String heroId);

    //获取出装信息
    Observable<MCEquipResponse> getMcEquip(String heroId);

    //获取英雄关系
    Observable<MCRelationResponse> getMcRelation(String heroId);

    //获取属性描述
    Observable<AttrDescListResponse> getAttrDesc(String filter);

    //获取阵营
    Observable<NationResponse> getNation(String filter);

    //获取技能
    Observable<BTSkillResponse> getSkill(String filter);

    //获取英雄
    Observable<MCHeroResponse> getMcHero(String heroId);

    //获取攻略推荐
    Observable<MCRecommandResponse> getMcRecommend(String heroId);

    //获取tab图
    Observable<HeaderResponse> getHeader(String filter);

    //获取铭文
    Observable<EmblemTalentResponse> getEmblemTalent(String filter);

    //获取指挥
    Observable<MCCommanderResponse> getMcCommander(String filter);

    //获取铭文属性
    Observable<EmblemAttrListResponse> getEmblemAttr(String filter);

    //获取装备
    Observable<EquipResponse> getEquip(String filter);

}
