/*
 * Shows a row with an expand/collapse arrow. bindToggle records the current state and shows or
 * hides the arrow. A click asks the callback to collapse when the row is toggled and to expand
 * when it is not. The holder never flips toggled itself, so the state changes only when the caller
 * binds again.
 */
package app.hero.holder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.vellara.mobile.R
import com.vellara.mvp.ui.adapter.hero.HeroListAdapter

class ToggleHolder(containerView: View, callback: HeroListAdapter.HeroItemCallback) : RecyclerView.ViewHolder(containerView),
    View.OnClickListener {

    private val containerView: View
    private val callback: HeroListAdapter.HeroItemCallback
    private var toggled: Boolean = false

    init {
        this.containerView = containerView
        this.callback = callback
        getContainerView().findViewById<ImageView>(R.id.imgToggle).setOnClickListener(this)
    }

    fun getContainerView(): View {
        return containerView
    }

    fun bindToggle(toggle: Boolean, show: Boolean) {
        toggled = toggle
        // When show is false the arrow is GONE, so it cannot be clicked even though its listener
        // stays attached.
        getContainerView().findViewById<ImageView>(R.id.imgToggle).setVisibility(if (show) View.VISIBLE else View.GONE)
        getContainerView().findViewById<ImageView>(R.id.imgToggle).setSelected(toggle)
    }

    override fun onClick(v: View?) {
        // Only the arrow has this listener; any other id falls through the when and does nothing.
        when(v?.getId()) {
            R.id.imgToggle -> if (toggled) {
                callback.onCollapseClicked()
            } else {
                callback.onExpandClicked()
            }
        }
    }
}
