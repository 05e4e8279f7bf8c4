/*
 * Hosts two pages, wallpapers and voices, in a ViewPager with tabs, and builds them from the
 * launching intent. The setup method puts the hero id extra into the wallpaper page's arguments
 * and uses the tab index extra to pick the current page. onNewIntent stores the new intent and
 * reruns that setup. The companion builders always put a hero id but put a tab index only when it
 * is 0 or 1. Each page change logs an event chosen from the starting tab and the new position.
 */
package com.vellara.mvp.ui.activity.library

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.di.library.DaggerLibraryComponent
import app.hero.LibraryListView
import com.jess.arms.application.c_2
import com.jess.arms.application.f_2
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import com.vellara.app.utils.ThemeUtils
import com.vellara.mobile.R
import com.vellara.mvp.presenter.library.LibraryPresenter
import com.vellara.mvp.ui.activity.search.SearchAllActivity
import com.vellara.mvp.ui.fragment.library.HeroesFragment
import com.vellara.mvp.ui.fragment.library.WallpaperFragment
import com.vellara.mvp.ui.widget.tablayout.TabLayoutHelper
import kotlinx.android.synthetic.main.activity_library.*

class LibraryActivity : f_2<LibraryPresenter>(), LibraryListView {
    // Tab the activity was opened on, read from the extra_tab_index extra; page swipes never
    // update it, so checkFirstTab reports the starting tab, not the current one.
    private var selectedTab = 0
    private val fragments: MutableList<Fragment> = ArrayList()
    // Titles for the two pages, in the same order as fragments; they are filled in the setup
    // method before the adapter is built.
    private val tabTitles = arrayOfNulls<CharSequence>(2)

    override fun g(message: String) {}

    override fun a(savedInstanceState: Bundle?) {
        val wallpaperFragment: Fragment = WallpaperFragment()
        // Only the wallpaper page gets the hero id; launch always puts this extra, so pages opened
        // through start or startWallpaper get hero id 0.
        if (intent != null && intent.hasExtra("intent_param_hero_id")) {
            val heroId = intent!!.getIntExtra("intent_param_hero_id", 0)
            val args = Bundle()
            args.putInt("intent_param_hero_id", heroId)
            wallpaperFragment.arguments = args
        }
        // Clearing first keeps the list at exactly two pages when the setup reruns from
        // onNewIntent.
        fragments.clear()
        fragments.add(wallpaperFragment)
        fragments.add(HeroesFragment())
        tabTitles[0] = getString(R.string.STRID_hero_basic_info_library_wallpaper)
        tabTitles[1] = getString(R.string.STRID_hero_basic_info_library_voice)
        tabLayout.setupWithViewPager(viewPager)
        TabLayoutHelper.setTabTextColors(tabLayout)
        viewPager.adapter = c_2(supportFragmentManager, fragments, tabTitles)
        // Without the extra the pager stays on page 0 and selectedTab stays 0; start passes 1 and
        // opens on voices, while startWithHero and startWallpaper pass 0.
        if (intent != null && intent.hasExtra("extra_tab_index")) {
            viewPager.currentItem = intent.getIntExtra("extra_tab_index", 0)
            selectedTab = intent.getIntExtra("extra_tab_index", 0)
        }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Opened on wallpapers, landing on page 0 logs Wallpaper_Back and page 1 logs
            // Wallpaper_ToVoice; opened on voices, page 0 logs Voice_ToWallpaper and page 1 logs
            // Voice_Back.
            override fun onPageSelected(position: Int) {
                App.logEvent("ClientLog",
                        if (checkFirstTab())
                            if (position == 0) Action.Wallpaper_Back else Action.Wallpaper_ToVoice
                        else
                            if (position == 0) Action.Voice_ToWallpaper else Action.Voice_Back)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun a(appComponent: com.jess.arms.b.a.a) {
        DaggerLibraryComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this)
    }

    override fun b(savedInstanceState: Bundle?): Int {
        return R.layout.activity_library
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_hero_search, menu)
        // menu!! requires a non-null menu; the first inflated item gets the night or day search
        // icon depending on ThemeUtils.isNightMode.
        val item = menu!!.getItem(0)
        item.setIcon(if (ThemeUtils.isNightMode) R.drawable.icon_search_48_night else R.drawable.icon_search_48)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_menu_search -> {
                // Opens the search screen with tab argument 2; every item, this one included,
                // still returns the superclass result.
                SearchAllActivity.launchWithTab(this, 2)
            }
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        com.jess.arms.sdk.reporter.d_2.f().a(com.jess.arms.sdk.reporter.c_2(19, Z0()))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent comes before a(null) so the rerun setup reads the new extras instead of those
        // from the first launch.
        setIntent(intent)
        a(null)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Hero id 0 with tab 1 opens the voices page.
            launch(context, 0, 1)
        }

        @JvmStatic
        fun startWithHero(context: Context, heroId: Int) {
            // Tab 0 opens the wallpaper page, whose fragment receives this hero id.
            launch(context, heroId, 0)
        }

        // Tab 0 shows wallpapers, tab 1 voices; other indexes are not passed on.
        fun launch(context: Context, heroId: Int, tabIndex: Int) {
            val intent = Intent(context, LibraryActivity::class.java)
            intent.putExtra("isInitToolbar", true)
            intent.putExtra("intent_param_hero_id", heroId)
            if (tabIndex == 0 || tabIndex == 1) {
                intent.putExtra("extra_tab_index", tabIndex)
            }
            // With FLAG_ACTIVITY_CLEAR_TOP, activities stacked above an existing LibraryActivity
            // in the task are finished.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startWallpaper(context: Context) {
            // Same as startWithHero with hero id 0.
            launch(context, 0, 0)
        }
    }

    private fun checkFirstTab(): Boolean {
        return selectedTab == 0
    }
}
