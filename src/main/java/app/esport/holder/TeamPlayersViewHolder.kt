/*
 * Binds the team's player grid, showing up to ten players until the toggle arrow is tapped. As
 * with the awards list, the expanded flag is stored in the arrow view's tag, and each tap rebuilds
 * the grid with a new adapter.
 */
package app.esport.holder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.esport.Player
import com.vellara.mvp.model.entity.esport.TeamInfo
import com.vellara.mvp.ui.adapter.esport.TeammemberAdapter
import com.vellara.mvp.ui.widget.MeasuredGridView

class TeamPlayersViewHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView) {

    fun getContainerView(): View? {
        return containerView
    }

    private fun setPlayers(players: List<Player>?, expand: Boolean) {
        val data = ArrayList<Player>()
        if (null != players) {
            // When collapsed, only the first ten players are shown. A null list still installs an
            // adapter with an empty grid, so the old players are replaced.
            data.addAll(if (expand) players else players.take(10))
        }
        val adapter = TeammemberAdapter(containerView.context, data)
        containerView.findViewById<MeasuredGridView>(R.id.gridView).adapter = adapter
    }

    private fun setToggleArrow(expand: Boolean) {
        containerView.findViewById<ImageView>(R.id.imgToggle).setImageResource(if (expand) R.drawable.icon_arrow_up2 else R.drawable.icon_arrow_down2)
    }

    // The toggle's tag stores whether the player grid is expanded.
    private fun readToggleExpanded(): Boolean {
        val tag = containerView.findViewById<ImageView>(R.id.imgToggle).tag
        return if (null == tag) false else tag as Boolean
    }

    fun bindTeamInfo(teamInfo: TeamInfo?) {
        val players = teamInfo?.players
        // The arrow is hidden when there are no players or fewer than ten. With 12 players it
        // shows, and the collapsed grid lists 10.
        containerView.findViewById<ImageView>(R.id.imgToggle).visibility = if (players.isNullOrEmpty() || players.size < 10) View.GONE else View.VISIBLE
        val expand = readToggleExpanded()
        setToggleArrow(expand)

        // Reads the current tag, redraws with the flipped state, then stores that state.
        containerView.findViewById<ImageView>(R.id.imgToggle).setOnClickListener({
            val expandNow = readToggleExpanded()
            setToggleArrow(!expandNow)
            setPlayers(players, !expandNow)

            containerView.findViewById<ImageView>(R.id.imgToggle).tag = !expandNow
        })

        setPlayers(players, expand)
    }
}
