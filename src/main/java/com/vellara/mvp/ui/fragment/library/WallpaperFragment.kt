/*
 * Hosts a wallpaper library screen that swaps between a portrait three-column list and a landscape
 * two-column list of child fragments. Users filter by role or hero and sort by hot or new through
 * bottom dialogs. The choices are kept in the two-slot selections array and in selectedSort.
 * applyFilters and applySort copy them into f's heroId, heroSort and sortType, clear its cursor,
 * close the dialogs, and push the new range to each child through setWallpaperRange. Role and hero
 * filters exclude each other: choosing one clears the other.
 */
package com.vellara.mvp.ui.fragment.library

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.example.library.AutoFlowLayout
import com.jess.arms.sdk.reporter.Action
import com.jess.arms.sdk.reporter.ActionReport
import com.vellara.app.App
import com.vellara.app.localData.ConfigCache
import com.vellara.app.utils.ThemeUtils
import app.di.library.DaggerWallpaperComponent
import com.vellara.mobile.R
import com.vellara.mvp.contract.library.WallpaperContract
import com.vellara.mvp.model.entity.config.Hero
import com.vellara.mvp.model.entity.config.Hero.HeroType
import com.vellara.mvp.model.entity.hero.Wallpaper
import com.vellara.mvp.model.filter.FilterSelectedInfo
import com.vellara.mvp.presenter.library.WallpaperPresenter
import com.vellara.mvp.ui.widget.BottomDialog
import com.vellara.mvp.ui.widget.tagview.TagItem
import com.vellara.mvp.ui.widget.tagview.TagView
import com.vellara.mvp.ui.widget.tagview.ViewCreator
import timber.log.Timber

