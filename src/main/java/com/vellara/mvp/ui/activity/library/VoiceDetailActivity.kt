/*
 * Shows a hero's voice lines split into one tab per recognised language, plus an avatar and a
 * header image set through view callbacks. The setup method stores the hero id from the intent on
 * j_2, fills the language-name table, then calls loadHeroInfo, bindToolbar and loadVoices on it.
 * showVoices groups the voices it receives by language code, builds one VoiceFragment per known
 * code and opens the tab asked for by extra_lan_index. Every later tab switch logs an event.
 */
package com.vellara.mvp.ui.activity.library

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.di.library.DaggerVoiceDetailComponent
import app.hero.VoiceListView
import com.bumptech.glide.GenericTransitionOptions
import com.jess.arms.application.f_2
import com.jess.arms.http.imageloader.glide.c_2
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import com.vellara.app.utils.ThemeUtils
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.hero.library.Voice
import com.vellara.mvp.presenter.library.VoiceDetailPresenter
import com.vellara.mvp.ui.activity.hero.HeroDetailActivity
import com.vellara.mvp.ui.fragment.library.VoiceFragment
import com.vellara.mvp.ui.widget.tablayout.TabLayoutHelper
import kotlinx.android.synthetic.main.activity_voice_detail.*

class VoiceDetailActivity : f_2<VoiceDetailPresenter>(), VoiceListView {
    // One VoiceFragment per language tab, in the same order as the titles passed to the adapter in
    // showVoices.
    private val fragments: MutableList<Fragment?> = ArrayList()
    // Maps language codes to display names; only codes present here get a tab in showVoices.
    private val languageNames = HashMap<String, String>()
    override fun getContext(): Context {
        return this
    }

    override fun showTitle(title: String?) {
        setTitle(title)
    }

    override fun showAvatar(url: String?) {
        // Fades the avatar in; the calls below configure the request, and into(imgAvatar) starts
        // the load.
        val request = c_2.a(this).load(url).transition(GenericTransitionOptions.with(R.anim.fade_in))
        request.a(com.jess.arms.http.imageloader.glide.a(this, Int.MAX_VALUE, 0, com.jess.arms.e.a.a(this, 2f), Color.WHITE, 15))
        request.b(R.drawable.icon_header_default2)
        request.a(R.drawable.icon_header_default2)
        request.into(imgAvatar)
    }

    override fun g(message: String) {}

    override fun a1(): Boolean {
        return false
    }

    override fun a(savedInstanceState: Bundle?) {
        // A missing hero id extra reads as 0.
        val heroIndex = intent.getIntExtra("intent_param_hero_id", 0)
        j_2!!.heroIndex = heroIndex
        // Filled before loadVoices is called, because showVoices drops from the tabs any code
        // missing from this table.
        languageNames.put("jp", getString(R.string.STRID_voice_japanese))
        languageNames.put("en", getString(R.string.STRID_voice_english))
        languageNames.put("br", getString(R.string.STRID_voice_br))
        languageNames.put("tr", getString(R.string.STRID_voice_tr))
        j_2?.let {
            it.loadHeroInfo()
            it.bindToolbar(toolbar)
            it.loadVoices()
        }
        imgAvatar.setOnClickListener(j_2!!.avatarClickListener)
    }

    override fun a(appComponent: com.jess.arms.b.a.a) {
        DaggerVoiceDetailComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this)
    }

    override fun b(savedInstanceState: Bundle?): Int {
        return R.layout.activity_voice_detail
    }

    override fun showVoiceName(voiceName: String?) {
        tvHeroName.text = voiceName
    }

    override fun setVoiceCount(heroCount: Int) {
        // Passes the received value straight to HeroDetailActivity.start.
        HeroDetailActivity.start(this, heroCount)
    }

    override fun setPlayState(imageRes: Int, width: Int, height: Int) {
        // Only the height is applied to the view; the width goes to the image request below.
        val layoutParams = imgHeader.layoutParams
        layoutParams.height = height
        imgHeader.layoutParams = layoutParams
        // Half alpha dims the header in night mode.
        imgHeader.alpha = if (ThemeUtils.isNightMode) 0.5f else 1f
        val request = c_2.a(this).load(imageRes)
        request.b(R.drawable.shape_trans)
        val transitioned = request.transition(GenericTransitionOptions.with(R.anim.fade_in))
        transitioned.a(width, height)
        transitioned.into(imgHeader)
    }

    override fun showVoices(voiceList: List<Voice>) {
        val languages: MutableList<String?> = ArrayList()
        val langCodes: MutableList<String?> = ArrayList()
        val voicesByLan: MutableMap<String?, ArrayList<Voice>> = HashMap()
        // Groups in first-seen order: for codes [jp, empty, fr, jp] the map holds jp with 2
        // voices, en with 1 and fr with 1, and the tabs are jp then en, since fr has no display
        // name.
        for (voice in voiceList) {
            // Voices without a language count as English
            val lan = if (TextUtils.isEmpty(voice.lan)) "en" else voice.lan!!
            val list: ArrayList<Voice>
            if (!voicesByLan.containsKey(lan)) {
                list = ArrayList()
                voicesByLan[lan] = list
            } else {
                list = voicesByLan[lan]!!
            }
            list.add(voice)
            // langCodes and languages grow together, so index i in one matches index i in the
            // other and the fragment built for it.
            if (!langCodes.contains(lan) && languageNames.containsKey(lan)) {
                langCodes.add(lan)
                languages.add(languageNames[lan]!!)
            }
        }
        // Each fragment gets the hero id, its language code and that language's voice list as a
        // serializable argument.
        languages.forEachIndexed { index, _ ->
            val fragment: Fragment = VoiceFragment()
            val bundle = Bundle()
            bundle.putInt("intent_param_hero_id", j_2!!.heroIndex)
            bundle.putString("extra_lan", langCodes[index])
            bundle.putSerializable("extra_voices", voicesByLan[langCodes[index]])
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        val selectedLan = intent.getIntExtra("extra_lan_index", 0)
        // Out-of-range indexes fall back to the first tab: with two tabs, 2 or -1 opens tab 0.
        val index = if (selectedLan < 0 || selectedLan >= languages.size) 0 else selectedLan
        viewPager.adapter = com.jess.arms.a.c_2(supportFragmentManager, fragments, languages.toTypedArray())
        // The adapter is set first so the tabs are built from its titles; false stops the tabs
        // refreshing on later adapter changes.
        tabLayout.setupWithViewPager(viewPager, false)
        // false jumps to the chosen tab without a scroll animation.
        viewPager.setCurrentItem(index, false)
        TabLayoutHelper.setTabTextColors(tabLayout)
        // Added after setCurrentItem, so opening on the chosen tab is not logged as a language
        // switch.
        viewPager.addOnPageChangeListener(LanguageSwitchListener())
    }

    // Nested without inner, so it holds no reference to the activity; each page selection logs
    // Voice_Detail_Lan.
    private class LanguageSwitchListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            App.logEvent("ClientLog", Action.Voice_Detail_Lan)
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    companion object {
        @JvmStatic
        fun start(context: Context, heroId: Int, langIndex: Int) {
            val intent = Intent(context, VoiceDetailActivity::class.java)
            intent.putExtra("isInitToolbar", true)
            intent.putExtra("intent_param_hero_id", heroId)
            intent.putExtra("extra_lan_index", langIndex)
            context.startActivity(intent)
            // The open event is logged right after startActivity, once per call.
            App.logEvent("ClientLog", Action.Voice_Detail)
        }
    }
}
