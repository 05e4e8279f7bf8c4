/*
 * Row that holds only a video section title, whose visibility callers toggle.
 */
package com.vellara.mvp.ui.holder.hero.detail

import android.view.View
import android.widget.TextView
import com.jess.arms.application.j
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.comm.Topic

class VideoTitleHolder(private val containerView: View) : j<Topic>(containerView) {
    override fun a(data: Topic, position: Int) {
    }

    /**
     * GONE rather than INVISIBLE, so a hidden title takes no space.
     */
    fun setVideoTitleVisible(visible: Boolean) {
        containerView.findViewById<TextView>(R.id.tvVideoTitle).visibility = if (visible) View.VISIBLE else View.GONE
    }
}
