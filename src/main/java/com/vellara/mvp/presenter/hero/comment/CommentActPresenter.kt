/*
 * Presenter for one hero comment screen, holding the hero id, the comment and the rating profile
 * as mutable state. That state is set by the view or loaded first, and deleteComment and
 * shareComment read it, so setHeroId and setComment must come before them. loadCommentsSummary
 * should finish before shareComment, or the popup shows a zero average and total. A delete that
 * succeeds posts an EventBus event and closes the view.
 */
package com.vellara.mvp.presenter.hero.comment

import com.jess.arms.mvp.BasePresenter
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import com.vellara.app.event.HeroCommentDeleteEvent
import com.vellara.app.localData.ConfigCache
import com.vellara.app.localData.PriceCache
import com.vellara.app.utils.FormatUtils
import com.vellara.app.utils.LabelUtils
import com.vellara.app.utils.ToastUtils
import com.vellara.mobile.R
import com.vellara.mvp.model.bean.share.HeroScore
import com.vellara.mvp.model.entity.hero.HeroComment
import com.vellara.mvp.model.entity.hero.HeroCommentProfileData
import com.vellara.mvp.ui.activity.library.HeroScorePopupController
import app.hero.comment.contract.HeroCommentModel
import app.hero.comment.contract.HeroCommentProfileView
import io.reactivex.functions.Consumer
import org.simple.eventbus.EventBus

/**
 * 我的评价
 */
class CommentActPresenter(model: HeroCommentModel, view: HeroCommentProfileView) :
        BasePresenter<HeroCommentModel, HeroCommentProfileView>(model, view) {

    /**
     * Stays 0 until setHeroId is called; the summary load, the price lookup and the hero lookup
     * all use it.
     */
    private var heroId: Int = 0
    private var comment: HeroComment? = null
    /**
     * Assigned only by loadCommentsSummary and read by shareComment for the average score and
     * total.
     */
    private var profile: HeroCommentProfileData? = null

    /** 删除评论 */
    fun deleteComment() {
        // With no comment, or a comment without an id, nothing is requested and no toast appears.
        comment?.apply {
            commentId?.also { commentId ->
                a("deleteComment",
                        mModel.deleteHeroComment(commentId),
                        Consumer {
                            // Success shows a toast, posts the same comment id to EventBus
                            // subscribers and closes the view; an unsuccessful response or a
                            // thrown error only shows the failure toast.
                            if (it.isSuccess) {
                                ToastUtils.showToast(mRootView.context, R.string.STRID_success)
                                EventBus.getDefault().post(HeroCommentDeleteEvent(commentId))
                                mRootView.finish()
                            } else {
                                ToastUtils.showToast(mRootView.context, R.string.STRID_failed)
                            }
                        },
                        Consumer {
                            it.printStackTrace()
                            ToastUtils.showToast(mRootView.context, R.string.STRID_failed)
                        })
            }
        }
    }

    fun getComment(): HeroComment? {
        return comment
    }

    fun setComment(comment: HeroComment?) {
        this.comment = comment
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
                mModel.getCommentProfile(heroId),
                Consumer {
                    // The profile is stored as well as shown because shareComment builds its popup
                    // from it; null is passed as the error Consumer.
                    profile = it.data
                    mRootView.showCommentProfile(profile)
                },
                null)
    }

    /** 分享我的评价 */
    fun shareComment() {
        val c = comment
        c?.let {
            // A hero missing from PriceCache gives coin and masonry of 0; a missing hero config
            // means no popup and no log event.
            val price = PriceCache.findPrice(heroId)
            val coin = price?.coin ?: 0
            val masonry = price?.masonry ?: 0
            val hero = ConfigCache.getInstance().getHero(heroId)
            hero?.apply {
                // Each right-hand name resolves to the hero's own property, because the local it
                // initializes is not yet in scope.
                val heroTypes = LabelUtils.joinLabels(heroTypes)
                val roadSort = LabelUtils.joinLabels(roadSort)
                val specialty = LabelUtils.joinLabels(specialty)
                val hs = HeroScore(
                        ConfigCache.getInstance().getHero(heroId),
                        coin, masonry,
                        profile?.avgScore ?: 0f,
                        profile?.total ?: 0L,
                        it.score,
                        it.ownHero,
                        it.author?.rank ?: 0,
                        it.author?.childRank,
                        FormatUtils.formatRelativeTime(it.getCreatedAt()),
                        it.author?.name,
                        it.author?.icon,
                        it.content,
                        heroTypes, roadSort, specialty
                )
                // With NoOpDismissListener, closing the popup leaves this screen open, unlike the
                // share after saving in EditPresenter.
                val scorePopupShower = HeroScorePopupController(mRootView.getActivity(), NoOpDismissListener)
                scorePopupShower.showScorePopup(hs)
                App.logEvent("ClientLog", Action.Hero_My_Comment_Detail_Share)
            }
        }
    }
}
