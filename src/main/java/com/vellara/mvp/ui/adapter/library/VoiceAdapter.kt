/*
 * Shows voice clips in a paged list with a no-more footer after the last clip, and marks at most
 * one row as selected. The selected index and the animate flag are stored here and handed to each
 * VoiceViewHolder when it is bound, so a change shows only after rows are rebound. playingPosition
 * and isLoading are delegated properties over these two fields, so reading or writing them reads
 * or writes the same storage.
 */
package com.vellara.mvp.ui.adapter.library

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.hero.holder2.VoiceViewHolder
import com.jess.arms.application.j
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.hero.library.Voice
import com.vellara.mvp.ui.adapter.PaginationAdapter

class VoiceAdapter(private val context: Context, private val dataSource: MutableList<Voice>,
                   private val callback: VoiceItemListener, paginationListener: PaginationAdapter.PaginationListener,
                   private val landscape: Boolean): PaginationAdapter<Voice>(dataSource, paginationListener) {

    private val viewType = 102
    /**
     * -1 matches no row, so every bound holder is told it is not selected.
     */
    private var selectedPosition = -1
    private var animate = true
    var playingPosition by this::selectedPosition
    var isLoading by this::animate

    override fun onBindViewHolder(holder: j<Voice>, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is VoiceViewHolder) {
            // The selected flag is true only for the row whose position equals selectedPosition.
            holder.bindVoice(dataSource[position], position, selectedPosition == position, animate)
        }
    }

    fun setAnimate(enabled: Boolean) {
        animate = enabled
    }

    fun getVoice(position: Int): Voice? {
        // Returns null for negative indices and for the footer position, for example index 3 when
        // three voices are loaded.
        return if (position in dataSource.indices) dataSource[position] else null
    }

    fun setSelectedPosition(position: Int) {
        // This only stores the index; rows already on screen keep their old state until they are
        // bound again.
        this.selectedPosition = position
    }

    fun showFooter(): Int {
        return selectedPosition
    }

    fun onDataChanged(position: Int) {
    }

    override fun getItemViewType(position: Int): Int {
        // Voice rows use 102, and positions past the data use pageSize, which onCreateViewHolder
        // sends to the footer branch.
        return if (position < dataSource.size) viewType else pageSize
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): j<Voice> {
        return if (viewType == this.viewType) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_library_voice,
                    parent, false)
            VoiceViewHolder(view, callback, landscape)
        } else {
            createNoMoreHolder(context, parent)!!
        }
    }

    interface VoiceItemListener {
        fun setAsRingtone(itemData: Voice)

        fun playVoiceItem(itemData: Voice, i: Int)
    }
}
