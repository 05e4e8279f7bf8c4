/*
 * Requests the tag list once from TagListModel and shows the tags in TagListView, falling back to
 * an empty list when the response carries none.
 */
package com.vellara.mvp.presenter.esport

import app.esports.contract.TagListModel
import app.esports.contract.TagListView
import com.jess.arms.mvp.BasePresenter
import com.vellara.mvp.model.entity.esport.EsportsTagListResp
import io.reactivex.functions.Consumer
import java.util.Calendar

class RankPresenter constructor(model: TagListModel, view: TagListView) :
    BasePresenter<TagListModel, TagListView>(model, view) {

    fun loadTags() {
        // date limit ,unit second
        val startTime = Calendar.getInstance().apply { set(2013, 1, 1) }.timeInMillis / 1000
        a("getTags",
            mModel.requestTagList(startTime),
            Consumer<EsportsTagListResp> { resp: EsportsTagListResp ->
                mRootView.showTagList(resp.data?.tags ?: arrayListOf())
            }, null)
    }
}
