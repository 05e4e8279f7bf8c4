/*
 * Static helpers for a Material TabLayout. One sets the unselected text color from night mode and
 * the selected one from colorPrimary. The other replaces each tab's view with a DragDownTabView
 * that carries the tab's text and index.
 */
package com.vellara.mvp.ui.widget.tablayout

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.vellara.app.utils.ThemeUtils
import com.vellara.mobile.R
import androidx.core.content.ContextCompat

class TabLayoutHelper {
    companion object {
        @JvmStatic
        fun setTabTextColors(tabLayout: TabLayout) {
            val normalColor =
                if (ThemeUtils.isNightMode) R.color.c_333_night else R.color.c_333

            tabLayout.setTabTextColors(
                ContextCompat.getColor(
                    tabLayout.context,
                    normalColor
                ),
                ContextCompat.getColor(
                    tabLayout.context,
                    R.color.colorPrimary
                )
            )
        }

        @JvmStatic
        fun setupDragDownTabs(
            tabLayout: TabLayout,
            dragDownEnableList: List<Boolean>?,
            listener: DragDownTabView.DragDownListener?
        ) {
            // Tabs must already exist when this is called. Each tab gets a new view, so calling
            // this again replaces the earlier custom views and their listeners.
            for (i in 0 until tabLayout.tabCount) {
                val tab: TabLayout.Tab? = tabLayout.getTabAt(i)

                val cv = DragDownTabView(tabLayout.context)
                cv.findViewById<TextView>(R.id.tvTitle).text = tab?.text
                cv.tabIndex = i
                // The listener and drag-down flag are set only for indexes the list covers. A null
                // or short list leaves the remaining tabs with drag-down off and no listener.
                if (dragDownEnableList != null && dragDownEnableList.size > i) {
                    cv.dragDownListener = listener
                    cv.enableDragDown = dragDownEnableList[i]
                }
                tab?.customView = cv
            }
        }
    }
}