class WallpaperFragment : com.jess.arms.a.h<WallpaperPresenter>(), WallpaperContract.View, RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    /**
     * The checked radio id, which also serves as the tag key under which tvHero and tvHot store
     * the label shown for that layout.
     */
    private var layoutId = R.id.rbPortrait
    private var heroDialog: BottomDialog? = null
    private var sortDialog: BottomDialog? = null
    private var selectedSort: FilterSelectedInfo? = null
    /**
     * Slot 0 holds the chosen role and slot 1 the chosen hero; null means that filter is off.
     */
    private val selections = arrayOfNulls<FilterSelectedInfo>(2)
    /**
     * Assigned in a(savedInstanceState) before updateLabels reads it; the label fallbacks in
     * applyFilters and the sort handlers depend on this.
     */
    private lateinit var heroLabel: String
    private lateinit var sortTypeLabel: String
    private var currentFragment: Fragment? = null

    /* 消除各个弹窗 */
    private fun dismissDialogs() {
        // Closing a dialog here also clears its tab's selected state; the dismiss listeners set in
        // the show methods clear it again, which has no further effect.
        if (heroDialog != null && heroDialog!!.isShowing) {
            heroDialog!!.dismiss()
            deselectHeroTab()
        }
        if (sortDialog != null && sortDialog!!.isShowing) {
            sortDialog!!.dismiss()
            deselectHotTab()
        }
    }

    /* 刷新列表并记录筛选条件 */
    private fun refreshChildFragments() {
        // Nothing is refreshed until switchFragment has set a current child and f exists.
        if (currentFragment != null && f != null) {
            if (currentFragment is WallpaperContract.View) {
                // Stores each tab's current text under the key layoutId; HeroTypeAdapter reads the
                // tvHero value back to mark the matching role tag as selected.
                val tvHero = requireView().findViewById<TextView>(R.id.tvHero)
                tvHero.setTag(layoutId, requireView().findViewById<TextView>(R.id.tvHero).text)
                val tvHot = requireView().findViewById<TextView>(R.id.tvHot)
                tvHot.setTag(layoutId, requireView().findViewById<TextView>(R.id.tvHot).text)
                Timber.d("filter info heroID:" + f!!.heroId + "  heroSort:" + f!!.heroSort + "  sortType:" + f!!.sortType)
                val fragments: List<Fragment?> = childFragmentManager.fragments
                // Every child, hidden ones included, gets the same range, so switching layout
                // later shows data for the current filters.
                for (i in fragments.indices) {
                    (fragments[i] as WallpaperContract.View).setWallpaperRange(f!!.heroId, f!!.heroSort, f!!.sortType)
                }
            }
        }
    }

    /* 根据英雄筛选栏是否设置了值，更新当前页面的图片列表 */
    private fun applyFilters() {
        // Example: with a hero at list index 3 and id 17 selected, heroId becomes 17 and heroSort
        // 0; with a role of id 2 selected, heroId is 0 and heroSort is 2.
        f!!.heroId = if (selections[1] == null) 0 else selections[1]!!.key
        // The label prefers the role, then the hero, then the default heroLabel.
        requireView().findViewById<TextView>(R.id.tvHero).text = if (selections[0] == null) {
            if (selections[1] == null) heroLabel else selections[1]!!.value
        } else {
            selections[0]!!.value
        }
        f!!.heroSort = if (selections[0] == null) 0 else selections[0]!!.key
        // The cursor is cleared before refreshChildFragments, so the children receive the new
        // range with no cursor left over from the old filters.
        f!!.cursor = null
        dismissDialogs()
        refreshChildFragments()
    }

    /* 根据排序方式是否设置了值，更新当前页面的图片列表 */
    private fun applySort() {
        // The key is 1 for hot and 2 for new, as set by the showSortDialog click handlers.
        f!!.sortType = selectedSort!!.key
        val hot = requireView().findViewById<TextView>(R.id.tvHot)
        hot.text = selectedSort!!.value
        dismissDialogs()
        f!!.cursor = null
        refreshChildFragments()
    }

    /* 切换横向、纵向图片列表 */
    private fun switchFragment(checkId: Int) {
        // 此处先从FragmentManger中查找Rb1的缓存Fragment，防止切换Rb1到Rb2再切换Rb1Fragment对象重复被创建
        var wallpaperFragment: Fragment = childFragmentManager.findFragmentByTag(checkId.toString())
                ?: createFragment(checkId)
        // 开启一个用于显示Fragment的事务对象
        val transaction = childFragmentManager.beginTransaction()
        // 当当前Fragment显示时且存在在，则隐藏掉currentFragment
        if (currentFragment != null && currentFragment!!.isAdded) {
            // The outgoing child is only hidden, not removed, so it stays in the manager under its
            // tag and is reused on the next switch.
            transaction.hide(currentFragment!!)
        }
        // 当wallpaperFragment并没有被创建和显示时候
        if (!wallpaperFragment.isAdded) {
            // add to layoutWallpaper
            transaction.add(R.id.layoutWallpaper, wallpaperFragment, checkId.toString())
        }
        // commit is asynchronous, but currentFragment and layoutId are updated at once, so later
        // calls already treat the new child as current.
        transaction.show(wallpaperFragment).commit()
        currentFragment = wallpaperFragment
        // From here on, refreshChildFragments stores tab labels under the new layout's key.
        layoutId = checkId
    }

    private fun createFragment(checkId: Int): Fragment {
        // Any id other than the two radio buttons falls back to the three-column list.
        val wallpaperListFragment: Fragment = when (checkId) {
            R.id.rbLandscape -> WallpaperTwoColumnFragment()
            R.id.rbPortrait -> WallpaperThreeColumnFragment()
            else -> WallpaperThreeColumnFragment()
        }
        val arguments = Bundle()
        // These arguments are a snapshot of f taken when the child is created. Later filter
        // changes reach it only through setWallpaperRange.
        arguments.putInt("intent_param_hero_id", f!!.heroId)
        arguments.putInt("extra_hero_sort", f!!.heroSort)
        arguments.putInt("extra_sort_type", f!!.sortType)
        wallpaperListFragment.arguments = arguments
        wallpaperListFragment.retainInstance = true
        return wallpaperListFragment
    }

    /* 更新tab标题英雄和标签 */
    private fun updateLabels(checkId: Int) {
        val role = selections[0]
        val hero = selections[1]
        // Same priority as applyFilters: role label, then hero name, then heroLabel.
        requireView().findViewById<TextView>(R.id.tvHero).text = if (role == null) if (hero == null) heroLabel else hero.value else role.value
        requireView().findViewById<TextView>(R.id.tvHot).text = if (selectedSort == null) sortTypeLabel else selectedSort!!.value
    }

    /* 显示热度|最新排序方式下拉框 */
    fun showSortDialog() {
        App.logEvent("ClientLog", Action.Wallpaper_HotNew)
        // Closing any open dialog first ensures only one dialog is showing at a time.
        dismissDialogs()
        val tvHot = requireView().findViewById<TextView>(R.id.tvHot)
        tvHot.isSelected = true
        // In night mode, unselected options use the night variant of the neutral color.
        val colorRes = if (ThemeUtils.isNightMode) R.color.c_333_night else R.color.c_333
        val content = layoutInflater.inflate(R.layout.bottom_dialog_library_wallpaper_hot, null, false)
        sortDialog = BottomDialog(context, content, true)
        val hot = content.findViewById<TextView>(R.id.tvFilterHot)
        val news = content.findViewById<TextView>(R.id.tvFilterNew)
        hot.tag = 1
        news.tag = 2
        // The option whose stored position matches the current sort is drawn in the primary color.
        hot.setTextColor(if (selectedSort != null && selectedSort!!.position == 1) ContextCompat.getColor(context!!, R.color.colorPrimary) else ContextCompat.getColor(context!!, colorRes))
        news.setTextColor(if (selectedSort != null && selectedSort!!.position == 2) ContextCompat.getColor(context!!, R.color.colorPrimary) else ContextCompat.getColor(context!!, colorRes))
        hot.setOnClickListener {
            // Position and key are both 1; if the view has no text, sortTypeLabel is used as the
            // value.
            selectedSort = FilterSelectedInfo(1, 1, hot.text?.toString()
                    ?: sortTypeLabel, null)
            applySort()
        }
        news.setOnClickListener {
            selectedSort = FilterSelectedInfo(2, 2, news.text?.toString()
                    ?: sortTypeLabel, null)
            applySort()
        }
        // This covers dismissals that do not go through dismissDialogs, such as the back key or a
        // touch outside.
        sortDialog!!.setOnDismissListener {
            deselectHotTab()
        }
        sortDialog!!.show()
    }

    fun showHeroDialog() {
        App.logEvent("ClientLog", Action.Wallpaper_FilterHero)
        dismissDialogs()
        val tvHero = requireView().findViewById<TextView>(R.id.tvHero)
        tvHero.isSelected = true
        val content = layoutInflater.inflate(R.layout.bottom_dialog_library_filter_hero, null, false)
        heroDialog = BottomDialog(context, content, true)
        // Taps on the blank areas go to onClick, which closes the dialog.
        content.findViewById<View>(R.id.space1).setOnClickListener(this)
        content.findViewById<View>(R.id.space2).setOnClickListener(this)
        val tagRole = content.findViewById<AutoFlowLayout<HeroType>>(R.id.tagRole)
        val tagHeroList = content.findViewById<TagView>(R.id.tagHeroList)
        // If no heroes are cached, the method returns before the lists are filled and the dialog
        // is shown.
        val heroes = ConfigCache.getHeroes() ?: return
        val heroTypes: MutableList<HeroType> = ArrayList()
        // The "All" entry sits at position 0 with id 0, so choosing it writes heroSort 0.
        val heroTypeAll = HeroType()
        // 人员:全部
        heroTypeAll.label = getString(R.string.STRID_hero_all)
        heroTypeAll.id = 0
        heroTypes.add(heroTypeAll)
        for (hero in heroes) {
            val types = hero.heroTypes ?: continue
            for (type in types) {
                // contains depends on HeroType equality, so a type shared by several heroes is
                // listed once, in order of first appearance.
                if (!heroTypes.contains(type)) {
                    heroTypes.add(type)
                }
            }
        }
        tagRole.setAdapter(HeroTypeAdapter(context!!, heroTypes))
        tagRole.setOnItemClickListener(object : AutoFlowLayout.c {
            override fun a(position: Int, itemView: View) {
                App.logEvent("ClientLog", Action.Wallpaper_FilterHero_Role)
                // 取消英雄筛选条件
                if (selections[1] != null) {
                    // The previously chosen hero tag is found by its stored position and visually
                    // cleared.
                    tagHeroList.getChildAt(selections[1]!!.position).isSelected = false
                    selections[1] = null
                }
                // 更改人员筛选条件(位置与之前点击的一致表示取消)
                if (selections[0] != null && selections[0]!!.position == position) {
                    itemView.isSelected = false
                    selections[0] = null
                } else {
                    if (selections[0] != null) {
                        tagRole.getChildAt(selections[0]!!.position).isSelected = false
                        selections[0] = null
                    }
                    val type = heroTypes[position]
                    // The position is kept so the tag view can be deselected later; the key is the
                    // type id that goes into heroSort.
                    selections[0] = FilterSelectedInfo(position, type.id, type.label, type)
                    itemView.isSelected = true
                }
                applyFilters()
            }
        })
        val items = ArrayList<TagItem>()
        for (i in heroes.indices) {
            val hero = heroes[i]
            // Each tag's type is its index in heroes, which onTagClick and HeroTagAdapter compare
            // with selections[1].position.
            items.add(TagItem(i, hero.heroName, android.R.color.transparent, android.R.color.transparent, hero.heroId == 0, true, hero))
        }
        tagHeroList.addTags(items, HeroTagAdapter(context!!))
        tagHeroList.setClickListener(object : TagView.OnTagClickListener {
            override fun onTagClick(item: TagItem, view: View) {
                App.logEvent("ClientLog", Action.Wallpaper_FilterHero_List)
                // 取消人员筛选条件
                if (selections[0] != null) {
                    tagRole.getChildAt(selections[0]!!.position).isSelected = false
                    selections[0] = null
                }
                // 更改英雄筛选条件(位置与之前点击的一致表示取消)
                if (selections[1] != null && selections[1]!!.position == item.type) {
                    view.isSelected = false
                    selections[1] = null
                } else {
                    if (selections[1] != null) {
                        tagHeroList.getChildAt(selections[1]!!.position).isSelected = false
                        selections[1] = null
                    }
                    // origin is always a Hero here, because each TagItem is built from one.
                    val hero = item.origin as Hero
                    val heroId = hero.heroId
                    selections[1] = FilterSelectedInfo(item.type, heroId, item.name, item)
                    view.isSelected = true
                }
                applyFilters()
            }
        })
        heroDialog!!.setOnDismissListener { deselectHeroTab() }
        heroDialog!!.show()
    }

    /* 取消热度标签的选中状态 */
    fun deselectHotTab() {
        val tvHot = requireView().findViewById<TextView>(R.id.tvHot)
        tvHot.isSelected = false
    }

    /* 取消英雄标签的选中状态 */
    fun deselectHeroTab() {
        val tvHero = requireView().findViewById<TextView>(R.id.tvHero)
        tvHero.isSelected = false
    }

    /**
     * Builds the injection component from the app component and this fragment, then injects it.
     */
    override fun a(appComponent: com.jess.arms.b.a.a) {
        val builder = DaggerWallpaperComponent //如找不到该类,请编译一下项目
                .builder()
        builder.setAppComponent(appComponent)
        builder.setModule(this)
        builder.build().inject(this)
    }

    override fun a(inflater: LayoutInflater, container: ViewGroup?,
                   savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_library_wallpaper, container, false)

    /**
     * The hero from the arguments is applied before the first switchFragment, so the first child's
     * arguments already carry that heroId.
     */
    override fun a(savedInstanceState: Bundle?) {
        applyHeroFromArguments()
        requireView().findViewById<RadioGroup>(R.id.rgWallpaper).setOnCheckedChangeListener(this)
        switchFragment(R.id.rbPortrait)
        requireView().findViewById<TextView>(R.id.tvHero).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvHot).setOnClickListener(this)
        // Both labels are assigned before updateLabels, which reads them when no filter is set.
        heroLabel = getString(R.string.STRID_library_hero)
        sortTypeLabel = getString(R.string.STRID_library_hot)
        updateLabels(R.id.rbPortrait)
    }

    override fun showWallpaperList(list: MutableList<Wallpaper>) {
    }

    override fun showNoWallpaper() {
    }

    override fun setWallpaperRange(heroId: Int, heroSort: Int, sortType: Int) {
    }

    override fun getViewContext(): Context = context!!

    /** 切换横向列表和纵向列表 */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // imageType becomes 2 for portrait and 1 for any other checked id.
        f!!.imageType = if (checkedId == R.id.rbPortrait) 2 else 1
        switchFragment(checkedId)
        updateLabels(checkedId)
        // The report's id is 0 for portrait and 1 for landscape.
        val event = ActionReport(Action.Wallpaper_LayoutChange, "ClientLog").toBundle()
        if(checkedId == R.id.rbPortrait){
            event.putInt("id",0)
        }else{
            event.putInt("id",1)
        }
        App.logEvent("ClientLog",event)
    }

    /**
     * One handler serves both tabs and both blank areas of the hero dialog.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // 点击各个tab标签按钮时 显示各个标签内容选择框
            R.id.tvHero -> showHeroDialog()
            R.id.tvHot -> showSortDialog()
            // 根据点击弹窗的空白处使弹窗消失
            R.id.space1 -> dismissDialogs()
            R.id.space2 -> {
                dismissDialogs()
            }
        }
    }

    private inner class HeroTypeAdapter(private val context: Context, private val dataSource: List<HeroType>) : com.example.library.a<HeroType>(dataSource) {
        override fun b(position: Int): View {
            val view = LayoutInflater.from(context).inflate(R.layout.item_library_filter_hero, null, false)
            val label = dataSource[position].label
            val view1 = view.findViewById<TextView>(R.id.tvTag)
            view1.text = label
            // A role tag shows as selected when its label equals the text stored on tvHero for the
            // current layout. That text can also be a hero name or heroLabel, and then no role tag
            // matches.
            view.isSelected = label == requireView().findViewById<TextView>(R.id.tvHero).getTag(layoutId)
            return view
        }

    }

    private inner class HeroTagAdapter(private val context: Context) : ViewCreator<TagItem> {
        override fun createView(data: TagItem): View {
            val view = LayoutInflater.from(context).inflate(R.layout.item_library_filter_hero, null, false)
            val title = view.findViewById<TextView>(R.id.tvTag)
            title.text = data.name
            // With no hero chosen, -1 is compared, which no tag index equals.
            view.isSelected = data.type == if (selections[1] == null) -1 else selections[1]!!.position
            return view
        }
    }

    private fun applyHeroFromArguments() {
        val arguments = arguments
        val heroes = ConfigCache.getHeroes()
        if (arguments == null || heroes == null || heroes.isEmpty()) {
            return
        }
        // A missing argument gives heroId 0.
        val heroId = arguments.getInt("intent_param_hero_id", 0)
        f!!.heroId = heroId
        // A linear search takes the first hero whose id matches.
        var index = -1
        var targetHero: Hero? = null
        for (i in heroes.indices) {
            val hero = heroes[i]
            if (hero.heroId == heroId) {
                index = i
                targetHero = hero
                break
            }
        }
        // For an id with no matching hero, f.heroId is still set, but the selections stay empty
        // and the tab keeps its default label.
        if (targetHero == null) {
            return
        }
        selections[0] = null
        // The index matches the TagItem type used in showHeroDialog, so that hero's tag opens
        // already selected.
        selections[1] = FilterSelectedInfo(index, heroId, targetHero.heroName, targetHero)
    }
}
