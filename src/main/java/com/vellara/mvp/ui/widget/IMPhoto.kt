/*
 * Stacks three children in a FrameLayout: a NetImageView filling the frame, a full-size overlay
 * image chosen by the night theme, and a small label pinned to the bottom-right corner. Children
 * added later draw on top, so the init order keeps the overlay above the photo and the label above
 * both. Callers load the photo through setUrl. They show or hide the label through displayLongTxt
 * or setLongPicture, and setLongPicture also switches the photo's scale type.
 */
package com.vellara.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.vellara.app.utils.ThemeUtils
import com.vellara.mobile.R

/**
 * im 图片控件，右下角可显示“长图”的标记
 */
class IMPhoto @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private lateinit var tvLongTxt: TextView
    private lateinit var imgPhoto: NetImageView

    init {
        initImageView()
        addFrame()
        initLongText()
    }

    /**
     * The theme is read once at construction, so a later theme change does not swap this overlay.
     */
    private fun addFrame() {
        val imageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(if (ThemeUtils.isNight) R.drawable.bg_video_frame_night else R.drawable.bg_video_frame)
        }
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun initLongText() {
        val paddingH = com.jess.arms.e.a.a(context, 8f)
        val paddingV = com.jess.arms.e.a.a(context, 4f)
        tvLongTxt = TextView(context).apply {
            setTextColor(ContextCompat.getColor(context, R.color.white_true))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            setText(R.string.STRID_long_image)
            background = ContextCompat.getDrawable(context, R.drawable.shape_circle_black50)
            setPadding(paddingH, paddingV, paddingH, paddingV)
        }
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.BOTTOM or Gravity.RIGHT
            // paddingV doubles as the margin on all four sides, insetting the label from the
            // corner.
            setMargins(paddingV, paddingV, paddingV, paddingV)
        }
        addView(tvLongTxt, lp)
    }

    private fun initImageView() {
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        imgPhoto = NetImageView(context)
        addView(imgPhoto, lp)
    }

    val imageView: ImageView
        get() = imgPhoto

    var displayLongTxt: Boolean = false
        set(value) {
            tvLongTxt.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    /**
     * Long pictures are drawn through the view's image matrix instead of being stretched; other
     * pictures use FIT_XY.
     */
    fun setLongPicture(isLongPicture: Boolean) {
        val scale: ImageView.ScaleType
        if (isLongPicture) {
            tvLongTxt.visibility = View.VISIBLE
            scale = ImageView.ScaleType.MATRIX
        } else {
            tvLongTxt.visibility = View.GONE
            scale = ImageView.ScaleType.FIT_XY
        }
        imgPhoto.scaleType = scale
    }

    fun setUrl(url: String?) {
        // The same night-aware drawable serves as both placeholder and error image.
        val res = if (ThemeUtils.isNight) R.drawable.shape_im_picture_placeholder_night else R.drawable.shape_im_picture_placeholder
        imgPhoto.setUrl(url, placeholder = res, error = res)
    }
}
