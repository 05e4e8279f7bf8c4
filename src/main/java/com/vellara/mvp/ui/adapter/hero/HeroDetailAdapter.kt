/*
 * Builds the hero detail screen as one paginated RecyclerView. Positions 0 to 8 are fixed section
 * rows (header, attributes, weekly stats, skills, top players, skins, voices, comment review,
 * video title), followed by one row per Topic and then a row from createNoMoreHolder. Each setter
 * stores its section data in a field and calls notifyItemChanged on that section's position, and
 * onBindViewHolder reads the fields back into the matching holder. Comment state is shared by the
 * review row at 7 and the header at 0.
 */
package com.vellara.mvp.ui.adapter.hero

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jess.arms.application.j
import com.vellara.app.App
import com.vellara.app.localData.Account
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.battle.Skin
import com.vellara.mvp.model.entity.comm.Tag
import com.vellara.mvp.model.entity.comm.Topic
import com.vellara.mvp.model.entity.hero.HeroComment
import com.vellara.mvp.model.entity.hero.HeroCommentProfileData
import com.vellara.mvp.model.entity.hero.HeroRank
import com.vellara.mvp.model.entity.hero.library.Voice
import com.vellara.mvp.model.entity.rank.TopPlayer
import com.vellara.mvp.ui.activity.hero.HeroDetailActivity
import com.vellara.mvp.ui.adapter.PaginationAdapter
import com.vellara.mvp.ui.holder.hero.detail.CommentHolder
import com.vellara.mvp.ui.holder.hero.detail.DetailTopPlayerHolder
import com.vellara.mvp.ui.holder.hero.detail.Header0Holder
import com.vellara.mvp.ui.holder.hero.detail.HeroRankHolder
import com.vellara.mvp.ui.holder.hero.detail.HeroSkinListHolder
import com.vellara.mvp.ui.holder.hero.detail.PostViewHolder
import com.vellara.mvp.ui.holder.hero.detail.VideoTitleHolder
import com.vellara.mvp.ui.holder.hero.detail.VoiceHolder
import app.vellara.hero.skill.HeroAttributeHolder
import app.vellara.hero.skill.HeroSkillViewHolder

