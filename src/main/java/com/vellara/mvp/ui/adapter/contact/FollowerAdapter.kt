/*
 * Shows a fixed list of Follower entries in a RecyclerView, one row per entry, inflated from
 * item_im_contract. Every row holder is a FollowerViewHolder that gets the shared selection
 * callback when it is created and its Follower when it is bound.
 */
package com.vellara.mvp.ui.adapter.contact

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.holder.FollowerViewHolder
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.user.Follower
import com.vellara.mvp.ui.widget.xPopup.FollowerSearchPopup

/**
 * 关注列表适配器
 */
class FollowerAdapter(
    private val context: Context,
    private val dataSource: List<Follower>,
    private val callback: FollowerSearchPopup.OnFollowerSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only FollowerViewHolder rows are bound, and onCreateViewHolder creates nothing else, so
        // every row gets the Follower at its position.
        if (holder is FollowerViewHolder) holder.bind(dataSource[position])
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_im_contract, parent, false)
        return FollowerViewHolder(itemView, callback)
    }

}
