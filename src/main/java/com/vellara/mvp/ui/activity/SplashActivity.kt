/*
 * Runs the splash screen: it may hand a push notification to its route handler, then schedules the
 * startup steps and shows the splash image. When launched from a push message, it looks up the
 * route's PushHandler class and closes itself if that handler shows the content in the app or if
 * MainActivity is already running. Otherwise it posts finishSetup after one second and retry after
 * thirty seconds to j_2. Every delayed step shares one main-thread handler, so onBackPressed and
 * onDestroy cancel them together. showNewsEnd opens a retry dialog whose button calls
 * resetAttempts.
 */
package com.vellara.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import app.di.component.DaggerSplashComponent
import app.channel.NewsView
import com.jess.arms.application.f_2
import com.jess.arms.b.a.a
import com.jess.arms.e.d_2
import com.jess.arms.http.imageloader.glide.c_2
import com.jess.arms.mvp.g_2
import com.vellara.app.localData.GCV
import com.vellara.app.push.PushHandler
import com.vellara.app.push.RouteRegistry
import com.vellara.app.utils.CommonDialog
import com.vellara.app.utils.ThemeUtils
import com.vellara.mobile.R
import com.vellara.mvp.presenter.SplashPresenter
import kotlinx.android.synthetic.main.activity_splash.*
import timber.log.Timber

class SplashActivity : f_2<SplashPresenter>(), NewsView {

    /**
     * Owns every delayed callback posted here; removeCallbacksAndMessages(null) cancels all of
     * them at once.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * 超时后的重试提示窗口
     */
    private var dialog: CommonDialog? = null

    override fun showNewsLoading() {
        // The delay before navigateNext depends on the stored "sp_device_info" value: 3000 ms when
        // it is empty, 500 ms otherwise.
        val miscData = d_2.a(getActivity(), "sp_device_info")
        if (TextUtils.isEmpty(miscData)) {
            Timber.d("MBCOMICS: miscData 为空 ，3秒后登录")
            handler.postDelayed({
                j_2?.navigateNext()
            }, 3000)
        } else {
            Timber.d("MBCOMICS: miscData 不为空 ，500毫秒后登录")
            handler.postDelayed({
                j_2?.navigateNext()
            }, 500)
        }
    }

    override fun J() {
        finish()
    }

    override fun M() {
        g_2.a(this)
    }

    override fun W() {
        g_2.c(this)
    }

    override fun g(message: String) {

    }

    override fun a(savedInstanceState: Bundle?) {
        ThemeUtils.applyTheme(getActivity())

        // Only launches that carry the "google.message_id" extra, as Firebase Cloud Messaging
        // notifications do, take the push branch.
        if (intent != null && intent.hasExtra("google.message_id")) {
            val route = RouteRegistry.parseRoute(intent!!.getStringExtra("route"))
            val clz = RouteRegistry.getRouteClass(route)
            if (clz != null) {
                // Inside this block the local handler hides the Handler field. The route class
                // needs a no-argument constructor, or newInstance throws.
                val handler = clz.newInstance() as PushHandler
                handler.prepare()
                if (handler.showInApp(this)) {
                    onBackPressed()
                    return
                }
            }
            // A push that no handler displayed still closes the splash when MainActivity is
            // already running, so startup is not run a second time.
            if (MainActivity.isRunning) {
                onBackPressed()
                return
            }
        }

        /* config未全部加载时延时重试 */
        val configCache = GCV.getInstance()
        // Both branches schedule the same two steps: finishSetup with com.jess.arms.a.n.a.c after
        // 1 s, and retry after 30 s, unless the handler is cleared first.
        if (!configCache.isAllConfigLoaded) {
            handler.postDelayed({ j_2?.retry() }, 30000)
            handler.postDelayed({ j_2?.finishSetup(com.jess.arms.a.n.a.c) }, 1000)
        } else {
            showNewsError()
        }

        if (intent != null) {
            // Any deep-link uri is only logged here and does not change the startup path.
            val uri = intent.data
            if (uri != null) {
                // 获取到 查询参数
                val scheme = uri.scheme
                val host = uri.host
                val query = uri.query
                Timber.d("MBCOMICS2:scheme:%s   host=%s query=%s", scheme, host, query)
            }
        }

        // The splash URL is loaded into imgSplash, and R.drawable.splash_content is passed to both
        // builder calls.
        c_2.a(getActivity()).load(GCV.getSplashUrl()).apply {
            b(R.drawable.splash_content)
            a(R.drawable.splash_content)
        }.into(imgSplash)
    }

    override fun b(savedInstanceState: Bundle?): Int {
        return R.layout.activity_splash
    }

    override fun a(appComponent: a) {
        val builder = DaggerSplashComponent.builder() //如找不到该类,请编译一下项目
        builder.setAppComponent(appComponent)
        builder.setModule(this)
        builder.build().inject(this)
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun onBackPressed() {
        // Clears pending retry and finishSetup callbacks before leaving, so none runs after exit;
        // the push branch of a also closes the screen through here.
        this.handler.removeCallbacksAndMessages(null)
        if (dialog?.isVisible == true) {
            dialog?.dismiss()
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        this.handler.removeCallbacksAndMessages(null)
    }

    override fun showNewsError() {
        // The posts run in order of delay, not of code: finishSetup fires at 1000 ms, then retry
        // at 30000 ms.
        handler.postDelayed({
            j_2?.retry()
        }, 30000)//30秒
        handler.postDelayed({ j_2?.finishSetup(com.jess.arms.a.n.a.c) }, 1000)
    }

    /**
     * 超时后提示用户重试
     */
    override fun showNewsEnd() {
        // The dialog is kept in the field so onBackPressed can dismiss it while it is visible.
        dialog = CommonDialog(this).apply {
            setContent(R.string.STRID_tip_warning_title, R.string.STRID_app_over_time, R.string.STRID_retry,
                    View.OnClickListener {
                        this@SplashActivity.j_2?.resetAttempts()
                    }, false)
        }
        dialog!!.show(supportFragmentManager, null)
    }
}
