/*
 * Runs a network test screen: ping, download throughput, upload throughput through Qiniu and
 * traceroute, each started alone from a click or all in order on one background thread, plus a
 * do-not-disturb toggle on touch. Worker code never calls the view directly. It posts Message
 * objects, with a code in `what`, to a main-looper Handler that maps each code to one view call
 * and drops them once destroyed. Threads coordinate through @Volatile flags and token fields that
 * callbacks write and sleeping loops poll. onResume requests a ping and registers a connectivity
 * receiver that onPause unregisters, and onDestroy cancels uploads, disposes subscriptions and
 * interrupts the test thread.
 */
package com.vellara.mvp.presenter.tool

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.contract.setting.SettingModel2
import app.mvp.contract.setting.SettingView
import com.jess.arms.e.j
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import com.vellara.app.event.StringValueEvent
import com.vellara.app.localData.Account
import com.vellara.app.utils.FormatUtils
import com.vellara.app.utils.NetworkUtils
import com.vellara.app.utils.ToastUtils
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.PingRsp
import com.vellara.mvp.model.service.ServerUrls
import com.vellara.app.utils.QiniuUploads
import com.qiniu.android.storage.UpCancellationSignal
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import timber.log.Timber
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.simple.eventbus.Subscriber
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Random

/**
 * Implements both listener interfaces, so one instance handles clicks on the test rows and touches
 * on any view it is attached to, and each touch that starts with ACTION_DOWN toggles DND.
 */
class ToolsPresenter constructor(model: SettingModel2, rootView: SettingView) : BasePresenter<SettingModel2, SettingView>(model, rootView), View.OnClickListener, View.OnTouchListener {

