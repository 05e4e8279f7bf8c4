/*
 * Shows the first top-ranked player's gear icons, emblem and a talent grid inside a reused list
 * item, and shows or hides the item's children as a group. The owning adapter calls
 * bindTopPlayers, which fills the gear row, resolves the emblem and its talent list through
 * ConfigCache, and then builds the grid. Gear icons and chosen talents carry a tip text in the
 * R.id.id0 tag. onTouch reads that tag and passes the text to the HeroDetailListener. The rank,
 * gear-edit and emblem buttons are wired once at construction to the listener or to emulator
 * screens.
 */
package com.vellara.mvp.ui.holder.hero.detail

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import com.jess.arms.application.j
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import com.vellara.mobile.R as AppR
import com.vellara.app.localData.ConfigCache
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.comm.Topic
import com.vellara.mvp.model.entity.config.Equip
import com.vellara.mvp.model.entity.config.Talent
import com.vellara.mvp.model.entity.rank.TalentData
import com.vellara.mvp.model.entity.rank.TopPlayer
import com.vellara.mvp.ui.activity.hero.HeroDetailActivity
import com.vellara.mvp.ui.activity.library.EmblemEmulatorActivity
import com.vellara.mvp.ui.activity.library.EquipEmulatorActivity
import com.vellara.mvp.ui.adapter.hero.HeroDetailAdapter
import com.vellara.mvp.ui.widget.NetImageView

