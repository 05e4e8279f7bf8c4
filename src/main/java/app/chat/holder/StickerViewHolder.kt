/*
 * Shows one sticker image in a list row and reports that sticker's id to the callback when the row
 * is tapped. bindSticker stores the id in the image's tag, and onClick reads it back from the
 * clicked view, so bindSticker must run before any click can be reported.
 */
package app.chat.holder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.vellara.app.rtm.StickerMapping
import com.vellara.mobile.R
import com.vellara.mvp.ui.adapter.contact.StickerAdapter
import kotlinx.android.extensions.LayoutContainer

/**
 * 贴纸
 */
class StickerViewHolder(
        override val containerView: View,
        private val callback: StickerAdapter.StickerClickListener
) : RecyclerView.ViewHolder(containerView), LayoutContainer, View.OnClickListener {

    /**
     * This is a getter, so the view is looked up again on every access and nothing is cached.
     */
    private val imgSticker: ImageView get() = containerView.findViewById(com.vellara.mobile.R.id.imgSticker)

    init {
        // The listener covers the whole row, and onClick then searches inside the clicked view for
        // the image.
        itemView.setOnClickListener(this)
    }

    fun bindSticker(stickerId: Int) {
        // The tag carries the id to onClick, and each rebind of a recycled row overwrites it.
        imgSticker.tag = stickerId
        imgSticker.setImageResource(StickerMapping.get(stickerId))
    }

    override fun onClick(v: View?) {
        // If there is no view, no image or no tag, the method returns without calling the
        // callback.
        val stickerId = v?.findViewById<ImageView>(R.id.imgSticker)?.tag ?: return
        callback.onStickerClick(stickerId as Int)
    }
}
