/*
 * Shows cached heroes in a four-column grid and lets the user narrow the grid by one role or one
 * hero, or pick a voice language, each choice made in its own bottom dialog. The `heroes` list
 * handed to the adapter is cleared and refilled in place, then the adapter is notified.
 * `selectedFilters` keeps at most one active filter, because the role and hero click handlers each
 * clear the other slot before setting their own. `refreshDetail` and `hideDetail` build and show
 * the language and hero dialogs. `showDetail` dismisses whichever dialog is open, so every open
 * and every choice runs it first. A hero tap opens the voice detail screen with the chosen
 * language.
 */
package com.vellara.mvp.ui.fragment.library

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.library.AutoFlowLayout
import com.jess.arms.application.k
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import com.vellara.app.config.AppConfig
import com.vellara.app.localData.ConfigCache
import com.vellara.app.utils.ThemeUtils
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.config.Hero
import com.vellara.mvp.model.filter.FilterSelectedInfo
import com.vellara.mvp.presenter.library.HeroesPresenter
import com.vellara.mvp.ui.activity.library.VoiceDetailActivity
import com.vellara.mvp.ui.adapter.library.HeroLibraryAdapter as HeroAdapter
import com.vellara.mvp.ui.widget.BottomDialog
import com.vellara.mvp.ui.widget.tagview.TagItem
import com.vellara.mvp.ui.widget.tagview.TagView
import com.vellara.mvp.ui.widget.tagview.ViewCreator
import app.di.library.DaggerHeroesComponent
import app.hero.LibraryDetailView

class HeroesFragment : com.jess.arms.a.h<HeroesPresenter>(), LibraryDetailView, k.b_2<Hero> {

  /**
   * Header text for the language label when no language is chosen. It is assigned only when the
   * cached hero list is non-null.
   */
  private lateinit var languageLabel: String

  private lateinit var adapter: HeroAdapter
  /**
   * Counts hero taps, but only while the ad slot is enabled.
   */
  private var clickCount = 0
  private var heroDialog: BottomDialog? = null
  private var languageDialog: BottomDialog? = null
  /**
   * Current voice language choice. Both its key and its position hold the language id, 1 or 2.
   */
  private var selectedFilter: FilterSelectedInfo? = null

  /**
   * 音声语言
   */
  private var voiceLanguage = 1
  /**
   * The same list instance is passed to the adapter. Filtering mutates it instead of replacing it.
   */
  private val heroes = mutableListOf<Hero>()
  /**
   * 当前选中的过滤器
   * REMARK 0、1分别表示职业、英雄的过滤器
   */
  private val selectedFilters = arrayOfNulls<FilterSelectedInfo>(2)

  private fun deselectHeroLabel() = requireView().findViewById<TextView>(R.id.tvHero).run {
    isSelected = false
  }

  /**
   * Also calls showDetail, so clearing the label closes any dialog that is still showing. The
   * nested showDetail acts only on a dialog that still reports isShowing.
   */
  private fun deselectLanguageLabel() = requireView().findViewById<TextView>(R.id.tvLanguage).apply {
    isSelected = false
    showDetail()
  }