class DetailTopPlayerHolder(val containerView: View, private val callback: HeroDetailAdapter.HeroDetailListener, activity: HeroDetailActivity) :
    j<Topic>(containerView), View.OnTouchListener {
    /**
     * Set only in bindTopPlayers. editGear and showCalculateEmblem read it, so tapping those
     * buttons before any bind would hit an uninitialized lateinit.
     */
    private lateinit var context: Context
    /**
     * The four sizes are computed once from the container's context. smallMargin is the gear icon
     * left margin, iconSize is the gear icon size and the grid row height, and mediumMargin and
     * largeIconSize are spacer widths in the talent grid.
     */
    private val smallMargin = com.jess.arms.e.a.a(containerView.context, 12f)
    private val mediumMargin = com.jess.arms.e.a.a(containerView.context, 16f)
    private val iconSize = com.jess.arms.e.a.a(containerView.context, 32f)
    private val largeIconSize = com.jess.arms.e.a.a(containerView.context, 64f)

    init {

        // The rank text and the rank image share one handler.
        containerView.findViewById<TextView>(AppR.id.tvShowRank).setOnClickListener(this::showRank)
        containerView.findViewById<ImageView>(AppR.id.imgShowRank).setOnClickListener(this::showRank)
        containerView.findViewById<ImageView>(AppR.id.imgGearEdit).setOnClickListener(this::editGear)
        containerView.findViewById<ImageView>(AppR.id.imgEmblemCalculate).setOnClickListener(this::showCalculateEmblem)

    }

    /**
     * Left empty, so the item's content comes only from bindTopPlayers.
     */
    override fun a(data: Topic, position: Int) {

    }

    fun bindTopPlayers(topPlayers: MutableList<TopPlayer>?) {

        context = containerView.context
        // With a null or empty list, every direct child is hidden and nothing else is touched.
        if (topPlayers.isNullOrEmpty()) {
            hideAll()
            return
        }
        // Makes everything visible again, undoing a hideAll from an earlier bind of this reused
        // holder.
        showAll()
        // Only the first entry is shown; any other players are ignored.
        val topPlayer = topPlayers[0]
        val layoutGear = containerView.findViewById<LinearLayout>(AppR.id.layoutGear)
        // Cleared first so that rebinding does not append icons after the ones from a previous
        // player.
        layoutGear.removeAllViews()
        topPlayer.tpGears?.forEach { gear ->
            addGearIcon(gear, containerView.findViewById(AppR.id.layoutGear))
        }

        val config = ConfigCache.getInstance()
        topPlayer.run {
            // With no emblem data the lookup uses page id 0. When no emblem is found, the image
            // gets a null url.
            val emblem = config.getEmblem(tpEmblem?.ePageId ?: 0).apply {
                containerView.findViewById<NetImageView>(AppR.id.imgEmblem).setCircleUrl(this?.getIconUrl())
            }
            val tvEmblem = containerView.findViewById<TextView>(AppR.id.tvEmblemName)
            tvEmblem.text = emblem?.emblemName
            if (emblem == null) {
                containerView.findViewById<LinearLayout>(AppR.id.layoutEmblems).removeAllViews()
                // Because run is inline, this return leaves bindTopPlayers itself, so the top-one
                // label and player name keep whatever text they had before.
                return
            }
            val talentTree: List<Talent> =
                ConfigCache.getInstance().getTalentsByEmblem(emblem.emblemId)
                    ?: run {
                        // A missing talent list hides the whole item, including the gear icons
                        // already added above.
                        hideAll()
                        return
                    }

            val talentDatas: ArrayList<TalentData>? =
                topPlayer.tpEmblem?.talentTree?.getTalentList()
            addTalentTree(
                talentTree, talentDatas,
                containerView.findViewById(AppR.id.layoutEmblems)
            )
        }

        val top1 = containerView.findViewById<TextView>(AppR.id.tvTop1)
        // The formatted string gets 1 as its argument and a trailing colon.
        top1.text = context.getString(R.string.STRID_hero_rank_item_top, 1) + ":"

        val tvPlayerName = containerView.findViewById<TextView>(AppR.id.tvPlayerName)
        tvPlayerName.text = topPlayer.showPlayerName()
    }

    private fun addGearIcon(gearId: Int, layout: LinearLayout) {
        val iconUrl: String = ConfigCache.getInstance().getEquipIconUrl(gearId)
        val equip: Equip? = ConfigCache.getInstance().getEquip(gearId)
        val tips = equip?.showEquipTips();
        var params = LinearLayout.LayoutParams(
            iconSize, iconSize
        )
        params.leftMargin = smallMargin
        layout.addView(NetImageView(containerView.context).apply {
            setCircleUrl(
                iconUrl,
                R.drawable.icon_header_default_rect,
                R.drawable.icon_header_default_rect
            )
            // onTouch reads this tag. If the equip lookup failed, tips is null and touching the
            // icon does nothing.
            setTag(R.id.id0, tips)

            setOnTouchListener(this@DetailTopPlayerHolder)
        }, params)
    }


    private fun addTalentTree(
        talentTree: List<Talent>,
        timeDatas: ArrayList<TalentData>?,
        layout: LinearLayout
    ) {
        layout.removeAllViews()
        val size = talentTree.size

        // Builds at most three rows of three, so talents past index 8 are never shown. For
        // example, with five talents, row 0 holds talents 0 to 2, row 1 holds talents 3 and 4, and
        // row 2 stays empty.
        for (i in 0..2) {
            val layoutRow = LinearLayout(layout.context).apply {
                orientation = LinearLayout.HORIZONTAL
            }
            val params =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, iconSize)
            for (j in 0..2) {
                val colIndex = i * 3 + j
                if (colIndex < size) {

                    val talentView = LayoutInflater.from(layout.context)
                        .inflate(R.layout.layout_hero_detail_top_player_talent, layoutRow, false)
                        .apply {

                            val talentLayer = findViewById<NetImageView>(R.id.imgBgLayer)
                            val talentIcon = findViewById<NetImageView>(R.id.imgTalent)
                            val gradeView = findViewById<TextView>(R.id.tvTalentGrade)


                            var talentItem = talentTree[colIndex]

                            // A talent counts as chosen only when exactly one entry matches its
                            // id. Zero matches, two or more duplicates, or a null list all fall to
                            // the dimmed branch.
                            val talentData: List<TalentData>? = timeDatas?.filter {
                                it.tId == talentItem.talentId
                            }
                            if (talentData != null && talentData.size == 1) {
                                val topTalentData = talentData[0]
                                val talent = ConfigCache.getInstance()
                                    .getTalent(topTalentData.tId)
                                // The tip text is built from the player's points in this talent,
                                // and the icons come from the talent fetched by id rather than
                                // from the tree entry.
                                val effect = talent.showEffect(topTalentData.tPoint)

                                talentLayer.setUrl(
                                    ConfigCache.getInstance().getTalentLayer(talent.layer),
                                    placeholder = R.drawable.icon_header_default_rect,
                                    error = R.drawable.icon_header_default_rect
                                )
                                talentIcon.setUrl(
                                    ConfigCache.getInstance().getTalentIconUrl(talent.talentId),
                                    placeholder = R.drawable.icon_header_default_rect,
                                    error = R.drawable.icon_header_default_rect
                                )

                                gradeView.text = "${topTalentData.tPoint}/${talent.maxLevel}"
                                // Full opacity marks a chosen talent; only chosen talents get a
                                // tip tag and a touch listener.
                                alpha = 1f

                                setTag(R.id.id0, effect)

                                setOnTouchListener(this@DetailTopPlayerHolder)
                            } else {
                                talentLayer.setUrl(
                                    ConfigCache.getInstance().getTalentLayer(1),
                                    placeholder = R.drawable.icon_header_default_rect,
                                    error = R.drawable.icon_header_default_rect
                                )

                                talentIcon.setUrl(
                                    talentItem.getIconUrl(),
                                    placeholder = R.drawable.icon_header_default_rect,
                                    error = R.drawable.icon_header_default_rect
                                )

                                gradeView.text = "0/${talentItem.maxLevel}"
                                // Unchosen talents are half transparent, show layer image 1 and
                                // zero points, and have no tip.
                                alpha = 0.5f
                            }
                        }
                    // Spacing depends on how many talents the row holds in total
                    val spaceLength = if (size == i * 3 + 1) {
                        largeIconSize
                    } else if (size == i * 3 + 2) {
                        iconSize
                    } else {
                        // A full row, or a row with more talents after it, puts a mediumMargin
                        // spacer after each talent. With five talents, row 0 takes this path,
                        // while talents 3 and 4 in row 1 each get an iconSize spacer in front
                        // instead.
                        layoutRow.addView(talentView)
                        addSpace(layoutRow, mediumMargin)
                        continue
                    }
                    addSpace(layoutRow, spaceLength)
                    layoutRow.addView(
                        talentView
                    )
                }
            }
            // Every row is added, even an empty one, so the grid always has three rows of height
            // iconSize.
            layout.addView(layoutRow, params)
        }
    }

    private fun addSpace(layoutRow: LinearLayout, space: Int) {
        layoutRow.addView(Space(containerView.context), LinearLayout.LayoutParams(space, LinearLayout.LayoutParams.WRAP_CONTENT))
    }

    private fun hideAll() {
        // The cast assumes the item root is a ViewGroup. Only direct children change visibility,
        // not deeper descendants.
        val parent = containerView as ViewGroup
        for (i in 0 until parent.childCount) {
            val v = parent.getChildAt(i)
            v.setVisibility(View.GONE)
        }
    }

    private fun showAll() {
        val parent = containerView as ViewGroup
        for (i in 0 until parent.childCount) {
            val v = parent.getChildAt(i)
            v.setVisibility(View.VISIBLE)
        }
    }

    private fun showRank(view: View) {
        // The click is forwarded to the listener before the analytics event is logged.
        callback.onTopPlayerClick(view)
        App.logEvent("ClientLog", Action.Hero_Detail_PlayerRank)
    }

    private fun editGear(view: View) {
        // Uses the context saved by bindTopPlayers rather than the view's own context.
        EquipEmulatorActivity.start(context)
    }

    private fun showCalculateEmblem(view: View) {
        EmblemEmulatorActivity.start(context)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        // Reacts only to the initial press, so one touch produces one tip rather than one per move
        // or release event.
        if (motionEvent == null || motionEvent.action != MotionEvent.ACTION_DOWN)
            return false
        // Views without a tip tag are ignored.
        val tip = view?.getTag(R.id.id0) ?: return false
        callback.onTextClick(view, tip.toString())
        // Always returns false, so the touch is never consumed and other handling on the view
        // still runs.
        return false
    }
}
