/*
 * Builds the skill panel of a hero detail screen from the hero that ConfigCache returns for
 * heroId. It links the hero's skills and transSkills into upgrade chains by pre_skill, shows one
 * skill per chain in a horizontal icon list, and fills name, description, cost, effect tags, video
 * area and a level table for the selected skill. setHeroData must run before bind, because it sets
 * heroId and the lateinit context that the text helpers read. The selected column is saved in the
 * container's tag under R.id.id0 so a later bind restores it. The refresh icon steps every chain
 * to its next skill, and playback is handed to the activity, which is asked to release video
 * before each change.
 */
package app.vellara.hero.skill

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.LinearLayout.HORIZONTAL
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.hero.holder.SkillAdapter

import com.dueeeke.videoplayer.player.VideoView
import com.jess.arms.application.j
import com.jess.arms.e.a
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import com.vellara.mobile.R.id
import com.vellara.app.localData.ConfigCache
import com.vellara.app.utils.ThemeUtils
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.comm.Topic
import com.vellara.mvp.model.entity.config.Hero
import com.vellara.mvp.ui.activity.hero.HeroDetailActivity

import timber.log.Timber

import java.util.LinkedList

/**
 * SkillAdapter reports icon taps through onSkillSelected; containerView is the panel that every
 * findViewById call searches.
 */
class HeroSkillViewHolder(override val containerView: View, private val activity: HeroDetailActivity) : j<Topic>(containerView), SkillAdapter.SkillCallback, kotlinx.android.extensions.LayoutContainer {

    /**
     * Assigned only in setHeroData; createLevelText and buildCostText read it, so calling them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * Created in bindSkills, so onSkillSelected must not arrive before bind has run.
     */
    private lateinit var skillIconAdapter: SkillAdapter
    /**
     * A column in the current items list, not a skill id; it survives refresh steps, so the same
     * column can then hold a different skill.
     */
    private var selectedIndex = 0
    private var heroId = 0
    /**
     * Replaced in setHeroData; it becomes the square bounds of the no-video drawable.
     */
    private var iconSize = 56
    private val textSize = 11f
    private val horizontalPadding: Int = a.a(containerView.context, 10f)
    private val verticalPadding: Int = a.a(containerView.context, 2f)
    private val smallPadding: Int = a.a(containerView.context, 4f)

    private val rightMargin = a.a(containerView.context, 6f)
    /**
     * Width of each label cell in layoutLevelK, so long labels scroll as a marquee inside it.
     */
    private val columnWidth = a.c(containerView.context) / 4
    /**
     * Holds color resource ids, resolved later with ContextCompat, and chosen once when the holder
     * is built.
     */
    private val textColor = if (ThemeUtils.isNightMode) R.color.c_333_night else R.color.c_333
    private val secondaryTextColor = if (ThemeUtils.isNightMode) R.color.c_999_night else R.color.c_999

    /**
     * Left empty; binding happens through setHeroData followed by bind.
     */
    override fun a(data: Topic, position: Int) {}

    /**
     * Makes a one-line cell ending in an ellipsis; callers change its padding or ellipsize
     * afterwards where a row needs it.
     */
    private fun createLevelText(text: String, colorRes: Int): TextView {
        val tv = TextView(context)
        tv.maxLines = 1
        tv.ellipsize = TextUtils.TruncateAt.END
        tv.setTextColor(ContextCompat.getColor(context, colorRes))
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        tv.gravity = Gravity.START
        tv.setPadding(0, smallPadding, 0, smallPadding)
        tv.text = text
        return tv
    }

    /**
     * Indexed by the refresh view's tag modulo 2, so each tap alternates the image.
     */
    private val switchIcons = arrayOf(R.drawable.icon_skill_switch_a, R.drawable.icon_skill_switch_b)

