/*
 * Binds one esports match into a recycled item view whose root is a NestedScrollView. bind fills
 * the header with team logos, names and scores, then asks the callback for round data under
 * matchNo. If that data is missing, it requests it through onMatchTimeChanged. Otherwise it builds
 * the data sheet and up to five round tabs, and restores the tab saved in the shared
 * lastRoundIndexMap. A selected tab leads to bindRound, which fetches round detail from the
 * callback or requests it through onRoundSelected, then fills the ban, pick, stat and per-team
 * hero sections. Sections are hidden by child-index ranges of layoutHolder, so their XML order
 * matters.
 */
package app.esport.holder

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.GenericTransitionOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.Tab
import com.vellara.app.localData.ConfigCache
import com.vellara.app.utils.FormatUtils
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.esport.EsportsBattleCamp
import com.vellara.mvp.model.entity.esport.EsportsBattleHero
import com.vellara.mvp.model.entity.esport.EsportsRound
import com.vellara.mvp.model.entity.esport.Match
import com.vellara.mvp.model.entity.esport.Team
import com.vellara.mvp.ui.adapter.esport.MatchAdapter
import com.vellara.mvp.ui.widget.NetImageView
import com.vellara.mvp.ui.widget.battle.DataProgressView
import com.vellara.mvp.ui.widget.tablayout.TabLayoutHelper
import com.vellara.mvp.ui.widget.zxing.DensityUtils
import kotlinx.android.synthetic.main.item_esport_video_data_match.view.*
import kotlin.math.min
import timber.log.Timber

/**
 * lastRoundIndexMap is shared with whoever creates the holder and maps matchNo to a zero-based tab
 * position, so the chosen round outlives recycling of this holder; callback supplies cached data
 * and is told when data must be loaded.
 */
