package com.vellara.mvp.presenter.message

import app.social.TapNoticeView
import app.social.UserModel2
import com.jess.arms.mvp.BasePresenter
import com.vellara.app.rtm.RtmManager
import com.vellara.mvp.model.entity.responses.UserSimpleResp
import com.vellara.mvp.model.entity.tapnotice.TapNotice
import com.vellara.mvp.model.entity.tapnotice.TapNoticeListRsp
import com.vellara.mvp.ui.activity.im.ChatActivity
import io.reactivex.functions.Consumer

/**
 * The new friends (tap notices) list: pages of notices, reading, deleting, and a chat with the
 * sender. The model's names are the shared UserModel2 ones: unblockUser marks a notice read,
 * followUser deletes it, clearNotices marks all read.
 */
class FriendsPresenter(model: UserModel2, view: TapNoticeView) :
    BasePresenter<UserModel2, TapNoticeView>(model, view) {

    /** The screen stops its refresh and re-checks its menu in M() once a page has come (or failed). */
    fun loadNotices(page: Int, size: Int) {
        // An absent list shows as empty, and M() runs after it.
        a("getTapNotices", mModel.getTapNotices(page, size), Consumer { resp: TapNoticeListRsp ->
            mRootView.showTapNotices(resp.data?.notices ?: ArrayList())
            mRootView.M()
        }, Consumer { mRootView.M() })
    }

    fun openNoticeChat(accountId: Int, notice: TapNotice) {
        a("getUserSimple", mModel.getUserSimple(accountId), Consumer { resp: UserSimpleResp ->
            val name = resp.data?.userProfileSimple?.UserPSNickName ?: notice.fromAccount?.nickName
            ChatActivity.start(mRootView.context, RtmManager.buildUserId(accountId), name)
        })
    }

    fun markNoticeRead(id: String) {
        a("readTapNotice", mModel.unblockUser(id), Consumer { })
    }

    fun removeNotice(notice: TapNotice, position: Int) {
        // The screen hears of the removal only after the delete succeeds; by then position must
        // still point to that row.
        a("deleteTapNotice", mModel.followUser(notice.id ?: ""), Consumer {
            mRootView.onTapNoticeClick(notice, position)
        })
    }

    fun markAllRead() {
        // The list reloads only after the server has marked everything read.
        a("readAllTapNotices", mModel.clearNotices(), Consumer { mRootView.refreshList() })
    }
}
