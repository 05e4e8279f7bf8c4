/*
 * Shows one hero's comment list, its score summary and the current user's own comment. initData
 * reads the hero id into the presenter, wires pull-to-refresh, the write button and the sort radio
 * group, shows the newest-first list, and then asks the presenter for the summary and the user's
 * comment. The presenter reports back through the HeroCommentView methods below. Event-bus
 * subscribers for comment create, delete and update adjust the cached summary count and the
 * presenter's copy of the user's comment in place instead of reloading them. Each sort order gets
 * its own CommentsFragment, which is kept in the fragment manager under a tag and hidden or shown
 * when the user switches.
 */
package com.vellara.mvp.ui.activity.hero

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.vellara.mobile.R
import com.vellara.app.event.HeroCommentCreateEvent
import com.vellara.app.event.HeroCommentDeleteEvent
import com.vellara.app.event.HeroCommentUpdateEvent
import com.vellara.app.localData.Account
import com.vellara.app.localData.ConfigCache
import com.vellara.app.utils.FormatUtils
import com.vellara.mvp.model.entity.hero.HeroComment
import com.vellara.mvp.model.entity.hero.HeroCommentProfileData
import com.vellara.mvp.presenter.hero.comment.CommentsActPresenter
import com.vellara.mvp.ui.fragment.hero.CommentsFragment
import com.vellara.mvp.ui.widget.NetImageView
import app.di.comment.CommentsComponentImpl
import app.hero.comment.contract.HeroCommentView
import org.simple.eventbus.Subscriber
import per.wsj.library.AndRatingBar

/**
 * 英雄评论列表页。
 */
class CommentsActivity : BaseActivity<CommentsActPresenter?>(), HeroCommentView {
    /** 统计数据 */
    private var profileData: HeroCommentProfileData? = null

    /**
     * The list fragment now on screen. showCommentTotal assigns it, and onRefresh clears its list.
     */
    private var commentsFragment: CommentsFragment? = null

    /**
     * initData dereferences mPresenter with !!, so this injection must have filled the presenter
     * before initData runs.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        val builder = CommentsComponentImpl.builder()
        builder.appComponent(appComponent as com.jess.arms.b.a.a)
        builder.module(this)
        builder.build().inject(this)
    }

    override fun initView(bundle: Bundle?): Int {
        return com.vellara.mobile.R.layout.activity_hero_comments
    }

    /**
     * If the intent is null, nothing is wired or loaded. A missing hero-id extra becomes 0, the
     * value that start() refuses to launch with.
     */
    override fun initData(bundle: Bundle?) {
        val presenter = mPresenter!!
        val intent = intent
        if (intent != null) {
            presenter.setHeroId(intent.getIntExtra("intent_param_hero_id", 0))

            // 初始化刷新
            val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(
                R.id.swipeRefreshLayout
            )
            // A refresh reloads the summary and the user's comment, and also empties the visible
            // fragment's list.
            swipeRefreshLayout.setOnRefreshListener(::onRefresh)
            val layoutMyComment = findViewById<LinearLayout>(
                R.id.layoutMyComment
            )
            layoutMyComment.setOnClickListener(presenter::onWriteClick)
            // 初始化排序
            val rgSort = findViewById<RadioGroup>(R.id.rg)
            rgSort.setOnCheckedChangeListener(presenter::onSortChanged)
            // This must follow setHeroId, because loadHeroInfo and createFragment read the hero id
            // back from the presenter.
            loadHeroInfo()
            // 显示选中列表
            showCommentTotal(com.vellara.mobile.R.id.rbNew)

            // 加载总评
            presenter.loadCommentsSummary()
            // 加载我的评论
            presenter.loadMyComment()
        }
    }

    override fun getContext(): Context {
        return this
    }

    override fun showMessage(message: String) {
    }

