/*
 * Backs the comment editor by loading a hero's comment profile and sending a new or changed
 * comment, each as one ApiService call whose Observable is returned unchanged.
 */
package com.vellara.mvp.model.hero.comment

import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.vellara.mvp.model.api.ApiService
import com.vellara.mvp.model.entity.hero.HeroCommentCreateRsp
import com.vellara.mvp.model.entity.hero.HeroCommentProfileResp

import io.reactivex.Observable

import app.hero.comment.contract.HeroCommentCreateModel

class EditModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), HeroCommentCreateModel {
    override fun getCommentProfile(heroId: Int): Observable<HeroCommentProfileResp> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).postHeroCommentProfile(heroId)
    }

    override fun createComment(heroId: Int, score: Int, content: String?): Observable<HeroCommentCreateRsp> {
        // ApiService takes content before score, so these two are swapped from this method's
        // parameter order; content may be null and is passed on as is.
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).postHeroCommentNew(heroId, content, score)
    }

    override fun createReply(heroId: Int, score: Int, content: String?): Observable<HeroCommentCreateRsp> {
        // Sends the same three values as createComment, in the same swapped order, but to
        // postHeroCommentUpdate.
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).postHeroCommentUpdate(heroId, content, score)
    }

}
