/*
 * Fetches one page of a hero's comments, with the caller choosing the page and the sort type.
 */
package com.vellara.mvp.model.hero.comment

import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.vellara.mvp.model.api.ApiService
import com.vellara.mvp.model.entity.hero.HeroCommentByHeroRsp

import io.reactivex.Observable

import app.hero.comment.contract.HeroCommentByHeroModel

class CommentsModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), HeroCommentByHeroModel {

    override fun getCommentsByHeroPage(heroId: Int, page: Int, sortType: Int): Observable<HeroCommentByHeroRsp> {
        // The 0 in second place and the 20 in fourth are fixed, while page and sortType pass
        // through unchanged, so paging moves only with the page number given.
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).postHeroCommentByHero(heroId, 0, page, 20, sortType)
    }
}
