package com.vellara.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.di.component.DaggerExploreComponent
import app.channel.WorldUserView
import com.jess.arms.application.f_2
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import com.vellara.app.utils.ThemeUtils
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.WorldUser
import com.vellara.mvp.presenter.ExplorePresenter
import com.vellara.mvp.ui.activity.user.UserHomePageActivity
import com.vellara.mvp.ui.adapter.WorldUserAdapter
import kotlinx.android.synthetic.main.activity_explore.*
import me.haowen.soulplanet.view.SoulPlanetsView

class ExploreActivity : f_2<ExplorePresenter>(), WorldUserView, SoulPlanetsView.c_2 {

    private val handler = Handler()
    private var tickRunnable: Runnable? = null
    private var remainingSeconds: Int = 0
    private val users: MutableList<WorldUser> = mutableListOf()

    internal lateinit var adapter: WorldUserAdapter

    override fun a(appComponent: com.jess.arms.b.a.a) {
        DaggerExploreComponent.builder()
                .setAppComponent(appComponent)
                .setExploreModule(this)
                .build()
                .inject(this)
    }

    override fun b(savedInstanceState: Bundle?): Int {
        return R.layout.activity_explore
    }

    override fun a(savedInstanceState: Bundle?) {
        setTitle(R.string.STRID_explore)
        if (ThemeUtils.isDarkTheme) {
            toolbar_title.setTextColor(ContextCompat.getColor(this, R.color.white90))
        }
        mPresenter?.loadRandomUsers()

        // Logs one slide event per drag gesture
        var isNewTrack = false
        // The listener returns false so the view still receives every touch for its own dragging.
        tagCloudView.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_MOVE) {
                if (!isNewTrack) {
                    App.logEvent("ClientLog", Action.ExploreSlide)
                }
                // The flag is set on every move but only its first move per gesture logs; lifting
                // the finger starts a new gesture.
                isNewTrack = true
            } else if (event?.action == MotionEvent.ACTION_UP) {
                isNewTrack = false
            }
            return@setOnTouchListener false
        }
    }

    override fun g(message: String) {
    }

    override fun a(parent: ViewGroup?, view: View?, position: Int) {
        // Guards against a tap on a position the current list no longer holds.
        if (users.size <= position) return
        UserHomePageActivity.start(this, users[position].accountId)
        App.logEvent("ClientLog", Action.Explore_UserHomePage)
    }

    override fun showWorldUserName(count: String) {
        layoutLive.visibility = View.VISIBLE
        tvMembers.text = count
    }

    override fun showWorldUserCount(number: Int) {
        layoutTime.visibility = View.VISIBLE
        remainingSeconds = number

        // Ticks once per second, showing minutes and seconds padded to two digits, e.g. 125
        // becomes 02:05.
        tickRunnable = Runnable {
            val minute = remainingSeconds / 60
            val sec = remainingSeconds % 60

            tvMinutes.text = if (minute < 10) "0$minute" else minute.toString()
            tvSeconds.text = if (sec < 10) "0$sec" else sec.toString()

            // At zero a refresh loads new users, but the countdown keeps going: the value drops
            // below zero and the runnable posts itself again.
            if (remainingSeconds == 0) {
                handler.removeCallbacks(tickRunnable)
                tickRunnable = null
                mPresenter?.loadRandomUsers()
            }
            remainingSeconds--
            handler.postDelayed(tickRunnable, 1000)

        }
        handler.postDelayed(tickRunnable, 1000)

    }

    override fun onDestroy() {
        // Removes any pending tick so the runnable does not run after the activity is gone.
        tickRunnable?.let {
            handler.removeCallbacks(it)
        }
        super.onDestroy()
    }

    override fun onPause() {
        tagCloudView.setPauseRender(true)
        super.onPause()
        arrayOf(
                R.drawable.icon_bt_l1,
                R.drawable.icon_bt_l2,
                R.drawable.icon_bt_l3,
                R.drawable.icon_bt_l4,
                R.drawable.icon_bt_l5,
                R.drawable.icon_bt_l6,
                R.drawable.icon_bt_l7
        ).forEach {
            // Drawables loaded from one resource can share state, so this resets the shared alpha
            // of these icons to fully opaque.
            ContextCompat.getDrawable(this, it)?.alpha = 255
        }
    }

    override fun onResume() {
        tagCloudView.setPauseRender(false)
        super.onResume()
    }

    override fun showWorldUsers(users: MutableList<WorldUser>) {
        // A private copy is kept so taps index the same list the adapter was built from.
        this.users.clear()
        this.users.addAll(users)
        adapter = WorldUserAdapter(users)
        tagCloudView.setAdapter(adapter)
        tagCloudView.setOnTagClickListener(this)
    }

    companion object Launcher {
        @JvmStatic
        fun startActivity(context: Context) {
            val intent = Intent(context, ExploreActivity::class.java)
            intent.putExtra("isInitToolbar", true)

            context.startActivity(intent)
        }
    }
}
