/*
 * Gives the comment list screen two reads for one hero: its comment profile and a fixed batch of
 * its comments, each a single ApiService call returned without change.
 */
package com.vellara.mvp.model.hero.comment

import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.vellara.mvp.model.api.ApiService
import com.vellara.mvp.model.entity.hero.HeroCommentByHeroRsp
import com.vellara.mvp.model.entity.hero.HeroCommentProfileResp

import io.reactivex.Observable

import app.hero.comment.contract.HeroCommentListModel

class CommentsActModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), HeroCommentListModel {
    override fun getHeroProfile(heroId: Int): Observable<HeroCommentProfileResp> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).postHeroCommentProfile(heroId)
    }

    override fun getCommentsByHero(heroId: Int): Observable<HeroCommentByHeroRsp> {
        // Only heroId varies; the fixed 1, 0, 1, 1 differ from
        // HeroDetailModel.getHeroCommentByHero only in the fourth place, where that method sends
        // 2.
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).postHeroCommentByHero(heroId, 1, 0, 1, 1)
    }
}