  /**
   * 构造ItemDecoration对象
   * @return ItemDecoration
   */
  private fun createItemDecoration(): RecyclerView.ItemDecoration {
    return object : RecyclerView.ItemDecoration() {
      /**
       * Must match the span count of the GridLayoutManager set in the setup method.
       */
      private val spanCount = 4
      private val topGap = com.jess.arms.e.a.a(context!!, 7.5f)
      private val smallGap = com.jess.arms.e.a.a(context!!, 10f)
      private val largeGap = com.jess.arms.e.a.a(context!!, 14f)
      private val bottomGap = com.jess.arms.e.a.a(context!!, 15f)

      override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        var left: Int
        var right: Int
        val bottom = bottomGap
        // The first row (positions 0 to 3) gets no top gap. Position 4 starts the second row and
        // gets topGap.
        val top = if (position >= spanCount) topGap else 0
        // Outer columns get the large gap on their outer edge. Position 4 (4%4=0) gets large left
        // and small right, position 7 (7%4=3) gets small left and large right, and position 5 gets
        // small on both sides.
        if (position % spanCount == 0) {
          left = largeGap
          right = smallGap
        } else if (position % spanCount == spanCount - 1) {
          left = smallGap
          right = largeGap
        } else {
          left = smallGap
          right = smallGap
        }
        outRect.set(left, top, right, bottom)
      }
    }
  }

  /**
   * With the ad slot enabled, every third tap (3, 6, 9, and so on) returns without opening the
   * detail. With it disabled, the counter does not move.
   */
  private fun handleHeroClick(hero: Hero) {
    if (AppConfig.isAdSlotEnabled(com.jess.arms.e.c_2.a)) {
      clickCount++
      if (clickCount % 3 == 0) {
        return
      }
    }
    openVoiceDetail(hero)
  }

  /**
   * Language ids serve as view tag, filter key and filter position, and match the default value of
   * voiceLanguage.
   */
  private fun englishId(): Int = 1

  private fun japaneseId(): Int = 2

  private fun refreshLanguageLabel() {
    // With no choice made, it falls back to English (1) and to the default header text.
    voiceLanguage = selectedFilter?.key ?: 1
    requireView().findViewById<TextView>(R.id.tvLanguage).text = selectedFilter?.value ?: languageLabel
    // This also dismisses the language dialog through showDetail once a language is picked.
    deselectLanguageLabel()
  }

  /**
   * 打开声音详情页面
   * @param hero
   */
  private fun openVoiceDetail(hero: Hero) {
    // Turns the 1-based language id into a 0-based index, so English gives 0 and Japanese gives 1.
    VoiceDetailActivity.start(context!!, hero.heroId, voiceLanguage - 1)
  }

  override fun a(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.fragment_library_heroes, container, false)
  }

  /**
   * All setup is skipped when the cache returns null. An empty list still gets an adapter, with an
   * empty grid.
   */
  override fun a(savedInstanceState: Bundle?) {
    val heroes = ConfigCache.getHeroes()
    if (heroes != null) {
      if (!heroes.isEmpty()) this.heroes += heroes
      adapter = HeroAdapter(this.heroes, this)
      requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(createItemDecoration())
      requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
      requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(context!!, 4)
      requireView().findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)

      val hero = getString(R.string.STRID_library_hero)
      languageLabel = getString(R.string.STRID_library_hot)
      requireView().findViewById<TextView>(R.id.tvHero).run {
        setOnClickListener(f!!.clickListener)
      }

      requireView().findViewById<TextView>(R.id.tvLanguage).run {
        setOnClickListener(f!!.clickListener)
      }
    }
  }

  /**
   * Position and viewType are ignored. Only the hero data drives the click.
   */
  override fun a(view: View, position: Int, data: Hero, viewType: Int) {
    handleHeroClick(data)
  }

  /**
   * Injects this fragment through the generated component, with the fragment itself passed as the
   * module.
   */
  override fun a(appComponent: com.jess.arms.b.a.a) {
    DaggerHeroesComponent
      .builder()
      .setAppComponent(appComponent)
      .setModule(this)
      .build()
      .inject(this)
  }

  /**
   * Closes whichever dialog is open and clears the selected state of its header label.
   */
  override fun showDetail() {
    heroDialog?.apply {
      if (isShowing) {
        dismiss()
        deselectHeroLabel()
      }
    }
    languageDialog?.apply {
      if (isShowing) {
        dismiss()
        deselectLanguageLabel()
      }
    }
  }

  /**
   * Builds a new language dialog on every call and replaces the previous reference.
   */
  override fun refreshDetail() {
    showDetail()
    requireView().findViewById<TextView>(R.id.tvLanguage).apply {
      isSelected = true
    }

    // Colour for languages that are not chosen. It depends on night mode.
    val untouchedColor = if (ThemeUtils.isNightMode) R.color.c_333_night else R.color.c_333
    val view = layoutInflater.inflate(R.layout.bottom_dialog_library_voice_language, null, false)
    languageDialog = BottomDialog(context, view, true).apply {
      val tvEnglish = view.findViewById<TextView>(R.id.tvFilterEnglish)
      val tvJap = view.findViewById<TextView>(R.id.tvFilterJapanese)

      tvEnglish.tag = englishId()
      tvJap.tag = japaneseId()
      // Only the entry whose id equals the stored position is tinted with the primary colour. If
      // position is 2, Japanese is highlighted and English gets the untouched colour.
      tvEnglish.setTextColor(
        selectedFilter?.position?.takeIf { it == englishId() }
          ?.run { ContextCompat.getColor(this@HeroesFragment.context!!, R.color.colorPrimary) }
          ?: ContextCompat.getColor(this@HeroesFragment.context!!, untouchedColor)
      )
      tvJap.setTextColor(
        selectedFilter?.position?.takeIf { it == japaneseId() }
          ?.run { ContextCompat.getColor(this@HeroesFragment.context!!, R.color.colorPrimary) }
          ?: ContextCompat.getColor(this@HeroesFragment.context!!, untouchedColor)
      )

      tvEnglish.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
          // Uses the entry's own text as the header value, and falls back to the default label if
          // the text is null.
          selectedFilter = FilterSelectedInfo(englishId(), englishId(), tvEnglish.text?.toString() ?: languageLabel, null)
          refreshLanguageLabel()
        }
      })

      tvJap.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
          selectedFilter = FilterSelectedInfo(japaneseId(), japaneseId(), tvJap.text?.toString() ?: languageLabel, null)
          refreshLanguageLabel()
        }
      })

      // Clears the header selection however the dialog is closed.
      setOnDismissListener {
        deselectLanguageLabel()
      }

      show()
    }
  }

  /**
   * Builds and shows the hero filter dialog: a row of role tags above a list of hero tags.
   */
  override fun hideDetail() {
    showDetail()
    requireView().findViewById<TextView>(R.id.tvHero).run {
      isSelected = true
    }

    val view = layoutInflater.inflate(R.layout.bottom_dialog_library_filter_hero, null, false)
    heroDialog = BottomDialog(context, view, true).apply {
      val spaceView1 = view.findViewById<View>(R.id.space1)
      spaceView1.setOnClickListener(f!!.clickListener)

      val spaceView2 = view.findViewById<View>(R.id.space2)
      spaceView2.setOnClickListener(f!!.clickListener)

      val roleTagsView = view.findViewById<AutoFlowLayout<Hero.HeroType>>(R.id.tagRole)
      val heroTagsView = view.findViewById<TagView>(R.id.tagHeroList)

      // If the cache returns null, the dialog is built but never shown, because show() sits inside
      // this block.
      ConfigCache.getHeroes()?.let { list ->
        val roles = mutableListOf<Hero.HeroType>()

        // Synthetic "all" role with id 0 at index 0. applyFilters treats key 0 as "show every
        // hero".
        val args = Hero.HeroType()
        args.label = getString(R.string.STRID_hero_all)
        args.id = 0
        roles.add(args)

        // Collects each distinct role in first-seen order. Duplicates are detected with contains,
        // so this relies on HeroType equality.
        list.forEach { hero ->
          hero.heroTypes?.forEach { it ->
            if (!roles.contains(it)) {
              roles.add(it)
            }
          }
        }

        roleTagsView.adapter = HeroTypeAdapter(this@HeroesFragment.context!!, roles)
        roleTagsView.setOnItemClickListener(object : AutoFlowLayout.OnItemClickListener {
          override fun onItemClick(position: Int, view: View) {
            App.logEvent("ClientLog", Action.Voice_FilterHeroRole)

            // 先清除英雄的筛选
            if (selectedFilters[1] != null) {
              // A hero filter's position is its tag index, so it locates that tag's view among
              // heroTagsView's children.
              val selectedHero = selectedFilters[1]!!
              // 取消原选中
              val heroItem = heroTagsView.getChildAt(selectedHero.position)
              heroItem.isSelected = false

              selectedFilters[1] = null
            }

            // 如果原来已经选中，则这次就是要取消他
            if (selectedFilters[0]?.run { this.position == position } == true) {
              // Tapping the selected role again empties both slots, so applyFilters falls through
              // and shows all heroes.
              view.isSelected = false
              selectedFilters[0] = null
            } else {
              // 把原选中的搞不选中
              selectedFilters[0]?.apply {
                val roleItem = roleTagsView.getChildAt(this.position)
                roleItem.isSelected = false

                selectedFilters[0] = null
              }
              // 选中当前的
              val heroType = roles[position]
              // The key is the role id used for matching. The position is the index in roles, used
              // later to find the tag view.
              selectedFilters[0] = FilterSelectedInfo(position, heroType.id, heroType.label, heroType)

              view.isSelected = true
            }

            applyFilters()
          }
        })

        val tagList = mutableListOf<TagItem>()
        for ((index, hero) in list.withIndex()) {
          val addAll = hero.heroId == 0
          // The hero's index in the list becomes the tag's type, which the hero click handler
          // stores as the filter position.
          tagList.add(TagItem(index, hero.heroName, android.R.color.transparent, android.R.color.transparent, addAll, showName = true, origin = hero))
        }

        heroTagsView.addTags(tagList, HeroTagAdapter(this@HeroesFragment.context!!))
        heroTagsView.setClickListener(object : TagView.OnTagClickListener {
          override fun onTagClick(item: TagItem, itemView: View) {
            App.logEvent("ClientLog", Action.Voice_FilterHeroHero)

            // 先清除职业的筛选
            if (selectedFilters[0] != null) {
              val selectedRole = selectedFilters[0]!!
              // 取消原选中
              val roleItem = roleTagsView.getChildAt(selectedRole.position)
              roleItem.isSelected = false

              selectedFilters[0] = null
            }

            // 如果原来已经选中，则这次就是要取消他
            if (selectedFilters[1]?.run { this.position == item.type } == true) {
              // Tapping the selected hero again clears the filter, and all heroes come back.
              itemView.isSelected = false
              selectedFilters[1] = null
            } else {
              // 把原选中的搞不选中
              selectedFilters[1]?.apply {
                val heroItem = heroTagsView.getChildAt(this.position)
                heroItem.isSelected = false

                selectedFilters[1] = null
              }
              // 选中当前的
              selectedFilters[1] = FilterSelectedInfo(item.type, (item.origin as Hero).heroId, item.name, item)

              itemView.isSelected = true
            }

            applyFilters()
          }
        })

        // Clears the hero header selection however the dialog is closed.
        setOnDismissListener {
          deselectHeroLabel()
        }
        show()
      }
    }
  }

  /**
   * Only one filter applies at a time, with the role filter checked first; each branch updates the
   * header text, closes the dialog and rebuilds the shown list. When both slots are null the
   * header returns to the hero label and every hero is shown again.
   */
  fun applyFilters() {
    // 按职业筛选
    selectedFilters[0]?.let { filterSelectedInfo ->
      requireView().findViewById<TextView>(R.id.tvHero).text = filterSelectedInfo.value
      // Closes the hero dialog before the list is rebuilt.
      showDetail()

      val heroes = ConfigCache.getHeroes()

      // 全部
      if (filterSelectedInfo.key == 0) {
        // Key 0 comes from the synthetic "all" role, so the whole cached list is restored.
        this.heroes.clear()
        if (!heroes.isNullOrEmpty()) this.heroes += heroes
        adapter.notifyDataSetChanged()
        return
      }

      // Keeps heroes whose type ids include the role id. A hero with null heroTypes is dropped.
      // With key 3, only heroes having a type with id 3 remain.
      val filterHeroes = heroes?.filter { hero ->
        hero?.heroTypes?.run {
          map { it.id }.contains(filterSelectedInfo.key)
        } ?: false
      }

      this.heroes.clear()
      if (!filterHeroes.isNullOrEmpty()) this.heroes += filterHeroes
      adapter.notifyDataSetChanged()
      return
    }
    // 按英雄筛选
    selectedFilters[1]?.let { filterSelectedInfo ->
      requireView().findViewById<TextView>(R.id.tvHero).text = filterSelectedInfo.value
      showDetail()

      val heroes = ConfigCache.getHeroes()
      // For a hero filter, the key holds the heroId, so at most the heroes with that id remain.
      val filterHeroes = heroes?.filter { hero -> hero.heroId == filterSelectedInfo.key }

      this.heroes.clear()
      if (!filterHeroes.isNullOrEmpty()) this.heroes += filterHeroes
      adapter.notifyDataSetChanged()
      return
    }
    // Neither slot is set, so the header text and the full list are restored.
    requireView().findViewById<TextView>(R.id.tvHero).text = getString(R.string.STRID_library_hero)
    showDetail()
    val allHeroes = ConfigCache.getHeroes()
    this.heroes.clear()
    if (!allHeroes.isNullOrEmpty()) this.heroes += allHeroes
    adapter.notifyDataSetChanged()
  }

  /**
   * Builds role tag views. A role shows as selected when its label equals the current hero header
   * text.
   */
  private inner class HeroTypeAdapter(private val context: Context, private val dataSource: MutableList<Hero.HeroType>)
    : com.example.library.a<Hero.HeroType>(dataSource) {

    override fun b(i: Int): View {
      val view = LayoutInflater.from(context).inflate(R.layout.item_library_filter_hero, null, false)
      val heroTypeName: String = dataSource.get(i).label
      view.findViewById<TextView>(R.id.tvTag).text = heroTypeName
      // When the dialog opens, the header shows the last chosen role label or hero name. So the
      // matching role tag comes up highlighted.
      view.isSelected = heroTypeName == requireView().findViewById<TextView>(R.id.tvHero).text

      return view
    }
  }

  /**
   * Builds hero tag views and marks the one whose index matches the active hero filter.
   */
  private inner class HeroTagAdapter(private val context: Context) : ViewCreator<TagItem> {

    override fun createView(data: TagItem): View {
      val view = LayoutInflater.from(context).inflate(R.layout.item_library_filter_hero, null, false)
      view.findViewById<TextView>(R.id.tvTag).text = data.name
      // -1 never equals a list index, so no tag is selected when there is no hero filter.
      val selectedPosition = selectedFilters[1]?.run { position } ?: -1
      view.isSelected = data.type == selectedPosition

      return view
    }
  }
}
