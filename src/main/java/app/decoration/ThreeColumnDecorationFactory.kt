/*
 * Static helpers give a wallpaper screen an empty list and a three-column grid decoration. The
 * decoration adds only vertical gaps: a small top gap on first-row cells and a larger bottom gap
 * on last-row cells. Both gap sizes are computed once, from the view's context, when the
 * decoration is built.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.hero.WallpaperListView
import com.vellara.mvp.model.entity.hero.Wallpaper

/**
 * Factory for creating WallpaperListView-related dependencies
 */
abstract class ThreeColumnDecorationFactory {
    companion object {
        /**
         * Creates a new ArrayList of Wallpaper
         */
        @JvmStatic
        fun createWallpaperList(): List<Wallpaper> {
            return ArrayList()
        }

        /**
         * Creates an ItemDecoration for 3-column grid layout
         */
        @JvmStatic
        fun createItemDecoration(view: WallpaperListView): RecyclerView.ItemDecoration {
            return ThreeColumnItemDecoration(view)
        }

        /**
         * Custom ItemDecoration for 3-column grid layout
         */
        private class ThreeColumnItemDecoration(mView: WallpaperListView) : RecyclerView.ItemDecoration() {
            private val mSpacing = com.jess.arms.e.a.a(mView.context, 8f)
            private val mTopSpacing = com.jess.arms.e.a.a(mView.context, 2f)

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val itemPosition = parent.getChildAdapterPosition(view)
                val itemCount = parent.adapter?.itemCount ?: 0
                // This is the size of the last row: 7 items gives 1, while 9 items gives 0, which
                // becomes 3, so a full final row still counts as three cells.
                var itemCountInLine = itemCount % 3
                if (itemCountInLine == 0) {
                    itemCountInLine = 3
                }
                // The first-row test runs first, so with 3 or fewer items no cell gets a bottom
                // gap; a position of -1 also lands here.
                if (itemPosition < 3) {
                    outRect.set(0, mTopSpacing, 0, 0)
                } else if (itemPosition + itemCountInLine < itemCount) {
                    outRect.set(0, 0, 0, 0)
                } else {
                    outRect.set(0, 0, 0, mSpacing)
                }
            }
        }
    }
}