    /**
     * Marks the new position in the adapter, notifies the old index so that icon redraws
     * unselected, then stores and notifies the new one before binding its details.
     */
    override fun onSkillSelected(item: Hero.Skill, position: Int) {
        skillIconAdapter.setSelectedPosition(position)
        skillIconAdapter.notifyItemChanged(selectedIndex)
        selectedIndex = position
        containerView.setTag(R.id.id0, selectedIndex)
        skillIconAdapter.notifyItemChanged(selectedIndex)
        bindSkill(item)
    }

    /**
     * Returns null when both colddown and needMp are 0, which bindSkill uses to hide tvCDCost.
     * Example: colddown 8000 and needMp 0 give the cd string with 8.0; colddown 0 and needMp 40
     * give the cost string with 40; both nonzero give the combined string.
     */
    private fun buildCostText(skill: Hero.Skill): String? {
        val colddown = skill.colddown
        val needMp = skill.needMp
        var cost: String? = null
        if (!(colddown == 0 && needMp == 0)) {
            cost = if (colddown == 0) {
                context.getString(R.string.STRID_hero_basic_skill_cost, skill.needMp)
            } else {
                if (needMp == 0) {
                    context.getString(R.string.STRID_hero_basic_skill_cd, colddown / 1000f)
                } else {
                    context.getString(R.string.STRID_hero_basic_skill_cd_cost, colddown / 1000f, skill.needMp)
                }
            }
        }
        return cost
    }

    // Takes the step-th skill of every upgrade chain, wrapping around at the chain's end.
    private fun fillSkillList(items: MutableList<Hero.Skill>, chains: List<LinkedList<Hero.Skill>>, step: Int) {
        // Cleared in place because the adapter holds this same list, so the new entries show after
        // notifyDataSetChanged.
        items.clear()
        for (list in chains) {
            // Example: a chain of three skills at step 4 yields index 1. Chains built in
            // bindSkills always hold their root, so size is never zero, and items always ends with
            // one entry per chain.
            val index = step % list.size
            items.add(list[index])
        }
    }

