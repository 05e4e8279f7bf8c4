/*
 * Binds one ranking row for a team: a medal image or a numeric rank, the team logo and nation
 * flag, win/loss counts, points and a computed win rate, on a striped background. The position
 * passed in sets both the rank shown and the stripe colour. Taps on the team area go to the
 * RankCallback with the team id saved by the last bind.
 */
package app.esport.holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.GenericTransitionOptions
import com.jess.arms.application.j
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.http.imageloader.glide.d_2
import com.vellara.app.localData.ConfigCache
import com.vellara.app.utils.FormatUtils
import com.vellara.app.utils.ThemeUtils
import com.vellara.mobile.R
import com.vellara.mvp.model.esport.EsportsRankItem
import com.vellara.mvp.ui.adapter.esport.RankAdapter
import com.vellara.mvp.ui.widget.NetImageView

class RankItemViewHolder(val containerView: View,
                         private val callback: RankAdapter.RankCallback) : j<EsportsRankItem>(containerView) {

    /**
     * Kept from the last bind so that onClick can read the team id.
     */
    private lateinit var rankItem: EsportsRankItem
    override fun a(data: EsportsRankItem, position: Int) {
        rankItem = data

        // The first three positions show a medal image and hide the number. Every other position
        // hides the image and shows position + 1, so position 3 reads "4". Both views are set in
        // every branch because the holder is reused.
        when (position) {
            0 -> {
                containerView.findViewById<ImageView>(R.id.imgPosition).visibility = View.VISIBLE
                containerView.findViewById<TextView>(R.id.tvPosition).visibility = View.GONE
                containerView.findViewById<ImageView>(R.id.imgPosition).setImageResource(R.drawable.icon_top1_w)
            }
            1 -> {
                containerView.findViewById<ImageView>(R.id.imgPosition).visibility = View.VISIBLE
                containerView.findViewById<TextView>(R.id.tvPosition).visibility = View.GONE
                containerView.findViewById<ImageView>(R.id.imgPosition).setImageResource(R.drawable.icon_top2_w)
            }
            2 -> {
                containerView.findViewById<ImageView>(R.id.imgPosition).visibility = View.VISIBLE
                containerView.findViewById<TextView>(R.id.tvPosition).visibility = View.GONE
                containerView.findViewById<ImageView>(R.id.imgPosition).setImageResource(R.drawable.icon_top3_w)
            }
            else -> {
                containerView.findViewById<ImageView>(R.id.imgPosition).visibility = View.GONE
                containerView.findViewById<TextView>(R.id.tvPosition).visibility = View.VISIBLE
                containerView.findViewById<TextView>(R.id.tvPosition).text = (position + 1).toString()
            }

        }

        val imgLoader = GlideArms.with(containerView.context)

        val glide = imgLoader.load(data.teamIcon)
            .transition(GenericTransitionOptions.with(R.anim.fade_in))

        glide.a(d_2(containerView.context, 1, ContextCompat.getColor(containerView.context, R.color.divider_line)))
        glide.b(R.drawable.icon_default_team_logo)
        glide.a(R.drawable.icon_default_team_logo)
        glide.into(containerView.findViewById<NetImageView>(R.id.imgTeamLogo))

        // A missing nation id is looked up as 0.
        containerView.findViewById<NetImageView>(R.id.imgNation).setUrl(ConfigCache.getInstance().getNationIconUrl(data.nationId ?: 0))

        containerView.findViewById<TextView>(R.id.tvName).text = data.teamName
        containerView.findViewById<TextView>(R.id.tvWL).text = "${data.winNum}/${data.loseNum}"
        containerView.findViewById<TextView>(R.id.tvPoint).text = data.point?.toString()

        // The win rate is wins over games played, so 3 wins and 1 loss give 0.75 for
        // formatPercent. Null counts or a 0/0 record leave the field empty instead of dividing by
        // zero.
        if (null != data.winNum && null != data.loseNum) {
            if (data.winNum == 0 && data.loseNum == 0) {
                containerView.findViewById<TextView>(R.id.tvWin).text = null
            } else {
                val winningP = 1.0f * data.winNum!! / (data.winNum!! + data.loseNum!!)

                containerView.findViewById<TextView>(R.id.tvWin).text = FormatUtils.formatPercent(winningP)
            }
        } else {
            containerView.findViewById<TextView>(R.id.tvWin).text = null
        }

        containerView.findViewById<LinearLayout>(R.id.layoutTeam).setOnClickListener(this)
        val white = if (ThemeUtils.isNightMode) R.color.white_night else R.color.white

        val bg2 = if (ThemeUtils.isNightMode) R.color.divider_bg2_night else R.color.divider_bg2

        // Odd positions get the bg2 divider colour and even ones plain white, which gives
        // alternating stripes that follow the night-mode theme.
        containerView.setBackgroundColor(ContextCompat.getColor(containerView.context, if (position % 2 != 0) bg2 else white))
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v?.id == R.id.layoutTeam) {
            // A null team id produces no callback.
            if (rankItem.teamId != null) {
                callback.onTeamClick(rankItem.teamId!!)
            }
        }
    }

}
