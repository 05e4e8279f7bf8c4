/*
 * A settings screen for one chat channel that shows the channel name, a member grid, the member
 * count, mute and sticky-top switches, and actions to clear the history or leave. launch passes
 * the channel id and name as extras. a(savedInstanceState) copies them into j_2, wires the click
 * handlers, binds the adapter and seeds the mute switch from MuteStore. Callbacks such as
 * showUsers, showUserCount, initStickyTop, setStickyTop and setMute then update the views. Each
 * switch's tag holds its last confirmed state: a click asks j_2 for the opposite value, and the
 * matching set callback applies it.
 */
package com.vellara.mvp.ui.activity.im

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment

import app.chat.ChannelUserView
import app.chat.di.DaggerChannelSettingComponent

import com.jess.arms.application.f_2
import com.vellara.app.event.RtmLeaveChannelEvent
import com.vellara.app.localData.MuteStore
import com.vellara.app.rtm.RtmManager
import com.vellara.app.utils.CommonDialog
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.im.response.ChannelUser
import com.vellara.mvp.presenter.im.ChannelSettingPresenter
import com.vellara.mvp.ui.adapter.contact.channel.ChannelMemberAdapter
import com.vellara.mvp.ui.widget.MeasuredGridView

import org.simple.eventbus.EventBus

class ChannelSettingActivity : f_2<ChannelSettingPresenter>(), ChannelUserView, View.OnClickListener {

