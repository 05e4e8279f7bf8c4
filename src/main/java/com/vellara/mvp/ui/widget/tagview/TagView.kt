/*
 * Flow layout of toggleable tags. addTags builds one child per TagItem, either from a ViewCreator
 * or as a default TextView styled from the item, and records it in tagViews. onMeasure places
 * visible tags left to right, wraps when a row overflows, and stores the tallest tag plus its
 * vertical gap as rowHeight. onLayout repeats the same wrapping and moves each new row down by
 * rowHeight, so measure has to run before layout. Clicking a tag notifies the OnTagClickListener
 * after any restyling.
 */
package com.vellara.mvp.ui.widget.tagview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.vellara.app.utils.ThemeUtils
import com.vellara.mobile.R

class TagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Gaps come from styleable indexes 2 and 11, default 1 pixel, truncated to Int. Every
     * TagLayoutParams this view creates carries them.
     */
    private val itemMarginHorizontal: Int
    private val itemMarginVertical: Int
    /**
     * Written by onMeasure and read by onLayout as the height of every row.
     */
    private var rowHeight = 0
    private var clickListener: OnTagClickListener? = null
    /**
     * Only views in this list are measured and laid out. clearTags empties it together with the
     * children.
     */
    private val tagViews: MutableList<View> = ArrayList()

    init {
        val a = context.obtainStyledAttributes(attrs, com.vellara.mobile.R.styleable.TagView)
        this.itemMarginHorizontal = a.getDimension(2, 1f).toInt()
        this.itemMarginVertical = a.getDimension(11, 1f).toInt()
        // The remaining attributes are read but their values are not used.
        a.getResourceId(10, -1)
        a.getColor(8, ContextCompat.getColor(context, R.color.white))
        a.getDimension(9, 1f)
        a.getColor(0, ContextCompat.getColor(context, R.color.white))
        a.getDimension(1, 60f)
        a.getResourceId(3, -1)
        a.getDimension(4, 1f)
        a.getInt(5, -1)
        a.getDimension(7, 1f)
        a.getColor(6, ContextCompat.getColor(context, R.color.white))
        a.recycle()
    }

    private fun addTagView(item: TagItem, creator: ViewCreator<TagItem>?) {
        // A creator's view is used as it is. The default branch hides the name when showName is
        // false and picks its text color and background from check.
        val subView: View = when {
            creator != null -> creator.createView(item)

            else -> {
                TextView(context).apply {
                    text = if (item.showName) item.name else ""
                    val textColor =
                        if (ThemeUtils.isNightMode) R.color.c_333_night else R.color.c_333
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            if (item.check) R.color.colorPrimary else textColor
                        )
                    )
                    // Unit 2 is TypedValue.COMPLEX_UNIT_SP.
                    setTextSize(2, 14f)
                    val horizontalPadding = com.jess.arms.e.a.a(context, 8f)
                    val verticalPadding = com.jess.arms.e.a.a(context, 2f)
                    setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                    setBackgroundResource(if (item.check) item.iconCheck else item.iconUncheck)
                }
            }
        }
        // Returning false lets touches fall through to the click listener.
        subView.setOnTouchListener(NoOpTouchListener)
        // onClick and onTagClick read the item back from the tag, so the tag has to stay a
        // TagItem.
        subView.tag = item
        subView.setOnClickListener(this)
        tagViews.add(subView)
        // -2 is WRAP_CONTENT. addView runs these params through checkLayoutParams, and because
        // they are not TagLayoutParams, generateLayoutParams replaces them with params that carry
        // the gaps.
        addView(subView, LayoutParams(-2, -2))
    }

    fun clearTags() {
        tagViews.clear()
        removeAllViews()
    }

    fun addTags(newList: List<TagItem>, creator: ViewCreator<TagItem>? = null) {
        for (item in newList) {
            addTagView(item, creator)
        }
        // Layout is requested once after the whole batch, not once per tag.
        requestLayout()
    }

    /**
     * Accepting only TagLayoutParams makes every child get the type that onMeasure and onLayout
     * cast to.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is TagLayoutParams
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return TagLayoutParams(itemMarginHorizontal, itemMarginVertical)
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): LayoutParams {
        return TagLayoutParams(itemMarginHorizontal, itemMarginVertical)
    }

    /**
     * Any TextView, including one from a creator, has its check flag flipped and is restyled.
     * Other views keep their flag. The listener is called in both cases.
     */
    override fun onClick(v: View?) {
        if (v == null) return
        if (v is TextView) {
            val item: TagItem = v.tag as TagItem
            item.check = !item.check
            if (item.check) {
                v.setBackgroundResource(item.iconCheck)
            } else {
                v.setBackgroundResource(item.iconUncheck)
            }
            v.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (item.check) R.color.c_333 else R.color.c_999
                )
            )
        }
        clickListener?.onTagClick((v.tag as TagItem), v)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val lineWidth = r - l
        var left = this.paddingLeft
        var top = this.paddingTop
        for (tagView in tagViews) {
            if (tagView.visibility != GONE) {
                val width = tagView.measuredWidth
                val height = tagView.measuredHeight
                val layoutParams: TagLayoutParams = tagView.layoutParams as TagLayoutParams
                // The check compares against the full width r - l. For example, with a width of
                // 300 and left at 250, an 80-wide tag reaches 330, so it wraps to paddingLeft and
                // drops by rowHeight.
                if (left + width > lineWidth) {
                    left = this.paddingLeft
                    top += rowHeight
                }
                tagView.layout(left, top, left + width, top + height)
                // horizontalGap is added after every tag, including the last one in a row.
                left += width + layoutParams.horizontalGap
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var selfWidth = MeasureSpec.getSize(widthMeasureSpec)
        var selfHeight = MeasureSpec.getSize(heightMeasureSpec)
        selfWidth -= this.paddingLeft + this.paddingRight
        selfHeight -= this.paddingTop + this.paddingBottom
        var lineWidth: Int = this.paddingLeft
        var lineHeight: Int = this.paddingTop
        // An AT_MOST height is passed down to the tags. In any other mode, tags choose their own
        // height.
        val viewHeightSpec = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.AT_MOST -> MeasureSpec.makeMeasureSpec(selfHeight, MeasureSpec.AT_MOST)
            else -> MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        }
        var maxHeight = 0
        for (tagView in tagViews) {
            if (tagView.visibility != GONE) {
                val layoutParams: TagLayoutParams = tagView.layoutParams as TagLayoutParams
                tagView.measure(
                    MeasureSpec.makeMeasureSpec(selfWidth, MeasureSpec.AT_MOST),
                    viewHeightSpec
                )
                val measuredWidth = tagView.measuredWidth
                // maxHeight covers every tag so far, not just the current row, so each row gets
                // the tallest height seen.
                maxHeight = maxHeight.coerceAtLeast(tagView.measuredHeight + layoutParams.verticalGap)
                // For example, with selfWidth 200, paddingLeft 0 and gap 10, tags of width 120 and
                // 90 give 130 after the first tag. Since 130 + 90 = 220 > 200, the second tag
                // wraps and lineHeight grows by maxHeight.
                if (lineWidth + measuredWidth > selfWidth) {
                    lineWidth = this.paddingLeft
                    lineHeight += maxHeight
                }
                lineWidth += measuredWidth + layoutParams.horizontalGap
            }
        }
        rowHeight = maxHeight
        // The width always fills the given size, whatever the width mode.
        val realWidth = selfWidth + this.paddingLeft + this.paddingRight
        // Height is the rows above the last one plus one row height and bottom padding; EXACTLY
        // uses the given size.
        val realHeight = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.UNSPECIFIED -> lineHeight + maxHeight + this.paddingBottom
            // Two rows of 30-high tags with a 10 gap and no padding give 40 + 40 = 80, capped at
            // the available height.
            MeasureSpec.AT_MOST -> (lineHeight + maxHeight + this.paddingBottom)
                .coerceAtMost(selfHeight + this.paddingTop + this.paddingBottom)
            else -> selfHeight + this.paddingTop + this.paddingBottom
        }
        setMeasuredDimension(realWidth, realHeight)
    }

    fun setClickListener(listener: OnTagClickListener) {
        clickListener = listener
    }

    interface OnTagClickListener {
        fun onTagClick(tag: TagItem, view: View)
    }

    private object NoOpTouchListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean = false
    }
}
