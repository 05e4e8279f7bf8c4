/*
 * Presenter for writing a hero comment. createComment posts a new comment and editComment sends
 * one through createReply, each with the hero id, rank and text. After a successful save an
 * EventBus event carries the comment. Then, if the rank toggle is on, the share popup appears; if
 * it is off, the success toast shows and the view closes. loadCommentsSummary supplies the rating
 * profile that the popup uses, and heroId must be set before any request.
 */
package com.vellara.mvp.presenter.hero.comment

import android.widget.CompoundButton
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import com.vellara.app.event.HeroCommentCreateEvent
import com.vellara.app.event.HeroCommentUpdateEvent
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
import app.hero.comment.contract.HeroCommentCreateModel
import app.hero.comment.contract.HeroCommentProfileDataView
import io.reactivex.functions.Consumer
import org.simple.eventbus.EventBus

/**
 * 评价
 */
class EditPresenter(model: HeroCommentCreateModel, view: HeroCommentProfileDataView)
    : BasePresenter<HeroCommentCreateModel, HeroCommentProfileDataView>(model, view) {

    private var heroId: Int = 0
    private var comment: HeroComment? = null
    /**
     * Assigned only by loadCommentsSummary and read by shareComment.
     */
    private var profile: HeroCommentProfileData? = null
    /**
     * Starts true, so the popup appears after a save unless onRankToggled turns it off.
     */
    private var rankVisible: Boolean = true

    fun editComment(rank: Int, text: String) {
        a("editComment",
                mModel.createReply(heroId, rank, text),
                Consumer {
                    // A successful response that lacks a comment or a comment id posts no event,
                    // shows no toast and keeps the view open.
                    if (it.isSuccess) {
                        it.data?.comment?.let { newComment ->
                            newComment.commentId?.also { commentId ->
                                EventBus.getDefault().post(HeroCommentUpdateEvent(commentId, newComment))
                                // On the popup path, the toast and finish wait for the popup's
                                // dismiss listener.
                                if (rankVisible) {
                                    shareComment(newComment)
                                } else {
                                    ToastUtils.showToast(mRootView.getContext(), R.string.STRID_success)
                                    mRootView.finish()
                                }
                            }
                        }
                    } else {
                        // Unsuccessful responses and thrown errors both show the failure toast and
                        // leave the view open.
                        ToastUtils.showToast(mRootView.getContext(), R.string.STRID_failed)
                    }
                },
                Consumer {
                    it.printStackTrace()
                    ToastUtils.showToast(mRootView.getContext(), R.string.STRID_failed)
                })
    }

    fun createComment(rank: Int, text: String) {
        a("createComment",
                mModel.createComment(heroId, rank, text),
                Consumer {
                    // Same flow as editComment, but posts HeroCommentCreateEvent instead of the
                    // update event.
                    if (it.isSuccess) {
                        it.data?.comment?.let { newComment ->
                            newComment.commentId?.also { commentId ->
                                EventBus.getDefault().post(HeroCommentCreateEvent(commentId, newComment))
                                if (rankVisible) {
                                    shareComment(newComment)
                                } else {
                                    ToastUtils.showToast(mRootView.getContext(), R.string.STRID_success)
                                    mRootView.finish()
                                }
                            }
                        }
                    } else {
                        ToastUtils.showToast(mRootView.getContext(), R.string.STRID_failed)
                    }
                },
                Consumer {
                    it.printStackTrace()
                    ToastUtils.showToast(mRootView.getContext(), R.string.STRID_failed)
                })
    }

    fun onRankToggled(buttonView: CompoundButton, checked: Boolean) {
        // Only the latest state counts; it is read when a save succeeds, not when the request is
        // sent.
        rankVisible = checked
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
                    profile = it.data
                    mRootView.showCommentProfile(profile)
                },
                null)
    }

    /** 分享我的评价 */
    fun shareComment(c: HeroComment) {
        // A missing price entry gives coin and masonry of 0; without profile data the average is
        // 0f and the total 0L.
        val price = PriceCache.findPrice(heroId)
        val coin = price?.coin ?: 0
        val masonry = price?.masonry ?: 0
        val hero = ConfigCache.getInstance().getHero(heroId)
        // If the hero has no config entry, no popup is shown, so the dismiss listener never runs
        // and the view stays open with no toast after a successful save.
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
                    c.score,
                    c.ownHero,
                    c.author?.rank ?: 0,
                    c.author?.childRank,
                    FormatUtils.formatRelativeTime(c.getCreatedAt()),
                    c.author?.name,
                    c.author?.icon,
                    c.content,
                    heroTypes, roadSort, specialty
            )
            // Dismissing this popup is what shows the success toast and closes the view on the
            // share path.
            val scorePopupShower = HeroScorePopupController(mRootView.getActivity(), object : HeroScorePopupController.DismissListener {
                override fun onDismiss() {
                    ToastUtils.showToast(mRootView.getContext(), R.string.STRID_success)
                    mRootView.finish()
                }
            })
            scorePopupShower.showScorePopup(hs)
            App.logEvent("ClientLog", Action.Hero_My_Comment_Share)
        }
    }

}
