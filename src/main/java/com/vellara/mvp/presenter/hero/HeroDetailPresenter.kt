/*
 * Drives the hero detail screen: each load method asks the model for one kind of data about the
 * current heroId and hands the result to the view. Call setHeroId before any load, because every
 * request uses that id. The presenter keeps two pieces of state between calls. The favorite flag
 * is set by queryFavorite and flipped by toggleFavorite. The topic cursor is advanced by
 * loadTopics and reset by reload. loadHeroDetail requests both the rank and the new-hero list only
 * when PriceCache has no price for this hero, and then fills the cache.
 */
package com.vellara.mvp.presenter.hero

import app.hero.contract.HeroDetailView
import app.hero.contract.HeroModel2
import com.jess.arms.mvp.BasePresenter
import com.vellara.app.localData.PriceCache
import com.vellara.app.utils.ToastUtils
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.HeroSkinListData
import com.vellara.mvp.model.entity.comm.Topic
import com.vellara.mvp.model.entity.hero.FavoriteInfoRsp
import com.vellara.mvp.model.entity.hero.HeroRankResp
import com.vellara.mvp.model.entity.hero.NewHero
import com.vellara.mvp.model.entity.hero.library.Voice
import com.vellara.mvp.model.entity.hero.library.VoiceListRsp
import com.vellara.mvp.model.entity.responses.BaseResponse
import com.vellara.mvp.model.entity.responses.TopicListResp
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer

class HeroDetailPresenter(model: HeroModel2, rootView: HeroDetailView) : BasePresenter<HeroModel2, HeroDetailView>(model, rootView) {
    /**
     * Stays 0 until setHeroId is called, so earlier loads would request hero 0.
     */
    private var heroId = 0

    /**
     * "0" requests the first topic page, and each successful loadTopics replaces it with the
     * cursor the server returns.
     */
    private var topicCursor = "0"
    /**
     * Local copy of the favorite state, and it decides which request type toggleFavorite sends.
     */
    private var favorite = false

    fun setFavorite(favorite: Boolean) {
        this.favorite = favorite
    }

    val isFavorite2: Boolean
        get() = favorite

    fun setHeroId(heroId: Int) {
        this.heroId = heroId
    }

    fun setTopicCursor(topicCursor: String) {
        this.topicCursor = topicCursor
    }

    fun loadHeroDetail() {
        val priceCache = PriceCache
        // When a price is already cached, only the rank is fetched and the paired request is
        // skipped.
        if (priceCache.findPrice(heroId) != null) {
            loadWeeklyStats()
            return
        }
        val zipper = RankHeroZipper.instance
        // zip emits once both requests have answered, and RankHeroZipper packs them as [rank,
        // newHero], which the consumer reads back by index 0 and 1.
        val task = Observable.zip(
            mModel.getHeroRank(heroId), mModel.getNewHero(heroId), zipper
        )
        a("get price", task, Consumer { `object` ->
            val resp = `object`[0] as HeroRankResp
            val rsp = `object`[1] as NewHero
            val heroData = rsp.data
            // Fills PriceCache so the next loadHeroDetail for this hero takes the shorter path.
            priceCache.updatePrices(heroData?.heros)
            if (resp.data != null) {
                mRootView.showHeroRank(resp.data!!)
            }
        }, null)
    }

    private fun loadWeeklyStats() {
        a("weeklyStats", mModel.getHeroRank(heroId), { resp ->
            var data = resp.data
            data?.let {
                mRootView.showHeroRank(data!!)
            }
        }, null)
    }

    fun loadComment() {
        a("loadComment", mModel.getHeroCommentByHero(heroId), { rsp ->
            var data = rsp.data
            // A missing data block or total is shown as a total of 0.
            mRootView.showComments(data?.selfComment,data?.comments,data?.total?:0L)
        }, null)

    }

    fun loadCommentProfile() {
        a("heroCommentProfile", mModel.getHeroCommentProfile(heroId), { rsp ->
            mRootView.showProfile(rsp?.data)
        }, null)

    }

    fun loadSkins() {
        a("skins", mModel.getHeroSkinList(heroId), { resp ->
            this.mRootView.showSkins((resp.data as HeroSkinListData).skins)
        }, null)
    }

    fun loadTopPlayers() {
        val page = 6
        a("topTop", mModel.getTopPlayerRank(page, heroId, 0), { resp ->
            if (resp != null) {
                val data = resp.data
                if (data != null) {
                    val topPlayers = data.topPlayers
                    if (topPlayers != null) {
                        mRootView.showTopPlayers(topPlayers)
                    }
                }
            }
        }, null)
    }