class EsportsMatchViewHolder(
    val containerView: View,
    private val callback: MatchAdapter.MatchCallback,
    private val scrollListener: NestedScrollView.OnScrollChangeListener,
    private val lastRoundIndexMap: MutableMap<Int, Int>
) : RecyclerView.ViewHolder(containerView), TabLayout.BaseOnTabSelectedListener<Tab> {

    /**
     * The lower score is drawn in c_999 and the other side in c_333; a tie leaves both c_333. For
     * example, 1 vs 3 gives left c_999 and right c_333, and clearViews passes 0 vs 0 to reset
     * both.
     */
    private fun setScoreColors(scoreLeft: Int, scoreRight: Int) {
        val leftColor = if (scoreLeft < scoreRight) R.color.c_999 else R.color.c_333
        val rightColor = if (scoreLeft > scoreRight) R.color.c_999 else R.color.c_333
        containerView.tvScoreLeft.setTextColor(ContextCompat.getColor(containerView.context, leftColor))
        containerView.tvScoreRight.setTextColor(ContextCompat.getColor(containerView.context, rightColor))
    }

    // Hides the children of layoutHolder from `from` up to and including `end`, or to the last child.
    private fun hideViews(from: View, end: View? = null) {
        // Indices come from layoutHolder's child order, and end2 is exclusive, so the end view is
        // itself hidden. For example, from at index 3 and end at 5 gives end2 = 6, hiding children
        // 3, 4 and 5. With no end, every child from `from` onward is hidden.
        val from2 = containerView.layoutHolder.indexOfChild(from)
        val end2 = if (end == null) {
            containerView.layoutHolder.childCount
        } else {
            containerView.layoutHolder.indexOfChild(end) + 1
        }
        for (index in from2 until end2) {
            containerView.layoutHolder.getChildAt(index).visibility = GONE
        }
    }

    /**
     * The arrow points up when the hero's data panel is expanded and down when it is collapsed.
     */
    private fun setArrowIcon(iconArrow: ImageView, up: Boolean) {
        iconArrow.setImageResource(if (up) R.drawable.icon_arrow_up2 else R.drawable.icon_arrow_down2)
    }

    /**
     * Marks the winner of the selected round: camp 1 is left, camp 2 is right, and null or any
     * other value shows neither. INVISIBLE keeps the icons' space, so the header does not shift.
     */
    private fun setWinIcon(camp: Int?) {
        when (camp) {
            1 -> {
                containerView.imgWinLeft1.visibility = View.VISIBLE
                containerView.imgWinRight1.visibility = View.INVISIBLE
            }
            2 -> {
                containerView.imgWinLeft1.visibility = View.INVISIBLE
                containerView.imgWinRight1.visibility = View.VISIBLE
            }
            else -> {
                containerView.imgWinLeft1.visibility = View.INVISIBLE
                containerView.imgWinRight1.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Called without roundNum from clearViews and with nulls when round data is missing, and both
     * cases hide both icons. For example, roundNum 5 with scores 3 and 1 gives 6 > 5, so the left
     * icon shows. Right is checked second, so it wins if both pass.
     */
    private fun setWinIconsByScore(scoreLeft: Int?, scoreRight: Int?, roundNum: Int? = null) {
        // A side wins once it has taken more than half of the rounds.
        var i = 0
        if (roundNum != null && roundNum != 0) {
            if (scoreLeft != null && scoreLeft * 2 > roundNum) {
                i = 1
            }
            if (scoreRight != null && scoreRight * 2 > roundNum) {
                i = 2
            }
        }
        when (i) {
            1 -> {
                containerView.imgWinLeft.visibility = View.VISIBLE
                containerView.imgWinRight.visibility = View.INVISIBLE
            }
            2 -> {
                containerView.imgWinLeft.visibility = View.INVISIBLE
                containerView.imgWinRight.visibility = View.VISIBLE
            }
            else -> {
                containerView.imgWinLeft.visibility = View.INVISIBLE
                containerView.imgWinRight.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Only the first camp entry with campId 1 and the first with campId 2 supply banned heroes;
     * other entries are ignored. Both rows are emptied first because the holder is reused across
     * rounds and matches.
     */
    private fun bindBans(camps: List<EsportsBattleCamp>?) {
        if (camps.isNullOrEmpty()) {
            containerView.layoutBan.visibility = GONE
            return
        }
        containerView.layoutBan.visibility = View.VISIBLE
        containerView.layoutBanLeft.removeAllViews()
        containerView.layoutBanRight.removeAllViews()
        val leftBan = camps.filter { it.campId == 1 }
        val rightBan = camps.filter { it.campId == 2 }
        val hIcon = com.jess.arms.e.a.a(containerView.context, 24f)
        val margin = com.jess.arms.e.a.a(containerView.context, 2f)
        if (leftBan.isNotEmpty()) {
            leftBan[0].banHeroList?.forEach {
                containerView.layoutBanLeft.addView(
                    NetImageView(containerView.context).apply {
                        setUrl(ConfigCache.getInstance().getHeroIconUrl(it), 2)
                    },
                    LinearLayout.LayoutParams(hIcon, hIcon).apply {
                        leftMargin = margin
                    }
                )
            }
        }

        if (rightBan.isNotEmpty()) {
            rightBan[0].banHeroList?.forEach {
                containerView.layoutBanRight.addView(
                    NetImageView(containerView.context).apply {
                        setUrl(ConfigCache.getInstance().getHeroIconUrl(it), 2)
                    },
                    LinearLayout.LayoutParams(hIcon, hIcon).apply {
                        leftMargin = margin
                    }
                )
            }
        }
    }

    /**
     * The four sums over this team are the denominators for each hero's share bar, with null
     * counted as 0. Each row is inflated with attachToRoot false, so the given parent only shapes
     * its layout params; the row joins layoutTeam at the end of each pass.
     */
    private fun bindHeroRows(heroes: List<EsportsBattleHero>, layoutTeam: LinearLayout) {
        val sumMoney = heroes.map { it.totalMoney ?: 0 }.sum()
        val sumHurt = heroes.map { it.totalHurt ?: 0 }.sum()
        val sumHurtT = heroes.map { it.totalDamageTower ?: 0 }.sum()
        val sumRecvHurt = heroes.map { it.totalHeal ?: 0 }.sum()
        val hIcon = com.jess.arms.e.a.a(containerView.context, 22f)
        val margin = com.jess.arms.e.a.a(containerView.context, 2f)

        heroes.forEach { item ->
            val heroRow = LayoutInflater.from(containerView.context).inflate(
                R.layout.item_esport_video_data_match_battle_hero,
                containerView.layoutTeamLeft,
                false
            )
            // Builds the player avatar request with a fade-in transition; the same default
            // drawable is passed to both b and a before loading into imgPlayer.
            val request = com.jess.arms.http.imageloader.glide.c_2.a(containerView.context)
                .load(item.roleIcon)
                .transition(GenericTransitionOptions.with(R.anim.fade_in))
            request.a(
                com.jess.arms.http.imageloader.glide.a(
                    containerView.context,
                    DensityUtils.dpToPx(containerView.context, 999f),
                    0,
                    DensityUtils.dpToPx(containerView.context, 1f),
                    ContextCompat.getColor(containerView.context, R.color.divider_line),
                    15
                )
            )
            request.b(R.drawable.icon_header_default2)
            request.a(R.drawable.icon_header_default2)
            request.into(heroRow.findViewById<ImageView>(R.id.imgPlayer))
            val imgHero = heroRow.findViewById<NetImageView>(R.id.imgHero).apply {
                // The hero id travels in the view tag under R.id.id0, and a click reads it back.
                // When heroId is null the tag is null, so the click does nothing, though the icon
                // URL still uses id 0.
                setTag(R.id.id0, item.heroId)
                setUrl(ConfigCache.getInstance().getHeroIconUrl(item.heroId ?: 0), 2)
            }
            imgHero.setOnClickListener {
                imgHero.getTag(R.id.id0)?.apply {
                    if (this is Int) {
                        callback.onMatchSelected(this)
                    }
                }
            }
            heroRow.findViewById<TextView>(R.id.tvName).text = item.name
            // Shows kills/deaths/assists, for example 5/2/7. A null count prints as the text null
            // through the string template.
            heroRow.findViewById<TextView>(R.id.tvValue).text =
                "${item.killNum}/${item.deadNum}/${item.assistNum}"
            // No removeAllViews is needed here because the row was just inflated, so its equipment
            // layout starts empty.
            heroRow.findViewById<LinearLayout>(R.id.layoutEquipment).apply {
                item.equipList?.forEach {
                    addView(
                        NetImageView(containerView.context).apply {
                            setUrl(
                                ConfigCache.getInstance().getEquipIconUrl(it),
                                2
                            )
                        },
                        LinearLayout.LayoutParams(hIcon, hIcon).apply {
                            rightMargin = margin
                        }
                    )
                }
            }
            val layoutDataProgress =
                heroRow.findViewById<LinearLayout>(R.id.layoutDataProgress)
            val imgToggle = heroRow.findViewById<ImageView>(R.id.imgToggle)
            val layoutPlayer = heroRow.findViewById<View>(R.id.layoutPlayer)
            // The expanded state lives in imgToggle's tag, and a fresh row has no tag, so it
            // starts collapsed. The click handler re-reads the tag rather than trusting the
            // captured variable, then flips it and updates both the arrow and the panel.
            var toggle = imgToggle.getTagDefaultBoolean()
            setArrowIcon(imgToggle, toggle)
            layoutDataProgress.visibility = if (toggle) View.VISIBLE else GONE
            layoutPlayer.setOnClickListener {
                toggle = imgToggle.getTagDefaultBoolean()
                toggle = !toggle
                imgToggle.tag = toggle
                setArrowIcon(imgToggle, toggle)
                layoutDataProgress.visibility = if (toggle) View.VISIBLE else GONE
            }
            // Each bar gets the raw value, its share of the team total and a fixed index from 0 to
            // 3. For example, 3000 gold out of a team sum of 12000 gives a progress of 0.25.
            heroRow.findViewById<DataProgressView>(R.id.dataProgressGold).updateProgress(
                R.string.STRID_data_gold,
                item.totalMoney ?: 0,
                item.totalMoney.calProgress(sumMoney),
                0
            )
            heroRow.findViewById<DataProgressView>(R.id.dataProgressHD).updateProgress(
                R.string.STRID_data_hero_damage,
                item.totalHurt ?: 0,
                item.totalHurt.calProgress(sumHurt),
                1
            )
            heroRow.findViewById<DataProgressView>(R.id.dataProgressTD).updateProgress(
                R.string.STRID_data_turret_damage,
                item.totalDamageTower ?: 0,
                item.totalDamageTower.calProgress(sumHurtT),
                2
            )
            heroRow.findViewById<DataProgressView>(R.id.dataProgressDT).updateProgress(
                R.string.STRID_data_damage_taken,
                item.totalHeal ?: 0,
                item.totalHeal.calProgress(sumRecvHurt),
                3
            )
            layoutTeam.addView(heroRow)
        }
    }

    /**
     * Returns 0f when the value is null or 0, or when the total is 0, so a team with no recorded
     * damage never divides by zero.
     */
    private fun Int?.calProgress(total: Int): Float {
        return if (this == null || this == 0 || total == 0) 0f else this.toFloat() / total
    }

    /**
     * Stats need exactly two camps, one with campId 1 and one with campId 2; otherwise the range
     * from tvSTAT through viewDivider2 is hidden. Every view in that range is made visible again
     * first, since a previous round may have hidden it.
     */
    private fun bindStats(camps: List<EsportsBattleCamp>?, duration: Int?) {
        if (camps.isNullOrEmpty() || camps.size != 2) {
            hideViews(containerView.tvSTAT, containerView.viewDivider2)
            return
        }
        containerView.tvSTAT.visibility = View.VISIBLE
        containerView.layoutSTAT.visibility = View.VISIBLE
        containerView.dataProgressViewFinance.visibility = View.VISIBLE
        containerView.dataProgressViewKill.visibility = View.VISIBLE
        containerView.dataProgressViewTurret.visibility = View.VISIBLE
        containerView.viewDivider2.visibility = View.VISIBLE
        containerView.tvDuration.text =
            containerView.context.getString(
                R.string.STRID_esport_video_data_stat_duration,
                FormatUtils.formatDuration(duration)
            )

        // Two camps that share an id, or that use other ids, pass the size check but fail here,
        // and the section is hidden again.
        val campLeft = camps.filter { it.campId == 1 }
        val campRight = camps.filter { it.campId == 2 }
        if (campLeft.size != 1 || campRight.size != 1) {
            hideViews(containerView.tvSTAT, containerView.viewDivider2)
            return
        }
        val cL = campLeft[0]
        val cR = campRight[0]
        // Each bar gets numeric values for proportions and separate display labels. Finance labels
        // use the short decimal format, while kill and turret labels print plain integers; a null
        // gives value 0 and an empty label.
        containerView.dataProgressViewFinance.setData(
            R.string.STRID_esport_video_data_stat_finance,
            cL.totalMoney ?: 0,
            FormatUtils.formatCountShortDecimal(cL.totalMoney ?: 0),
            cR.totalMoney ?: 0,
            FormatUtils.formatCountShortDecimal(cR.totalMoney ?: 0),
            R.color.colorPrimary,
            R.color.c_333,
            R.color.colorPrimary,
            R.color.txt_blue_B6
        )
        containerView.dataProgressViewKill.setData(
            R.string.STRID_esport_video_data_stat_kill,
            cL.totalKill ?: 0,
            cL.totalKill?.toString() ?: "",
            cR.totalKill ?: 0,
            cR.totalKill?.toString() ?: "",
            R.color.txt_red,
            R.color.c_333,
            R.color.txt_red,
            R.color.txt_blue_B6
        )
        containerView.dataProgressViewTurret.setData(
            R.string.STRID_esport_video_data_stat_turret,
            cL.killTower ?: 0,
            cL.killTower?.toString() ?: "",
            cR.killTower ?: 0,
            cR.killTower?.toString() ?: "",
            R.color.colorPrimary,
            R.color.c_333,
            R.color.colorPrimary,
            R.color.txt_blue_B6
        )
    }

    /**
     * Only Boolean tags are set on the toggle image, and a missing tag counts as collapsed; a tag
     * of any other type would fail the cast.
     */
    private fun ImageView.getTagDefaultBoolean(): Boolean {
        val tag = this.tag
        return if (tag != null) tag as Boolean else false
    }

    /**
     * Left picks get a left margin and right picks a right margin. Both rows are always cleared,
     * so a null hero list leaves them empty rather than showing another round's picks.
     */
    private fun bindPicks(heroes: List<EsportsBattleHero>?) {
        val pickLeft = heroes?.filter { it.campId == 1 }
        val pickRight = heroes?.filter { it.campId == 2 }
        val hIcon = com.jess.arms.e.a.a(containerView.context, 24f)
        val margin = com.jess.arms.e.a.a(containerView.context, 2f)

        containerView.layoutPickLeft.removeAllViews()
        pickLeft?.forEach {
            containerView.layoutPickLeft.addView(
                NetImageView(containerView.context).apply {
                    setUrl(ConfigCache.getInstance().getHeroIconUrl(it.heroId ?: 0), 2)
                },
                LinearLayout.LayoutParams(hIcon, hIcon).apply {
                    leftMargin = margin
                }
            )
        }

        containerView.layoutPickRight.removeAllViews()
        pickRight?.forEach {
            containerView.layoutPickRight.addView(
                NetImageView(containerView.context).apply {
                    setUrl(ConfigCache.getInstance().getHeroIconUrl(it.heroId ?: 0), 2)
                },
                LinearLayout.LayoutParams(hIcon, hIcon).apply {
                    rightMargin = margin
                }
            )
        }
    }

    /**
     * With no heroes, everything from tvTeamLeft to the end of layoutHolder is hidden. Otherwise
     * each side hides or refills only its own title-and-list range, and the lists are emptied
     * first so rows from the last round do not stack up.
     */
    private fun bindTeams(heroes: List<EsportsBattleHero>?) {
        if (heroes.isNullOrEmpty()) {
            hideViews(containerView.tvTeamLeft)
            return
        }
        val teamLeft = heroes.filter { it.campId == 1 }
        val teamRight = heroes.filter { it.campId == 2 }
        if (teamLeft.isEmpty()) {
            hideViews(containerView.tvTeamLeft, containerView.layoutTeamLeft)
        } else {
            containerView.tvTeamLeft.visibility = View.VISIBLE
            containerView.layoutTeamLeft.visibility = View.VISIBLE
            containerView.layoutTeamLeft.removeAllViews()
            bindHeroRows(teamLeft, containerView.layoutTeamLeft)
        }

        if (teamRight.isEmpty()) {
            hideViews(containerView.tvTeamRight, containerView.layoutTeamRight)
        } else {
            containerView.tvTeamRight.visibility = View.VISIBLE
            containerView.layoutTeamRight.visibility = View.VISIBLE
            containerView.layoutTeamRight.removeAllViews()
            bindHeroRows(teamRight, containerView.layoutTeamRight)
        }
    }

    /**
     * Resets the header when the match lacks exactly two teams, so a recycled holder shows no
     * stale logos, names, scores, colours or win icons.
     */
    private fun clearViews() {
        containerView.imgLogoLeft.setImageDrawable(null)
        containerView.tvTeamNameLeft.text = null
        containerView.tvScoreLeft.text = null
        containerView.tvScoreRight.text = null
        containerView.tvName.text = null
        containerView.imgLogoRight.setImageDrawable(null)
        containerView.tvTeamNameRight.text = null
        setScoreColors(0, 0)
        setWinIconsByScore(null, null)
    }

    /**
     * The cast requires the holder's root to be a NestedScrollView. TabLayout keeps every added
     * listener, so each call should be paired with detachTabListener, or onTabSelected would run
     * more than once per selection.
     */
    fun attachListeners() {
        (containerView as NestedScrollView)
            .setOnScrollChangeListener(
                scrollListener
            )
        containerView.tabLayout.addOnTabSelectedListener(this)
    }

    /**
     * Reselecting the current tab changes nothing, because the round is already bound.
     */
    override fun onTabReselected(p0: Tab?) {
    }

    /**
     * matchNo is the key for lastRoundIndexMap and for the callback's getMatch2, and it is also
     * stored as the root view's tag.
     */
    private var matchNo: Int = 0
    fun bind(
        match: Match,
        matchNo: Int
    ) {
        this.matchNo = matchNo
        containerView.tag = matchNo
        val teamLeft: Team
        val teamRight: Team

        containerView.tvName.text = match.name
        val teams = match.teams
        // Teams must be exactly two, the first shown left and the second right; anything else
        // clears the header and hides everything from the tab layout down.
        if (teams == null || teams.size != 2) {
            clearViews()
            hideViews(containerView.tabLayout)
            return
        }
        teamLeft = teams[0]
        teamRight = teams[1]

        containerView.imgLogoLeft.setUrl(
            teamLeft.icon,
            placeholder = R.drawable.icon_default_team_logo,
            error = R.drawable.icon_default_team_logo
        )
        containerView.imgLogoRight.setUrl(
            teamRight.icon,
            placeholder = R.drawable.icon_default_team_logo,
            error = R.drawable.icon_default_team_logo
        )

        containerView.imgStatLeft.setUrl(
            teamLeft.icon,
            placeholder = R.drawable.icon_default_team_logo,
            error = R.drawable.icon_default_team_logo
        )
        containerView.imgStatRight.setUrl(
            teamRight.icon,
            placeholder = R.drawable.icon_default_team_logo,
            error = R.drawable.icon_default_team_logo
        )

        containerView.tvTeamNameLeft.text = teamLeft.name
        containerView.tvTeamNameRight.text = teamRight.name
        containerView.tvTeamLeft.text = teamLeft.name
        containerView.tvTeamRight.text = teamRight.name

        containerView.tvScoreLeft.text = teamLeft.score?.toString()
        containerView.tvScoreRight.text = teamRight.score?.toString()
        setScoreColors(teamLeft.score ?: 0, teamRight.score ?: 0)

        // With no round data cached, the section below the header is hidden and the callback is
        // asked to load data for matchId and matchNo. A null matchId only logs.
        val match2 = callback.getMatch2(matchNo)
        if (match2 == null) {
            setWinIconsByScore(null, null)
            hideViews(containerView.tabLayout)
            val matchId = match.matchId
            if (matchId == null) {
                Timber.d("matchId is null")
                return
            }
            callback.onMatchTimeChanged(matchId, matchNo)
            return
        }

        // The series winner is the side holding more than half of roundNum, not simply the higher
        // score.
        setWinIconsByScore(teamLeft.score, teamRight.score, match2.roundNum)

        val rounds = match2.rounds
        // With an empty round list, every section from the tabs down is hidden and the no-data
        // view is shown instead.
        if (rounds.isNullOrEmpty()) {
            Timber.d("rounds is null")
            hideViews(containerView.tabLayout)
            containerView.tvMatchDataSheetTitle.visibility = GONE
            containerView.matchDataSheet.visibility = GONE
            containerView.layoutNoData.visibility = View.VISIBLE
            return
        }
        containerView.layoutNoData.visibility = GONE

        containerView.tvMatchDataSheetTitle.visibility = View.VISIBLE
        containerView.matchDataSheet.visibility = View.VISIBLE
        containerView.matchDataSheet.roundCount = match2.roundNum
        containerView.matchDataSheet.setRounds(rounds)
        containerView.matchDataSheet.setLogoUrls(teamLeft.icon, teamRight.icon)

        val tabLayout = containerView.tabLayout
        tabLayout.visibility = View.VISIBLE
        containerView.viewDivider0.visibility = View.VISIBLE
        // Tabs are rebuilt on every bind because the holder may have shown another match.
        tabLayout.removeAllTabs()
        val titleIds = intArrayOf(
            R.string.STRID_esport_video_data_m1,
            R.string.STRID_esport_video_data_m2,
            R.string.STRID_esport_video_data_m3,
            R.string.STRID_esport_video_data_m4,
            R.string.STRID_esport_video_data_m5
        )
        // Only five title strings exist, so at most five rounds get tabs.
        for (i in 0 until min(rounds.size, 5)) {
            tabLayout.newTab().apply {
                setText(titleIds[i])
                // The tab carries its EsportsRound in its tag, and onTabSelected reads it back.
                tag = rounds[i]
            }.run {
                tabLayout.addTab(this)
            }
        }
        TabLayoutHelper.setTabTextColors(tabLayout)
        // A match with no stored choice opens on its first round.
        val index = lastRoundIndexMap[this.matchNo] ?: 0

        if (rounds.isNotEmpty() && index < rounds.size) {
            // The round is bound directly after selecting the tab, so content is shown even when
            // selecting it fires no callback.
            tabLayout.getTabAt(index)?.select()
            bindRound(rounds[index])
        }
    }

    /**
     * Pairs with attachListeners so a recycled holder stops reacting to tab changes.
     */
    fun detachTabListener() {
        containerView.tabLayout.removeOnTabSelectedListener(this)
    }

    override fun onTabSelected(tab: Tab?) {
        if (tab == null) {
            return
        }
        Timber.d("show round:" + tab.position)
        // The cast holds because bind builds every tab with an EsportsRound tag.
        val round = tab.tag as EsportsRound
        // The stored position is the round's index minus 1, so a round with index 3 stores 2,
        // which bind later uses as the tab position; a null index stores 0.
        lastRoundIndexMap[this.matchNo] = round.index?.minus(1) ?: 0
        bindRound(round)
    }

    /**
     * A missing battle id hides everything from tvBanPick onward. If the detail is not cached yet,
     * the same range is hidden and the callback is asked to load it.
     */
    private fun bindRound(round: EsportsRound) {
        val battleId = round.battleId
        if (battleId.isNullOrEmpty()) {
            Timber.d("battle id is null")
            hideViews(containerView.tvBanPick)
            return
        }
        val detail = callback.getRoundDetail(battleId)
        if (detail == null) {
            hideViews(containerView.tvBanPick)
            callback.onRoundSelected(battleId)
            return
        }
        // Each section is re-shown before it is filled, since an earlier round may have hidden it.
        // bindStats and bindTeams may hide their ranges again when their data is incomplete.
        containerView.tvBanPick.visibility = View.VISIBLE
        bindBans(detail.campList)
        containerView.layoutPick.visibility = View.VISIBLE
        bindPicks(detail.heroList)
        containerView.viewDivider1.visibility = View.VISIBLE
        bindStats(detail.campList, detail.battleDuration)
        bindTeams(detail.heroList)

        // The per-round win icons follow the detail's winning camp, separately from the series
        // icons set by score.
        setWinIcon(detail.winCamp)
    }

    /**
     * Leaving a tab needs no cleanup, because the next selection rebinds every section.
     */
    override fun onTabUnselected(p0: Tab?) {
    }

}
