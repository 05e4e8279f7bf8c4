/*
 * Shows a refreshable list of TapNotice entries that the user can open as a chat, delete through a
 * popup, or mark all read from a menu. The activity's notices list is handed to NewFriendAdapter,
 * and notices are requested in pages of 20 through loadNotices. showTapNotices passes each result
 * to the adapter. Later edits change that shared list in place and notify the adapter by index, so
 * list positions and adapter rows must stay aligned. Whenever read state may have changed,
 * invalidateOptionsMenu is called so that onPrepareOptionsMenu can re-check whether any unread
 * notice is left.
 */
package com.vellara.mvp.ui.activity.im

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aspsine.swipetoloadlayout.b_2
import com.example.zhouwei.library.a
import com.jess.arms.application.f_2
import com.vellara.app.utils.CommonDialog
import com.vellara.app.utils.ThemeUtils
import com.vellara.app.utils.ToastUtils
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.tapnotice.TapNotice
import com.vellara.mvp.presenter.message.FriendsPresenter
import com.vellara.mvp.ui.adapter.PaginationAdapter
import com.vellara.mvp.ui.adapter.message.NewFriendAdapter
import app.di.component.DaggerFriendsComponent
import app.social.TapNoticeView
import kotlinx.android.synthetic.main.activity_message_friends.*

