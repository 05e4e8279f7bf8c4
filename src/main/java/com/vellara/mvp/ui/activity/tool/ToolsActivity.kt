/*
 * Runs a network tool screen that shows ping, bandwidth delay, download, upload and router delay
 * results, plus a Do Not Disturb switch. The injected presenter drives the screen through the
 * SettingView callbacks, which start and stop spinners, fill text fields and color the ping by its
 * value; the presenter also receives every click and the switch's touches. When the presenter
 * reports Marshmallow or later, a broadcast receiver passes interruption filter changes back to
 * the presenter until onDestroy unregisters it. Setup must assign unknownData before finishPage
 * resets the fields.
 */
package com.vellara.mvp.ui.activity.tool

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import app.mvp.contract.setting.SettingView
import app.tool.di.DaggerToolsComponent
import com.jess.arms.application.f_2
import com.jess.arms.b.a.a
import com.jess.arms.e.j
import com.vellara.app.utils.ToastUtils
import com.vellara.mobile.R
import com.vellara.mvp.presenter.tool.ToolsPresenter
import kotlinx.android.synthetic.main.activity_tool_test.*
import timber.log.Timber

class ToolsActivity : f_2<ToolsPresenter>(), SettingView {
    /**
     * Both receiver fields stay null unless registration ran on Marshmallow or later.
     */
    private var dndFilter: IntentFilter? = null
    private var dndReceiver: InterruptionReceiver? = null
    /**
     * Placeholder text for result fields with no value yet; being lateinit, reading it before
     * setup assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var unknownData: String

    private fun registerDndReceiver() {
        if (ToolsPresenter.isMarshmallowOrLater) {
            dndFilter = IntentFilter()
            dndFilter!!.addAction(NotificationManager.ACTION_INTERRUPTION_FILTER_CHANGED)
            // The presenter must already be injected here, since !! throws NullPointerException on
            // null.
            dndReceiver = InterruptionReceiver(j_2!!)
            registerReceiver(dndReceiver, dndFilter)
            Timber.d(" register  $dndReceiver")
        }
    }

    /**
     * Passes each interruption filter broadcast to the presenter, together with the current
     * setting read from the context; a null context or intent is ignored.
     */
    private class InterruptionReceiver constructor(private val adapter: ToolsPresenter) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context != null && intent != null) {
                adapter.setDndMode(ToolsPresenter.isSettingEnabled(context), true)
            }
        }
    }

    private fun unregisterDndReceiver() {
        // Uses the same version check as registration, so it unregisters only when a receiver was
        // registered.
        if (ToolsPresenter.isMarshmallowOrLater) {
            Timber.d("un register  $dndReceiver")
            unregisterReceiver(dndReceiver)
        }
    }

    override fun saveSetting(speed: String, unit: String) {
        tvUpload.text = speed
        tvUploadUnit.text = unit
    }

    override fun b(savedInstanceState: Bundle?): Int {
        return com.vellara.mobile.R.layout.activity_tool_test
    }

    override fun clearCache() {
        imgTestInProgress.clearAnimation()
        imgTestInProgress.setImageResource(com.vellara.mobile.R.drawable.icon_tool_reset)
        imgPingLoading.clearAnimation()
    }

    /**
     * Shows the ping and colors it: up to 100 is green, over 100 up to 200 is yellow, over 200 is
     * red, so "150" turns yellow; empty text hides the unit label.
     */
    override fun showToast(time: String) {
        tvPing.text = time
        if (TextUtils.isEmpty(time)) {
            tvPingUnit.visibility = View.GONE
        } else {
            tvPingUnit.visibility = View.VISIBLE
            // Non-numeric text makes toFloat throw NumberFormatException, which is caught, so the
            // text keeps its previous color.
            try {
                val ping = time.toFloat()
                if (ping <= 100) {
                    tvPing.setTextColor(ContextCompat.getColor(this, com.vellara.mobile.R.color.tool_test_ping_green))
                } else if (ping > 100 && ping <= 200) {
                    tvPing.setTextColor(ContextCompat.getColor(this, com.vellara.mobile.R.color.tool_test_ping_yellow))
                } else {
                    tvPing.setTextColor(ContextCompat.getColor(this, com.vellara.mobile.R.color.tool_test_ping_red))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Clearing first means a repeated call restarts the spinner instead of keeping the old
     * animation; it then rotates linearly every 800 ms without end.
     */
    override fun refreshUserInfo() {
        imgPingLoading.clearAnimation()
        val loadingAnim = AnimationUtils.loadAnimation(this, com.vellara.mobile.R.anim.rotate_voice_loading)
        loadingAnim.duration = 800
        loadingAnim.repeatCount = Animation.INFINITE
        loadingAnim.repeatMode = Animation.RESTART
        loadingAnim.interpolator = LinearInterpolator()
        imgPingLoading.startAnimation(loadingAnim)
    }

    override fun showLogoutDialog() {
        imgPingLoading.clearAnimation()
    }

    /**
     * Returns the screen to its start state: the ping text is cleared, the start layout is shown
     * and every result field gets the placeholder.
     */
    override fun finishPage() {
        tvDescPing.text = null
        tvPing.text = null
        tvPingUnit.visibility = View.GONE
        layoutPingLetsGo.visibility = View.VISIBLE
        layoutPingResult.visibility = View.GONE
        tvBandwidthDelay.text = unknownData
        tvDownload.text = unknownData
        tvUpload.text = unknownData
        tvRouterDelay.text = unknownData
    }

    /**
     * Reads back the ping text that showToast set and picks a description with the same
     * thresholds, e.g. "250" gives the over-200 text. An empty ping returns early and leaves the
     * start layout visible.
     */
    override fun restartApp() {
        val pingText = tvPing.text
        if (TextUtils.isEmpty(pingText)) {
            return
        }
        try {
            val time = pingText.toString().toFloat()
            if (time <= 100) {
                tvDescPing.setText(R.string.STRID_tool_ping_lt100)
            } else if (time > 100 && time <= 200) {
                tvDescPing.setText(R.string.STRID_tool_ping_100_200)
            } else {
                tvDescPing.setText(R.string.STRID_tool_ping_gt200)
            }
            // Layouts swap only after a successful parse; a parse failure leaves the start layout
            // visible.
            layoutPingLetsGo.visibility = View.GONE
            layoutPingResult.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showMessage(message: String) {
        // Messages are not shown on this screen.
    }

    override fun getContext(): Context {
        return this
    }

    /**
     * Hides the start label and shows the loading icon spinning on the same 800 ms loop as the
     * ping spinner.
     */
    override fun updateVersionInfo() {
        tvSpeedTest.visibility = View.GONE
        imgTestInProgress.visibility = View.VISIBLE
        imgTestInProgress.clearAnimation()
        imgTestInProgress.setImageResource(com.vellara.mobile.R.drawable.icon_tool_loading)
        val loadingAnim = AnimationUtils.loadAnimation(this, com.vellara.mobile.R.anim.rotate_voice_loading)
        loadingAnim.duration = 800
        loadingAnim.repeatCount = Animation.INFINITE
        loadingAnim.repeatMode = Animation.RESTART
        loadingAnim.interpolator = LinearInterpolator()
        imgTestInProgress.startAnimation(loadingAnim)
    }

    override fun setVersionText(delay: String) {
        tvBandwidthDelay.text = delay
    }

    /**
     * Builds the component with this activity as the module's view and injects the presenter.
     */
    override fun a(appComponent: a) {
        DaggerToolsComponent //如找不到該類,請編譯一下項目
            .builder()
            .appComponent(appComponent)
            .toolsModule(this)
            .build()
            .inject(this)
    }

    override fun a(savedInstanceState: Bundle?) {
        setTitle(com.vellara.mobile.R.string.STRID_tool_speed_test_title)
        toolbar.background = null
        registerDndReceiver()
        // A non-empty saved "sp_ping_gates" value replaces the presenter's ping host; an empty one
        // keeps its default.
        val gate = j
                .a(this).b("sp_ping_gates")
        if (!TextUtils.isEmpty(gate)) {
            j_2!!.pingHost = gate
        }
        // Has to be assigned before finishPage, which writes this value into four fields.
        unknownData = getString(R.string.STRID_tool_speed_test_unknown_data)
        finishPage()
        // Every tap goes to the presenter; the switch uses a touch listener, so the presenter gets
        // its raw touch events.
        layoutPing.setOnClickListener(j_2)
        tvDescPing.setOnClickListener(j_2)
        layoutBandWidthDelay.setOnClickListener(j_2)
        layoutDownload.setOnClickListener(j_2)
        layoutUpload.setOnClickListener(j_2)
        layoutRouterDelay.setOnClickListener(j_2)
        layoutTest.setOnClickListener(j_2)
        switchDND.setOnTouchListener(j_2)

        tvLaunchML.setOnClickListener(j_2)
        // Because of the short-circuit, isSettingEnabled is never called below Marshmallow, and
        // the switch starts unchecked there.
        switchDND.isChecked = ToolsPresenter.isMarshmallowOrLater && ToolsPresenter.isSettingEnabled(this)
    }

    override fun openFeedback() {
        ToastUtils.showToast(this, R.string.STRID_failed)
    }

    override fun setNickname(delay: String) {
        tvRouterDelay.text = delay
    }

    /**
     * Shows or hides the whole router delay row.
     */
    override fun setPushEnabled(enabled: Boolean) {
        layoutRouterDelay.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun showPrompt(speed: String, unit: String) {
        tvDownload.text = speed
        tvDownloadUnit.text = unit
    }

    override fun onDestroy() {
        unregisterDndReceiver()
        super.onDestroy()
    }

    override fun setAutoUpdate(disable: Boolean) {
        switchDND.isChecked = disable
    }

    /**
     * Reports the switch's current checked state to the presenter.
     */
    override fun isCacheCleared(): Boolean {
        return switchDND.isChecked
    }


    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ToolsActivity::class.java)
            // Puts an "isInitToolbar" extra set to true in the intent.
            intent.putExtra("isInitToolbar", true)
            context.startActivity(intent)
        }
    }


}
