/*
 * Serves the hero detail screen by turning each method into a single ApiService request and
 * returning that Observable unchanged, with no caching, mapping or threading done here. Each
 * method gets ApiService from the inherited mRepositoryManager at call time, so the class holds no
 * state of its own and the methods can be called in any order. Several methods add fixed literal
 * arguments that the caller never sees, so those requests change only with the parameters the
 * method takes.
 */
package com.vellara.mvp.model.hero

import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.vellara.mvp.model.api.ApiService
import com.vellara.mvp.model.entity.HeroSkinListRsp
import com.vellara.mvp.model.entity.hero.FavoriteInfoRsp
import com.vellara.mvp.model.entity.hero.HeroCommentByHeroRsp
import com.vellara.mvp.model.entity.hero.HeroCommentProfileResp
import com.vellara.mvp.model.entity.hero.HeroRankResp
import com.vellara.mvp.model.entity.hero.NewHero
import com.vellara.mvp.model.entity.hero.library.VoiceListRsp
import com.vellara.mvp.model.entity.responses.BaseResponse
import com.vellara.mvp.model.entity.responses.TopPlayerRankResp
import com.vellara.mvp.model.entity.responses.TopicListResp

import io.reactivex.Observable

import app.hero.contract.HeroModel2

/**
 * 英雄详情model层实现
 */
class HeroDetailModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), HeroModel2 {

    /**
     * The null second argument, the 0 and the Int.MAX_VALUE are fixed, so only heroId changes
     * between requests; Int.MAX_VALUE is the largest value the last parameter can hold.
     */
    override fun getVoiceList(heroId: Int): Observable<VoiceListRsp> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).postVoiceList(heroId, null, 0, Int.MAX_VALUE)
    }


    override fun getTopPlayerRank(heroID: Int, pageSize: Int, index: Int): Observable<TopPlayerRankResp> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).fetchRankTopPlayers(heroID, pageSize, index)
    }

    override fun setHeroLike(heroId: Int, action: Int): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).postFavorHero(heroId, action)
    }

    /**
     * Both values go to postTopicLike in the order they arrive, like before topicID, and neither
     * is checked here.
     */
    override fun setHeroFavorite(like: Int, topicID: Int): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).postTopicLike(like, topicID)
    }

    override fun getHeroSkinList(heroID: Int): Observable<HeroSkinListRsp> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).postHeroSkins(heroID)
    }

    /**
     * cursor may be null and is passed on as is; size and heroID follow it unchanged.
     */
    override fun getTopicList(cursor: String?, size: Int, heroID: Int): Observable<TopicListResp> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).postVideoTopicsByHero(cursor, size, heroID)
    }

    override fun getFavoriteInfo2(heroId: Int): Observable<FavoriteInfoRsp> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).postFavorInfo(heroId)
    }

    override fun getHeroCommentProfile(heroId: Int): Observable<HeroCommentProfileResp> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).postHeroCommentProfile(heroId)
    }

    override fun getHeroRank(heroId: Int): Observable<HeroRankResp> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).fetchRankHeroInfo(heroId)
    }

    override fun getNewHero(count: Int): Observable<NewHero> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).postHeroes(0, 1, Int.MAX_VALUE)
    }

    override fun getHeroCommentByHero(heroId: Int): Observable<HeroCommentByHeroRsp> {
        // Apart from heroId, the values 1, 0, 2 and 1 are fixed, so every call asks for the same
        // slice; CommentsActModel passes 1 where this passes 2.
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).postHeroCommentByHero(heroId, 1, 0, 2, 1)
    }

    /**
     * The result is a star-projected BaseResponse, so callers get the wrapper without a typed
     * payload; the four ids keep their order.
     */
    override fun queryRecord(type: Int, topicID: Int, reviewID: Int, replyID: Int): Observable<BaseResponse<*>> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).postTopicReport(type, topicID, reviewID, replyID)
    }
}
