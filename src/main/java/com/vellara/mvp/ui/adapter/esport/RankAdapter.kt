/*
 * Supplies ranking rows: every view type uses the rank item layout, and each view gets a
 * RankItemViewHolder holding the callback.
 */
package com.vellara.mvp.ui.adapter.esport

import android.content.Context
import android.view.View
import app.esport.holder.RankItemViewHolder
import com.jess.arms.application.j
import com.jess.arms.application.k
import com.vellara.mobile.R
import com.vellara.mvp.model.esport.EsportsRankItem

class RankAdapter(context: Context,
                  dataSource: List<EsportsRankItem>,
                  private val callback: RankCallback) : k<EsportsRankItem>(dataSource) {

    override fun b(viewType: Int): Int {
        return R.layout.item_esport_rank
    }

    override fun a(v: View, viewType: Int): j<EsportsRankItem> {
        return RankItemViewHolder(v, callback)
    }


    /**
     * Team clicks from the ranking rows arrive here with the team id.
     */
    interface RankCallback {
        fun onTeamClick(teamId: Long)
    }
}
