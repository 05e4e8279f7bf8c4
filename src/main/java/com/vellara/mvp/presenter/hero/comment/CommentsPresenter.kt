/*
 * Loads one page of comments for a hero in the order given by sortType. setHeroId and setSortType
 * should be called first, because both default to 0.
 */
package com.vellara.mvp.presenter.hero.comment

import com.jess.arms.mvp.BasePresenter
import app.hero.comment.contract.HeroCommentByHeroModel
import app.hero.comment.contract.HeroCommentListView
import io.reactivex.functions.Consumer

/**
 * 指定英雄的某页评论
 */
class CommentsPresenter(model: HeroCommentByHeroModel, view: HeroCommentListView) :
        BasePresenter<HeroCommentByHeroModel, HeroCommentListView>(model, view) {

    private var heroId: Int = 0
    private var sortType: Int = 0

    /** 加载评价列表 */
    fun loadComments(page: Int) {
        // A response with null data passes null to showCommentList; null is given as the error
        // Consumer.
        a("loadComments", mModel.getCommentsByHeroPage(heroId, page, sortType),
                Consumer {
                    val data = it.data
                    mRootView.showCommentList(data?.comments)
                },
                null)
    }

    fun setHeroId(heroId: Int) {
        this.heroId = heroId
    }

    fun setSortType(sortType: Int) {
        this.sortType = sortType
    }
}
