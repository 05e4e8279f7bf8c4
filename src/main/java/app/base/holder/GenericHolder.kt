/*
 * Supplies a holder whose bind step ignores the item and position.
 */
package app.base.holder

import android.view.View
import com.jess.arms.application.j

/**
 * 通用 ViewHolder
 */
class GenericHolder<T>(itemView: View) : j<T>(itemView) {

    override fun a(data: T, position: Int) {
        // 默认空实现
    }
}
