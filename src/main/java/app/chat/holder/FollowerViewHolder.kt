/*
 * Binds one follower into a list row and reports a tap on that row to a selection listener. bind
 * stores the follower, then fills the avatar, name, rank icon and text, nation icon and linked
 * nickname. onClick hands that stored follower to the callback, so bind must run before any click
 * can arrive.
 */
package app.chat.holder

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vellara.mobile.R
import com.vellara.mobile.R as AppR
import com.vellara.app.localData.ConfigCache
import com.vellara.mvp.model.entity.user.Follower
import com.vellara.mvp.ui.widget.NetImageView
import com.vellara.mvp.ui.widget.xPopup.FollowerSearchPopup

/**
 * 描述：关注好友列表holder
 */
class FollowerViewHolder(val containerView: View, private val callback: FollowerSearchPopup.OnFollowerSelectedListener) :
    RecyclerView.ViewHolder(containerView), View.OnClickListener {

    /**
     * Written by bind and read by onClick; a click before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var follower: Follower

    init {
        containerView.setOnClickListener(this)
    }

    fun bind(follower: Follower) {
        this.follower = follower
        containerView.findViewById<NetImageView>(AppR.id.imgAvatar).setCircleUrl(follower.followerHeader)
        containerView.findViewById<TextView>(AppR.id.tvName).text = follower.followerNickName
        containerView.findViewById<NetImageView>(AppR.id.imgLevel).setImageResource(follower.rankLevelRes)
        containerView.findViewById<TextView>(AppR.id.tvLevel).text = follower.rankLevel
        // The follower's nation value is turned into an icon URL through the shared ConfigCache
        // instance before it loads as a circle image.
        containerView.findViewById<NetImageView>(AppR.id.imgNation).setCircleUrl(ConfigCache.getInstance().getNationIconUrl(follower.followerNation))
        // TextUtils.isEmpty is true for both null and an empty nickname, so either case shows the
        // not-linked text instead of a blank field.
        containerView.findViewById<TextView>(AppR.id.tvMLNickName).text = if (TextUtils.isEmpty(follower.mobaNickName))
            containerView.context.getString(R.string.STRID_account_not_linked) else follower.mobaNickName
    }

    override fun onClick(v: View?) {
        callback.onFollowerSelected(follower)
    }
}
