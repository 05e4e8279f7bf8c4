/*
 * Shows one hero's detail screen as a single vertical RecyclerView whose HeroDetailAdapter holds
 * every section: top players, rank, voices, skins, comment profile, comments and paged topics.
 * Startup and onNewIntent read the hero id from the intent, give it to the presenter and fire its
 * load calls. The presenter answers through the HeroDetailView callbacks, most of which post their
 * data onto the list. Adapter clicks come back through HeroDetailListener and PaginationListener
 * and open other screens or popups. A scroll listener fades the toolbar in, the favorite menu icon
 * follows login and presenter state, and event-bus subscribers keep the comment rows in step with
 * comments created, edited or deleted elsewhere.
 */
package com.vellara.mvp.ui.activity.hero

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.di.hero.HeroDetailComponentImpl
import app.hero.contract.HeroDetailView

import com.dueeeke.videocontroller.StandardVideoController
import com.dueeeke.videoplayer.player.VideoView
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.sdk.reporter.Action
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.XPopup
import com.vellara.app.App
import com.vellara.app.event.HeroCommentCreateEvent
import com.vellara.app.event.HeroCommentDeleteEvent
import com.vellara.app.event.HeroCommentUpdateEvent
import com.vellara.app.localData.Account
import com.vellara.app.localData.ConfigCache
import com.vellara.app.utils.ThemeUtils
import com.vellara.app.utils.ToastUtils
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.battle.Skin
import com.vellara.mvp.model.entity.comm.Tag
import com.vellara.mvp.model.entity.comm.Topic
import com.vellara.mvp.model.entity.hero.HeroComment
import com.vellara.mvp.model.entity.hero.HeroCommentProfileData
import com.vellara.mvp.model.entity.hero.HeroRank
import com.vellara.mvp.model.entity.hero.library.Voice
import com.vellara.mvp.model.entity.rank.TopPlayer
import com.vellara.mvp.presenter.hero.HeroDetailPresenter
import com.vellara.mvp.ui.activity.community.CommunityDetailActivity
import com.vellara.mvp.ui.activity.community.TopicActivity
import com.vellara.mvp.ui.activity.user.UserHomePageActivity
import com.vellara.mvp.ui.adapter.PaginationAdapter
import com.vellara.mvp.ui.adapter.hero.HeroDetailAdapter
import com.vellara.mvp.ui.widget.PraiseView
import com.vellara.mvp.ui.widget.bubblePopWindow.BubblePopWindow
import com.vellara.mvp.ui.widget.xPopup.CommunityOperationPop
import com.vellara.mvp.ui.widget.xPopup.ReportPopup

import kotlinx.android.synthetic.main.activity_hero_detail.*

import org.simple.eventbus.Subscriber

import timber.log.Timber

