/*
 * Loads esports tags counted from a fixed start date, puts a local "all" tag in front and shows
 * the list. A click on tvNow logs an event and hides tag loading.
 */
package com.vellara.mvp.presenter.esport

import android.view.View
import app.esports.contract.EsportsTagModel
import app.esports.contract.EsportsTagView
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.esport.EsportsTag
import java.util.Calendar

class AgendaPresenter(model: EsportsTagModel, view: EsportsTagView) : BasePresenter<EsportsTagModel, EsportsTagView>(model,view), View.OnClickListener {
    /**
     * 加载比赛项
     */
    fun loadTags(){
        //默认时间从2013年2月1日开始
        val start = Calendar.getInstance()
        start.set(Calendar.YEAR,2013)
        // Calendar months start at zero, so 1 means February. Hour, minute and second keep the
        // current clock time, so startTime is that day at the present time of day in the default
        // zone, in seconds.
        start.set(Calendar.MONTH,1)
        start.set(Calendar.DAY_OF_MONTH,1)
        val startTime = start.timeInMillis/1000

        a("getTags",mModel.requestTags(startTime),
            {
                val tags = it.data?.tags ?: mutableListOf()
                //add "ALL" tag
                val allTag = EsportsTag()
                allTag.name = mRootView.context.getString(R.string.STRID_esport_all)
                allTag.tagId = 0
                // The "all" entry always sits at index 0 with tagId 0, even when the server
                // returned no tags.
                tags.add(0,allTag)
                mRootView.showTags(tags)
            },null)
    }

    override fun onClick(v: View?) {
        if(v?.id == R.id.tvNow){
            App.logEvent("ClientLog", Action.Esport_Today)
            mRootView.hideTagLoading()
        }
    }
}
