/*
 * Shows a hero's voice clips in a list, plays them, and sets a clip as the ringtone, notification
 * sound or alarm. Dagger fills the injected fields first. Then initData copies the voices passed
 * in the arguments into dataSource, wraps it in a VoiceAdapter and hands that adapter to the
 * presenter, which does the playback, download and system-sound work. showVoice opens a bottom
 * dialog whose three toggles edit a copy of selectedTypes. Confirming downloads the voice, applies
 * only the types added in the dialog, and then makes that copy the new selectedTypes.
 */
package com.vellara.mvp.ui.fragment.library

import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.module.contract.view.library.VoiceView
import app.di.library.DaggerVoiceComponent
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.e.j
import com.jess.arms.sdk.reporter.Action
import com.jess.arms.sdk.reporter.c_2
import com.jess.arms.sdk.reporter.d_2
import com.lxj.xpopup.XPopup
import com.vellara.app.App
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.hero.library.Voice
import com.vellara.mvp.presenter.library.VoicePresenter
import com.vellara.mvp.ui.adapter.PaginationAdapter
import com.vellara.mvp.ui.adapter.library.VoiceAdapter
import com.vellara.mvp.ui.widget.BottomDialog
import com.vellara.mvp.ui.widget.xPopup.PlayVoicePop
import com.vellara.mvp.ui.widget.xPopup.RingtoneSettingPopup
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.LinkedHashSet
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_voice.*
import timber.log.Timber

class VoiceFragment : BaseFragment<VoicePresenter>(), VoiceView, VoiceAdapter.VoiceItemListener, PaginationAdapter.PaginationListener {
    /**
     * Kept so a second showVoice call can dismiss a dialog that is still open before it builds a
     * new one.
     */
    private var ringtoneDialog: BottomDialog? = null
    // Ringtone types the shown voice is currently applied to
    private val selectedTypes: MutableSet<Int> = LinkedHashSet()

    @Inject
    lateinit var mRxPermissions: RxPermissions

    @Inject
    lateinit var dataSource: MutableList<Voice>

    @Inject
    lateinit var itemDecoration: RecyclerView.ItemDecoration

    /**
     * The !! throws if the fragment is detached, so callers may use this only while it is
     * attached.
     */
    override fun getViewContext(): Context {
        return context!!
    }

    // Offers the system write-settings screen once, so voices can be set as ringtones
    private fun requestWriteSettingsPermission() {
        // A null presenter does not stop the prompt here, because only an explicit false returns.
        if (mPresenter?.isVoiceEnabled == false) {
            return
        }
        // Settings.System.canWrite exists only from API 23, so older devices skip the prompt.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        if ((Settings.System.canWrite(context))) {
            return
        }
        if ((j.a(context).a("sp_setting_flag_modify_system_setting", false))) {
            return
        }
        j.a(context).b("sp_setting_flag_modify_system_setting", true)

