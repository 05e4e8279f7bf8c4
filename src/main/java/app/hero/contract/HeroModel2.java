/*
 * Declares the model calls behind a hero detail screen, each returned as an Observable. They cover
 * rank, hero data, comment profile, comments, skins, voices, topics, top player rankings, match
 * records and favorite info. Further calls set favorite and like state.
 */
package app.hero.contract;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.HeroSkinListRsp;
import com.vellara.mvp.model.entity.hero.FavoriteInfoRsp;
import com.vellara.mvp.model.entity.hero.HeroCommentByHeroRsp;
import com.vellara.mvp.model.entity.hero.HeroCommentProfileResp;
import com.vellara.mvp.model.entity.hero.HeroRankResp;
import com.vellara.mvp.model.entity.hero.NewHero;
import com.vellara.mvp.model.entity.hero.library.VoiceListRsp;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.TopPlayerRankResp;
import com.vellara.mvp.model.entity.responses.TopicListResp;

import io.reactivex.Observable;

public interface HeroModel2 extends IModel {
    Observable<HeroRankResp> getHeroRank(int heroId);
    

    Observable<NewHero> getNewHero(int heroId);

    Observable<HeroCommentProfileResp> getHeroCommentProfile(int heroId);

    /**
     * The record query takes each filter as a separate int, and its response body type is left
     * open as a wildcard.
     */
    Observable<BaseResponse<?>> queryRecord(int recent, int is_rank, int hero_id,
                                            int line_id);

    /**
     * Takes a filter string with page and plimit to select one page of topics.
     */
    Observable<TopicListResp> getTopicList(String filter, int page, int plimit);

    /**
     * 收藏英雄
     * @param hero_id 英雄id
     */
    Observable<BaseResponse<Object>> setHeroFavorite(int hero_id,int status);

    /**
     * Ranking is selected by hero, type and range ints together.
     */
    Observable<TopPlayerRankResp> getTopPlayerRank(int hero, int type, int range);
    /**
     * 获取英雄皮肤列表
     */
    Observable<HeroSkinListRsp> getHeroSkinList(int hero_id);
    /**
     * 英雄点赞
     * @param hero 英雄id
     */
    Observable<BaseResponse<Object>> setHeroLike(int hero,int status);
    /**
     * 获取英雄评论列表
     * @param hero 英雄id
     */
    Observable<HeroCommentByHeroRsp> getHeroCommentByHero(int hero);
    /**
     * 获取英雄语音列表
     * @param hero_id 英雄id
     */
    Observable<VoiceListRsp> getVoiceList(int hero_id);

    Observable<FavoriteInfoRsp> getFavoriteInfo2(int heroId);
}