class HeroDetailAdapter(
    private val context: Context,
    private var dataSource: MutableList<Topic>,
    private val itemCallBack: HeroDetailListener,
    paginationListener: PaginationAdapter.PaginationListener,
    private val heroId: Int,
    private val activity: HeroDetailActivity
) : PaginationAdapter<Topic>(dataSource, paginationListener) {
    /**
     * These comment fields feed the review row at position 7, and commentCount also feeds the
     * header at 0. Every method that changes them redraws row 7.
     */
    private var selfComment: HeroComment? = null
    private var topComment: HeroComment? = null
    private var commentCount: Long = 0
    private var profileData: HeroCommentProfileData? = null
    /**
     * Section data stays null until its setter runs. Holders are bound with whatever is present,
     * null included.
     */
    private var topPlayers: MutableList<TopPlayer>? = null
    private var rankInfo: HeroRank? = null
    private var skins: MutableList<Skin>? = null
    private var voices: ArrayList<Voice>? = null
    /**
     * Each fixed position from 0 to 8 has its own code, and TYPE_ITEM marks the topic rows that
     * follow them.
     */
    private val TYPE_ITEM = 1
    private val TYPE_HEADER = 2
    private val TYPE_TOP_PLAYER = 3
    private val TYPE_SKIN = 4
    private val TYPE_VIDEO_TITLE = 6
    private val TYPE_ATTRIBUTE = 7
    private val TYPE_WEEKLY_STATS = 8
    private val TYPE_SKILL = 9
    private val TYPE_VOICE = 10
    private val TYPE_REVIEW = 11

    init {
        // Nine fixed section rows come before the topics. getItemViewType and onBindViewHolder use
        // getFooterCount() as the position of the first topic.
        setFooterCount(9) // 列表前面的头部项数
    }

    /**
     * 有资料数据时刷新头部
     */
    private fun refreshHeader() {
        // Without profile data, the header is left as it is, so comment changes do not redraw row
        // 0 until setProfileData has run.
        if (profileData == null) return
        notifyItemChanged(0)
    }

    override fun onViewAttachedToWindow(holder: j<Topic>) {
        // One branch at most runs per holder: skills are bound, voices are shown, or the review
        // row joins the event bus. onViewDetachedFromWindow has a matching branch for each of
        // these three holder types.
        if (holder is HeroSkillViewHolder) holder.bind() else if (holder is VoiceHolder) holder.showVoices() else if (holder is CommentHolder) holder.registerEventBus()
        super.onViewAttachedToWindow(holder)
    }

    override fun onBindViewHolder(holder: j<Topic>, position: Int) {
        // The base class binding runs first. The chain then fills each fixed section from the
        // fields kept in this adapter.
        super.onBindViewHolder(holder, position)
        if (holder is Header0Holder) {
            holder.bind(heroId, profileData, commentCount)
        } else if (holder is HeroAttributeHolder) {
            holder.bind(heroId)
        } else if (holder is HeroRankHolder) {
            holder.bindHeroRank(heroId, rankInfo)
        } else if (holder is HeroSkillViewHolder) {
            holder.setHeroData(heroId, position)
        } else if (holder is DetailTopPlayerHolder) {
            holder.bindTopPlayers(topPlayers)
        } else if (holder is VoiceHolder) {
            holder.bind(heroId, voices, activity)
        } else if (holder is CommentHolder) {
            holder.bind(heroId, selfComment, topComment, commentCount, activity)
        } else if (holder is HeroSkinListHolder) {
            holder.setSkins(skins)
        } else if (holder is VideoTitleHolder) {
            holder.setVideoTitleVisible(dataSource.isNotEmpty())
        } else if (holder is PostViewHolder) {
            // 前面的位置放了其他内容，所以列表项的位置要减去头部的项数
            holder.bindTopic(dataSource[position - getFooterCount()], position - getFooterCount(), position)
        }
    }

    /**
     * Stores the comment as the self comment and makes it the top comment only when none exists
     * yet. It then adds one to the count and redraws the review row, and also the header if
     * profile data is present.
     */
    fun addComment(comment: HeroComment?) {
        this.selfComment = comment
        if (topComment == null) topComment = comment
        this.commentCount += 1
        notifyItemChanged(7)
        refreshHeader()
    }

    fun setCommentData(selfComment: HeroComment?, comments: List<HeroComment>?, commentCount: Long) {
        this.selfComment = selfComment
        this.commentCount = commentCount
        // A null or empty list clears the top comment.
        if (comments != null && comments.isNotEmpty()) {
            val firstComment = comments[0]
            // If no self comment was passed and the first comment's author is the signed-in
            // account, that comment is skipped. The second comment becomes top (or null if there
            // is only one), and the count drops by one, e.g. 5 becomes 4. Otherwise, the first
            // comment is top.
            if (selfComment == null && firstComment != null && firstComment.author != null && firstComment.author?.id == Account.getInstance(
                    App.getApplication()
                ).accountId
            ) {
                //如果当前登录人未发表评论，自己的评论为空
                //如果第一条评论当前登录人的，则显示临近的
                topComment = if (comments.size > 1) comments[1] else null
                this.commentCount -= 1.toLong()
            } else {
                topComment = firstComment
            }
        } else {
            topComment = null
        }
        notifyItemChanged(7)
        refreshHeader()
    }

    /**
     * Always redraws row 0, unlike refreshHeader, which skips the redraw while profile data is
     * null.
     */
    fun setProfileData(profileData: HeroCommentProfileData?) {
        this.profileData = profileData
        notifyItemChanged(0)
    }

    /**
     * The weekly stats row at position 2 reads rankInfo when it is rebound.
     */
    fun setRank(rankH: HeroRank) {
        this.rankInfo = rankH
        notifyItemChanged(2)
    }

    fun setVoices(voices: ArrayList<Voice>?) {
        this.voices = voices
        notifyItemChanged(6)
    }

    override fun onViewDetachedFromWindow(holder: j<Topic>) {
        if (holder is HeroSkillViewHolder) holder.notifyActivityRefresh() else if (holder is VoiceHolder) holder.hideVoices() else if (holder is CommentHolder) holder.unregisterEventBus()
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Merges the new data into the existing top comment in place through update. With no top
     * comment, only the redraw happens.
     */
    fun updateTopComment(comment: HeroComment) {
        topComment?.update(comment)
        notifyItemChanged(7)
    }

    fun updateSelfComment(comment: HeroComment?) {
        // Null input is ignored. If no self comment is stored, the row is still redrawn but its
        // data is unchanged.
        if (comment == null) return
        if (selfComment != null) selfComment!!.update(comment)
        notifyItemChanged(7)
    }

    fun setSkins(skins: MutableList<Skin>?) {
        this.skins = skins
        notifyItemChanged(5)
    }

    fun setTopPlayers(players: MutableList<TopPlayer>) {
        this.topPlayers = players
        notifyItemChanged(4)
    }

    /**
     * Returns the current top comment without changing any state.
     */
    fun showFooter(): HeroComment? {
        return topComment
    }

    /**
     * Drops the self comment and lowers the count by one. The top comment is kept, even when
     * addComment made it the same object.
     */
    fun removeSelfComment() {
        selfComment = null
        commentCount--
        notifyItemChanged(7)
        refreshHeader()
    }

    fun clearItems() {
        // The size and start position are read before the clear, because dataSource.size is zero
        // afterwards. An empty list returns without notifying.
        val size = dataSource.size
        val position = itemCount - size - 1
        dataSource.clear()
        if (size == 0) return
        notifyItemRangeRemoved(position, size)
    }

    /**
     * Later positions are topics while they are below 9 plus the topic count, and any position
     * after that is typed as pageSize, which onCreateViewHolder turns into the no-more row. With 3
     * topics, positions 9 to 11 are TYPE_ITEM and bind topics 0 to 2 (position minus 9), and
     * position 12 is pageSize.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_HEADER
        } else if (position == 1) {
            TYPE_ATTRIBUTE
        } else if (position == 2) {
            TYPE_WEEKLY_STATS
        } else if (position == 3) {
            TYPE_SKILL
        } else if (position == 4) {
            TYPE_TOP_PLAYER
        } else if (position == 5) {
            TYPE_SKIN
        } else if (position == 6) {
            TYPE_VOICE
        } else if (position == 7) {
            TYPE_REVIEW
        } else if (position == 8) {
            TYPE_VIDEO_TITLE
        } else if (position < getFooterCount() + dataSource.size) {
            TYPE_ITEM
        } else {
            pageSize
        }
    }

    fun refreshVideoTitle() {
        // Position 8 holds the video title row, shown only when there are topics.
        notifyItemChanged(8)
    }

    /**
     * The screen implements this to receive clicks from the header, attribute, top player, skin
     * and topic holders, each of which is given itemCallBack.
     */
    interface HeroDetailListener {
        fun onTopicClick(topic: Topic)
        fun onTopicItemClick(view: View, topic: Topic, position: Int)
        fun onVoteClick(topicId: Int)
        fun onTextClick(view: View, content: String)
        fun onTagClick(tag: Tag)
        fun onPageClick(page: Int)
        fun onTopPlayerClick(view: View)
        fun onTopPlayerClick2()
        fun onSkinClick(skin: Skin, position: Int)
        fun onWeekChange(weekFor: Int)
    }

    /**
     * Builds the holder for each type code. Weekly stats, skills and top players also get the
     * activity. A code that matches no section and is not pageSize, which covers TYPE_ITEM, gets a
     * PostViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): j<Topic> {
        val holder: j<Topic>
        if (viewType == TYPE_HEADER) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_hero_detail_header_0, parent, false)
            holder = Header0Holder(view, itemCallBack)
        } else if (viewType == TYPE_ATTRIBUTE) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_hero_detail_attribute, parent, false)
            holder = HeroAttributeHolder(view, itemCallBack)
        } else if (viewType == TYPE_WEEKLY_STATS) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_hero_detail_weekly_stats, parent, false)
            holder = HeroRankHolder(view, activity)
        } else if (viewType == TYPE_SKILL) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_hero_detail_skill, parent, false)
            holder = HeroSkillViewHolder(view, activity)
        } else if (viewType == TYPE_TOP_PLAYER) {
            val header = LayoutInflater.from(context)
                .inflate(R.layout.item_hero_detail_top_player, parent, false)
            holder = DetailTopPlayerHolder(header, itemCallBack, activity)
        } else if (viewType == TYPE_VOICE) {
            holder = VoiceHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_hero_detail_voice, parent, false)
            )
        } else if (viewType == TYPE_REVIEW) {
            holder = CommentHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_hero_detail_review, parent, false)
            )
        } else if (viewType == TYPE_VIDEO_TITLE) {
            holder = VideoTitleHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_hero_detail_video_title, parent, false)
            )
        } else if (viewType == TYPE_SKIN) {
            holder = HeroSkinListHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_hero_detail_skin, parent, false), itemCallBack
            )
        } else if (viewType == pageSize) {
            // The non-null assertion throws if createNoMoreHolder returns null.
            holder = createNoMoreHolder(context, parent)!!
        } else {
            val postView = LayoutInflater.from(context)
                .inflate(R.layout.item_hero_detail_video, parent, false)
            holder = PostViewHolder(postView, itemCallBack)
        }
        return holder
    }
}
