package com.vellara.mvp.presenter.message

import android.view.View
import app.social.SocialView
import app.social.TapNoticeProfileModel
import com.jess.arms.e.j
import com.jess.arms.mvp.BasePresenter
import com.vellara.app.event.RtmReceiveMessageEvent
import com.vellara.app.localData.Account2
import com.vellara.app.rtm.UnreadBadgeManager
import com.vellara.app.utils.PermissionUtils2
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.responses.ProfileResp
import com.vellara.mvp.model.entity.tapnotice.TapNotice
import com.vellara.mvp.model.entity.tapnotice.TapNoticeListRsp
import io.reactivex.functions.Consumer
import org.simple.eventbus.EventBus

class MessagePresenter(model: TapNoticeProfileModel, view: SocialView) :
    BasePresenter<TapNoticeProfileModel, SocialView>(model, view), View.OnClickListener {
    private var dismissed = false

    private fun postTapNoticeUser(messageCount: Int, tapNotice: TapNotice?) {
        // Each post sends the id of the entry the badge manager returns, so listeners refresh that
        // one conversation row.
        val user = UnreadBadgeManager.getInstance().updateTapNotice(messageCount, tapNotice)
        EventBus.getDefault().post(RtmReceiveMessageEvent(user.id))
    }

    private fun postAppUser(messageCount: Int) {
        val user = UnreadBadgeManager.getInstance().updateAppMsg(messageCount)
        EventBus.getDefault().post(RtmReceiveMessageEvent(user.id))
    }

    private fun postAppNoticeUser(messageCount: Int) {
        val user = UnreadBadgeManager.getInstance().updateNotice(messageCount)
        EventBus.getDefault().post(RtmReceiveMessageEvent(user.id))
    }

    private fun postLocalMessages() {
        // Clearing happens before the event so listeners read the zeroed state.
        UnreadBadgeManager.getInstance().clearAppMsg()
        EventBus.getDefault().post(RtmReceiveMessageEvent("user_local_app_msg"))
    }

    private fun postLocalNotices() {
        UnreadBadgeManager.getInstance().clearNotice()
        EventBus.getDefault().post(RtmReceiveMessageEvent("user_local_app_notice_msg"))
    }

    private fun postLocalTapNotices() {
        UnreadBadgeManager.getInstance().clearTapNotice()
        EventBus.getDefault().post(RtmReceiveMessageEvent("user_local_app_tap_notice_msg"))
    }

    // Asks for the notification permission only once per stored version
    fun promptNotificationOnce() {
        val context = mRootView.viewContext
        val savedVer = j.a(context).b("sp_ask_notification_version")
        // The version marker is stored only after the permission check fails, so a user who
        // already granted it is checked again on every call.
        if ("1.1.32.0" == savedVer) {
            return
        }
        if (PermissionUtils2.isGranted(mRootView.viewContext)) {
            return
        }
        mRootView.dismissProgressDialog()
        j.a(context).a("sp_ask_notification_version", "1.1.32.0")
    }

    fun finishNotificationPrompt() {
        // Once the close button was tapped, the prompt is never shown again for this presenter
        // instance.
        if (dismissed) {
            mRootView.showProgressDialog()
            return
        }
        val context = mRootView.viewContext
        if (PermissionUtils2.isGranted(context)) {
            mRootView.showProgressDialog()
            return
        }
        val savedVer = j.a(context).b("sp_ask_notification_version")
        // Reaching the error view needs all three: not closed, permission still denied, and the
        // prompt already recorded for this version.
        if ("1.1.32.0" != savedVer) {
            mRootView.showProgressDialog()
            return
        }
        mRootView.showNetworkError()
    }

    fun loadLastTapNotice() {
        a("getLastTapNotice", mModel.tapNoticeList, Consumer { resp: TapNoticeListRsp ->
            val unread = resp.data?.unread ?: 0
            val tapNotice = resp.data?.notices?.getOrNull(0)
            // A missing data block or unread count is treated as zero, which clears the local
            // tap-notice badge instead of updating it.
            if (unread > 0) {
                postTapNoticeUser(unread, tapNotice)
            } else {
                postLocalTapNotices()
            }
        }, null)
    }

    fun loadProfile() {
        a("getProfile", mModel.profile, Consumer { resp: ProfileResp ->
            val account = Account2.getInstance(mRootView.viewContext)
            account.updateFromProfile(resp.data.profile)
            // Two setters take fields under other names: the message count goes to the follows
            // setter and the reply count to the messages setter.
            account.setUnreadFollows(resp.data.unReadMessageCount)
            account.setUnreadMessages(resp.data.unReadReplyCount)
            account.setUnreadNotices(resp.data.unReadNoticeCount)
            account.setUnreadLikes(resp.data.unReadLikeCount)
            // The message badge sums replies and likes, e.g. 3 replies plus 2 likes posts a count
            // of 5; notices are counted separately.
            val appMessageCount = resp.data.unReadReplyCount + resp.data.unReadLikeCount
            val appNoticeCount = resp.data.unReadNoticeCount
            if (appMessageCount > 0) {
                postAppUser(appMessageCount)
            } else {
                postLocalMessages()
            }

            if (appNoticeCount > 0) {
                postAppNoticeUser(appNoticeCount)
            } else {
                postLocalNotices()
            }
        }, null)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llSettingLayout, R.id.tvGo -> {
                PermissionUtils2.openSettings(mRootView.viewContext)
            }
            R.id.imgClose -> {
                dismissed = true
                mRootView.showProgressDialog()
            }
        }
    }
}
