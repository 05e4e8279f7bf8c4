/*
 * Builds one grid of hero rows from two lists: a list of free hero ids (heroIds) and a list of
 * Hero objects (heroes). The rows run in a fixed order: a title row, the free rows, a toggle row,
 * a hero type tag row, then one row per hero. While collapsed with more than 10 ids, only the
 * first collapsedLimit free rows appear. rebuildItems recomputes viewTypes, the dataIndex map and
 * the range fields from these lists, and every change calls it before notifying RecyclerView.
 * addItems must run once to load the ids, and clicks are reported through HeroItemCallback, which
 * is handed to the holders.
 */
package com.vellara.mvp.ui.adapter.hero

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.hero.holder.HeroAvatarHolder
import app.hero.holder.HeroTypeTagHolder
import app.hero.holder.PlaceholderHolder
import app.hero.holder.ToggleHolder
import app.hero.holder.WeeklyFreeHeroHolder
import com.vellara.app.localData.ConfigCache
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.config.Hero

class HeroListAdapter(
    private val context: Context,
    private val itemCallback: HeroItemCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only handed to the holders; the adapter itself never calls these methods.
     */
    interface HeroItemCallback {
        fun onExpandClicked()
        fun onCollapseClicked()
        fun onHeroTypeClicked(heroType: Hero.HeroType)
        fun onHeroClicked(hero: Hero)
    }

    /**
     * Inclusive position ranges of the free and hero rows.
     */
    private var freeStart = -1
    /**
     * With no free rows, freeEnd ends up as freeStart-1, so the free range is empty.
     */
    private var freeEnd = -1
    private var heroStart = -1
    private var heroEnd = -1

    /**
     * Scans viewTypes linearly, so it returns -1 before the first rebuildItems; after a rebuild
     * the tag row sits at freeEnd+2.
     */
    val heroTypePosition: Int
        get() {
            for (i in viewTypes.indices) {
                if (viewTypes[i] == heroTypeViewType) return i
            }
            return -1
        }

    /**
     * Drives the free-row cap in both getItemCount and rebuildItems, so the two always agree; for
     * example, 14 ids give 10 free rows collapsed and 14 expanded.
     */
    private val canExpand: Boolean
        get() = (!expanded && heroIds.size > 10)

    private var expanded = false

    val pageIndex: Int
        get() = freeEnd

    val pageSize: Int
        get() = freeStart

    /**
     * These values are the keys of the when blocks in onCreateViewHolder and setFooterCount, so
     * they must stay distinct.
     */
    private var titleViewType=0
    private val freeViewType = 1
    private val heroTypeTitleViewType = 2
    private val heroTypeViewType = 3
    private val heroViewType = 4

    // 免费英雄 | 英雄类型选择 | 英雄
    private val viewTypes = mutableListOf<Int>()

    val heroTypes = mutableListOf<Hero.HeroType>()
    val heroes = mutableListOf<Hero>()
    private val heroIds = mutableListOf<Int>()

    // 收起时显示数据的最大数量
    private val collapsedLimit = 10

    /**
     * Free and avatar rows find their data through dataIndex, so rebuildItems must have run after
     * the last change to heroIds or heroes; the toggle is told whether expanding is possible at
     * all (more than 10 ids).
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is WeeklyFreeHeroHolder -> holder.bindHero(heroIds[dataIndex[position]])
            is ToggleHolder -> holder.bindToggle(expanded, heroIds.size>10)
            is HeroTypeTagHolder -> holder.bindSelectedType(selectedTypeId)
            is HeroAvatarHolder -> heroes[dataIndex[position]].let { hero ->
                holder.bind(hero, selectedHeroId==hero.heroId)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // An unknown view type falls back to the avatar holder, so every branch returns a holder.
        return when (viewType) {
            titleViewType -> {
                PlaceholderHolder(
                    LayoutInflater.from(context)
                    .inflate(R.layout.item_hero2_free_title, parent, false))
            }
            freeViewType -> {
                WeeklyFreeHeroHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_hero2_free, parent, false),
                    itemCallback
                )
            }
            heroTypeTitleViewType -> {
                ToggleHolder(
                    LayoutInflater.from(context)
                    .inflate(R.layout.item_hero2_hero_title, parent, false),
                    itemCallback
                )
            }
            heroTypeViewType -> {
                // The tag holder gets the heroTypes list object itself, not a snapshot of it.
                HeroTypeTagHolder(
                    LayoutInflater.from(context)
                    .inflate(R.layout.item_hero2_hero_type, parent, false),
                    heroTypes,
                    itemCallback)
            }
            heroViewType -> {
                HeroAvatarHolder(
                    LayoutInflater.from(context)
                    .inflate(R.layout.item_hero2_hero, parent, false),
                    itemCallback)
            }
            else -> {
                HeroAvatarHolder(
                    LayoutInflater.from(context)
                    .inflate(R.layout.item_hero2_hero, parent, false),
                    itemCallback)
            }
        }
    }

    // 列表位置 -> 对应数据列表中的下标
    private lateinit var dataIndex : IntArray
    /**
     * dataIndex is sized by getItemCount, which applies the same canExpand cap as the free loop,
     * so every write fits; for example, 14 ids collapsed and 3 heroes give title 0, free rows
     * 1..10, toggle 11, tags 12, heroes 13..15, 16 rows in all.
     */
    fun rebuildItems() {
        viewTypes.clear()
        dataIndex = IntArray(itemCount)

        viewTypes.add(titleViewType)
        freeStart = viewTypes.size
        val freeMax = if (canExpand) collapsedLimit
                else heroIds.size
        for (i in 0 until freeMax) {
            dataIndex[viewTypes.size] = i
            viewTypes.add(freeViewType)
        }
        freeEnd = viewTypes.size-1

        viewTypes.add(heroTypeTitleViewType)

        viewTypes.add(heroTypeViewType)

        heroStart = viewTypes.size
        for (i in heroes.indices) {
            dataIndex[viewTypes.size] = i
            viewTypes.add(heroViewType)
        }
        heroEnd = viewTypes.size -1
    }

    /**
     * The 3 counts the title, toggle and tag rows.
     */
    override fun getItemCount(): Int =
        (if (canExpand) collapsedLimit
        else heroIds.size) + 3 + heroes.size

    override fun getItemViewType(position: Int): Int {
        return viewTypes[position]
    }

    /**
     * With 10 or fewer ids nothing is hidden, so this returns early. The flag is set before the
     * rebuild so that canExpand turns false; with 14 ids the toggle at 11 is refreshed, then 4
     * rows are inserted at 11 and the toggle moves to 15.
     */
    fun expandHeroes() {
        if (heroIds.size <= collapsedLimit) return
        expanded = true
        // 先更新 footer 文字
        notifyItemChanged(collapsedLimit+1)
        // 重置 items, 通知插入
        rebuildItems()
        notifyItemRangeInserted(collapsedLimit+1, heroIds.size-collapsedLimit)
    }

    /**
     * freeEnd+1 is read before the rebuild, so it is the toggle's expanded position; with 14 ids
     * it refreshes row 15, then removes rows 11..14, which held ids 10..13.
     */
    fun collapseHeroes() {
        if (heroIds.size <= collapsedLimit) return
        expanded = false
        // 先更新 表尾 文字
        notifyItemChanged(freeEnd+1)
        // 重置 items, 通知删除
        rebuildItems()
        notifyItemRangeRemoved(collapsedLimit+1, heroIds.size-collapsedLimit)
    }

    /**
     * Accepted only while no ids are held; a second call throws.
     */
    fun addItems(heroIds: MutableList<Int>) {
        if (this.heroIds.isNotEmpty()) {
            throw RuntimeException("此方法仅用于初始化")
        }
        this.heroIds.addAll(heroIds)
        rebuildItems()
        // Only the free rows shown are new (collapsedLimit while collapsed), and the toggle row
        // after them now shows when there are more.
        notifyItemRangeInserted(freeStart, freeEnd-freeStart+1)
        notifyItemChanged(freeEnd+1)
    }

    private var selectedHeroId : Int? = null
    /**
     * Only hero rows are bound with the selection, so only heroStart..heroEnd is scanned, and each
     * matching row is notified once.
     */
    fun selectHero(heroId: Int) {
        val formerId = selectedHeroId
        selectedHeroId = heroId
        // The rows of the new and the former selection are refreshed.
        for (i in heroStart..heroEnd) {
            if (heroes[dataIndex[i]].heroId == heroId || heroes[dataIndex[i]].heroId == formerId) {
                notifyItemChanged(i)
            }
        }
    }

    var selectedTypeId = -1
        private set
    /**
     * The tag row (heroStart-1) is refreshed even when the same type is picked again. Type id -1
     * takes all heroes from ConfigCache; any other id keeps heroes whose heroTypes contain it, and
     * a null type list counts as no match.
     */
    fun selectHeroType(heroType: Hero.HeroType) {
        notifyItemChanged(heroStart-1)
        if (selectedTypeId == heroType.id) return
        selectedTypeId = heroType.id
        val heroes = when(selectedTypeId) {
            -1 -> ConfigCache.getHeroes()
            else -> ConfigCache.getHeroes()?.filter { hero ->
                hero.heroTypes?.let { types ->
                    types.any { it.id==heroType.id }
                } == true
            }
        }

        // x and y keep the old hero range, because rebuildItems moves heroEnd to fit the new
        // count.
        val x = heroStart
        val y = heroEnd
        this.heroes.clear()
        // A null result leaves no hero rows, so the whole old range is removed.
        if (heroes == null) {
            rebuildItems()
            notifyItemRangeRemoved(x, y-x+1)
        } else if (heroes.size < y-x+1) {
            this.heroes.addAll(heroes)
            rebuildItems()
            notifyItemRangeRemoved(heroEnd+1, y-heroEnd)
            notifyItemRangeChanged(heroStart, heroes.size)
        } else if (heroes.size != y-x+1) {
            this.heroes.addAll(heroes)
            rebuildItems()
            notifyItemRangeChanged(x, y-x+1)
            notifyItemRangeInserted(y+1, heroEnd-y)
        } else {
            this.heroes.addAll(heroes)
            rebuildItems()
            notifyItemRangeChanged(heroStart, heroes.size)
        }
    }

    // 按一行 10 格计算各类型条目所占的跨度
    fun setFooterCount(position: Int): Int {
        // Free rows take 2 cells (five per line) and hero rows take 5 (two per line); the tag row
        // falls to else and spans all 10.
        return when (getItemViewType(position)) {
            titleViewType -> 10
            freeViewType -> 2
            heroTypeTitleViewType -> 10
            heroViewType -> 5
            else -> 10
        }
    }

    fun showFooter(): Int = heroStart

    fun setNoMore(): Int = heroEnd
}
