package com.vellara.mvp.model.hero.comment

import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.vellara.mvp.model.api.ApiService
import com.vellara.mvp.model.entity.hero.HeroCommentCreateRsp
import com.vellara.mvp.model.entity.hero.HeroCommentProfileResp

import io.reactivex.Observable

import app.hero.comment.contract.HeroCommentModel

/**
 * This model only loads a hero's comment profile and deletes a comment by its id string, both
 * passed straight to ApiService.
 */
class CommentActModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), HeroCommentModel {
    override fun getCommentProfile(heroId: Int): Observable<HeroCommentProfileResp> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).postHeroCommentProfile(heroId)
    }

    override fun deleteHeroComment(commentId: String): Observable<HeroCommentCreateRsp> {
        // The commentId string is forwarded unchanged to ApiService.postHeroCommentDel.
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).postHeroCommentDel(commentId)
    }
}