        // Confirming in the popup sends the user to the presenter's write-settings screen;
        // dismissing it does nothing more.
        val confirmPopup = RingtoneSettingPopup(context!!, object : RingtoneSettingPopup.RingtoneConfirmListener {
            override fun onConfirm() {
                mPresenter?.openWriteSettings(context!!)
            }
        })
        val builder = XPopup.Builder(context)
        builder.c(true)
        builder.a(confirmPopup)
        confirmPopup.s()
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_voice, container, false)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // The @Inject fields are only set once inject(this) runs, so initData relies on this
        // having happened first.
        DaggerVoiceComponent.builder()
                .setAppComponent(appComponent as com.jess.arms.b.a.a)
                .setModule(this)
                .build()
                .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // An id in the host activity's intent wins over the fragment arguments, and both fall back
        // to 0.
        val heroId: Int = if (activity != null && activity!!.intent != null) {
            activity!!.intent.getIntExtra("intent_param_hero_id", 0)
        } else {
            arguments?.getInt("intent_param_hero_id") ?: 0
        }

        mPresenter!!.heroId = heroId

        arguments?.getString("extra_lan")?.let {
            mPresenter!!.setLabel(it)
        }

        // The set-ringtone option stays visible unless the arguments explicitly carry false.
        mPresenter!!.isShowSetRingtone = arguments?.getBoolean("extra_show_set_ringtone", true) ?: true
        val list = arguments?.getSerializable("extra_voices") as ArrayList<Voice>
        dataSource.addAll(list)
        // The adapter wraps the same dataSource list that was filled just above, so the list must
        // be filled before this point.
        mPresenter!!.adapter = VoiceAdapter(context!!, dataSource, this@VoiceFragment, this@VoiceFragment, mPresenter!!.isVoiceEnabled)
        mPresenter!!.adapter.setSelectedPosition(heroId)
        recyclerView.adapter = mPresenter!!.adapter
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.setHasFixedSize(true)
        mPresenter?.run {
            loadRingtoneUris()
            showTitle()
        }
        // Runs last, after the list is bound, so the prompt can appear over the loaded screen.
        requestWriteSettingsPermission()
    }

    override fun setAsRingtone(itemData: Voice) {
        App.logEvent("ClientLog", Action.Voice_Detail_SetAsRington)
        mPresenter?.setRingtone(itemData)
    }

    /**
     * A clip with a null path is not played, but the analytics events below still fire.
     */
    override fun playVoiceItem(itemData: Voice, i: Int) {
        val path = itemData.voice
        if (null != path) {
            // With voice enabled, the presenter plays the whole item; otherwise only the path's
            // URL is played, together with the index and id.
            if (mPresenter!!.isVoiceEnabled) {
                mPresenter!!.playItem(itemData, i)
            } else {
                mPresenter?.playUrl(path!!, i, itemData.id)
            }
        }
        // Only the first two positions have their own events, so index 0 logs Voice_1, index 1
        // logs Voice_2 and later rows log neither.
        if (mPresenter!!.isVoiceEnabled) {
            if (i == 0) {
                App.logEvent("ClientLog", Action.Hero_Detail_Voice_1)
            } else if (i == 1) {
                App.logEvent("ClientLog", Action.Hero_Detail_Voice_2)
            }
        }


        // The reported key joins 85 and the item id, so id 12 gives "85_12".
        d_2.f().a(c_2(1, "85" + "_" + itemData.id))

        App.logEvent("ClientLog", Action.Voice_Detail_Play)
    }

    override fun playVoice(title: String?) {
        activity?.setTitle(title)
    }

    override fun getPermissions(): RxPermissions {
        return this.mRxPermissions
    }

    /**
     * The page index and size are ignored; a paging request only sends a fixed report.
     */
    override fun onLoadPage(pageIndex: Int, pageSize: Int) {
        d_2.f().a(c_2(1, 80))
    }

    override fun onNoMoreData() {
    }

    /**
     * Rebuilds the dialog on each call, refreshing selectedTypes from the sounds the presenter
     * reports as current.
     */
    override fun showVoice(voice: Voice) {

        if (ringtoneDialog != null) {
            if (ringtoneDialog!!.isShowing) {
                ringtoneDialog!!.dismiss()
            }
        }


        // Matching is by display name, so any voice whose name equals the current ringtone title
        // counts as applied.
        if (mPresenter?.getRingtoneTitle(RingtoneManager.TYPE_RINGTONE) == voice.name) {
            selectedTypes.add(RingtoneManager.TYPE_RINGTONE)
        } else {
            selectedTypes.remove(RingtoneManager.TYPE_RINGTONE)
        }

        if (mPresenter?.getRingtoneTitle(RingtoneManager.TYPE_NOTIFICATION) == voice.name) {
            selectedTypes.add(RingtoneManager.TYPE_NOTIFICATION)
        } else {
            selectedTypes.remove(RingtoneManager.TYPE_NOTIFICATION)
        }

        if (mPresenter?.getRingtoneTitle(RingtoneManager.TYPE_ALARM) == voice.name) {
            selectedTypes.add(RingtoneManager.TYPE_ALARM)
        } else {
            selectedTypes.remove(RingtoneManager.TYPE_ALARM)
        }

        // The dialog edits this copy, which leaves selectedTypes holding the state from before the
        // dialog for the later comparison.
        val initialTypes: MutableSet<Int> = LinkedHashSet<Int>()
        initialTypes.addAll(selectedTypes)

        val view = layoutInflater.inflate(R.layout.bottom_dialog_set_ringtone, null, false)

        val imgClose =
                view.findViewById<View>(R.id.imgClose)
        // Closing without OK throws the copy away, so selectedTypes stays unchanged.
        imgClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ringtoneDialog?.dismiss()
            }
        })
        val imgOK =
                view.findViewById<View>(R.id.imgOK)


        imgOK.setOnClickListener(SetRingtoneClickListener(voice, initialTypes))


        val tvRingTone =
                view.findViewById<View>(R.id.tvRingTone)
        // Each toggle gets the copy, not selectedTypes, and its selected state starts from that
        // copy.
        tvRingTone.setOnClickListener(RingtoneToggleListener(initialTypes))
        tvRingTone.setSelected(initialTypes.contains(RingtoneManager.TYPE_RINGTONE))


        val tvNotification =
                view.findViewById<View>(R.id.tvNotification)
        tvNotification.setOnClickListener(NotificationToggleListener(initialTypes))
        tvNotification.setSelected(initialTypes.contains(RingtoneManager.TYPE_NOTIFICATION))


        val tvAlarm =
                view.findViewById<View>(R.id.tvAlarm)
        tvAlarm.setOnClickListener(AlarmToggleListener(initialTypes))
        tvAlarm.setSelected(initialTypes.contains(RingtoneManager.TYPE_ALARM))


        val bottomDialog = BottomDialog(context, view, true)


        ringtoneDialog = bottomDialog

        bottomDialog.show()
    }

    /**
     * Opens a player popup over the whole list at the tapped position, sharing the presenter's
     * voice player.
     */
    override fun showVoiceAt(voice: Voice, position: Int) {
        val popup = PlayVoicePop(
                context!!, dataSource as ArrayList<Voice>, position, mPresenter!!.voicePlayer, mPresenter!!, mPresenter!!.heroId)
        val builder = XPopup.Builder(context)
        builder.c(false)
        builder.a(popup)
        popup.s()
        // Playback stops when the popup's view leaves the window, so audio does not continue after
        // it closes.
        popup.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                mPresenter?.stopVoice()
            }
        })
    }

    /**
     * The set passed in is the dialog's edited copy, and it holds the user's final choices when OK
     * is pressed.
     */
    private inner class SetRingtoneClickListener(
            private val item: Voice, private val selectedTypesBeforeClose: Set<Int>) : View.OnClickListener {

        override fun onClick(v: View) {
            Timber.d("set sounds")
            // The types are applied only after the presenter reports that the file has downloaded.
            mPresenter?.downloadVoice(item, RingtoneSetCallback())
        }

        /**
         * Example: the voice is already the ringtone and the user turns on Alarm. The copy is
         * {RINGTONE, ALARM} and selectedTypes is {RINGTONE}, so only ALARM is applied.
         * NOTIFICATION is skipped because it is not in the copy.
         */
        private inner class RingtoneSetCallback : VoicePresenter.DownloadCallback {
            override fun onDownloaded(path: String) {
                applyRingtoneType(selectedTypesBeforeClose, selectedTypes, item, RingtoneManager.TYPE_RINGTONE)
                applyRingtoneType(selectedTypesBeforeClose, selectedTypes, item, RingtoneManager.TYPE_NOTIFICATION)
                applyRingtoneType(selectedTypesBeforeClose, selectedTypes, item, RingtoneManager.TYPE_ALARM)
                // Replaced after the three calls, because each call compares against the old
                // contents.
                selectedTypes.clear()
                selectedTypes.addAll(selectedTypesBeforeClose)
                ringtoneDialog?.dismiss()
            }
        }
    }

    // Applies the voice only for types newly chosen in the dialog
    private fun applyRingtoneType(initialTypes: Set<Int>, appliedTypes: Set<Int>, item: Voice, ringtoneType: Int) {
        // A type switched off in the dialog is never reverted here; only additions take effect.
        if (initialTypes.contains(ringtoneType) && !appliedTypes.contains(ringtoneType)) {
            mPresenter?.setRingtoneType(item, ringtoneType)
            // Any type other than notification or alarm logs the ringtone event.
            val action = when (ringtoneType) {
                RingtoneManager.TYPE_NOTIFICATION -> Action.Voice_Detail_SetAsRington_Notification
                RingtoneManager.TYPE_ALARM -> Action.Voice_Detail_SetAsRington_Alarm
                else -> Action.Voice_Detail_SetAsRington_Rington
            }
            App.logEvent("ClientLog", action)
        }
    }

    /**
     * A nested class with no outer reference, so it changes only the set it was given. It flips
     * the view's selected state and the set membership together so they stay in sync. Clicking
     * twice restores both.
     */
    private class RingtoneToggleListener(private val selectedTypes: MutableSet<Int>) : View.OnClickListener {
        override fun onClick(v: View) {
            if (!selectedTypes.contains(RingtoneManager.TYPE_RINGTONE)) {
                v.isSelected = true
                selectedTypes.add(RingtoneManager.TYPE_RINGTONE)
            } else {
                v.isSelected = false
                selectedTypes.remove(RingtoneManager.TYPE_RINGTONE)
            }
        }
    }

    /**
     * Same toggle as RingtoneToggleListener, for the notification type.
     */
    private class NotificationToggleListener(private val selectedTypes: MutableSet<Int>) : View.OnClickListener {
        override fun onClick(v: View) {
            if (!selectedTypes.contains(RingtoneManager.TYPE_NOTIFICATION)) {
                v.isSelected = true
                selectedTypes.add(RingtoneManager.TYPE_NOTIFICATION)
            } else {
                v.isSelected = false
                selectedTypes.remove(RingtoneManager.TYPE_NOTIFICATION)
            }
        }
    }

    /**
     * Same toggle as RingtoneToggleListener, for the alarm type.
     */
    private class AlarmToggleListener(private val selectedTypes: MutableSet<Int>) : View.OnClickListener {
        override fun onClick(v: View) {
            if (!selectedTypes.contains(RingtoneManager.TYPE_ALARM)) {
                v.isSelected = true
                selectedTypes.add(RingtoneManager.TYPE_ALARM)
            } else {
                v.isSelected = false
                selectedTypes.remove(RingtoneManager.TYPE_ALARM)
            }
        }
    }
}