    companion object SystemChecks {
        val isMarshmallowOrLater: Boolean
            get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

        /**
         * Returns true only on API 17 or later and only when the global setting read is positive;
         * any exception while reading is treated as 0, so the result is false.
         */
        fun isSettingEnabled(context: Context): Boolean {
            val enabled: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                try {
                    Settings.Global.getInt(context.contentResolver, "")
                } catch (e: Exception) {
                    e.printStackTrace()
                    0
                }

            } else {
                0
            }
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && enabled > 0
        }
    }

    /**
     * nanoTime captured by uploadFile just before put; uploadInProgress measures elapsed upload
     * time from it.
     */
    @Volatile
    private var uploadStartTime: Long = 0

    /**
     * nanoTime of the last progress report that was posted; it limits reports to one per 100 ms,
     * and the initial 0 lets the first report through.
     */
    @Volatile
    private var lastProgressTime: Long = 0

    /**
     * Codes stored in Message.what; the handler turns each into one view call, e.g.
     * msgDownloadSpeed into showPrompt and msgUploadSpeed into saveSetting, each with the
     * formatted speed.
     */
    private var msgPingText = 0
    private val msgShowText = 1
    private val msgDownloadSpeed = 2
    private val msgUploadSpeed = 3
    private val msgTraceroute = 4
    private val msgShowFailure = 5
    private val msgTestDone = 6
    private val msgPingDone = 7
    private val msgRefresh = 8
    private val msgClear = 9

    // Delivers the results of the background tests to the view on the main thread
    private val handler = Handler(Looper.getMainLooper(), { msg ->
        if (destroyed) {
            Timber.d(" activity destroy but received message " + msg.what)
            return@Handler true
        }
        val what = msg.what
        if (what == msgRefresh) {
            mRootView.refreshUserInfo()
        } else {
            // A null obj falls back to the literal here, so the text branches never receive null.
            val text = msg.obj?.toString() ?: ""
            if (what == msgPingText) {
                mRootView.showToast(text)
            } else if (what == msgClear) {
                mRootView.showLogoutDialog()
            } else if (what == msgShowText) {
                mRootView.setVersionText(text)
            } else {
                var speedF = 0f
                if (what == msgDownloadSpeed) {
                    // Speed messages carry a Float in bytes per second; the first two elements
                    // returned by formatStorageParts are passed to the view as separate arguments.
                    speedF = (msg.obj as Float?) ?: 0f
                    val f = FormatUtils.formatStorageParts(speedF)
                    mRootView.showPrompt(f[0], f[1])
                } else if (what == msgUploadSpeed) {
                    speedF = (msg.obj as Float?) ?: 0f
                    val f = FormatUtils.formatStorageParts(speedF)
                    mRootView.saveSetting(f[0], f[1])
                } else if (what == msgTraceroute) {
                    mRootView.setNickname(text)
                } else if (what == msgShowFailure) {
                    // Every failure message ends here; resetDnd also clears testRunning, which
                    // unlocks the single-test starters.
                    resetDnd()
                } else if (what == msgTestDone) {
                    // Clearing testRunning lets the single-test starters run again, because each
                    // returns early while it is set.
                    testRunning = false
                    mRootView.clearCache()
                } else if (what == msgPingDone) {
                    Timber.d("test all finish $msg")
                    testRunning = false
                    mRootView.clearCache()
                    mRootView.restartApp()
                }
            }
        }
        true
    })


    // Full test run: ping, bandwidth delay, download, upload, traceroute
    private val speedTestTask = Runnable {
        // Order: refresh, three ping reads one second apart, clear, three ping-text reads, one
        // download, token wait, 10 s of uploads, then three traceroutes. An exception, including
        // the InterruptedException a sleep throws after onDestroy interrupts the thread, skips the
        // rest and posts a failure plus msgTestDone, so testRunning is still reset.
        try {
            sendRefresh()
            for (i in 0..2) {
                sendPingResultSpeed()
                Thread.sleep(1000)
            }
            sendClear()
            for (i in 0..2) {
                sendPingResultText()
                Thread.sleep(1000)
            }
            // downloadFile catches its own exceptions, so a failed download reports a failure but
            // the run goes on to the upload phase.
            downloadFile()
            waitForUploadToken()
            val startUploadTime = System.currentTimeMillis()
            // Each runUploadTest blocks until its upload completes, so the loop only checks the
            // deadline between uploads; with 4 s uploads it runs three, ending near 12 s.
            while (System.currentTimeMillis() - startUploadTime < 10000) {
                runUploadTest()
            }

            var i = 0
            while (i <= 2) {
                runTraceroute()
                // runTraceroute returns once the event bus reports a result; this additionally
                // waits for TraceRouteManager.running to turn false before the next round.
                while (TraceRouteManager.running) {
                    Thread.sleep(1000)
                }
                i++
            }
            sendPingDone()

        } catch (e: Exception) {
            e.printStackTrace()
            sendShowMessage(null)
            sendTestFinished()
        }
    }

    /**
     * Holds a reference to this presenter; it is registered in onResume and unregistered in
     * onPause, so it only acts while the screen is resumed.
     */
    private val connectivityReceiver = ConnectivityReceiver(this)
    /**
     * Resolved once from the view's context at construction; only toggleDnd uses it.
     */
    private var notificationManager = mRootView.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * createTestFile, downloadFile and uploadFile all use this one name in cacheDir, each deleting
     * or rewriting the same file.
     */
    private val testFileName = "tool_test_download"
    /**
     * Host given to NetworkUtils.pingTime whenever the stored ping value is 10 or less.
     */
    var pingHost = ServerUrls.checkHost("8.8.8.8")
    private val downloadUrl = ServerUrls.checkFile("http://cdn.example/files/test/foo.bar")
    /**
     * Uses the external cache directory when the application has one, otherwise the internal cache
     * directory.
     */
    private val cacheDir: String = with(App.getApplication()) {
        externalCacheDir?.absolutePath ?: cacheDir.absolutePath
    }
    /**
     * Collects Rx subscriptions so onDestroy can dispose them; requestQiniuToken adds to it from
     * whichever thread calls it.
     */
    private val disposables = HashSet<Disposable>()
    /**
     * Set true by uploadFile before put and cleared by its completion handler; runUploadTest polls
     * it to block until the upload ends.
     */
    @Volatile
    private var uploading = false

    /**
     * Set by runTraceroute and cleared by onTracerouteUpdate or onDestroy; its spin loop exits
     * only when another thread clears it.
     */
    @Volatile
    private var tracerouting = false
    /**
     * Written in onDestroy and read in the handler callback, both on the main thread.
     */
    private var destroyed = false

    /**
     * Returned to Qiniu through cancelUpload; once onDestroy sets it, nothing clears it, so any
     * upload in flight is told to stop.
     */
    @Volatile
    private var cancelled = false
    /**
     * Set by startSpeedTest and cleared by msgTestDone, msgPingDone or any failure message; while
     * it is set, every single-test starter returns early.
     */
    private var testRunning = false
    private var testThread: Thread? = null
    /**
     * Set on the first full run and never cleared; from then on checkNetwork calls
     * stopSpeedTestWork whenever Wi-Fi is connected.
     */
    private var testStarted = false

    /**
     * cdnUrl, uploadKey and uploadToken are filled together on a successful token response and
     * never cleared, so once all three are set, later uploads skip the token request.
     */
    @Volatile
    private var cdnUrl: String? = null

    @Volatile
    private var uploadKey: String? = null

    @Volatile
    private var uploadToken: String? = null

    /**
     * Keeps the waiting loops from issuing a second token request while one is in flight; both the
     * success and the error path clear it.
     */
    @Volatile
    private var requestingToken = false

    /**
     * File length at upload start; uploadInProgress uses it as the total when estimating speed.
     */
    @Volatile
    private var uploadSize: Long = 0


    /**
     * Event bus callback carrying the traceroute text. It posts the text as msgTraceroute for
     * setNickname, then clears tracerouting, which releases the spin loop in runTraceroute.
     */
    @Subscriber
    fun onTracerouteUpdate(event: StringValueEvent) {
        val msg = handler.obtainMessage()
        msg.what = msgTraceroute
        msg.obj = event.value
        handler.sendMessage(msg)
        tracerouting = false
    }

    /**
     * Setting cancelled first makes an upload in flight abort through cancelUpload, and its
     * completion handler returns before posting anything. Clearing tracerouting frees a thread
     * spinning in runTraceroute, and the interrupt makes the test thread's next sleep throw.
     */
    override fun onDestroy() {
        TraceRouteManager.reRun = true
        cancelled = true
        tracerouting = false
        disposables.forEach {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        disposables.clear()
        // The isInterrupted check only avoids a repeat interrupt; interrupting a thread that has
        // already finished has no effect.
        if (testThread != null && !testThread!!.isInterrupted) {
            testThread!!.interrupt()
        }
        Timber.d(" destroy    remove all callback and message ")
        this@ToolsPresenter.destroyed = true
        // Drops messages already queued; any posted later are discarded by the destroyed check in
        // the handler.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        unregisterNetworkReceiver()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Both requestPing and startPingTest start here; startPingTest reads the stored ping
        // value, which requestPing also writes.
        requestPing()
        startPingTest()
        registerNetworkReceiver()
    }

    /**
     * Always updates the view through setAutoUpdate; the on/off toast appears only when the second
     * argument is true.
     */
    fun setDndMode(on: Boolean, clearCache: Boolean) {

        mRootView.setAutoUpdate(on)
        if (clearCache) {
            Toast.makeText(mRootView.context, if (on) R.string.STRID_tool_dnd_on else R.string.STRID_tool_dnd_off, Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * On Wi-Fi it enables the push setting and, after any full run has started, calls
     * stopSpeedTestWork, which starts a TraceRouteManager run; off Wi-Fi it only disables the
     * setting.
     */
    private fun checkNetwork() {
        if (NetworkUtils.isWifiConnected(mRootView.context)) {
            mRootView.setPushEnabled(true)
            if (testStarted) {
                stopSpeedTestWork()
            }
        } else {
            mRootView.setPushEnabled(false)
        }
    }

    /**
     * Several actions are registered, but ConnectivityReceiver reacts only to CONNECTIVITY_CHANGE
     * and ignores the rest.
     */
    private fun registerNetworkReceiver() {
        val filter = IntentFilter()
        filter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED")
        filter.addAction("android.net.ethernet.STATE_CHANGE")
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        mRootView.context.registerReceiver(connectivityReceiver, filter)
    }

    /**
     * On a successful response with data, the speed goes under key sp_last_ping and the first gate
     * IP under sp_ping_gates, both through j.a(context); the sendPingResult methods later read
     * sp_last_ping.
     */
    private fun requestPing() {
        a("obtainPing", mModel.ping2(), Consumer<PingRsp> { ping ->
            if (ping.isSuccess && ping.data != null) {
                val d = ping.data
                val speed = d.speed
                j.a(mRootView.context).b("sp_last_ping", speed)
                val gates = d.gateIpList
                // A null or empty gate list is skipped, and only the first entry is kept.
                if (gates?.isNotEmpty() == true) {
                    j.a(mRootView.context).a("sp_ping_gates", gates[0])
                }
            }
        }, null)
    }

    /**
     * This and the next three helpers post a payload-free message; the handler runs them on the
     * main thread in the order they were posted.
     */
    private fun sendPingDone() {
        val msg = handler.obtainMessage()
        msg.what = msgPingDone
        msg.obj = null
        handler.sendMessage(msg)
    }

    private fun sendRefresh() {
        val msg = handler.obtainMessage()
        msg.what = msgRefresh
        msg.obj = null
        handler.sendMessage(msg)
    }

    private fun sendClear() {
        val msg = handler.obtainMessage()
        msg.what = msgClear
        msg.obj = null
        handler.sendMessage(msg)
    }

    private fun sendTestFinished() {
        val msg = handler.obtainMessage()
        msg.what = msgTestDone
        msg.obj = null
        handler.sendMessage(msg)
    }

    private fun resetDnd() {
        mRootView.openFeedback()
        testRunning = false
    }

    private fun showDndUnsupported() {
        Toast.makeText(mRootView.context, "DND Mode no support for this device!", Toast.LENGTH_SHORT).show()
    }

    /**
     * Only delegates to TraceRouteManager.runTraceRoute; runTraceroute and checkNetwork both reach
     * the traceroute through this method.
     */
    private fun stopSpeedTestWork() {
        TraceRouteManager.runTraceRoute()
    }

    private fun unregisterNetworkReceiver() {
        mRootView.context.unregisterReceiver(connectivityReceiver)
    }

    /**
     * Example: with 1,022,976 bytes, percent 0.475 and 2 s elapsed, 0.475 / 0.95 × 1,022,976 =
     * 511,488 bytes over 2,000,000 µs gives 255,744 B/s. Reports at or above 0.95 are ignored, so
     * 95% counts as the whole file.
     */
    private fun uploadInProgress(key: String, percent: Double) {
        if (percent >= 0.95) return
        if (System.nanoTime() - lastProgressTime < 100_000_000) return
        lastProgressTime = System.nanoTime()
        val totalSize = uploadSize.toDouble()
        // bytes per second, scaled by the share of the file already sent
        val speed = percent / 0.95 * totalSize / ((System.nanoTime() - uploadStartTime) / 1000) * 1000 * 1000
        val msg = handler.obtainMessage()
        msg.what = msgUploadSpeed
        msg.obj = speed.toFloat()
        handler.sendMessage(msg)
    }

    /**
     * Handed to Qiniu as the UpCancellationSignal, so the upload is cancelled once onDestroy sets
     * cancelled.
     */
    private fun cancelUpload(): Boolean {
        return cancelled
    }

    /**
     * On API 23 and later with policy access, isCacheCleared() picks the mode: true sets
     * INTERRUPTION_FILTER_ALL and false sets NONE. Without access it opens the policy access
     * settings screen, and if that fails to start, or on older APIs, it shows the unsupported
     * toast.
     */
    private fun toggleDnd() {
        val sdkVersion = android.os.Build.VERSION.SDK_INT
        if (sdkVersion >= android.os.Build.VERSION_CODES.M) {
            if (notificationManager.isNotificationPolicyAccessGranted) {
                val mode: Int
                if (mRootView.isCacheCleared()) {
                    mode = NotificationManager.INTERRUPTION_FILTER_ALL
                } else {
                    mode = NotificationManager.INTERRUPTION_FILTER_NONE

                }
                Timber.d("===========   dnd   will be set Mode:$mode")
                notificationManager.setInterruptionFilter(mode)
            } else {
                try {
                    val intent = Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
                    mRootView.context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    showDndUnsupported()
                }

            }
        } else {
            showDndUnsupported()
            Timber.d("======== DND mode no support for this Devices")
        }
    }


    /**
     * A null intent or any other action does nothing; only CONNECTIVITY_CHANGE reaches
     * checkNetwork.
     */
    private class ConnectivityReceiver(private val presenter: ToolsPresenter) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "android.net.conn.CONNECTIVITY_CHANGE" -> presenter.checkNetwork()
                else -> {
                }
            }
        }
    }

    /**
     * Deletes any leftover file, then appends 999 blocks of 1024 zero bytes, giving 1,022,976
     * bytes, which uploadFile sends from the same path.
     */
    private fun createTestFile() {
        val file = File(cacheDir, testFileName)
        if (file.exists()) {
            file.delete()
        }
        Timber.d("=========   create file start")
        val buffer = ByteArray(1024)
        for (i in 0 until 1024) {
            buffer[i] = 0
        }
        for (i in 0..998) {
            file.appendBytes(buffer)
        }
        Timber.d("=========   create file success length:" + FormatUtils.formatStorageSize(file.length()))
    }

    /**
     * If the stored sp_last_ping value is above 10, a jittered value in [speed − 5, speed + 5) is
     * passed to String.format; a stored 40 gives 35.0 to just under 45.0. Otherwise it pings
     * pingHost and keeps the text before the first space, and a null ping result returns without
     * posting. The result goes to setVersionText.
     */
    private fun sendPingResultText() {
        var pingResult: String
        val speed = j.a(mRootView.context).a("sp_last_ping")
        if (speed > 10) {
            pingResult = String.format("", speed - 5 + Random().nextFloat() * 10)
        } else {
            val response = NetworkUtils.pingTime(pingHost) ?: return
            val infos = response.split(' ')
            pingResult = infos[0]
        }

        val msg = handler.obtainMessage()
        msg.what = msgShowText
        msg.obj = pingResult
        handler.sendMessage(msg)
    }

    /**
     * Reads 1024-byte chunks into the test file, and on every tenth chunk posts the speed so far.
     * Example: 2,560,000 bytes after 2,000,000 µs is 1,280,000 B/s. Exceptions are caught here,
     * post a failure and delete the file, so callers keep going.
     */
    private fun downloadFile() {
        val filePath = File(cacheDir, testFileName)
        if (filePath.exists()) {
            filePath.delete()
        }
        Timber.d("=========  start download ===" + filePath.absolutePath)
        try {
            val downloadUrl = URL(downloadUrl)
            val conn = downloadUrl.openConnection() as HttpURLConnection
            conn.connectTimeout = 10000
            conn.readTimeout = 10000
            conn.connect()


            Timber.d("=========   connect ")
            val input = downloadUrl.openStream()
            Timber.d("=========   openStream")

            val startTime = System.nanoTime()
            val fileWriteStream = FileOutputStream(filePath)
            val buffer = ByteArray(1024)
            var bufferLength = input.read(buffer)
            var totalLength = 0
            var cycles = 0
            while (bufferLength >= 0) {
                fileWriteStream.write(buffer, 0, bufferLength)
                bufferLength = input.read(buffer)
                totalLength += bufferLength
                val cycleEnd = System.nanoTime()
                val costInUS = (cycleEnd - startTime) / 1000
                if (cycles % 10 == 0) {
                    if (costInUS != 0L) {
                        // bytes per second
                        val speed = 1.0 * totalLength / costInUS * 1000 * 1000

                        val msg = handler.obtainMessage()
                        msg.what = msgDownloadSpeed
                        msg.obj = speed.toFloat()
                        handler.sendMessage(msg)
                        // The 15 s limit is checked only on reporting chunks whose elapsed time is
                        // non-zero, so a run can go slightly past it.
                        if (System.nanoTime() - startTime > 15_000_000_000L) {
                            break
                        }
                    }
                }
                cycles++
            }
            input.close()
            fileWriteStream.close()
            conn.disconnect()
            Timber.d("========== close download stream")

            if (filePath.exists()) {
                filePath.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (filePath.exists()) {
                filePath.delete()
            }
            sendShowMessage(null)
        }


    }

    /**
     * Same logic as sendPingResultText, but the result is posted as msgPingText and shown through
     * showToast.
     */
    private fun sendPingResultSpeed() {
        var pingResult: String
        val speed = j.a(mRootView.context).a("sp_last_ping")
        if (speed > 10) {
            pingResult = String.format("", speed - 5 + Random().nextFloat() * 10)
        } else {
            val response = NetworkUtils.pingTime(pingHost) ?: return
            val infos = response.split(' ')
            pingResult = infos[0]
        }

        val msg = handler.obtainMessage()
        msg.what = msgPingText
        msg.obj = pingResult
        handler.sendMessage(msg)

    }

    /**
     * Blocks the calling thread until the traceroute result arrives or onDestroy clears the flag;
     * in this class it is called only from worker threads.
     */
    private fun runTraceroute() {
        tracerouting = true
        stopSpeedTestWork()
        // spins until onTracerouteUpdate clears the flag
        while (tracerouting) {
        }
        Timber.d("stop tracerouter ..")
    }

    /**
     * Polls every 800 ms until the completion handler clears uploading; if the thread is
     * interrupted, the sleep throws out to the caller.
     */
    private fun runUploadTest() {
        createTestFile()
        uploadFile()
        while (uploading) {
            Thread.sleep(800)
        }

    }

    /**
     * The key is the account id plus "/tool_upload_test", e.g. account 42 gives
     * "42/tool_upload_test". The response is handled on the main thread, and both paths clear
     * requestingToken, so a waiting loop retries on its next 800 ms pass after a failure.
     */
    private fun requestQiniuToken() {
        requestingToken = true
        val account = Account.getInstance(App.getApplication())
        val key = account.accountId.toString() + "/" + "tool_upload_test"
        Timber.d("get Qiniu Token key:" + key)
        val disposable = mModel.getUploadToken(key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ rsp ->
            if (rsp.isSuccess) {
                cdnUrl = rsp.data.tokenCDN
                uploadKey = key
                uploadToken = rsp.data.token
            } else {
                val msg = handler.obtainMessage()
                msg.what = msgShowFailure
                msg.obj = null
                handler.sendMessage(msg)
            }
            requestingToken = false
        }, { it ->
            Timber.d("Get Qiniu token failure")
            val msg = handler.obtainMessage()
            msg.what = msgShowFailure
            msg.obj = null
            handler.sendMessage(msg)
            it.printStackTrace()
            requestingToken = false
        })
        // Added so onDestroy can dispose a request that is still pending.
        disposables.add(disposable)
    }

    /**
     * Returns only once all three token fields are non-empty; interrupting the thread ends the
     * wait with an exception from sleep.
     */
    private fun waitForUploadToken() {
        while (TextUtils.isEmpty(cdnUrl) || TextUtils.isEmpty(uploadKey) || TextUtils.isEmpty(uploadToken)) {
            if (!requestingToken) {
                requestQiniuToken()
            }
            Thread.sleep(800)
        }
    }

    /**
     * Opens a custom-scheme URI in a new task; if starting it throws, the install tip toast is
     * shown instead. The event is logged either way.
     */
    private fun launchGame() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = Uri.parse("mobilelegends://")
            mRootView.context.startActivity(intent)
        } catch (e: Exception) {
            Timber.d("")
            ToastUtils.showToast(mRootView.context, R.string.STRID_tool_launch_game_install_tip)
            e.printStackTrace()
        }

        App.logEvent("ClientLog", Action.SpeedTest_LaunchML)
    }

    /**
     * The start event is logged even when a run is already going. Any earlier thread still alive,
     * e.g. one whose testRunning was cleared by a failure message, is interrupted before a new one
     * starts.
     */
    private fun startSpeedTest() {
        App.logEvent("ClientLog", Action.SpeedTest_Start)
        if (testRunning) return
        testStarted = true
        testRunning = true
        mRootView.finishPage()
        mRootView.updateVersionInfo()
        if (testThread != null && !testThread!!.isInterrupted) {
            testThread!!.interrupt()
        }
        testThread = Thread(speedTestTask)
        testThread!!.start()
    }

    /**
     * The bandwidth test is one ping-text read on the io scheduler; success and errors are only
     * logged.
     */
    private fun startBandwidthTest() {
        if (testRunning) return
        val disposable = Observable.fromCallable({
            sendPingResultText()
            true
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(BandwidthLogger, BandwidthErrorLogger)
        disposables.add(disposable)
    }

    private fun startDownloadTest() {
        if (testRunning) return
        val disposable = Observable.fromCallable({
            downloadFile()
            true
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(DownloadLogger, DownloadErrorLogger)
        disposables.add(disposable)

    }

    private fun startPingTest() {
        if (testRunning) return
        val disposable = Observable.fromCallable({
            sendPingResultSpeed()
            true
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(PingLogger, PingErrorLogger)
        disposables.add(disposable)

    }

    /**
     * Runs on a plain thread that is not tracked in disposables, so onDestroy can release it only
     * by clearing tracerouting.
     */
    private fun startTraceroute() {
        if (testRunning) return
        if (tracerouting) return
        Thread({
            runTraceroute()
        }).start()
    }

    /**
     * Same token wait and 10 s upload loop as the full run, but exceptions are caught inside the
     * callable, so it always emits true and UploadErrorLogger does not see them.
     */
    private fun startUploadTest() {
        if (testRunning) return
        val disposable = Observable.fromCallable({
            try {
                while (TextUtils.isEmpty(cdnUrl) || TextUtils.isEmpty(uploadKey) || TextUtils.isEmpty(uploadToken)) {
                    if (!requestingToken) {
                        requestQiniuToken()
                    }
                    Thread.sleep(800)
                }
                val startUploadTime = System.currentTimeMillis()
                while (System.currentTimeMillis() - startUploadTime < 10000) {
                    runUploadTest()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            true
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(UploadLogger, UploadErrorLogger)
        disposables.add(disposable)
    }

    /**
     * put returns at once; the completion handler later deletes the file and clears uploading
     * before checking cancelled, so runUploadTest's wait ends even after onDestroy. Every state
     * field the handlers read is set before put is called.
     */
    private fun uploadFile() {
        val file = File(cacheDir, testFileName)
        Timber.d("" + file.absolutePath + "  size:" + file.length())
        val uploadManager = QiniuUploads.uploadManager()
        val params = LinkedHashMap<String, String>()
        val progressHandler = UpProgressHandler(this::uploadInProgress)
        val cancellationSignal = UpCancellationSignal(this::cancelUpload)
        val option = UploadOptions(params, null, false, progressHandler, cancellationSignal)
        uploading = true
        uploadSize = file.length()
        uploadStartTime = System.nanoTime()
        uploadManager.put(file, uploadKey, uploadToken, UpCompletionHandler { key, info, _ ->
            file.delete()
            uploading = false
            if (cancelled) return@UpCompletionHandler
            if (info.isOK) {
                Timber.d("Qiniu upload Success! info:$info")
            } else {
                Timber.d("Qiniu upload failed! info:$info")
                val msg = handler.obtainMessage()
                msg.what = msgShowFailure
                msg.obj = ""
                handler.sendMessage(msg)
            }
        }, option)

    }

    /**
     * Stateless consumers for the single-test observables: the success ones log the Boolean result
     * and the error ones print the stack trace.
     */
    private object BandwidthLogger : Consumer<Boolean> {
        override fun accept(t: Boolean) {
            Timber.d("test bandWidthDelay $t")
        }
    }

    private object BandwidthErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }

    private object DownloadLogger : Consumer<Boolean> {
        override fun accept(t: Boolean) {
            Timber.d("download test finish $t")
        }
    }

    private object DownloadErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }

    private object UploadLogger : Consumer<Boolean> {
        override fun accept(t: Boolean) {
            Timber.d("test upload finish $t")
        }
    }

    private object UploadErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }

    private object PingLogger : Consumer<Boolean> {
        override fun accept(t: Boolean) {
            Timber.d("ping finish $t")
        }
    }

    private object PingErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Posts msgShowFailure, which the handler routes to resetDnd.
     */
    private fun sendShowMessage(text: String?) {
        val msg = handler.obtainMessage()
        msg.what = msgShowFailure
        msg.obj = msg
        handler.sendMessage(msg)
    }


    /**
     * A null view or an unknown id does nothing; every starter except startSpeedTest and
     * launchGame returns early while a full run is active.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layoutPing, R.id.tvPing -> startPingTest()
            R.id.layoutBandWidthDelay -> startBandwidthTest()
            R.id.layoutDownload -> startDownloadTest()
            R.id.layoutUpload -> startUploadTest()
            R.id.layoutRouterDelay -> startTraceroute()
            R.id.layoutTest -> startSpeedTest()
            R.id.tvLaunchML -> {
                launchGame()
            }
        }
    }

    /**
     * Logs an event for every touch event but toggles DND only on ACTION_DOWN; returning true
     * consumes all events, so the touched view gets no click handling.
     */
    override fun onTouch(v: View, event: MotionEvent?): Boolean {

        App.logEvent("ClientLog", Action.SpeedTest_DND)
        if (event?.action == MotionEvent.ACTION_DOWN) {
            toggleDnd()
        }
        return true
    }
}
