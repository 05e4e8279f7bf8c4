/*
 * Shows a list of Match items, one EsportsMatchViewHolder per row, binding each with its position.
 * Every holder gets the same callback, scroll listener and positionCache map, so entries one row
 * puts in that map are visible to all rows. Holder listeners are attached and detached as rows
 * enter and leave the window.
 */
package com.vellara.mvp.ui.adapter.esport

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.esport.holder.EsportsMatchViewHolder
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.esport.EsportsMatch
import com.vellara.mvp.model.entity.esport.EsportsRoundDetail
import com.vellara.mvp.model.entity.esport.Match

class MatchAdapter(
        private val context: Context,
        private val matches:List<Match>,
        private val callback: MatchCallback,
        private val scrollListener: NestedScrollView.OnScrollChangeListener
): RecyclerView.Adapter<EsportsMatchViewHolder>() {

    /**
     * Owned by the adapter and shared by reference with every holder created below.
     */
    private val positionCache : MutableMap<Int,Int> = mutableMapOf()

    override fun onViewAttachedToWindow(holder: EsportsMatchViewHolder) {
        // Attached before the superclass call and detached in onViewDetachedFromWindow, pairing
        // each attach with a detach as rows are recycled.
        holder.attachListeners()
        super.onViewAttachedToWindow(holder)
    }

    override fun onBindViewHolder(holder: EsportsMatchViewHolder, position: Int) {
        holder.bind(matches[position],position)
    }

    override fun onViewDetachedFromWindow(holder: EsportsMatchViewHolder) {
        holder.detachTabListener()
        super.onViewDetachedFromWindow(holder)
    }

    override fun getItemCount(): Int {
        return matches.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EsportsMatchViewHolder {
        val inflater = LayoutInflater.from(context)
        return EsportsMatchViewHolder(inflater.inflate(R.layout.item_esport_video_data_match,parent,false),callback,scrollListener,positionCache)
    }

    /**
     * Holders report selections and time changes through this; getRoundDetail and getMatch2 return
     * data and may return null.
     */
    interface MatchCallback{
        fun onMatchSelected(position: Int)
        fun onRoundSelected(id:String)
        fun onMatchTimeChanged(delta:Long,position: Int)
        fun getRoundDetail(round:String) : EsportsRoundDetail?
        fun getMatch2(position: Int): EsportsMatch?
    }
}