class FriendsActivity : f_2<FriendsPresenter>(), TapNoticeView,
        PaginationAdapter.PaginationListener, b_2,
        NewFriendAdapter.NewFriendListener {

    // Shared with the adapter; removals and read flags are applied here and then announced to the
    // adapter by index.
    private val notices = ArrayList<TapNotice>()
    private var adapter: NewFriendAdapter? = null
    private var popWindow: a? = null
    var dialog: CommonDialog? = null

    companion object {
        fun launch(context: Context) {
            context.startActivity(
                    Intent(context, FriendsActivity::class.java).apply {
                        putExtra("isInitToolbar", true)
                    })
        }
    }

    override fun b(savedInstanceState: Bundle?): Int {
        return R.layout.activity_message_friends
    }

    override fun a(savedInstanceState: Bundle?) {
        setTitle(R.string.STRID_new_friends)

        val mSwipeRec = sRLayout
        // The swipe layout only does pull-to-refresh; further pages come in through onLoadPage.
        mSwipeRec.isLoadMoreEnabled = false
        mSwipeRec.setOnRefreshListener(this)

        adapter = NewFriendAdapter(this, notices, this, this)

        recyclerView.adapter = adapter
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        // The first request starts at page 0 with 20 items, the same values e() uses to reload.
        j_2?.loadNotices(0, 20)
    }

    override fun a(appComponent: com.jess.arms.b.a.a) {
        val builder = DaggerFriendsComponent.builder()
        builder.setAppComponent(appComponent)
        builder.setFriendsModule(this)
        builder.build().inject(this)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The first menu item is enabled only while at least one notice is unread. An empty list,
        // or one where every notice is read, leaves it disabled.
        if (menu.size() > 0) {
            val item = menu.getItem(0)
            var hasEnable = false
            for (data in notices) {
                if (!data.isReaded) {
                    hasEnable = true
                    break
                }
            }
            item.isEnabled = hasEnable
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_greet_read, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        if (popWindow != null && popWindow!!.c().isShowing) popWindow!!.a()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_menu_read) {
            showReadAllDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onNoMoreData() {

    }

    override fun onLoadPage(page: Int, pageSize: Int) {
        j_2?.loadNotices(page, pageSize)
    }

    override fun onItemClick(notice: TapNotice, position: Int) {
        // A notice without a sender account id is ignored entirely, so it can be neither opened
        // nor marked read.
        val accountId = notice.fromAccount?.accountId?.toInt() ?: return
        j_2?.openNoticeChat(accountId, notice)
        // The chat is opened on every click, but the notice is marked read only the first time.
        if (notice.isReaded) return
        notice.setReaded()
        // A missing id is sent as an empty string.
        j_2?.markNoticeRead(notice.id ?: "")
        // The list can shift after a removal, so the passed position is used only if its id still
        // matches. For example, if position 3 now holds a different notice, the list is searched
        // by id.
        if (position < notices.size && notices[position].id == notice.id) {
            adapter?.notifyItemChanged(position)
        } else {
            for (i in 0 until notices.size) {
                if (notices[i].id == notice.id) {
                    adapter?.notifyItemChanged(i)
                    break
                }
            }
        }
    }

    override fun onItemChildClick(itemView: View, notice: TapNotice, position: Int) {
        if (popWindow != null && popWindow!!.c().isShowing) {
            popWindow?.a()
        }
        val contentView = layoutInflater.inflate(
                R.layout.layout_popup_im_conversation_menu, null, false)

        val imgDelete = contentView.findViewById<ImageView>(R.id.imgDelete)
        val viewDividerTD = contentView.findViewById<View>(R.id.viewDividerTD)
        val imgTop = contentView.findViewById<ImageView>(R.id.imgTop)
        viewDividerTD.visibility = View.GONE
        imgTop.visibility = View.GONE

        imgDelete.setOnClickListener {
            j_2?.removeNotice(notice, position)
            ToastUtils.showToast(this, "Delete")
            popWindow!!.a()
        }

        val builder = a.c_2(this)
        builder.a(contentView)
        popWindow = builder.a()
        popWindow?.c()?.setOnDismissListener(ItemDismissListener(itemView))

        // The offsets are plain arithmetic. With d() 200 and an item width of 600, xOffset is -100
        // + 300 = 200. With an item height of 120 and b() 80, yOffset is -(120 + 40) = -160.
        val xOffset = -(popWindow!!.d() / 2) + (itemView.width / 2)
        val yOffset = -(itemView.height + (popWindow!!.b() * 0.5).toInt())
        popWindow!!.a(itemView, xOffset, yOffset)
    }

    // On dismiss, the row's background is reset to the list selector that matches
    // ThemeUtils.isNightMode.
    class ItemDismissListener(private val itemView: View) : PopupWindow.OnDismissListener {
        override fun onDismiss() {
            itemView.setBackgroundResource(if (ThemeUtils.isNightMode) R.drawable.selector_list_item_night else R.drawable.selector_list_item)
        }
    }

    override fun showTapNotices(notices: List<TapNotice>?) {
        adapter?.addItems(notices)
        // The check runs on the activity's own list after the adapter has received the new page.
        if (this.notices.isEmpty()) {
            showEmpty()
        } else {
            showList()
        }
    }

    fun showEmpty() {
        imgEmpty.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
    }

    fun showList() {
        imgEmpty.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
    }

    override fun onTapNoticeClick(notice: TapNotice, position: Int) {
        // If the given position still holds this id, the notice is removed there. Otherwise the
        // first entry with the same id is removed, and nothing happens if there is none.
        if (position < this.notices.size && this.notices[position].id == notice.id) {
            this.notices.removeAt(position)
            adapter?.notifyItemRemoved(position)
        } else {
            if (position < this.notices.size && notice.id == this.notices[position].id) {
                return
            }
            // The position no longer matches, so look the notice up by its id
            for (i in 0 until this.notices.size) {
                if (this.notices[i].id == notice.id) {
                    this.notices.removeAt(i)
                    adapter?.notifyItemRemoved(i)
                    break
                }
            }
        }
    }

    override fun refreshList() {
        // Every local notice is marked read and all rows are redrawn. The menu is invalidated so
        // the read-all item turns disabled.
        for (data in this.notices) {
            data.setReaded()
        }
        adapter?.notifyDataSetChanged()
        invalidateOptionsMenu()
    }

    private fun showReadAllDialog() {
        // A visible earlier dialog is dismissed before it is replaced, so two confirmations never
        // stack.
        if (dialog != null && dialog!!.isVisible) {
            dialog?.dismiss()
        }
        dialog = CommonDialog(this)
        dialog?.setContent(
                R.string.STRID_tip,
                R.string.STRID_read_all,
                R.string.STRID_cancel,
                R.string.STRID_ok,
                View.OnClickListener { v -> dialog?.dismiss() },
                View.OnClickListener { v ->
                    dialog?.dismiss()
                    // markAllRead is called only from the confirm button, after the dialog has
                    // closed.
                    j_2?.markAllRead()
                },
                true
        )
        dialog?.show(supportFragmentManager, null)
    }

    override fun e() {
        // The list and its rows are cleared before the reload from page 0, so old and new notices
        // never mix.
        notices.clear()
        adapter?.notifyDataSetChanged()
        j_2?.loadNotices(0, 20)
    }

    override fun g(message: String) {
    }

    override fun M() {
        super.M()
        val mSwipeRec = sRLayout
        // Stops the refresh indicator, then re-evaluates the menu against the current read state.
        mSwipeRec?.isRefreshing = false
        invalidateOptionsMenu()
    }

    override fun J() {
        super.J()
    }

    override fun W() {
        super.W()
    }

    override fun getContext(): Context? {
        return this
    }

}
