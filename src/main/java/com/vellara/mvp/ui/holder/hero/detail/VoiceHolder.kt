/*
 * Shows a hero's voice section and hosts a VoiceFragment with the voice list inside the frameVoice
 * container. bind stores the context, list, hero id and activity, and sizes the frame to one
 * itemHeight per voice. It must run before showVoices or a tap on imgVoice, because context and
 * activity are lateinit. showVoices removes any earlier fragment, picks a new UUID tag and posts a
 * task that adds the fragment 80 ms later; hideVoices cancels that task and removes the fragment
 * with the current tag.
 */
package com.vellara.mvp.ui.holder.hero.detail

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.jess.arms.base.BaseHolder
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.comm.Topic
import com.vellara.mvp.model.entity.hero.library.Voice
import com.vellara.mvp.ui.activity.hero.HeroDetailActivity
import com.vellara.mvp.ui.activity.library.VoiceDetailActivity
import com.vellara.mvp.ui.fragment.library.VoiceFragment
import timber.log.Timber
import java.util.UUID

class VoiceHolder(val containerView: View) : com.jess.arms.application.j<Topic>(containerView) {

    private lateinit var context: Context
    private var voices: ArrayList<Voice>? = null
    private var heroId = 0
    private lateinit var activity: HeroDetailActivity
    private val itemHeight: Int = com.jess.arms.e.a.a(containerView.context, 48f)

    init {
        containerView.findViewById<ImageView>(R.id.imgVoice).setOnClickListener(::showAllVoice)
    }

    private fun showAllVoice(v: View) {
        App.logEvent("ClientLog", Action.Hero_Detail_Voice)
        VoiceDetailActivity.start(context, heroId, 0)
    }

    override fun a(data: Topic, position: Int) {
    }

    fun bind(heroId: Int, voices: ArrayList<Voice>?, activity: HeroDetailActivity) {
        this.context = containerView.context
        this.voices = voices
        this.heroId = heroId
        this.activity = activity
        updateVoiceLayout()
    }

    private fun updateVoiceLayout() {
        if (voices.isNullOrEmpty()) {
            Timber.d("no voice")
            containerView.findViewById<LinearLayout>(R.id.layoutVoice).visibility = View.VISIBLE
            return
        }
        containerView.findViewById<LinearLayout>(R.id.layoutVoice).visibility = View.VISIBLE
        val lp = containerView.findViewById<FrameLayout>(R.id.frameVoice).layoutParams
        // With three voices the frame becomes three itemHeights tall; an empty or null list
        // returns above and leaves the height unchanged.
        lp.height = voices!!.size * itemHeight
        containerView.findViewById<FrameLayout>(R.id.frameVoice).layoutParams = lp
    }

    private var uuid = ""
    /**
     * Handler() with no arguments uses the looper of the thread that constructs the holder, and
     * the show task runs there.
     */
    private val handler = Handler()

    fun showVoices() {
        scheduleVoiceFragment()
    }

    fun hideVoices() {
        removeVoiceFragment()
    }

    private fun removeVoiceFragment() {
        handler.removeCallbacks(showFragmentTask)
        // An empty tag means nothing was ever scheduled, so the method ends before touching the
        // lateinit activity.
        if (TextUtils.isEmpty(uuid)) return
        val fm = activity.supportFragmentManager
        val fragment = fm.findFragmentByTag(uuid) ?: return
        val tx = fm.beginTransaction()
        tx.remove(fragment)
        tx.commit()
    }

    private fun scheduleVoiceFragment() {
        if (voices.isNullOrEmpty()) {
            Timber.d("no voice")
            return
        }
        removeVoiceFragment()
        // The delayed task and later removals both read this tag, so only the latest fragment can
        // be found again.
        uuid = UUID.randomUUID().toString()
        handler.postDelayed(showFragmentTask, 80)
    }

    private val showFragmentTask = Runnable {
        // Skips the add if the container cannot be found in this item's view when the task runs.
        if (containerView.findViewById<View>(com.vellara.mobile.R.id.frameVoice) == null) {
            return@Runnable
        }
        val fragment = VoiceFragment()
        val args = Bundle()
        args.putInt("intent_param_hero_id", heroId)
        args.putSerializable("extra_voices", voices)
        args.putBoolean("extra_show_set_ringtone", false)
        fragment.arguments = args
        try {
            val tx = activity.supportFragmentManager.beginTransaction()
            tx.replace(com.vellara.mobile.R.id.frameVoice, fragment, uuid)
            tx.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