    /**
     * 显示我的评论。
     */
    override fun showComment(comment: HeroComment?) {
        // With no comment of the user's, the avatar falls back to the account picture, the stars
        // reset to 0 and the date is hidden.
        if (comment == null) {
            findViewById<NetImageView>(R.id.imgMyAvatar)
                .setCircleUrl(
                    Account.getInstance(this).headUrl,
                    com.vellara.mobile.R.drawable.icon_header_default2
                )
            findViewById<AndRatingBar>(R.id.ratingBarMy).setRating(0f)
            findViewById<TextView>(R.id.tvMyCommentTime)
                .setVisibility(View.GONE)
            return
        }
        // 数据中拿不到作者头像就使用本地缓存代替
        val icon = comment.author?.icon ?: Account.getInstance(this).headUrl

        findViewById<NetImageView>(R.id.imgMyAvatar)
            .setCircleUrl(icon, com.vellara.mobile.R.drawable.icon_header_default2)
        // The score is halved for the five-star bar, so a score of 8 shows 4 stars.
        findViewById<AndRatingBar>(R.id.ratingBarMy)
            .setRating(comment.score / 2)
        findViewById<TextView>(R.id.tvMyCommentTime)
            .setVisibility(View.VISIBLE)
        findViewById<TextView>(R.id.tvMyCommentTime)
            .setText(FormatUtils.formatDotDate(comment.getCreatedAt()))
    }

    /**
     * This only stops the refresh spinner. The list itself is emptied through the fragment in
     * onRefresh.
     */
    override fun clearComments() {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            .setRefreshing(false)
    }

    fun onRefresh() {
        mPresenter?.run {
            loadCommentsSummary()
            loadMyComment()
        }
        commentsFragment?.clearComments()
    }

    /**
     * 显示评论数据。
     */
    @SuppressLint("SetTextI18n")
    override fun showCommentProfile(data: HeroCommentProfileData?) {
        // The summary is kept so the event handlers can adjust its total without a reload.
        profileData = data

        // A missing summary or a non-positive total is shown as 0.
        val count: Long = if (data != null && data.total > 0) data.total else 0L
        findViewById<TextView>(
            R.id.tvReviewScore
        ).text = String.format("%.1f", if (data?.avgScore != null) data!!.avgScore else 0f)
        findViewById<TextView>(
            R.id.tvReviewCount
        ).text = "(" + FormatUtils.formatCompactCount(count) + ")"
        findViewById<AndRatingBar>(
            R.id.ratingBar
        ).setRating((if (data?.avgScore != null) ((data.avgScore)) else 0f)!! / 2)

        val starActual: ArrayList<Float> = ArrayList<Float>(6)
        // starCache[0] 不使用；每个星级合并两个相邻分值的数量
        val starCache = IntArray(6)
        val scoreGroup = data?.scoreGroup
        for (index in starCache.indices) {
            if (index == 0) {
                continue
            }
            // Star n adds the counts for scores 2n-1 and 2n. For example, 3 stars counts scores 5
            // and 6. Scores 0 and anything above 10 are never read.
            starCache[index] = (scoreGroup?.get(index * 2 - 1) ?: 0) +
                    (scoreGroup?.get(index * 2) ?: 0)
        }
        var total = starCache.sum()
        // A total of 0 becomes 1 to avoid dividing by zero. Every bar then shows 0.
        if (total == 0) {
            total = 1
        }
        // 各星级所占百分比
        for (index in starCache.indices) {
            // Counts for stars 1 to 5 of [2,0,0,3,5] give a total of 10, so the bars get 20, 0, 0,
            // 30 and 50. Slot 0 is always 0.
            starActual.add(starCache[index] * 100f / total)
        }

        // Only slots 1 to 5 are drawn. setStarProgress truncates each value, so 33.3 becomes 33.
        setStarProgress(findViewById<ProgressBar>(R.id.pb1Star), starActual[1])
        setStarProgress(findViewById<ProgressBar>(R.id.pb2Star), starActual[2])
        setStarProgress(findViewById<ProgressBar>(R.id.pb3Star), starActual[3])
        setStarProgress(findViewById<ProgressBar>(R.id.pb4Star), starActual[4])
        setStarProgress(findViewById<ProgressBar>(R.id.pb5Star), starActual[5])
    }

    override fun showCommentTotal(type: Int) {
        // The radio-button id is the fragment tag. Each sort order is created once and reused
        // after that.
        var fragment = supportFragmentManager.findFragmentByTag(type.toString())
        if (fragment == null) {
            fragment = createFragment(type)
        }

        val transaction = supportFragmentManager.beginTransaction()
        // 隐藏当前 Fragment
        if (commentsFragment != null && commentsFragment!!.isAdded()) {
            transaction.hide(commentsFragment!!)
        }
        // 添加新 Fragment（如果尚未添加）
        if (!fragment.isAdded()) {
            transaction.add(com.vellara.mobile.R.id.frameComments, fragment, type.toString())
        }
        transaction.show(fragment).commit()
        // Every fragment stored under these tags comes from createFragment, which always builds a
        // CommentsFragment.
        commentsFragment = fragment as CommentsFragment?
    }

