/*
 * Presenter for a hero's comment list screen, holding the hero id and the user's own comment for
 * that hero. loadMyComment fills myComment. onWriteClick then uses it to choose between the editor
 * and the existing comment, so that load should finish before the write button is used.
 */
package com.vellara.mvp.presenter.hero.comment

import android.view.View
import android.widget.RadioGroup
import com.jess.arms.mvp.BasePresenter
import com.vellara.app.localData.Account2
import com.vellara.mvp.model.entity.hero.HeroComment
import com.vellara.mvp.ui.activity.hero.CommentActivity
import com.vellara.mvp.ui.activity.hero.EditActivity
import app.hero.comment.contract.HeroCommentListModel
import app.hero.comment.contract.HeroCommentView
import io.reactivex.functions.Consumer

/**
 * 评价列表
 */
class CommentsActPresenter(model: HeroCommentListModel, view: HeroCommentView)
    : BasePresenter<HeroCommentListModel, HeroCommentView>(model, view) {

    private var heroId: Int = 0
    private var myComment: HeroComment? = null

    fun onWriteClick(view: View) {
        // When requireLogin returns true, the click does nothing further.
        if (Account2.getInstance(view.context).requireLogin(view.context)) {
            return
        }
        val comment = myComment
        // With no own comment, EditActivity opens with a null comment; otherwise CommentActivity
        // opens for that comment.
        if (null == comment) {
            EditActivity.start(mRootView.context, heroId, null)
        } else {
            CommentActivity.start(mRootView.context, heroId, comment)
        }
    }

    fun onSortChanged(group: RadioGroup, checkedId: Int) {
        // The checked button id is passed straight on, and the group argument is not used.
        mRootView.showCommentTotal(checkedId)
    }

    fun getMyComment(): HeroComment? {
        return myComment
    }

    fun setMyComment(comment: HeroComment?) {
        this.myComment = comment
    }

    fun getHeroId(): Int {
        return heroId
    }

    fun setHeroId(heroId: Int) {
        this.heroId = heroId
    }

    /** 加载评价总数和平均分 */
    fun loadCommentsSummary() {
        a("loadHeroCommentsSum",
                mModel.getHeroProfile(heroId),
                Consumer {
                    // Both outcomes clear the shown comments first, so a failed load leaves the
                    // list empty rather than stale.
                    mRootView.clearComments()
                    mRootView.showCommentProfile(it.data)
                },
                Consumer {
                    it.printStackTrace()
                    mRootView.clearComments()
                })
    }

    /** 加载我的评论 */
    fun loadMyComment() {
        a("loadMyComment",
                mModel.getCommentsByHero(heroId),
                Consumer {
                    mRootView.clearComments()
                    // A response without data sets myComment to null; an error leaves the earlier
                    // value in place.
                    myComment = it.data?.selfComment
                    mRootView.showComment(myComment)
                },
                Consumer {
                    it.printStackTrace()
                    mRootView.clearComments()
                })
    }
}
