package com.vellara.mvp.ui.fragment.conversation

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.component.DaggerConversationComponent
import app.social.FollowView
import app.social.Refreshable
import com.aspsine.swipetoloadlayout.b_2
import com.example.zhouwei.library.a
import com.jess.arms.application.h
import com.jess.arms.sdk.reporter.Action
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.e.d_2
import com.vellara.app.App
import com.vellara.app.localData.Account
import com.vellara.app.rtm.RTM
import com.vellara.app.utils.ThemeUtils
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.im.RtmUser
import com.vellara.mvp.model.entity.user.Follower
import com.vellara.mvp.presenter.message.ConversationPresenter
import com.vellara.mvp.ui.activity.NoticeActActivity
import com.vellara.mvp.ui.activity.community.MyMessageActivity
import com.vellara.mvp.ui.activity.im.ChannelChatActivity
import com.vellara.mvp.ui.activity.im.ChatActivity
import com.vellara.mvp.ui.activity.im.FriendsActivity
import com.vellara.mvp.ui.adapter.message.ConversationAdapter
import com.vellara.mvp.ui.widget.BottomDialog
import com.vellara.mvp.ui.widget.xPopup.FollowerSearchPopup
import kotlinx.android.synthetic.main.fragment_message_conversation.*

class ConversationFragment : h<ConversationPresenter>(), FollowView,
    ConversationAdapter.ConversationItemListener<RtmUser>, b_2 {
    private var itemPopup: a? = null
    private lateinit var contractPopup: FollowerSearchPopup
    private var listener: Refreshable? = null
    private val contracts = ArrayList<Follower>()
    private var settingsDialog: BottomDialog? = null
    private var switchNotifyMessage: SwitchCompat? = null
    private var switchNotifyContract: SwitchCompat? = null
    private var switchNotifyChannel: SwitchCompat? = null
    private fun dismissItemPopup() {
        if (itemPopup != null) {
            if (itemPopup!!.c().isShowing) itemPopup!!.a()
        }
    }

    fun dismissSettingsDialog() {
        switchNotifyMessage = null
        switchNotifyContract = null
        switchNotifyChannel = null
        settingsDialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    fun showSettingsDialog() {
        dismissSettingsDialog()
        val view: View =
            layoutInflater.inflate(R.layout.bottom_dialog_set_push_notification, null, false)
        switchNotifyMessage = view.findViewById(R.id.switchRSM)
        switchNotifyContract = view.findViewById(R.id.switchRSC)
        switchNotifyChannel = view.findViewById(R.id.switchRSL)
        switchNotifyMessage!!.setOnClickListener(f)
        switchNotifyContract!!.setOnClickListener(f)
        switchNotifyChannel!!.setOnClickListener(f)
        f!!.applyPushSettings()
        settingsDialog = BottomDialog(context, view, true)
        settingsDialog!!.setOnDismissListener(DialogInterface.OnDismissListener { dialog: DialogInterface? ->
            dismissSettingsDialog()
        })
        settingsDialog!!.show()
        f!!.loadPushSettings()
    }

    override fun a(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_message_conversation, container, false)
    }

    override fun hideLoadingView() {
    }

    override fun showLoading() {
        f!!.adapter.notifyDataSetChanged()
    }

    override fun hideLoading() {
        if (!userVisibleHint) return
        if (f?.dataSource?.isEmpty() == true) return
        recyclerView.smoothScrollToPosition(0)
    }

    override fun showLoadingView() {
    }

    override fun getViewContext(): Context {
        return context!!
    }

    override fun a(savedInstanceState: Bundle?) {
        f!!.setAdapter(ConversationAdapter(context!!, f!!.dataSource, this))
        recyclerView.layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = f!!.adapter
        imgChat.setOnClickListener(f)
        f?.loadUsersFromDb()
    }

    override fun onItemClick(data: RtmUser) {
        val logMsg: Action
        if (data.id == "user_local_app_msg") {
            f?.clearMessageBadge()
            MyMessageActivity.start(context)
            logMsg = Action.Conversation_AppNotification
        } else if (data.id == "user_local_app_notice_msg") {
            f?.clearNoticeBadge()
            NoticeActActivity.start(context)
            logMsg = Action.Conversation_AppNotice
        } else if (data.id == "user_local_app_tap_notice_msg") {
            f?.clearTapNoticeBadge()
            FriendsActivity.launch(context!!)
            return
        } else if (RTM.isChannelId(data.id)) {//this chat is a channel
            ChannelChatActivity.startChannelChat(context, data.id, data.nickName)
            logMsg = Action.Conversation_ChannelChat
        } else {
            ChatActivity.start(context, data.id, data.nickName)
            logMsg = Action.Conversation_Chat
        }
        App.logEvent("ClientLog", logMsg)
    }

    override fun onItemChildClick(itemView: View, itemData: RtmUser) {
        if (itemPopup != null) {
            if (itemPopup!!.c().isShowing) itemPopup!!.a()
        }
        val isStickyTop = itemData.isStickyTop
        val contentView: View =
            layoutInflater.inflate(R.layout.layout_popup_im_conversation_menu, null, false)
        val imgDelete: ImageView = contentView.findViewById(R.id.imgDelete)
        val viewDividerTD: View = contentView.findViewById(R.id.viewDividerTD)
        val imgTop: ImageView = contentView.findViewById(R.id.imgTop)
        imgTop.isSelected = isStickyTop
        // the built-in app conversations cannot be deleted
        if (itemData.id == "user_local_app_msg" || itemData.id == "user_local_app_notice_msg" || itemData.id == "user_local_app_tap_notice_msg") {
            imgDelete.visibility = View.GONE
            viewDividerTD.visibility = View.GONE
        } else {
            imgDelete.visibility = View.VISIBLE
            viewDividerTD.visibility = View.VISIBLE
        }
        imgDelete.setOnClickListener {
            f!!.removeConversation(itemData)
            itemPopup!!.a()
            App.logEvent("ClientLog", Action.Conversation_Delete)
        }
        imgTop.setOnClickListener {
            f!!.setStickyTop(itemData, !isStickyTop)
            itemPopup!!.a()
            App.logEvent("ClientLog", Action.Conversation_StickyTop)
        }
        val builder = a.c_2(context)
        builder.a(contentView)
        itemPopup = builder.a()
        itemPopup?.c()?.setOnDismissListener(ItemBackgroundResetListener(itemView))
        val xOff = -(itemPopup!!.d() / 2) + itemView.width / 2
        val yOff = -(itemView.height + (0.5 * itemPopup!!.b()).toInt())
        itemPopup!!.a(itemView, xOff, yOff)
    }

    override fun M() {
    }

    override fun W() {
    }

    fun setListener(listener: Refreshable?) {
        this.listener = listener
    }

    override fun a(appComponent: com.jess.arms.b.a.a) {
        DaggerConversationComponent
                .builder()
                .setAppComponent(appComponent)
                .setFragmentModule(this)
                .build()
                .inject(this)
    }

    override fun e() {
        listener?.refresh()
    }

    override fun A0() {
        f?.loadProfile()
        f?.loadTapNotices()
    }

    override fun setFollowCount(position: Int) {
        f!!.adapter.notifyItemRemoved(position)
    }

    override fun setRefreshing(refreshing: Boolean) {
        switchNotifyMessage?.isChecked = refreshing
    }

    override fun setHasMore(hasMore: Boolean) {
        switchNotifyContract?.isChecked = hasMore
    }

    override fun finishRefresh() {
        RTM.getInstance().addListener(f!!.messageListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (Account.getInstance(context).isSignedIn) {
            inflater.inflate(if (ThemeUtils.nightMode) R.menu.menu_more_night else R.menu.menu_more, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroy() {
        RTM.getInstance().removeListener(f!!.messageListener)
        dismissSettingsDialog()
        super.onDestroy()
    }

    override fun onDestroyView() {
        dismissItemPopup()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_menu_more) {
            showSettingsDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setTotal(position: Int) {
        f!!.adapter.notifyItemChanged(position)
    }

    override fun showFollowers(follows: MutableList<Follower>) {
        contracts.clear()
        contracts.addAll(follows)
        if (this::contractPopup.isInitialized) contractPopup.resetFilter()
    }

    override fun setEmptyVisible(emptyVisible: Boolean) {
        switchNotifyChannel?.isChecked = emptyVisible
    }

    override fun setPage(position: Int) {
        f!!.adapter.notifyItemInserted(position)
    }

    override fun clearList() {
        App.logEvent("ClientLog", Action.Conversation_ShowContract)
        f!!.loadFollowers()
        if (this::contractPopup.isInitialized && contractPopup.n()) contractPopup.c()
        contractPopup = FollowerSearchPopup(context!!, contracts,
            FollowerSearchPopup.OnFollowerSelectedListener { follower ->
                contractPopup.c()
                f?.ensureSession(follower)
                App.logEvent("ClientLog", Action.Conversation_Contract_Chat)
            }
        )
        val builder = XPopup.Builder(context!!)
        builder.a(false)
        builder.c(false)
        builder.a(object : d_2() {
            override fun b() {
                super.b()
            }

            override fun onDismiss() {
                super.onDismiss()
            }
        })
        builder.a(contractPopup)
        contractPopup.s()
    }

    internal class ItemBackgroundResetListener(private val itemView: View) : PopupWindow.OnDismissListener {
        override fun onDismiss() {
            itemView.setBackgroundResource(if (ThemeUtils.nightMode) R.drawable.selector_list_item_night else R.drawable.selector_list_item)
        }
    }

}