    companion object {

        /**
         * The screen is started for a result, so the calling fragment receives onActivityResult
         * with requestCode. A null name is sent as "".
         */
        @JvmStatic
        fun launch(fragment: Fragment,
                   channelId: String,
                   channelName: String?,
                   requestCode: Int) {
            val intent = Intent(fragment.context, ChannelSettingActivity::class.java)
            intent.putExtra("extra_channel_id", channelId)
            intent.putExtra("extra_channel_name", channelName ?: "")
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * The adapter is built over the same members list, so showUsers refreshes it by changing that
     * list in place and notifying.
     */
    private lateinit var memberAdapter: ChannelMemberAdapter
    private val members = mutableListOf<ChannelUser>()

    /**
     * The dialogs are kept so that a repeat tap or onDestroy can dismiss whichever one is visible.
     */
    private var clearHistoryDialog: CommonDialog? = null
    private var leaveDialog: CommonDialog? = null

    override fun getHostActivity(): Activity = this

    override fun a(savedInstanceState: Bundle?) {
        //频道ID
        j_2!!.channelId = intent.getStringExtra("extra_channel_id")!!
        // The channel name is stored in the presenter and then shown as the title. launch always puts
        // this extra, with "" in place of null, so the !! only fails when the activity is started
        // some other way.
        j_2!!.setChannelName(intent.getStringExtra("extra_channel_name")!!)
        //频道名称
        findViewById<TextView>(R.id.tvChannelName).text = j_2!!.getChannelName()

        // Tapping the empty space and tapping the close icon both just close the screen.
        findViewById<View>(R.id.viewSpace).setOnClickListener(this);
        findViewById<ImageView>(R.id.imgClose).setOnClickListener(this);

        // A SwitchCompat flips its own checked state before its click listener runs, so the toggle
        // methods first put the confirmed state back.
        findViewById<SwitchCompat>(R.id.switchMute).setOnClickListener(this);
        findViewById<SwitchCompat>(R.id.switchStickyTop).setOnClickListener(this);
        findViewById<LinearLayout>(R.id.layoutClearChatHistory).setOnClickListener(this);
        findViewById<LinearLayout>(R.id.layoutLeave).setOnClickListener(this);

        memberAdapter = ChannelMemberAdapter(this, members, j_2!!.avatarAdapter);

        findViewById<MeasuredGridView>(R.id.gridView).adapter = memberAdapter

        // registerListener here is paired with unregisterListener in onDestroy.
        j_2!!.registerListener()
        j_2!!.closeChannel()

        //禁音控制
        val mute = MuteStore.getInstance().isMuted(j_2!!.channelId)
        // The mute tag is set before any click can arrive, so toggleMute always finds a value.
        findViewById<SwitchCompat>(R.id.switchMute).tag = mute;
        findViewById<SwitchCompat>(R.id.switchMute).isChecked = mute

        // The answer arrives through initStickyTop. Until then the sticky-top tag is null, and
        // toggleStickyTop returns early.
        j_2!!.queryStickyTop()
    }

    /**
     * Builds the Dagger component from the app component and this view, then injects this
     * activity.
     */
    override fun a(appComponent: com.jess.arms.b.a.a) {
        DaggerChannelSettingComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    /**
     * Supplies the layout resource that the base class inflates.
     */
    override fun b(savedInstanceState: Bundle?): Int {
        return R.layout.activity_im_channel_setting
    }

    /**
     * Unlike setStickyTop, this writes the tag and checked state with no comparison, so it also
     * sets the very first value.
     */
    override fun initStickyTop(stickyTop: Boolean) {
        findViewById<SwitchCompat>(R.id.switchStickyTop).tag = stickyTop
        findViewById<SwitchCompat>(R.id.switchStickyTop).isChecked = stickyTop
    }

    override fun setStickyTop(stickyTop: Boolean) {
        // The tag holds the last state the presenter reported. When it is still null the update is
        // dropped, so the switch stays unset until initStickyTop has run once. An update equal to the
        // tag is also dropped.
        if ((findViewById<SwitchCompat>(R.id.switchStickyTop).tag ?: return) as Boolean == stickyTop) return
        findViewById<SwitchCompat>(R.id.switchStickyTop).isChecked = stickyTop
        findViewById<SwitchCompat>(R.id.switchStickyTop).tag = stickyTop
    }

    /**
     * Marks the channel as not connected, closes the screen, then posts RtmLeaveChannelEvent. The
     * final !! throws if channelId is null.
     */
    fun exitChannel() {
        RtmManager.saveChannelConnected(j_2!!.channelId, false)
        onBackPressed()
        EventBus.getDefault().post(RtmLeaveChannelEvent(j_2!!.channelId!!));
    }

    /**
     * Changes only the checked state and leaves the tag as it was, so the next toggle still starts
     * from the old confirmed value.
     */
    override fun setStickyTopSwitch(checked: Boolean) {
        findViewById<SwitchCompat>(R.id.switchStickyTop).isChecked = checked
    }

    override fun g(message: String) {
    }

    /**
     * Replaces the shown members with the given list, for example 3 shown and 5 passed leaves 5.
     */
    override fun showUsers(members: List<ChannelUser>) {
        this.members.clear()
        this.members.addAll(members)
        memberAdapter.notifyDataSetChanged()
    }

    /**
     * There is no enter animation, and the exit uses bottom_dialog_exit.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, R.anim.bottom_dialog_exit)
    }

    override fun onClick(v: View?) {

        // A null view or an id not listed here does nothing.
        when (v?.id) {
            R.id.viewSpace, R.id.imgClose -> {
                onBackPressed()
            }
            R.id.switchMute -> {
                toggleMute()
            }
            R.id.switchStickyTop -> {
                toggleStickyTop()
            }
            R.id.layoutClearChatHistory -> {
                showClearHistoryDialog()
            }
            R.id.layoutLeave -> {
                showLeaveDialog()
            }
        }
    }

    /**
     * Dismisses any visible dialog and unregisters the listener before the activity is torn down.
     */
    override fun onDestroy() {
        if (clearHistoryDialog?.isVisible == true) {
            clearHistoryDialog!!.dismiss()
        }
        if (leaveDialog?.isVisible == true) {
            leaveDialog!!.dismiss()
        }
        j_2!!.unregisterListener()
        super.onDestroy()
    }

    /**
     * Any visible dialog is closed and a new one is built each time, so at most one is shown.
     * Cancel only dismisses; confirm dismisses and then calls clearChatHistory.
     */
    private fun showClearHistoryDialog() {
        if (clearHistoryDialog?.isVisible == true) {
            clearHistoryDialog!!.dismiss()
        }

        clearHistoryDialog = CommonDialog(this)
        clearHistoryDialog?.setContent(
                R.string.STRID_tip,
                R.string.STRID_content_delete_warning,
                R.string.STRID_cancel,
                R.string.STRID_im_chat_clear_history,
                View.OnClickListener { clearHistoryDialog?.dismiss() },
                View.OnClickListener { clearHistoryDialog?.dismiss(); j_2?.clearChatHistory() },
                true
        )

        clearHistoryDialog?.show(supportFragmentManager, null)
    }

    /**
     * Works like showClearHistoryDialog, but confirm calls exitChannel.
     */
    private fun showLeaveDialog() {
        if (leaveDialog?.isVisible == true) {
            leaveDialog!!.dismiss()
        }

        leaveDialog = CommonDialog(this)
        leaveDialog?.setContent(
                R.string.STRID_tip,
                R.string.STRID_im_group_leave_desc,
                R.string.STRID_cancel,
                R.string.STRID_ok,
                View.OnClickListener { leaveDialog?.dismiss() },
                View.OnClickListener { leaveDialog?.dismiss(); exitChannel() },
                true
        )

        leaveDialog?.show(supportFragmentManager, null)
    }

    /**
     * Writes count into the STRID_im_group_count format string.
     */
    override fun showUserCount(count: Int) {
        findViewById<TextView>(R.id.tvGroup).text = getString(R.string.STRID_im_group_count, count)
    }

    // The switch keeps its confirmed state until the presenter reports the new one
    private fun toggleMute() {
        // Example: the tag is false and a tap shows the switch as on. This resets it to off and
        // requests updateMute(true). When setMute(true) arrives, the tag false differs from true,
        // so the switch turns on and the tag becomes true.
        val mute = (findViewById<SwitchCompat>(R.id.switchMute).tag ?: return) as Boolean
        findViewById<SwitchCompat>(R.id.switchMute).isChecked = mute
        j_2?.updateMute(!mute)
    }

    /**
     * Follows the same rules as setStickyTop: a null tag or an unchanged value is ignored.
     */
    override fun setMute(muted: Boolean) {
        if ((findViewById<SwitchCompat>(R.id.switchMute).tag ?: return) as Boolean == muted) return
        findViewById<SwitchCompat>(R.id.switchMute).isChecked = muted
        findViewById<SwitchCompat>(R.id.switchMute).tag = muted
    }

    // The switch keeps its confirmed state until the presenter reports the new one
    private fun toggleStickyTop() {
        // Uses the same pattern as toggleMute, reading the confirmed state from the tag that
        // initStickyTop or setStickyTop wrote.
        val stickyTop = (findViewById<SwitchCompat>(R.id.switchStickyTop).tag ?: return) as Boolean
        findViewById<SwitchCompat>(R.id.switchStickyTop).isChecked = stickyTop
        j_2?.updateStickyTop(!stickyTop)
    }

}
