/*
 * Shows a grid of cached heroes with a filter tag bar that appears once the list is scrolled past
 * the hero type row. initData fills the adapter's heroes and types from ConfigCache, rebuilds its
 * items, wires the grid, decoration and scroll listener, and then asks the presenter for free and
 * new heroes. The scroll listener and tag clicks both end in filterTags, which rebuilds the tags
 * from heroAdapter.heroTypes with the chosen type marked. Choosing a type in the list row or in
 * the tag bar ends in heroAdapter.selectHeroType.
 */
package com.vellara.mvp.ui.activity.hero

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.hero.Hero2ComponentImpl
import app.hero.contract.HeroSelectView
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.sdk.reporter.Action
import com.jess.arms.sdk.reporter.a
import com.jess.arms.sdk.reporter.c_2
import com.jess.arms.sdk.reporter.d_2
import com.jess.arms.utils.ArmsUtils
import com.vellara.app.App
import com.vellara.app.localData.ConfigCache
import com.vellara.app.utils.ThemeUtils
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.config.Hero
import com.vellara.mvp.presenter.hero.HeroPresenter
import com.vellara.mvp.ui.adapter.hero.HeroListAdapter
import com.vellara.mvp.ui.widget.tagview.TagItem
import com.vellara.mvp.ui.widget.tagview.TagView
import kotlinx.android.synthetic.main.activity_hero_2.*

class Hero2Activity : BaseActivity<HeroPresenter>(), HeroSelectView, HeroListAdapter.HeroItemCallback, TagView.OnTagClickListener {

    private var heroAdapter = HeroListAdapter(this, this)
    // The grid has 10 spans per row, and spanSizeLookup lets the adapter decide how many spans
    // each position takes.
    private val layoutManager = GridLayoutManager(this, 10)
    // Assigned near the end of initData. filterTags reads it when the type row is visible, so it
    // must not run before initData finishes.
    private lateinit var mTagView: TagView

    // Shows the pinned tag bar once the hero type row reaches the top, hides it again when scrolling back
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val firstPosition = layoutManager.findFirstVisibleItemPosition()
            val typeTab = heroAdapter.heroTypePosition
            // The bar is shown only while scrolling down with the type row as the first visible
            // item, and hidden only while scrolling up with an item above that row first. Example:
            // heroTypePosition 3, first visible 3 and dy 12 shows it; first visible 2 and dy -5
            // hides it; any other case leaves it as it is.
            if (firstPosition == typeTab && dy > 0) {
                layoutTagView.getChildAt(0).visibility = View.VISIBLE
                filterTags(heroAdapter.selectedTypeId)
            }