class HeroDetailActivity : BaseActivity<HeroDetailPresenter>(), HeroDetailView, HeroDetailAdapter.HeroDetailListener,
        PaginationAdapter.PaginationListener {
    companion object {

        /**
         * Stores the hero id under the key that initData and onNewIntent read back; when the extra
         * is absent they fall back to 0.
         */
        @JvmStatic
        fun start(context: Context, heroId: Int) {
            val intent = Intent(context, HeroDetailActivity::class.java)
            intent.putExtra("isInitToolbar", true)
            intent.putExtra("intent_param_hero_id", heroId)
            context.startActivity(intent)
        }
    }

    /**
     * A var because onNewIntent replaces it; every show callback writes into whichever instance is
     * current at that moment.
     */
    private lateinit var detailAdapter: HeroDetailAdapter
    private lateinit var lm: LinearLayoutManager
    private var heroId = 0
    private lateinit var bgDrawable: Drawable
    /**
     * Holds only the most recently shown bubble; showBubbleTip overwrites it and
     * dispatchTouchEvent dismisses it.
     */
    private var popWindow: BubblePopWindow? = null
    private var confirmPopup: CommunityOperationPop? = null
    private var selectPopup: ReportPopup? = null
    /**
     * Set by playVideo and cleared by releaseVideo; pause, resume, back and destroy reach the
     * player only while this is non-null.
     */
    private var videoView: VideoView? = null
    /**
     * Passed to the adapter by reference, so onNewIntent clears this same list before building a
     * new adapter over it.
     */
    private val topics = mutableListOf<Topic>()

    private val handler = Handler()

    /**
     * Posted 200 ms after setup so the list starts at position 0; onDestroy removes it so it
     * cannot run after teardown.
     */
    private val scrollToTop = Runnable {
        recyclerViewVideos.smoothScrollToPosition(0)
    }

    override fun onNoMoreData() {
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_hero_detail
    }

    override fun useFragment(): Boolean {
        return false
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        HeroDetailComponentImpl
                .builder()
                .appComponent(appComponent as com.jess.arms.b.a.a)
                .view(this)
                .build()
                .inject(this)
    }

    /**
     * The order matters: the presenter gets the hero id before any load call, and the adapter and
     * layout manager are attached before results can arrive. queryFavorite is issued only for an
     * account with credentials, the same condition under which the favorite menu is inflated.
     */
    override fun initData(bundle: Bundle?) {
        heroId = intent?.getIntExtra("intent_param_hero_id", 0) ?: 0
        mPresenter?.setHeroId(heroId)
        setTitle(ConfigCache.getInstance().getHeroName(heroId))

        detailAdapter = HeroDetailAdapter(this, topics, this, this, heroId,this)

        lm = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        recyclerViewVideos.adapter = detailAdapter
        recyclerViewVideos.layoutManager = lm

        mPresenter?.apply {
            loadTopPlayers()
            loadHeroDetail()
            loadVoices()
            loadCommentProfile()
            loadComment()
            loadSkins()
            val account = Account.getInstance(this@HeroDetailActivity)
            if (account.hasCredentials()) {
                queryFavorite()
            }
        }
        // A single drawable reused as the toolbar background, whose alpha the scroll listener
        // changes. mutate() is called before each alpha change so that change stays on this
        // instance.
        bgDrawable = ColorDrawable(ContextCompat.getColor(this, if (ThemeUtils.isNightMode) R.color.c_333 else R.color.white))
        // Fades the toolbar in over the first 160dp of scrolling
        recyclerViewVideos.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // 160dp converted to pixels for this device; the fade runs from offset 0 up to this
            // value.
            private val scrollThreshold = ArmsUtils.dip2px(this@HeroDetailActivity, 160f)
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val vDy = recyclerViewVideos.computeVerticalScrollOffset()
                if (vDy <= scrollThreshold) {
                    // Maps the offset linearly onto 0..255. With a threshold of 480px, an offset
                    // of 240 gives 127.5, truncated to 127. The float factor keeps the
                    // multiplication from being done in integer arithmetic.
                    val alpha = (1f * vDy * 255 / scrollThreshold).toInt()
                    toolbar_title.paint.alpha = alpha
                    // At offset 0 the title is hidden and the white arrow is used. Any other
                    // offset within the threshold shows the title with the black arrow.
                    if (vDy == 0) {
                        toolbar_title.visibility = View.GONE
                        toolbar.setNavigationIcon(R.drawable.icon_nav_arrow_white)
                    } else {
                        toolbar_title.visibility = View.VISIBLE
                        toolbar.setNavigationIcon(R.drawable.icon_nav_arrow_black)
                    }
                    bgDrawable.mutate().alpha = alpha
                    toolbar.background = bgDrawable
                    Timber.d("scroll  alpha:$alpha  vDy:$vDy    Y:$scrollThreshold")

                } else {
                    // Past the threshold the background is pinned fully opaque, so a fling that
                    // skips the intermediate offsets still ends opaque.
                    bgDrawable.mutate().alpha = 255
                    toolbar.background = bgDrawable
                }

                super.onScrolled(recyclerView, dx, dy)
            }
        })
        setupRefresh()
        handler.postDelayed(scrollToTop, 200)
    }

    private fun setupRefresh() {
        // Pull-to-refresh empties the adapter before the presenter reloads; the spinner stays on
        // until the presenter calls stopRefreshing.
        swipeRefreshLayout.setOnRefreshListener {
            detailAdapter.clearItems()
            mPresenter?.reload()
        }
    }

    /**
     * Appends a page of topics directly, without posting, and then calls refreshVideoTitle on the
     * adapter.
     */
    override fun showTopics(list: ArrayList<Topic>?) {
        detailAdapter.addItems(list)
        detailAdapter.refreshVideoTitle()
    }

    override fun showSkins(skins: MutableList<Skin>?) {
        // Posting queues the adapter update on the list's message queue, so it runs after any
        // layout or scroll pass already in progress.
        recyclerViewVideos.post {
            detailAdapter.setSkins(skins)
        }
    }

    override fun showVoices(voices: ArrayList<Voice>?) {
        recyclerViewVideos.post {
            detailAdapter.setVoices(voices)
        }
    }

    override fun showHeroRank(rankH: HeroRank) {
        recyclerViewVideos.post {
            detailAdapter.setRank(rankH)
        }
    }

    /**
     * Proceeds only when requireLogin returns false. The praise animation is shown when
     * topic.topicLiked reads false after the toggle call returns.
     */
    override fun onTopicItemClick(view: View, topic: Topic, position: Int) {
        if (!Account.getInstance(this).requireLogin(this)) {
            mPresenter!!.toggleTopicLike(topic, position)
            if (!topic.topicLiked)
                PraiseView(view, this).show()
        }
    }

    override fun showComments(comment: HeroComment?, comments: MutableList<HeroComment>?, totalCount: Long) {
        recyclerViewVideos.post {
            detailAdapter.setCommentData(comment, comments, totalCount)
        }
    }

    override fun showProfile(profile: HeroCommentProfileData?) {
        recyclerViewVideos.post {
            detailAdapter.setProfileData(profile)
        }
    }

    override fun onTopPlayerClick(v: View) {
        HpRankActivity.start(this, heroId)
    }

    /**
     * Keeps the view so that lifecycle and back handling can reach it. A new
     * StandardVideoController is built on each call, and the URL is set but no start call is made
     * here.
     */
    fun playVideo(videoView: VideoView, playUrl: String?) {
        this.videoView = videoView
        val controller = StandardVideoController(this)
        controller.addDefaultControlComponent("", false)
        videoView.setVideoController(controller)
        videoView.setUrl(playUrl)
    }

    /**
     * Copies the field to a local so the null check and the release call see the same reference.
     */
    fun releaseVideo() {
        val videoView = videoView
        if (videoView != null) {
            // release() is called whatever the playback state, and the stored reference is cleared
            // afterwards.
            videoView.release()
        }
        this.videoView = null
    }

    override fun onSkinClick(skin: Skin, index: Int) {
        HeroSkinsActivity.start(this, skin.heroId, index)
    }

    override fun onTopicClick(item: Topic) {
        CommunityDetailActivity.start(this, item.topicId)
        // Logs the event only after the detail screen has been started.
        App.logEvent("ClientLog", Action.Hero_Detail_Video)
    }

    /**
     * The report entry opens the reason picker for this same topic id, then calls c() on the
     * operation popup.
     */
    override fun onVoteClick(topicId: Int) {
        confirmPopup = CommunityOperationPop(this, object : CommunityOperationPop.OnOperationListener {
            override fun onEditClick() {
            }

            override fun onDeleteClick() {
            }


            override fun onReportClick() {
                showSelectPopup(topicId)
                confirmPopup!!.c()
            }
        })
        XPopup.Builder(this).c(false).asCustom(confirmPopup).s()
    }

    override fun onTagClick(tag: Tag) {
        TopicActivity.start(this, tag)
    }

    /**
     * The favorite menu is inflated only for an account with credentials; otherwise the menu is
     * cleared.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val account = Account.getInstance(this)
        if (account.hasCredentials()) {
            menuInflater.inflate(R.menu.menu_favorite, menu)
        } else {
            menu?.clear()
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {

        // Expects the favorite action to be the only item. isFavorite2 must be exactly true for
        // the filled icon, so a null presenter shows the empty one. A logged-out account gets a
        // transparent shape instead.
        if (menu != null && menu.size() == 1) {
            val item: MenuItem = menu.getItem(0)
            item.setIcon(
                    if (Account.getInstance(this).hasCredentials()) {
                        if (mPresenter?.isFavorite2 == true)
                            R.drawable.icon_favorite
                        else {
                            R.drawable.icon_no_favorite
                        }
                    } else {
                        R.drawable.shape_trans
                    }
            )
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_menu_favorite -> {
                // The icon is not changed here; it only updates when the menu is prepared again.
                mPresenter?.toggleFavorite()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showToast(message: String) {
        ToastUtils.showToast(this, message)
    }

    override fun stopRefreshing() {
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Asks the system to rebuild the menu, so onCreateOptionsMenu and onPrepareOptionsMenu run
     * again with the current login and favorite state.
     */
    override fun showEmpty() {
        invalidateOptionsMenu()
    }

    @Subscriber
    @SuppressLint("SetTextI18n")
    fun onCommentCreate(event: HeroCommentCreateEvent) {
        // Inserts the new comment straight into the adapter without reloading from the presenter.
        detailAdapter.addComment(event.comment)
    }

    @Subscriber
    fun onCommentDelete(event: HeroCommentDeleteEvent) {
        // showFooter returns the comment shown in the footer. Deleting that comment triggers a
        // full comment reload; any other deletion only calls removeSelfComment.
        val footerComment = detailAdapter.showFooter()
        if (footerComment?.commentId == event.commentId) {
            mPresenter?.loadComment()
        } else {
            detailAdapter.removeSelfComment()
        }
    }

    @Subscriber
    fun onCommentUpdate(event: HeroCommentUpdateEvent) {
        // A comment by the current account updates the self entry, and also the top entry when it
        // matches the footer comment. A comment by anyone else, or one with a null comment or
        // author, updates only the top entry.
        if (event.comment?.author?.id == Account.getInstance(this).accountId) {
            detailAdapter.updateSelfComment(event.comment)
            if (event.commentId == detailAdapter.showFooter()?.commentId) {
                detailAdapter.updateTopComment(event.comment)
            }
        } else {
            detailAdapter.updateTopComment(event.comment)
        }
    }

    override fun onTopPlayerClick2() {
        // Measured height minus visible height is how far the first row sticks out past the
        // visible area. For example, a 600px row with 450px visible gives 150. Scrolling to that
        // position with offset -150 places the row exactly where it currently is.
        val fp = lm.findFirstVisibleItemPosition()
        val firstPositionView = lm.findViewByPosition(fp)
        if (firstPositionView != null) {
            val rect = Rect()
            firstPositionView.getGlobalVisibleRect(rect)
            val marginTop = firstPositionView.measuredHeight - rect.height()
            // Posted so the scroll runs after the current click handling finishes.
            handler.post { lm.scrollToPositionWithOffset(fp, -marginTop) }
        }
    }

    override fun showTopPlayers(players: MutableList<TopPlayer>) {
        recyclerViewVideos.post {
            detailAdapter.setTopPlayers(players)
        }
    }

    override fun onPageClick(userId: Int) {
        UserHomePageActivity.start(this, userId)
    }

    override fun onWeekChange(week: Int) {
        BackStoryActivity.start(this, week)
    }

    override fun onDestroy() {
        // Drops the pending scroll-to-top and releases any held player before the base class tears
        // down.
        handler.removeCallbacks(scrollToTop)
        videoView?.release()
        super.onDestroy()
    }



    override fun onLoadPage(page: Int, limit: Int) {
        // page and limit are not forwarded; the presenter's loadTopics decides which page comes
        // next.
        mPresenter?.loadTopics()
    }

    override fun showCommentCount(topicCount: Int) {
        // The value is used as an adapter position, so only the row at that index is redrawn.
        detailAdapter.notifyItemChanged(topicCount)
    }

    override fun onTextClick(view: View, tip: String) {
        showBubbleTip(view, tip)
    }

    override fun getContext(): Context {
        return this
    }

    override fun onPause() {
        // Pauses the player before the base pause; onResume resumes it the same way.
        videoView?.pause()
        super.onPause()
    }

    override fun onResume() {
        videoView?.resume()
        super.onResume()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        Timber.d("MBCOMICS:ev = $ev")
        // A move or a finger-up anywhere on the screen dismisses the bubble tip, and the event is
        // then dispatched normally.
        if (ev!!.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_MOVE) hidePopWindow2()
        return super.dispatchTouchEvent(ev)
    }

    private fun showBubbleTip(view: View, text: String?) {
        // A fresh bubble is built on each call, and the field keeps the latest one so touch
        // handling can dismiss it. The tip is shown at the top of the tapped view.
        popWindow = BubblePopWindow(this)
        val contentView = LayoutInflater.from(this).inflate(R.layout.pop_window_string_tips, null)
        val tvTips = contentView.findViewById<TextView>(R.id.tvTips)
        tvTips.text = text
        popWindow!!.setBubbleView(contentView)


        popWindow!!.showAtLocation(view, Gravity.TOP)
    }

    /**
     * 隐藏气泡
     */
    private fun hidePopWindow2() {
        Timber.d("MBCOMICS: hidePopWindow()")
        popWindow?.dismiss()
    }

    override fun onBackPressed() {
        // The player gets the first chance at the back press. The activity handles it only when no
        // player is held or the player's onBackPressed returns false.
        if (videoView == null) {
            super.onBackPressed()
        } else {
            if (!videoView!!.onBackPressed()) {
                super.onBackPressed()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Same id handling as initData: the presenter receives the new id before any of the loads
        // below.
        heroId = intent?.getIntExtra("intent_param_hero_id", 0) ?: 0
        mPresenter?.setHeroId(heroId)
        setTitle(ConfigCache.getInstance().getHeroName(heroId))

        // A new intent replaces the adapter with one built over the emptied topics list, and the
        // hero's sections are reloaded here.
        topics.clear()
        detailAdapter = HeroDetailAdapter(this, topics, this, this, heroId, this)
        recyclerViewVideos.adapter = detailAdapter

        mPresenter?.apply {
            loadTopPlayers()
            loadHeroDetail()
            loadVoices()
            loadCommentProfile()
            loadComment()
            loadSkins()
        }

    }

    fun showSelectPopup(topicId: Int) {
        // The chosen reason is sent to reportTopic together with the topic id, after c() is called
        // on the picker.
        selectPopup = ReportPopup(this, object : ReportPopup.ReasonSelectListener {
            override fun onReasonSelected(reason: Int) {
                selectPopup!!.c()
                mPresenter!!.reportTopic(topicId, reason)

            }
        })
        XPopup.Builder(this).c(false).asCustom(selectPopup).s()
    }
}
