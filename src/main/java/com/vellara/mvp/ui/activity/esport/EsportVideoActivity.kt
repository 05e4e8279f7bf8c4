/*
 * Hosts an esports match screen with a video area above a tabbed pager of match fragments. Intent
 * extras are copied into the presenter and into each fragment's arguments. The presenter then
 * drives the video area through loadVideoById, showVideoNext, showVideoTitle and showVideoInfo,
 * which switch between a placeholder, a clickable cover and the embedded YouTube player. The
 * player is created lazily on the first load and reused afterwards; urlLoaded lets only the first
 * showVideoTitle for an intent load a video, and onNewIntent resets it and reruns the setup.
 * Full-screen callbacks from the player flip the screen orientation.
 */
package com.vellara.mvp.ui.activity.esport

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import app.di.esport.EsportVideoComponent
import app.esports.contract.ChatView
import com.vellara.mvp.contract.esport.EsportVideoContract
import com.google.android.material.tabs.TabLayout
import com.jess.arms.application.c_2
import com.jess.arms.application.f_2
import com.jess.arms.b.a.a
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import com.vellara.app.utils.CalendarUtils
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.esport.EsportsVideo
import com.vellara.mvp.model.entity.esport.Match
import com.vellara.mvp.presenter.esport.EsportVideoPresenter
import com.vellara.mvp.ui.fragment.agenda.EsportVideoDataFragment
import com.vellara.mvp.ui.fragment.agenda.EsportVideoDiscussionFragment
import com.vellara.mvp.ui.fragment.agenda.EsportVideoInfoFragment
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import kotlinx.android.synthetic.main.activity_esport_video.*
import timber.log.Timber

class EsportVideoActivity : f_2<EsportVideoPresenter>(),EsportVideoContract.View,com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener {
  /**
   * Set only once the player view reports ready; until then loadVideo hands its URL to the ready
   * listener instead of calling the player directly.
   */
  private var youTubePlayer: YouTubePlayer? = null
  /**
   * Guards showVideoTitle so that a later URL for the same intent is ignored; it is cleared in
   * onNewIntent.
   */
  private var urlLoaded = false

  override fun getContext(): Context = this

  /**
   * Shows a placeholder in place of any video, and the time argument is not read. The message
   * depends on the presenter's start time: a start time one hour ahead gives the upcoming-video
   * text, while a past time or a null presenter (treated as 0) gives the no-video text.
   */
  override fun loadVideoById(time: Long) {
    videoCoverView.visibility = View.VISIBLE
    videoCoverView.setImageResource(R.drawable.bg_esport_video_prepare)
    // Clearing the tag drops any URL left by showVideoNext, so the cover no longer carries a video
    // link.
    videoCoverView.setTag(R.id.id0, null)
    tvNoVideoUrl.visibility = View.VISIBLE
    tvNoVideoUrl.setText(
        if ((mPresenter?.startTime ?: 0L) > System.currentTimeMillis())
          R.string.STRID_esport_video_feature_video
        else
          R.string.STRID_esport_video_no_video_set
    )
    imgPlay.visibility = View.GONE
    youtubePlayerView.visibility = View.GONE
  }

  /**
   * Stores the video on the presenter, where getCurrentVideo reads it, then passes it to every
   * fragment that implements ChatView; other fragments are skipped.
   */
  override fun showVideoInfo(video: EsportsVideo) {
    mPresenter?.video = video
    for(f in fragments){
      if(f is ChatView){
        f.showChatVideo(video)
      }
    }
  }

  /**
   * Shows the cover image with a play icon. Both views carry fbUrl as a tag, and they get the
   * presenter as click listener only when the URL is non-empty.
   */
  override fun showVideoNext(video: EsportsVideo) {
    showCover()
    videoCoverView.setUrl(video.picture, 0,  R.drawable.placeholder_loading_info, R.drawable.placeholder_loading_info)
    val fbUrl = video.fbUrl
    videoCoverView.setTag(R.id.id0, fbUrl)
    imgPlay.setTag(R.id.id0, fbUrl)
    if (TextUtils.isEmpty(fbUrl)) {
      Timber.d("fbUrl is null")
    } else {
      videoCoverView.setOnClickListener(mPresenter)
      imgPlay.setOnClickListener(mPresenter)
    }
  }

