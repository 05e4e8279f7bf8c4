/*
 * Static helpers give a voice screen an empty list, a two-column grid decoration and a permission
 * helper. The permission helper is bound to the view by casting it to a Fragment. The decoration
 * gives every cell padding on all four sides. Outer edges get the wider side gap, and the lower
 * half of the list gets a taller bottom gap.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.hero.VoicePlayerView
import com.vellara.mvp.model.entity.hero.library.Voice
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Factory for creating VoiceFragment dependencies
 */
abstract class VoiceDecorationFactory {
    companion object {
        /**
         * Creates a new ArrayList of Voice
         */
        @JvmStatic
        fun createVoiceList(): List<Voice> {
            return ArrayList()
        }

        /**
         * Creates an ItemDecoration for 2-column grid layout
         */
        @JvmStatic
        fun createItemDecoration(view: VoicePlayerView): RecyclerView.ItemDecoration {
            return VoiceGridItemDecoration(view)
        }

        /**
         * Creates RxPermissions bound to the view's Fragment
         */
        @JvmStatic
        fun createPermissions(view: VoicePlayerView): RxPermissions {
            // The cast throws ClassCastException when the view is not a Fragment.
            return RxPermissions(view as Fragment)
        }

        /**
         * Custom ItemDecoration for voice grid with 2 columns
         */
        private class VoiceGridItemDecoration(mView: VoicePlayerView) : RecyclerView.ItemDecoration() {
            private val mSpanCount = 2
            /**
             * Three gap sizes are computed once from the view's context; they are the narrow,
             * bottom-of-lower-half and outer-edge gaps.
             */
            private val mSmallSpacing = com.jess.arms.e.a.a(mView.context, 6f)
            private val mMediumSpacing = com.jess.arms.e.a.a(mView.context, 12f)
            private val mLargeSpacing = com.jess.arms.e.a.a(mView.context, 14f)

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val itemPosition = parent.getChildAdapterPosition(view)
                val itemCount = parent.adapter?.itemCount ?: 0
                var left = mSmallSpacing
                var right = mSmallSpacing
                // With two spans, even positions are left-column cells and get the wide left gap,
                // while odd positions get the wide right gap. The initial small/small pair is kept
                // only for a position such as -1, whose remainder is -1.
                if (itemPosition % mSpanCount == 0) {
                    left = mLargeSpacing
                    right = mSmallSpacing
                } else if (itemPosition % mSpanCount == mSpanCount - 1) {
                    left = mSmallSpacing
                    right = mLargeSpacing
                }
                // Only the first row, positions 0 and 1, has no top gap.
                val top = if (itemPosition >= mSpanCount) mSmallSpacing else 0
                // The test compares against half the item count, not the last row. With 6 items,
                // positions 0–2 get the small bottom gap and positions 3–5 get the medium one.
                // With 5 items the half is 2, so positions 3 and 4 get the medium gap.
                val bottom =
                    if (itemPosition + itemCount / mSpanCount < itemCount) mSmallSpacing else mMediumSpacing
                outRect.set(left, top, right, bottom)
            }
        }
    }
}