    /**
     * 设置星级进度条
     *
     * @param pb         进度条
     * @param percentage 百分比数
     */
    private fun setStarProgress(pb: ProgressBar?, percentage: Float) {
        pb!!.setProgress(percentage.toInt())
    }

    @Subscriber
    @SuppressLint("SetTextI18n")
    fun onCommentCreate(event: HeroCommentCreateEvent) {
        // If the summary has not arrived yet, there is nothing to increment, and the count shows
        // 0.
        if (profileData != null) {
            profileData!!.total = profileData!!.total + 1
        }
        val total = if ((profileData?.total ?: 0L) > 0) (profileData?.total ?: 0L) else 0L
        findViewById<TextView>(
            R.id.tvReviewCount
        ).text = "(" + FormatUtils.formatCompactCount(total) + ")"

        // 更新我的评论
        val presenter = mPresenter!!
        // A first comment becomes the cached one. Otherwise the existing object is updated in
        // place, so the presenter keeps the same reference.
        if (presenter.getMyComment() == null) {
            presenter.setMyComment(event.comment)
        } else {
            presenter.getMyComment()!!.update(event.comment)
        }

        showComment(presenter.getMyComment())
    }

    @Subscriber
    @SuppressLint("SetTextI18n")
    fun onCommentDelete(event: HeroCommentDeleteEvent) {
        // The count is only lowered while above 0, so it never goes below 0 from deletes here.
        if (profileData != null && profileData!!.total > 0) {
            profileData!!.total = profileData!!.total - 1
        }
        val total = if ((profileData?.total ?: 0L) > 0) (profileData?.total ?: 0L) else 0L
        findViewById<TextView>(
            R.id.tvReviewCount
        ).text = "(" + FormatUtils.formatCompactCount(total) + ")"
        // 如果是我的评论，那么删除我的评论
        val myCommentId = mPresenter?.getMyComment()?.commentId
        // The user's section is cleared only when the deleted id matches the cached comment's id.
        if (myCommentId == event.commentId) {
            mPresenter?.setMyComment(null)
            showComment(null)
        }
    }


    @Subscriber
    fun onCommentUpdate(event: HeroCommentUpdateEvent) {
        val myComment = mPresenter?.getMyComment()
        // Events about other users' comments are ignored here.
        if (myComment != null && myComment.commentId == event.commentId) {
            myComment.update(event.comment)
            showComment(myComment)
        }
    }

    /**
     * Maps a radio-button id to the sort code placed in the fragment's arguments: hot is 1,
     * positive is 2, critical is 3, and any other id, including rbNew, is 0.
     */
    private fun createFragment(type: Int): Fragment {
        val fragment: Fragment = CommentsFragment()
        val sortType: Int
        when (type) {
            com.vellara.mobile.R.id.rbHot -> sortType = 1
            com.vellara.mobile.R.id.rbCritical -> sortType = 3
            com.vellara.mobile.R.id.rbPositive -> sortType = 2
            else ->                 // rbNew
                sortType = 0
        }
        val args = Bundle()
        args.putInt("extra_sort_type", sortType)
        // The fragment also receives the hero id, so the presenter must already hold it, as
        // initData arranges.
        args.putInt("intent_param_hero_id", mPresenter!!.getHeroId())
        fragment.setArguments(args)
        return fragment
    }

    /**
     * 加载英雄信息，设置图标和标题。
     */
    private fun loadHeroInfo() {
        // A hero missing from the config cache leaves the title and the icon as the layout
        // defaults.
        val hero = ConfigCache.getInstance().getHero(mPresenter!!.getHeroId())
        if (hero != null) {
            // 显示页面标题
            setTitle(hero.heroName)
            // 显示缩略图
            findViewById<NetImageView>(R.id.imgHeroAvatar)
                .setUrl(hero.iconUrl, 2)
        }
    }

    companion object {
        /**
         * 从其他页面拉起评论列表页。
         */
        fun start(context: Context, heroId: Int) {
            // An id of 0 is refused, so the screen never opens with the default that initData
            // would read.
            if (heroId == 0) return
            val intent = Intent(
                context,
                CommentsActivity::class.java
            )
            intent.putExtra(
                "intent_param_hero_id", heroId
            )
            intent.putExtra(
                "isInitToolbar", true
            )
            context.startActivity(intent)
        }
    }
}