    private fun bindSkill(item: Hero.Skill) {
        // Logs the skill id every time a skill is bound, including the first bind.
        val report = com.jess.arms.sdk.reporter.a(Action.Hero_Detail_SkillSiwtch, "ClientLog").a()
        report.putInt("id", item.id)
        App.logEvent("ClientLog", report)
        containerView.findViewById<TextView>(id.tvName).text = item.name
        // des is parsed as HTML, so markup in it is rendered.
        containerView.findViewById<TextView>(id.tvDesc).text = HtmlCompat.fromHtml(item.des, 0)
        // Cleared first so repeated binds do not stack tags from earlier skills.
        containerView.findViewById<LinearLayout>(id.layoutSkillEffect).removeAllViews()
        // opType 3 shows the passive label and hides the whole cost and effect area.
        if (item.opType == 3) {
            containerView.findViewById<TextView>(id.tvPassive).visibility = View.VISIBLE
            containerView.findViewById<LinearLayout>(id.layoutEffectContainer).visibility = View.GONE
        } else {
            containerView.findViewById<TextView>(id.tvPassive).visibility = View.GONE
            containerView.findViewById<LinearLayout>(id.layoutEffectContainer).visibility = View.VISIBLE
            val costText = buildCostText(item)
            containerView.findViewById<TextView>(id.tvCDCost).visibility = if (costText == null) View.GONE else View.VISIBLE
            containerView.findViewById<TextView>(id.tvCDCost).text = costText
            val effectInfo = item.effectInfo
            // The row shows whenever the list is non-empty, even if no entry matches the
            // three-part form and it stays empty.
            containerView.findViewById<LinearLayout>(id.layoutSkillEffect).visibility = if (effectInfo != null && effectInfo.isNotEmpty()) View.VISIBLE else View.GONE
            effectInfo?.forEach {
                // Each entry has the form "<key>:<label>:<hex color>".
                if (it != null && it.split(":").size == 3) {
                    val strArray = it.split(":")
                    val tv = TextView(containerView.context)
                    tv.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                    tv.setTextColor(Color.WHITE)
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                    tv.text = strArray[1]
                    val color: Int
                    // Only the label and colour parts are used; a colour that Color.parseColor
                    // rejects is logged and replaced by blue, so one bad entry does not stop the
                    // rest.
                    color = try {
                        Color.parseColor("#" + strArray[2])
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Timber.d("hero skill     parse color Error:${e.message}")
                        Color.BLUE
                    }
                    val gd = GradientDrawable()
                    gd.setColor(color)
                    gd.cornerRadius = a.a(containerView.context, 1f).toFloat()
                    tv.background = gd
                    val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    lp.setMargins(0, 0, rightMargin, 0)
                    containerView.findViewById<LinearLayout>(id.layoutSkillEffect).addView(tv, lp)
                }
            }
        }
        // With no video on this skill, the area stays as a placeholder cover and a no-video label
        // if any base skill of the hero has a video; transSkills are not checked. With none at all
        // it is hidden. The activity's player is released either way.
        if (TextUtils.isEmpty(item.video)) {
            val hero = ConfigCache.getInstance().getHero(heroId)
            val hasVideo = if (hero == null || hero.skills == null) null else hero.skills.map { it.video }.filter { !TextUtils.isEmpty(it) }
            if (hasVideo == null || hasVideo.isEmpty()) {
                containerView.findViewById<FrameLayout>(id.layoutVideo).visibility = View.GONE
            } else {
                containerView.findViewById<FrameLayout>(id.layoutVideo).visibility = View.VISIBLE
                containerView.findViewById<VideoView>(id.player).visibility = View.GONE
                containerView.findViewById<ImageView>(id.imgPlay).visibility = View.GONE
                containerView.findViewById<TextView>(id.tvNoVideo).visibility = View.VISIBLE
                containerView.findViewById<ImageView>(id.imgSkillCover).setImageResource(R.drawable.icon_hero_skill_no_video_cover)
                // The non-null assertion throws if the drawable cannot be loaded.
                val icon: Drawable = ContextCompat.getDrawable(containerView.context, R.drawable.icon_no_video)!!
                icon.setBounds(0, 0, iconSize, iconSize)
                containerView.findViewById<TextView>(id.tvNoVideo).setCompoundDrawables(null, icon, null, null)
            }
            activity.releaseVideo()
        } else {
            containerView.findViewById<FrameLayout>(id.layoutVideo).visibility = View.VISIBLE
            // Releasing before playVideo leaves only this skill's video attached to the activity's
            // player.
            activity.releaseVideo()
            activity.playVideo(containerView.findViewById<VideoView>(id.player), item.video)
            containerView.findViewById<ImageView>(id.imgSkillCover).visibility = View.VISIBLE
            containerView.findViewById<VideoView>(id.player).visibility = View.VISIBLE
            containerView.findViewById<ImageView>(id.imgPlay).visibility = View.VISIBLE
            containerView.findViewById<TextView>(id.tvNoVideo).visibility = View.GONE
            containerView.findViewById<ImageView>(id.imgSkillCover).setImageResource(R.drawable.icon_hero_skill_video_cover)
            // A tap hides the cover and play button, starts the player already given to playVideo
            // and logs the event.
            containerView.findViewById<ImageView>(id.imgPlay).setOnClickListener {
                containerView.findViewById<ImageView>(id.imgSkillCover).visibility = View.GONE
                containerView.findViewById<ImageView>(id.imgPlay).visibility = View.GONE
                containerView.findViewById<VideoView>(id.player).start()
                App.logEvent("ClientLog", Action.Hero_Detail_SkillVideo)
            }
        }
        // Both columns are rebuilt on each bind; layoutLevelK holds labels and layoutLevelV holds
        // value rows at matching indexes.
        containerView.findViewById<LinearLayout>(id.layoutLevelK).removeAllViews()
        containerView.findViewById<LinearLayout>(id.layoutLevelV).removeAllViews()
        if (item.levelTips != null && item.levelTips.isNotEmpty()) {
            containerView.findViewById<LinearLayout>(id.layoutLevelTips).visibility = View.VISIBLE
            containerView.findViewById<View>(id.viewDivider).visibility = View.VISIBLE
            val levelWidth = a.a(containerView.context, 32f)
            // The first cell of each row is its label, so the first row's size minus one sets the
            // number of level headers. Example: ["Damage","100","150","200"] gives maxLv 3 and
            // headers Lv1 to Lv3.
            val maxLv = item.levelTips[0].size - 1
            val levelMargin = a.a(containerView.context, 10f)

            var text = containerView.context.getString(R.string.STRID_hero_basic_skill_level)
            val levelTextView = createLevelText(text, secondaryTextColor)
            // The extra bottom padding matches the Lv header cells so both columns start their
            // rows level.
            levelTextView.setPadding(0, smallPadding, 0, smallPadding * 3)
            containerView.findViewById<LinearLayout>(id.layoutLevelK).addView(levelTextView, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
            val lvLayout = LinearLayout(containerView.context)
            lvLayout.orientation = HORIZONTAL
            lvLayout.setPadding(levelMargin, 0, 0, 0)
            for (i in 1..maxLv) {
                text = containerView.context.getString(R.string.STRID_lv, i)
                val tv = createLevelText(text, R.color.txt_yellow_40)
                tv.setPadding(0, smallPadding, 0, smallPadding * 3)
                lvLayout.addView(tv, LinearLayout.LayoutParams(levelWidth, WRAP_CONTENT))
            }
            containerView.findViewById<LinearLayout>(id.layoutLevelV).addView(lvLayout, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))

            for (strings in item.levelTips) {
                // Rows that are null, empty or hold only a label are skipped in both columns,
                // which keeps labels and values paired.
                if (strings != null && strings.isNotEmpty() && strings.size != 1) {
                    val layout = LinearLayout(containerView.context)
                    layout.orientation = HORIZONTAL
                    layout.setPadding(levelMargin, 0, 0, 0)
                    text = strings[0]
                    val tv = createLevelText(text, secondaryTextColor)
                    // The marquee runs only while the view is selected; a repeat limit of -1 makes
                    // it scroll without end.
                    tv.ellipsize = TextUtils.TruncateAt.MARQUEE
                    tv.isSelected = true
                    tv.marqueeRepeatLimit = -1
                    tv.setSingleLine()
                    tv.isFocusable = true
                    tv.isFocusableInTouchMode = true
                    containerView.findViewById<LinearLayout>(id.layoutLevelK).addView(tv, LinearLayout.LayoutParams(columnWidth, WRAP_CONTENT))
                    // Values start at index 1 and each takes levelWidth, lining up under the Lv
                    // headers.
                    for (i in 1 until strings.size) {
                        text = strings[i]
                        layout.addView(createLevelText(text, textColor), LinearLayout.LayoutParams(levelWidth, WRAP_CONTENT))
                    }
                    containerView.findViewById<LinearLayout>(id.layoutLevelV).addView(layout, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
                }
            }
        } else {
            containerView.findViewById<LinearLayout>(id.layoutLevelTips).visibility = View.GONE
            // INVISIBLE keeps the divider's space, while the tips block is removed from the
            // layout.
            containerView.findViewById<View>(id.viewDivider).visibility = View.INVISIBLE
        }
    }

    private fun bindSkills() {
        // Returns early with no skills, so the adapter stays unset and any stored selection is
        // left as it was.
        val hero = ConfigCache.getInstance().getHero(heroId)
        val skills: List<Hero.Skill>? = hero?.skills
        if (skills == null || skills.isEmpty()) {
            Timber.d("no Skill data")
            return
        }

        val chains = ArrayList<LinkedList<Hero.Skill>>()

        // map1 maps skill id to skill; map2 maps a pre_skill id to the skill that follows it, and
        // if two skills name the same pre_skill only the last one read is kept.
        val map1 = LinkedHashMap<Int, Hero.Skill>()
        val map2 = LinkedHashMap<Int, Int>()
        skills.forEach {
            if (it.pre_skill == 0) {
                val l = LinkedList<Hero.Skill>()
                l.add(it)
                chains.add(l)
            } else {
                map2[it.pre_skill] = it.id
            }
            map1[it.id] = it
        }

        // Transformed skills join the same maps, and their roots become chains after the base
        // ones, so their icons follow.
        val hero2 = ConfigCache.getInstance().getHero(heroId)
        val transSkills = hero2?.transSkills
        transSkills?.forEach {
            if (it.pre_skill == 0) {
                val l = LinkedList<Hero.Skill>()
                l.add(it)
                chains.add(l)
            } else {
                map2[it.pre_skill] = it.id
            }
            map1[it.id] = it
        }

        // Extend every chain with the skills that follow its last one.
        chains.forEach {
            // Example: A (id 10, pre 0), B (id 11, pre 10) and C (id 12, pre 11) give the chain A,
            // B, C. next!! throws if map2 names an id missing from map1, and the loop stops at id
            // 0.
            var index = it[0].id
            while (map2.containsKey(index)) {
                val next = map1[map2[index]]
                it.addLast(next!!)
                index = next.id
                if (index == 0) {
                    break
                }
            }
        }
        // Captured by the refresh listener and reset to 0 on every bindSkills, so a rebind returns
        // each chain to its root.
        var step = 0

        val items = ArrayList<Hero.Skill>()

        fillSkillList(items, chains, step)


        // A saved column is reused only if it is below items.size.
        val tag = containerView.getTag(R.id.id0)
        if (tag != null) {
            if ((tag as Int) < items.size) {
                selectedIndex = tag
            }
        }
        bindSkill(items[selectedIndex])
        skillIconAdapter = SkillAdapter(containerView.context, items, this)
        skillIconAdapter.setSelectedPosition(selectedIndex)
        containerView.findViewById<RecyclerView>(id.recyclerView).adapter = skillIconAdapter
        containerView.findViewById<RecyclerView>(id.recyclerView).layoutManager = LinearLayoutManager(containerView.context, HORIZONTAL, false)
        // An empty map2 means every chain holds a single skill, so stepping could never change
        // anything and the button is hidden.
        if (map2.isEmpty()) {
            containerView.findViewById<ImageView>(id.imgRefresh).visibility = View.GONE
        } else {
            containerView.findViewById<ImageView>(id.imgRefresh).visibility = View.VISIBLE
            updateRefreshIcon()
        }
        // Each tap advances the icon, refills items at the next step and rebinds only if the
        // selected column now holds a different skill id. Example: chain A, B at step 0 shows A;
        // one tap shows B and rebinds.
        containerView.findViewById<ImageView>(id.imgRefresh).setOnClickListener {
            advanceRefreshTag()
            val id = items[selectedIndex].id
            fillSkillList(items, chains, ++step)
            skillIconAdapter.notifyDataSetChanged()
            if (items[selectedIndex].id != id) {
                bindSkill(items[selectedIndex])
            }
        }
    }

    private fun updateRefreshIcon() {
        // Expects imgRefresh's tag to hold an integer or text that parses as one; otherwise toInt
        // throws.
        val tag = containerView.findViewById<ImageView>(id.imgRefresh).tag.toString().toInt()
        containerView.findViewById<ImageView>(id.imgRefresh).setImageResource(switchIcons[tag % 2])
    }

    private fun advanceRefreshTag() {
        // Stored back as an Int, so later reads parse the same value through toString.
        val tag = containerView.findViewById<ImageView>(id.imgRefresh).tag.toString().toInt() + 1
        containerView.findViewById<ImageView>(id.imgRefresh).tag = tag
        updateRefreshIcon()
    }

    /**
     * Needs setHeroData first, since bindSkills reads heroId and the text helpers read context.
     */
    fun bind() {
        bindSkills()
    }

    fun setHeroData(hero: Int, position: Int) {
        heroId = hero
        context = containerView.context
        // Set only after context is assigned, because the value is computed from it.
        iconSize = a.a(context, 28f)
    }

    /**
     * Lets the owner stop this panel's video through the activity, for example when the panel
     * leaves view.
     */
    fun notifyActivityRefresh() {
        activity.releaseVideo()
    }
}
