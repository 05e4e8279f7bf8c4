/*
 * Drives a paged match viewer. loadMatches fetches the match list and resets an array of per-page
 * details, which onMatchTimeChanged fills slot by slot and getMatch2 reads back. Selecting a page
 * sets currentIndex, restores that page's saved scroll offset and recomputes the arrow and refresh
 * flags. Round details are cached by battle id for getRoundDetail.
 */
package com.vellara.mvp.presenter.esport

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.esports.contract.MatchModel
import app.esports.contract.MatchView
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.esport.EsportsMatch
import com.vellara.mvp.model.entity.esport.EsportsRoundDetail
import com.vellara.mvp.model.entity.esport.Match
import com.vellara.mvp.model.entity.esport.MatchesData
import com.vellara.mvp.ui.activity.hero.HeroDetailActivity
import com.vellara.mvp.ui.adapter.esport.MatchAdapter
import timber.log.Timber

class EsportVideoDataPresenter(model: MatchModel, view: MatchView) : BasePresenter<MatchModel, MatchView>(model,view), SwipeRefreshLayout.OnRefreshListener,
    MatchAdapter.MatchCallback, View.OnClickListener, NestedScrollView.OnScrollChangeListener {
    //各页面的滚动位置
    private val scrollPositions = mutableMapOf<Int,Int>()
    /**
     * A later fetch for the same battle id overwrites the cached entry, and entries survive
     * loadMatches.
     */
    private val battleDetails = mutableMapOf<String,EsportsRoundDetail>()

    /**
     * Index-aligned with matches; a null slot means that page's detail has not been fetched yet.
     */
    var esportsMatches: Array<EsportsMatch?>? = null
    var currentIndex: Int = 0

    val pageChangeCallback = object:ViewPager2.OnPageChangeCallback(){
        override fun onPageSelected(position: Int) {
            Timber.d("matches page selected: ${position}")
            currentIndex = position
            mRootView.showMatchError(scrollPositions.get(position)?:0)
            updateArrows(position)

            App.logEvent("ClientLog", Action.Esport_Video_SwitchMatches)
            super.onPageSelected(position)
        }
    }
    override fun onScrollChange(
        v: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        if(v != null && v.tag != null){
            // The tag must hold the page index as an Int; any other type makes this cast throw.
            val pos = v.tag as Int
            scrollPositions[pos] = scrollY
            mRootView.showMatchError(scrollY)
        }else{
            Timber.d("no position tag found!")
        }

    }

    var matches:List<Match>? = null
    var startTime: Long = 0
    var matchFilter:Int = 0

    /**
     * 下拉刷新
     */
    override fun onRefresh() {
        loadMatches()
    }

    /**
     * 点击结果跳转
     */
    override fun onMatchSelected(matchId: Int) {
        HeroDetailActivity.start(mRootView.context,matchId)
    }

    override fun onMatchTimeChanged(time: Long,index: Int) {
        a("match detail",mModel.requestMatch(time),{
            val array = esportsMatches
            val match = it.data.match
            // The bounds check against the current array drops a result whose index no longer
            // exists, for example after a reload returned fewer matches.
            if(match != null && index>=0 && array!= null && index < array.size){
                array[index] = match
                mRootView.showMatchCount(index)
            }

        },null)
    }

    fun loadMatches(){
        // startTime is kept in milliseconds and sent in seconds.
        a("all Matches",
            mModel.requestMatches(startTime/1000,matchFilter),
            {
                val loaded = (it.data as MatchesData).matches
                if (loaded != null) {
                    matches = loaded
                    // Each reload throws away the fetched details, so getMatch2 returns null for
                    // every page until it is filled again. A null list leaves the previous state
                    // untouched.
                    esportsMatches = Array(loaded.size) { null }
                    mRootView.showMatches(loaded)
                }
            },null
        )
    }

    override fun onRoundSelected(battleId: String) {
        a("getBattleDetail",
            mModel.requestBattleDetail(battleId),
            {
                val data = it.data
                data?.let{data ->
                    val detail = data.detail
                    detail?.apply {
                        battleDetails[battleId] = this
                        // This notifies the current page, not a page tied to battleId.
                        mRootView.showMatchCount(currentIndex)
                    }
                }
            },null)
    }

    private fun updateArrows(position: Int){
        // With no list or a single match, both flags end false. With more matches, page 0 gives
        // loadingMore false and refresh true, the last page gives loadingMore true and refresh
        // false through the final line, and a middle page sets both true. For example, with 3
        // matches position 2 is the last page.
        if(matches == null){
            mRootView.setLoadingMore(false)
        }else{
            if(matches!!.size == 1){
                mRootView.setLoadingMore(false)
            }else{
                when(position){
                    0 ->{
                        mRootView.setLoadingMore(false)
                        mRootView.setRefreshEnabled(true)
                        return
                    }
                    matches!!.size -1 -> {
                        mRootView.setLoadingMore(true)
                    }else -> {
                        mRootView.setLoadingMore(true)
                        mRootView.setRefreshEnabled(true)
                        return
                    }
                }
            }
        }

        mRootView.setRefreshEnabled(false)
    }

    override fun getMatch2(position: Int): EsportsMatch? {
        val array = esportsMatches;
        if(array != null && position >= 0 && position < array.size){
            return array[position]
        }
        return null
    }
    override fun getRoundDetail(battleId: String): EsportsRoundDetail? {
        return battleDetails[battleId]
    }

    override fun onClick(v: View?) {
        // The neighbour index is not clamped: on page 0, imgLeft passes -1 to showMatchStatus. Any
        // other view id returns without effect.
        var index = when(v?.id){
            R.id.imgLeft -> {
                currentIndex - 1
            }
            R.id.imgRight -> {
                currentIndex + 1
            }
            else -> return
        }
        mRootView.showMatchStatus(index)
    }
}
