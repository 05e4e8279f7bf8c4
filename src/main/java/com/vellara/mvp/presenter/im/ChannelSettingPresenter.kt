/*
 * Drives a channel chat settings screen: it listens for channel events through RtmManager, turns a
 * loaded member list into a member count and a user-info request, and applies mute, sticky-top and
 * clear-history choices. Each setting change updates a local store or the view and then posts an
 * EventBus event keyed by channelId, so other screens can react. channelId must be set before
 * registerListener, and unregisterListener needs the same value, since both pass it to RtmManager
 * along with the one shared listener instance.
 */
package com.vellara.mvp.presenter.im

import app.chat.ChannelUserView
import app.chat.UserListModel

import com.jess.arms.mvp.BasePresenter
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import com.vellara.app.event.RtmClearHistoryEvent
import com.vellara.app.event.RtmMuteEvent
import com.vellara.app.event.RtmStickyTopEvent
import com.vellara.app.localData.ChatLocalData
import com.vellara.app.localData.MuteStore
import com.vellara.app.rtm.ChannelListener
import com.vellara.app.rtm.RtmManager
import com.vellara.mvp.model.entity.im.RtmMsg
import com.vellara.mvp.ui.activity.user.UserHomePageActivity
import com.vellara.mvp.ui.adapter.contact.channel.ChannelMemberAdapter

import io.agora.rtm.ErrorInfo
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelMember
import io.reactivex.Observable
import io.reactivex.functions.Consumer

import org.simple.eventbus.EventBus

class ChannelSettingPresenter(model: UserListModel, view: ChannelUserView) :
    BasePresenter<UserListModel, ChannelUserView>(model, view) {

    /**
     * Key passed to every store call, event and RtmManager call below, read at call time rather
     * than captured once.
     */
    var channelId: String = ""
    private var channelName: String = ""

    /**
     * Only onMembersLoaded does any work; every other callback is empty, so joins, leaves and
     * count updates don't refresh this screen.
     */
    private inner class ChannelEventListener: ChannelListener {
        override fun onChannelMessage(rtmMsg: RtmMsg, member: RtmChannelMember?) {

        }

        override fun onMemberJoined(member: RtmChannelMember?) {
        }

        override fun onMembersLoaded(list: MutableList<RtmChannelMember>?) {
            //show channel user count
            a("showMemberCount", Observable.just(list?.size ?: 0), Consumer {
                mRootView.showUserCount(it)
            }, null)

            //query channel member info (at most 15 members)
            list?.run {
                // subList is a view of the first min(size, 15) members; an empty list still sends
                // the request, just with no ids.
                subList(
                    0,
                    if (size > 15) 15 else size
                ).apply {
                    val userId = StringBuilder()
                    // Joins the ids with commas and no leading or trailing comma, so parsed ids
                    // id1 and id2 become "id1,id2".
                    forEachIndexed { index, channelMember ->
                        if (index != 0) {
                            userId.append(',')
                        }
                        userId.append(RtmManager.parseUserId(channelMember.userId))
                    }
                    a("getMemberInfo", mModel.getUserList(userId.toString()), Consumer {
                        // Users are shown only when both data and users are non-null; otherwise
                        // the view is left as it was.
                        it.data?.users?.run {
                            mRootView.showUsers(this)
                        }
                    }, null)
                }
            }

        }

        override fun onMemberLeft(member: RtmChannelMember?) {
        }

        override fun onAttributesUpdated(attributes: MutableList<RtmChannelAttribute>?) {
        }

        override fun onMessageSendFailure(info: ErrorInfo?) {
        }

        override fun onJoinSuccess(result: Void?) {
        }

        override fun onJoinFailure(info: ErrorInfo?) {
        }

        override fun onMessageSendSuccess(result: Void?) {
        }

        override fun onMemberCountUpdated(count: Int) {
        }

        override fun onMembersLoadFailure(info: ErrorInfo?) {

        }

        override fun onFailure(exception: Exception) {

        }
    }

    /**
     * One instance shared by register and unregister, so removal targets the same object that was
     * added.
     */
    private val channelListener = ChannelEventListener()

    /**
     * The choice is persisted in MuteStore before the switch is updated and the event is posted,
     * so the store already holds the new state when RtmMuteEvent goes out.
     */
    fun updateMute(mute: Boolean) {
        MuteStore.getInstance().apply {
            if (mute) mute(channelId) else unmute(channelId)
        }
        mRootView.setMute(mute)
        EventBus.getDefault().post(RtmMuteEvent(channelId, mute))
    }

    /**
     * Unlike updateMute, nothing is stored here; only the view and the RtmStickyTopEvent carry the
     * change.
     */
    fun updateStickyTop(top: Boolean) {
        mRootView.setStickyTop(top)
        EventBus.getDefault().post(RtmStickyTopEvent(channelId, top))
    }

    fun setChannelName(channelName: String) {
        this.channelName = channelName
    }

    fun getChannelName() = channelName

    fun registerListener() {
        RtmManager.addPeerListener(channelId, channelListener)
    }

    fun clearChatHistory() {
        App.logEvent("ClientLog", Action.ChannelChat_Setting_ClearHistory)
        // The deletion runs inside the callable, and the clear-history event is posted only after
        // it returns true.
        a("delete Chat history", Observable.fromCallable {
            ChatLocalData.getInstance().deleteConversation(channelId)
            true
        }, Consumer<Boolean> {
            EventBus.getDefault().post(RtmClearHistoryEvent(channelId))
        }, null)
    }

    fun closeChannel() {
        // If no peer session exists for channelId, the safe call makes this do nothing.
        RtmManager.getInstance().getPeerSession(channelId)?.loadMembers()
    }

    fun queryStickyTop() {
        // A channel with no stored user reads as not sticky, and any error also falls back to
        // false for both the initial state and the switch.
        a("queryStickyTop", Observable.fromCallable {
            ChatLocalData.getInstance().getUser(channelId)?.isStickyTop ?: false
        }, Consumer<Boolean> {
            mRootView.initStickyTop(it)
            mRootView.setStickyTopSwitch(it)
        }, Consumer<Throwable> {
            it.printStackTrace()
            mRootView.initStickyTop(false)
            mRootView.setStickyTopSwitch(false)
        })
    }

    /**
     * Passes the clicked adapter position straight to UserHomePageActivity.start, then logs the
     * avatar click.
     */
    val avatarAdapter = object : ChannelMemberAdapter.MemberClickListener {
        override fun onMemberClick(position: Int) {
            UserHomePageActivity.start(mRootView.hostActivity, position)
            App.logEvent("ClientLog", Action.ChannelChat_Setting_Avatar)
        }
    }

    /**
     * Must use the same channelId that registerListener was called with.
     */
    fun unregisterListener() {
        RtmManager.removePeerListener(channelId, channelListener)
    }
}