  /**
   * mPresenter!! in a(bundle) relies on this injection having run first.
   */
  override fun a(appComponent: a) {
    val builder = EsportVideoComponent.newBuilder()
    builder.setAppComponent(appComponent)
    builder.setView(this)
    builder.build().inject(this)
  }

  override fun a(bundle: Bundle?) {
    val presenter :EsportVideoPresenter = mPresenter!!
    presenter.index = intent.getIntExtra("extra_match_tag_id",0)
    presenter.startTime = intent.getLongExtra("extra_match_start_at",0L)
    // Missing extras fall back to 0, so a launch without a video id stores 0.
    presenter.videoUrl = intent.getLongExtra("extra_match_video_id", 0L)
    title = null
    // onNewIntent reruns this method, so without clearing, the fragments from the earlier intent
    // would stay in the list.
    fragments.clear()

    // Upcoming matches and matches of the same day also get a discussion tab
    val titles = if(presenter.startTime - System.currentTimeMillis() > 0 ){
       arrayOf(
          getString(R.string.STRID_esport_video_info),
          getString(R.string.STRID_esport_video_discussion),
          getString(R.string.STRID_esport_video_data)
      ).also {
         fragments.add(EsportVideoInfoFragment())
         fragments.add(EsportVideoDiscussionFragment())
         fragments.add(EsportVideoDataFragment())
       }
    } else if(CalendarUtils.isSameDay(presenter.startTime,System.currentTimeMillis())) {
      arrayOf(
          getString(R.string.STRID_esport_video_info),
          getString(R.string.STRID_esport_video_discussion),
          getString(R.string.STRID_esport_video_data)
      ).also {
        fragments.add(EsportVideoInfoFragment())
        fragments.add(EsportVideoDiscussionFragment())
        fragments.add(EsportVideoDataFragment())
      }
    } else {
      // Matches from an earlier day get only the info and data tabs; titles and fragments stay
      // index-aligned for the pager adapter.
      arrayOf(
          getString(R.string.STRID_esport_video_info),
          getString(R.string.STRID_esport_video_data)
      ).also {
        fragments.add(EsportVideoInfoFragment())
        fragments.add(EsportVideoDataFragment())
      }
    }


    // Every fragment receives the same three extras under the activity's own keys, so each can
    // read the match without going through the presenter.
    for (i in fragments){
      val args = Bundle()
      args.putInt("extra_match_tag_id",presenter.index)
      args.putLong("extra_match_start_at",presenter.startTime)
      args.putLong("extra_match_video_id",presenter.videoUrl)
      i.arguments = args
    }
    viewPager.adapter = c_2(supportFragmentManager,fragments,titles)
    tabLayout.setupWithViewPager(viewPager,false)
    // The listener matches tabs by their title text, so it is given the same strings used for the
    // titles above.
    tabLayout.addOnTabSelectedListener(TabTitleListener(getString(R.string.STRID_esport_video_info),getString(R.string.STRID_esport_video_discussion)))
    // The player area is shown by default; loadVideoById or showVideoNext replace it with a
    // placeholder or cover when the presenter calls them.
    showPlayer()
    val liveUrl = intent.getStringExtra("extra_match_live_url")
    // A live URL from the launcher goes straight to the player; without one, the player view stays
    // visible but empty until the presenter acts.
    if (!TextUtils.isEmpty(liveUrl)) {
      showVideoTitle(liveUrl!!)
    }
  }

  override fun b(bundle: Bundle?): Int {
    return R.layout.activity_esport_video
  }

  override fun a1(): Boolean {
    return false
  }

  override fun g(msg: String) {

  }