            if (firstPosition < typeTab && dy < 0) {
                layoutTagView.getChildAt(0).visibility = View.GONE
            }

        }
    }

    // Adds spacing around the hero cells
    private var itemDecoration = object : RecyclerView.ItemDecoration() {
        private val topSpacing = ArmsUtils.dip2px(App.getApplication(), 6f)
        private val sideSpacing = ArmsUtils.dip2px(App.getApplication(), (7f))

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Positions below pageSize get no offsets. Positions up to pageIndex get side spacing,
            // and those fewer than five past pageSize also get top spacing. Example: with pageSize
            // 2, position 4 gives 4 - 2 = 2, so it gets top spacing; position 8 gives 6, so it
            // gets none.
            val childPosition = parent.getChildAdapterPosition(view)
            val left: Int
            val top: Int
            val right: Int
            if (childPosition < heroAdapter.pageSize) {
                left = 0
                top = 0
                right = 0
            } else if (childPosition <= heroAdapter.pageIndex) {
                right = sideSpacing
                left = right

                if (childPosition - heroAdapter.pageSize < 5) {
                    top = topSpacing
                } else {
                    top = 0
                }
            } else {
                if (childPosition <= heroAdapter.setNoMore()) {
                    heroAdapter.showFooter()
                }
                left = 0
                top = 0
                right = 0
            }

            // Rect.set takes left, top, right and bottom, so no cell gets a bottom offset.
            outRect.set(right, top, left, 0)
        }
    }
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return heroAdapter.setFooterCount(position)
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // initData dereferences mPresenter with !!, so this injection must have set it before
        // initData runs.
        Hero2ComponentImpl.builder()
                .appComponent(appComponent as com.jess.arms.b.a.a)
                .view(this)
                .build()
                .inject(this)
    }

    companion object Launcher {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, Hero2Activity::class.java)
            intent.putExtra("isInitToolbar", true)
            context.startActivity(intent)
        }

    }

    private fun filterTags(type: Int) {
        val typeTab = heroAdapter.heroTypePosition
        // Above the type row the tag view is hidden instead of refreshed.
        if (layoutManager.findFirstVisibleItemPosition() < typeTab) {
            tagView.visibility = View.GONE
        } else {
            val tags = heroAdapter.heroTypes
            val tagItems = tags.map {
                // Every tag uses transparent colours. Only the tag whose id equals type is marked,
                // so type -1 marks the "All" entry from loadHeroTypes. The HeroType itself is kept
                // as origin, and onTagClick casts it back.
                TagItem(it.id, it.label, android.R.color.transparent, android.R.color.transparent, it.id == type, true, it)
            }
            // Clearing first keeps tags from piling up across repeated calls.
            mTagView.clearTags()
            mTagView.addTags(tagItems)
        }
    }

    override fun onHeroClicked(hero: Hero) {
        HeroDetailActivity.start(this, hero.heroId)
    }

    override fun showSelectedIds(hero: MutableList<Int>) {
        heroAdapter.addItems(hero)
    }

    override fun setSelectedPosition(position: Int) {
        heroAdapter.selectHero(position)
    }

    override fun initData(savedInstanceState: Bundle?) {
        title = null
        val padding: Int = ArmsUtils.dip2px(this, 7f)

        // Only the horizontal padding changes; top and bottom keep their current values.
        tagView.apply {
            setPadding(padding, paddingTop, padding, paddingBottom)
        }
        // Heroes are appended without clearing. A null cache leaves the list as it is.
        ConfigCache.getHeroes()?.let {
            heroAdapter.heroes.addAll(it)
        }

        loadHeroTypes()

        // Runs after heroes and types are filled, so the rebuild sees both.
        heroAdapter.rebuildItems()

        // The lookup is set before the manager is attached to the RecyclerView.
        layoutManager.spanSizeLookup = spanSizeLookup
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = heroAdapter
        recyclerView.itemAnimator = null
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.addOnScrollListener(scrollListener)
        mPresenter!!.loadFreeHeroes()
        mPresenter!!.loadNewHero()

        mTagView = findViewById(R.id.tagView)
        // Starts hidden, empty and with this activity as its listener. Tags appear only once
        // filterTags runs past the type row.
        mTagView.visibility = View.GONE
        mTagView.clearTags()
        mTagView.setClickListener(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_hero_2
    }

    override fun onExpandClicked() {
        heroAdapter.expandHeroes()
    }

    override fun onCollapseClicked() {
        heroAdapter.collapseHeroes()
    }

    private fun loadHeroTypes() {
        // The list starts with an "All" entry with id -1, then gains each type from the cached
        // heroes. Types already present are skipped by contains, which uses HeroType equality.
        // Heroes whose heroTypes is null add nothing, and a null cache leaves the list untouched.
        ConfigCache.getHeroes()?.also {
            heroAdapter.heroTypes.clear()
            val allTag = Hero.HeroType()
            allTag.label = getString(R.string.STRID_hero_all)
            allTag.id = -1
            heroAdapter.heroTypes.add(allTag)
            it.forEach {
                it.heroTypes?.forEach { tag ->
                    if (!heroAdapter.heroTypes.contains(tag)) {
                        heroAdapter.heroTypes.add(tag)
                    }
                }
            }
        }

    }

    override fun showToast(message: String) {
        // Messages are not displayed on this screen
    }

    override fun onHeroTypeClicked(type: Hero.HeroType) {
        heroAdapter.selectHeroType(type)
    }

    override fun onTagClick(item: TagItem, view: View) {
        // The cast holds for tags built in filterTags, which store the HeroType as origin.
        val type = item.origin as Hero.HeroType
        onHeroTypeClicked(type)
        // Posted so the tags are rebuilt on a later pass of the main thread, after selectHeroType
        // has changed the adapter.
        recyclerView.post {
            filterTags(item.type)
        }
        // Reports the click, then logs a ClientLog event carrying item.type, which filterTags set
        // to the type id.
        d_2.f().a(c_2(1, 73))

        var bundle = a(Action.Hero_HeroType, "ClientLog").a()
        bundle.putInt("type", item.type)
        App.logEvent("ClientLog", bundle)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_hero_search, menu)
        // The search icon follows night mode. menu!! assumes the framework passes a menu.
        menu!!.getItem(0).setIcon(if (ThemeUtils.isNightMode) R.drawable.icon_search_48_night else R.drawable.icon_search_48)
        return super.onCreateOptionsMenu(menu)

    }

    override fun onDestroy() {
        // The report is sent before super tears the activity down.
        d_2.f().a(c_2(18, Z0()))
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Every other item goes straight to super.
            R.id.action_menu_search -> SearchActivity.start(this)
        }
        return super.onOptionsItemSelected(item)
    }
}
