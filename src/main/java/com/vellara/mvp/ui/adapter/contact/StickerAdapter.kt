/*
 * Shows a list of sticker Int ids in a RecyclerView: each StickerViewHolder is built with the
 * shared StickerClickListener and is then given the id at its position.
 */
package com.vellara.mvp.ui.adapter.contact

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.holder.StickerViewHolder
import com.vellara.mobile.R

class StickerAdapter(
    private val context: Context,
    private val dataSource: List<Int>,
    private val callback: StickerClickListener
) : RecyclerView.Adapter<StickerViewHolder>() {

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        holder.bindSticker(dataSource[position])
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_input_sticker, null, false)
        return StickerViewHolder(inflate, callback)
    }

    /**
     * The owner implements this to learn which sticker id was tapped; the same listener instance
     * goes to every holder.
     */
    interface StickerClickListener {
        fun onStickerClick(stickerId: Int)
    }
}
