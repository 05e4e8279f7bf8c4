/*
 * Builds the conversation list and keeps it current. Stored conversations are read from the local
 * database and placed after the app's own badge rows. Event-bus events and pin changes reload that
 * list. Profile and tap-notice replies add or refresh the badge rows. The contact picker opens a
 * chat, and the three push switches are backed by one in-memory map that is sent whole on each
 * change. dataSource is the one list that every load, update and removal edits in place, and it
 * holds rows in shown order.
 */
package com.vellara.mvp.presenter.message

import android.view.View
import app.social.FollowView
import app.social.SocialModel
import com.google.gson.Gson
import com.jess.arms.mvp.BasePresenter
import com.vellara.app.event.RtmNewSessionEvent
import com.vellara.app.event.RtmReadMessageEvent
import com.vellara.app.event.RtmReceiveMessageEvent
import com.vellara.app.event.RtmStickyTopEvent
import com.vellara.app.event.RtmUserRemoveEvent
import com.vellara.app.localData.AppDatabase
import com.vellara.app.localData.ChatLocalData
import com.vellara.app.rtm.PeerListener
import com.vellara.app.rtm.RtmManager
import com.vellara.app.rtm.UnreadBadgeManager
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.user.Follower
import com.vellara.mvp.model.entity.im.response.ConfigResp
import com.vellara.mvp.model.entity.im.RtmMsg
import com.vellara.mvp.model.entity.im.RtmUser
import com.vellara.mvp.model.entity.responses.FollowListResp
import com.vellara.mvp.model.entity.responses.ProfileResp
import com.vellara.mvp.model.entity.tapnotice.TapNoticeListRsp
import com.vellara.mvp.ui.activity.im.ChatActivity
import com.vellara.mvp.ui.adapter.message.ConversationAdapter
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * The signed-in conversation list: the stored conversations (pinned first, then the latest chat),
 * the app's own rows with their badges, the contact picker and the push settings.
 */
