/*
 * Feeds channel members to a list widget through BaseAdapter, drawing each ChannelUser as a
 * circular avatar plus nickname and reporting taps by account id. getView reuses recycled row
 * views and keeps their child views in a MemberViewHolder stored as the view tag, so findViewById
 * runs only when a row is first inflated.
 */
package com.vellara.mvp.ui.adapter.contact.channel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.im.response.ChannelUser
import com.vellara.mvp.ui.widget.NetImageView

class ChannelMemberAdapter(
    private val context: Context,
    private val dataSource: List<ChannelUser>,
    private val callback: MemberClickListener
) : BaseAdapter() {

    override fun getCount(): Int {
        return dataSource.size
    }

    /**
     * Returns the position itself, not the ChannelUser at that position.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View
        var holder: MemberViewHolder
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_im_channel_member, parent, false)
            holder = MemberViewHolder()
            holder.imgAvatar = view.findViewById(R.id.imgAvatar)
            holder.tvName = view.findViewById(R.id.tvName)
            view.tag = holder
        } else {
            view = convertView
            // A recycled view carries the holder that was tagged onto it when it was inflated in
            // the branch above.
            holder = view.tag as MemberViewHolder
        }
        val user = dataSource[position]
        holder.imgAvatar.setCircleUrl(user.avatar)
        holder.tvName.text = user.nickName
        // The listener is replaced on every call, so a recycled row reports the account id of the
        // user it now shows, not the user it showed before.
        view.setOnClickListener { callback.onMemberClick(user.accountId) }
        return view
    }


    private class MemberViewHolder {
        lateinit var imgAvatar: NetImageView
        lateinit var tvName: TextView


    }

    interface MemberClickListener {
        fun onMemberClick(accountId: Int)
    }
}
