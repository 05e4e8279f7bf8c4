/*
 * Supplies today match items from a list of videos: every view type uses the same item layout, and
 * each view gets an EsportsVideoItemViewHolder sharing the VideoInfoCallback also used by
 * EsportVideoInfoAdapter.
 */
package com.vellara.mvp.ui.adapter.esport

import android.view.View
import app.esport.holder.EsportsVideoItemViewHolder
import com.jess.arms.application.j
import com.jess.arms.application.k
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.esport.EsportsVideo
import com.vellara.mvp.ui.adapter.esport.EsportVideoInfoAdapter.VideoInfoCallback

class TodayMatchAdapter(matches: List<EsportsVideo>,
                        private val callback: VideoInfoCallback) : k<EsportsVideo>(matches) {

    override fun b(viewType: Int): Int {
        return R.layout.item_esport_video_info_today_matchs_item
    }

    override fun a(v: View, viewType: Int): j<EsportsVideo> {
        return EsportsVideoItemViewHolder(v, callback)
    }
}