class ConversationPresenter(model: SocialModel, view: FollowView) :
    BasePresenter<SocialModel, FollowView>(model, view), View.OnClickListener {
    /**
     * Badge rows (ids starting "user_local_app") come first: update() puts new ones at index 0,
     * and a reload appends stored conversations after them.
     */
    val dataSource: MutableList<RtmUser> = ArrayList()
    /**
     * Reading adapter before setAdapter has run throws UninitializedPropertyAccessException; the
     * private setter leaves setAdapter as the only outside way to assign it.
     */
    lateinit var adapter: ConversationAdapter
        private set
    /**
     * Keys are "message", "contact" and "channel"; a missing key counts as on, and a key only
     * appears once the config reply or a switch has set it.
     */
    private val pushSettings = HashMap<String, Boolean>()

    /**
     * Every callback is empty, so peer messages change the list only through the event subscribers
     * below.
     */
    val messageListener = object : PeerListener {
        override fun onPeersOnlineStatusChanged(status: MutableMap<String, Int>?) {}

        override fun onConnectionStateChanged(state: Int, reason: Int) {}

        override fun onPeerMessage(rtmMessage: RtmMsg?, userId: String?) {}
    }

    fun setAdapter(adapter: ConversationAdapter) {
        this.adapter = adapter
    }

    fun loadUsersFromDb() {
        // the view registers messageListener; a message stored while the query runs loads the list again (onReceive)
        mRootView.finishRefresh()
        // Each stored user's unread total is copied into UnreadBadgeManager inside the callable,
        // before the consumer sees the list.
        a("getUsers", Observable.fromCallable { AppDatabase.getInstance().getImDao().getUsers(RtmManager.currentUserId())
            .onEach { UnreadBadgeManager.getInstance().setUnread(it.id, ChatLocalData.getInstance().getUnreadTotal(it.id)) } },
            Consumer { users: List<RtmUser> ->
                // the app's own rows (UnreadBadgeManager's) are not in the store: they stay
                dataSource.retainAll { it.id.startsWith("user_local_app") }
                // Pin time first, then latest chat, both newest first with null as 0: A (pinned
                // 500, chat 10), B (chat 900), C (chat 950) sort as A, C, B.
                dataSource.addAll(users.sortedWith(compareByDescending<RtmUser> { it.stickyTopTime ?: 0L }
                    .thenByDescending { it.lastChatTime ?: 0L }))
                mRootView.showLoading()
            }, null)
    }

    /** A conversation opened, switched or read, or a badge changed: the list loads again. */
    @Subscriber
    fun onNewSession(event: RtmNewSessionEvent) = loadUsersFromDb()

    /**
     * These subscribers never read the event's fields; any such event reloads the whole list.
     */
    @Subscriber
    fun onUserRemove(event: RtmUserRemoveEvent) = loadUsersFromDb()

    @Subscriber
    fun onRead(event: RtmReadMessageEvent) = loadUsersFromDb()

    /**
     * The clear*Badge methods post this event with a badge row's id, so clearing a badge also ends
     * in a full reload.
     */
    @Subscriber
    fun onReceive(event: RtmReceiveMessageEvent) = loadUsersFromDb()

    /** Sticky on top turned on or off in a chat's or channel's settings: stored as the list's own pin is. */
    @Subscriber
    fun onStickyTop(event: RtmStickyTopEvent) {
        // Only a row already in dataSource is pinned; an id not on the list is ignored.
        dataSource.firstOrNull { it.id == event.id }?.let { setStickyTop(it, event.top) }
    }

    fun clearMessageBadge() {
        UnreadBadgeManager.getInstance().clearAppMsg()
        EventBus.getDefault().post(RtmReceiveMessageEvent("user_local_app_msg"))
    }

    fun clearNoticeBadge() {
        UnreadBadgeManager.getInstance().clearNotice()
        EventBus.getDefault().post(RtmReceiveMessageEvent("user_local_app_notice_msg"))
    }

    fun clearTapNoticeBadge() {
        UnreadBadgeManager.getInstance().clearTapNotice()
        EventBus.getDefault().post(RtmReceiveMessageEvent("user_local_app_tap_notice_msg"))
    }

    /**
     * The index is taken before removal so the view is told which row went; the row leaves the
     * list at once, without waiting for the stored conversation to be deleted.
     */
    fun removeConversation(user: RtmUser) {
        val position = dataSource.indexOf(user)
        // equals decides the match; a user not on the list changes nothing.
        if (position < 0) return
        a("deleteConversation", Observable.fromCallable { ChatLocalData.getInstance().deleteConversation(user.id); true }, Consumer { }, null)
        dataSource.removeAt(position)
        mRootView.setFollowCount(position)
    }

    fun setStickyTop(user: RtmUser, sticky: Boolean) {
        // The in-memory row changes first; the reload after the database write re-sorts the list
        // with the new pin time.
        user.setStickyTop(sticky)
        a("updateUser", Observable.fromCallable { AppDatabase.getInstance().getImDao().updateUser(user); true },
            Consumer { loadUsersFromDb() }, null)
    }

    fun loadProfile() {
        // Replies and likes share one badge: 2 replies and 3 likes give updateAppMsg(5); a zero
        // count passes null, which leaves any existing row as it was.
        a("getProfile", mModel.profile, Consumer { resp: ProfileResp ->
            val messages = resp.data.unReadReplyCount + resp.data.unReadLikeCount
            update(if (messages > 0) UnreadBadgeManager.getInstance().updateAppMsg(messages) else null)
            val notices = resp.data.unReadNoticeCount
            update(if (notices > 0) UnreadBadgeManager.getInstance().updateNotice(notices) else null)
        }, null)
    }

    fun loadTapNotices() {
        a("getTapNotices", mModel.tapNoticeList, Consumer { resp: TapNoticeListRsp ->
            val unread = resp.data?.unread ?: 0
            // Missing data counts as 0 unread with no notice; updateTapNotice is called even at 0,
            // and a null result changes nothing.
            update(UnreadBadgeManager.getInstance().updateTapNotice(unread, resp.data?.notices?.getOrNull(0)))
        }, null)
    }

    /** Puts an app row on the list (or refreshes it in place). */
    private fun update(user: RtmUser?) {
        if (user == null) return
        // Rows match by id, not equals: a known badge row is replaced in place, a new one goes on
        // top.
        val position = dataSource.indexOfFirst { it.id == user.id }
        if (position >= 0) {
            dataSource[position] = user
            mRootView.setTotal(position)
        } else {
            dataSource.add(0, user)
            mRootView.setPage(0)
        }
    }

    fun loadFollowers() {
        // Asks for up to 100 follows; a reply without follows shows an empty list.
        a("getFollowList", mModel.getFollowList(null, 100), Consumer { resp: FollowListResp ->
            @Suppress("UNCHECKED_CAST")
            mRootView.showFollowers((resp.data?.follows ?: ArrayList<Follower>()) as MutableList<Follower>)
        }, null)
    }

    fun ensureSession(follower: Follower?) {
        if (follower == null) return
        // A null follower does nothing; otherwise the chat opens under the id RtmManager builds
        // from the follower's account id.
        ChatActivity.start(mRootView.viewContext, RtmManager.buildUserId(follower.followerAccountID), follower.followerNickName)
    }

    /** Shows the stored push settings on the switches (all on until set). */
    fun applyPushSettings() {
        // With only {"message": false} stored, the first call gets false and the other two get
        // true.
        mRootView.setRefreshing(pushSettings["message"] ?: true)
        mRootView.setHasMore(pushSettings["contact"] ?: true)
        mRootView.setEmptyVisible(pushSettings["channel"] ?: true)
    }

    fun loadPushSettings() {
        // putAll merges the reply in: keys the reply lacks keep their earlier values.
        a("getConfig", mModel.config, Consumer { resp: ConfigResp ->
            resp.data?.pns?.let { pushSettings.putAll(it) }
            applyPushSettings()
        }, null)
    }

    override fun onClick(v: View?) {
        // A null view or any other id does nothing.
        when (v?.id) {
            R.id.imgChat -> mRootView.clearList()
            R.id.switchRSM -> savePushSetting("message", v)
            R.id.switchRSC -> savePushSetting("contact", v)
            R.id.switchRSL -> savePushSetting("channel", v)
        }
    }

    private fun savePushSetting(key: String, v: View) {
        // The view must be Checkable, which each switch id in onClick is; its state is read after
        // the click has toggled it.
        pushSettings[key] = (v as android.widget.Checkable).isChecked
        // The whole map is sent, not only the changed key: toggling "message" off with nothing
        // loaded sends {"message":false}.
        a("setConfig", mModel.submitReport("push_notification_settings", Gson().toJson(pushSettings)),
            Consumer { }, null)
    }
}