    fun loadTopics() {
        a<TopicListResp>("loadTopic", mModel.getTopicList(topicCursor, 20, heroId), { resp ->
            if (resp.isSuccess) {
                // Keeps the returned cursor so the next loadTopics call continues from the
                // following page.
                setTopicCursor(resp.data.cursor)
                mRootView.showTopics(resp.data.dataList)
            } else {
                mRootView.showToast(resp.msg)
            }
            // Runs on both success and failure, so the loading indicator is cleared either way.
            mRootView.hideLoading()
        }, null)
    }

    fun loadVoices() {
        a<VoiceListRsp>(
            "loadVoices", mModel.getVoiceList(heroId), { rsp ->
                val data = rsp.data
                data?.let {
                    val list: List<Voice>? = it.list
                    if (list != null) {
                        // An empty list is sent to the view as null, and a null list sends
                        // nothing.
                        if (list.isEmpty()) {
                            mRootView.showVoices(null)
                        } else {
                            // Show at most two voices, preferring English ones
                            val voices = ArrayList<Voice>()
                            val enVoices: MutableList<Voice> = ArrayList()
                            for (voice in list) {
                                if ("en" == voice.lan) {
                                    enVoices.add(voice)
                                }
                            }
                            // Keeps at most two voices, drawn from the "en" ones when there are
                            // any. For example, three voices with one "en" shows just that one,
                            // and three voices with no "en" shows the first two.
                            val voiceList =
                                if (!enVoices.isEmpty()) ArrayList(enVoices.subList(0, 2.coerceAtMost(enVoices.size))) else ArrayList(
                                    list.subList(
                                        0,
                                        2.coerceAtMost(list.size)
                                    )
                                )
                            voices.addAll(voiceList)
                            mRootView.showVoices(voices)
                        }
                    }
                }

            }, null
        )
    }

    fun queryFavorite() {
        a<FavoriteInfoRsp>("query favorite", mModel.getFavoriteInfo2(heroId), { rsp ->
            favorite = rsp.data.isFavorite
            mRootView.showEmpty()
        }, null)
    }

    fun toggleFavorite() {
        // Sends 1 to add the favorite and 2 to remove it, based on the local flag rather than a
        // fresh query.
        val type = if (!this.favorite) 1 else 2
        a<BaseResponse<Any>>("favorite", mModel.setHeroLike(heroId, type), { response ->
            if (response.isSuccess) {
                // The flag flips only after a successful response, so a failed request leaves the
                // state unchanged.
                favorite = !this@HeroDetailPresenter.isFavorite2
                mRootView.showEmpty()
                ToastUtils.showToast(mRootView.context, R.string.STRID_success)
            }
        }, null)

    }

    fun toggleTopicLike(topic: Topic, position: Int) {
        // Sends 1 to like and 0 to unlike, based on the topic's current flag.
        val type = if (!topic.topicLiked) 1 else 0
        a<BaseResponse<Any>>("likeTopic", mModel.setHeroFavorite(type, topic.topicId), { response ->
            if (response.isSuccess) {
                topic.topicLiked = (type == 1)
                // Adjusts the count locally without refetching, so a topic with 10 likes becomes
                // 11 when liked or 9 when unliked.
                topic.topicLikeCount = topic.topicLikeCount + if (topic.topicLiked) 1 else -1
                mRootView.showCommentCount(position)
            }
        }, null, false)

    }

    fun reportTopic(topicId: Int, reportType: Int) {
        a<BaseResponse<*>>(
            "reportTopic", mModel.queryRecord(reportType, topicId, 0, 0), { response ->
                if (response.isSuccess) mRootView.showToast(mRootView.context.getString(R.string.STRID_success))
            }, null
        )
    }

    fun reload() {
        // The cursor is reset first so loadTopics fetches page one instead of continuing from the
        // last page.
        setTopicCursor("0")
        loadTopics()
        loadCommentProfile()
        loadComment()
    }

    // Pairs the rank and hero responses so both can be handled in one consumer
    private class RankHeroZipper<T1, T2, R> : BiFunction<HeroRankResp, NewHero, Array<Any>> {
        override fun apply(
            t1: HeroRankResp,
            t2: NewHero
        ): Array<Any> {
            return arrayOf(t1,t2)
        }

        companion object {
            /**
             * One shared instance serves every zip, since the class holds no fields.
             */
            val instance = RankHeroZipper<Any, Any, Any>()
        }
    }

}