  override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
    cn.bingoogolapple.swipebacklayout.a.a(this)
    return super.dispatchTouchEvent(ev)
  }

  private fun showPlayer() {
    videoCoverView.visibility = View.GONE
    imgPlay.visibility = View.GONE
    tvNoVideoUrl.visibility = View.GONE
    youtubePlayerView.visibility = View.VISIBLE
  }

  private fun showCover() {
    videoCoverView.visibility = View.VISIBLE
    imgPlay.visibility = View.VISIBLE
    tvNoVideoUrl.visibility = View.GONE
    youtubePlayerView.visibility = View.GONE
  }

  /**
   * The first call registers a ready listener that captures url and loads it once the player is
   * ready; later calls reuse the stored player. Each call also registers this activity as a
   * full-screen listener.
   */
  private fun loadVideo(url: String) {
    if(youTubePlayer == null){
       youtubePlayerView.addYouTubePlayerListener(object : com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener(){
        override fun onReady(player: YouTubePlayer) {
          youTubePlayer = player
          try {
            // Starts playback from 0 seconds; any exception is only printed.
            player.loadVideo(url,0f)
          }catch (e:Exception){
            e.printStackTrace()
          }
        }

        override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
          super.onError(youTubePlayer, error)
          Timber.d("youTube player error: $error")
        }
      })
    }else{
      youTubePlayer?.loadVideo(url, 0f)
    }
    youtubePlayerView.addFullScreenListener(this)
  }

  override fun showVideoTitle(url: String) {
    if(urlLoaded){
      return
    }
    showPlayer()
    urlLoaded = true
    loadVideo(url)
  }

  /**
   * Back first leaves full screen and closes the activity only when the player is not in full
   * screen.
   */
  override fun onBackPressed() {
    if(youtubePlayerView.isFullScreen()){
      youtubePlayerView.exitFullScreen()
    }else {
      super.onBackPressed()
    }
  }

  override fun onDestroy() {

    youtubePlayerView?.let { it.release() }
    super.onDestroy()
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    setIntent(intent)
    // Resetting the flag lets the new intent's live URL load, and a(null) rebuilds the tabs and
    // presenter fields from the new extras.
    urlLoaded = false
    a(null as Bundle?)
  }


  companion object launcher {
    fun startFromMatch(context: Context,match: Match){
      // A null start time or tag id becomes 0, and no live URL or video id is passed.
      start(context,match.startAt?:0,match.tagId?:0)
    }
    /**
     * Puts each argument as an extra under the keys that a(bundle) reads; the URL and video id
     * default to null.
     */
    fun start(context: Context,matchStartAt:Long,matchTagId:Int,matchLiveUrl:String? = null,matchVideoId:Long? = null) {
      val starter = Intent(context, EsportVideoActivity::class.java)
      starter.putExtra("isInitToolbar", true)
      starter.putExtra("extra_match_tag_id", matchTagId)
      starter.putExtra("extra_match_start_at", matchStartAt)
      starter.putExtra("extra_match_live_url", matchLiveUrl)
      starter.putExtra("extra_match_video_id", matchVideoId)
      context.startActivity(starter)
    }
  }


  /**
   * Pager fragments, refilled on each setup call and also walked by showVideoInfo; the tab titles
   * are built in the same order.
   */
  private val fragments : MutableList<Fragment> = mutableListOf()


  class TabTitleListener(val infoTitle:String,val disTitle:String) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    // Maps the selected tab's text to a logged action: the info and discussion titles get their
    // own actions, and any other text, including a null tab, gets the data action.
    override fun onTabSelected(tab: TabLayout.Tab?) {
      App.logEvent(
          "ClientLog",
          when(tab?.text){
            infoTitle ->{
              Action.Esport_Video_Info
            }
            disTitle ->{
              Action.Esport_Video_Discussion
            }
            else ->{
              Action.Esport_Video_Data
            }
          }
      )
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }


  }
  override fun onYouTubePlayerExitFullScreen() {
    lockOrientation(false)
  }

  /**
   * Changes orientation only when the current one differs. A true lock turns portrait into
   * landscape, and a false one turns landscape into portrait; otherwise requestedOrientation is
   * left as it is.
   */
  @SuppressLint("SourceLockedOrientationActivity")
  private fun lockOrientation(lock:Boolean) {
    if (lock) {
      if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
      }
    } else {
      if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
      }
    }
  }

  /**
   * Entering this state forces landscape; onYouTubePlayerExitFullScreen returns to portrait.
   */
  override fun onYouTubePlayerEnterFullScreen() {
    lockOrientation(true)
  }

  /**
   * Returns the last video set by showVideoInfo, or null before that or when the presenter is
   * null.
   */
  override fun getCurrentVideo(): EsportsVideo? {
    return mPresenter?.video
  }

}
