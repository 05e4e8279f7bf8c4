/*
 * Fills a list row from a TapNotice that tells the user someone liked or followed them, and routes
 * the row's gestures. The init block sets up the listeners once. Each call to a stores the notice
 * and position in fields that the handlers read later, so a must run before any tap. Row taps and
 * long presses go to the adapter's NewFriendListener, and an avatar tap opens the sender's home
 * page.
 */
package com.vellara.mvp.ui.holder.im.message

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jess.arms.application.j
import com.vellara.mobile.R
import com.vellara.app.localData.ConfigCache
import com.vellara.app.utils.FormatUtils
import com.vellara.app.utils.GameDataHelper
import com.vellara.app.utils.ThemeUtils
import com.vellara.mvp.model.entity.tapnotice.TapNotice
import com.vellara.mvp.ui.activity.user.UserHomePageActivity
import com.vellara.mvp.ui.adapter.message.NewFriendAdapter
import com.vellara.mvp.ui.widget.NetImageView

class NewFriendHolder(val containerView: View, private val callback: NewFriendAdapter.NewFriendListener) : j<TapNotice>(containerView) {
    /**
     * Set only in a, so a gesture handled before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var notice: TapNotice
    /**
     * Position from the last bind, passed back to the callback with the notice.
     */
    private var position: Int = 0

  /**
   * The listeners are added once per holder but read notice and position when the event fires, so
   * they act on whatever row was bound last.
   */
  init {
    containerView.setOnLongClickListener(LambdaLongClickListener{ onItemLongPressed(it) })
    containerView.setOnClickListener(LambdaClickListener{ startChat(it) })
    // The avatar handles its own clicks, so tapping it opens the profile instead of the chat.
    containerView.findViewById<NetImageView>(R.id.imgAvatar).setOnClickListener(LambdaClickListener{ showUserHomePage(it) })
  }

    //长按事件
    private fun onItemLongPressed(view: View): Boolean{
        // Sets the pressed highlight color for the current night or day theme before passing the
        // press to the callback.
        view.setBackgroundResource(if (ThemeUtils.isNightMode) com.vellara.mobile.R.color.list_item_pressed_night else com.vellara.mobile.R.color.list_item_pressed)
        callback.onItemChildClick(view, notice, position)
        // Returning true consumes the long press, so no click fires when the finger is lifted.
        return true
    }

    private fun showUserHomePage(view: View){
        // Does nothing when the sender or its accountId is null.
        notice.fromAccount?.accountId?.also {
            UserHomePageActivity.start(view.context, it)
        }
    }

    private fun startChat(view: View){
        callback.onItemClick(notice, position)
    }

    override fun a(notice: TapNotice, position: Int) {
        this.notice = notice
        this.position = position
        val roamingUser = notice.fromAccount

        containerView.findViewById<NetImageView>(R.id.imgAvatar).setCircleUrl(roamingUser?.avatar, com.vellara.mobile.R.drawable.icon_header_default2, com.vellara.mobile.R.drawable.icon_header_default2)

        // The unread dot is visible only while isReaded is false.
        containerView.findViewById<View>(R.id.viewUnRead).visibility = if (notice.isReaded) View.GONE else View.VISIBLE
        containerView.findViewById<TextView>(R.id.tvName).text = roamingUser?.nickName
        // A null sender or rank falls back to 0 for the rank icon lookup, and the same fallback
        // applies to nation below.
        containerView.findViewById<ImageView>(R.id.imgLevel).setBackgroundResource(GameDataHelper.getRankIcon(roamingUser?.rank ?: 0))
        containerView.findViewById<TextView>(R.id.tvLevel).text = roamingUser?.childRank
        containerView.findViewById<TextView>(R.id.tvTime).text = FormatUtils.formatRelativeTime(notice.createdAt)
        containerView.findViewById<NetImageView>(R.id.imgNation).setCircleUrl(ConfigCache.getInstance().getNationIconUrl(roamingUser?.nation ?: 0))
        // Gender 1 shows male and 2 shows female. Any other value, including a null sender, also
        // shows the male icon.
        val genderResId = when (roamingUser?.gender) {
            1 -> com.vellara.mobile.R.drawable.icon_male
            2 -> com.vellara.mobile.R.drawable.icon_female
            else -> com.vellara.mobile.R.drawable.icon_male
        }
        containerView.findViewById<NetImageView>(R.id.imgGender).setImageResource(genderResId)

        // When isLike is true the row shows the like text. Otherwise it shows the follow text.
        val contentResId = if (notice.isLike) com.vellara.mobile.R.string.STRID_new_friend_like else com.vellara.mobile.R.string.STRID_new_friend_follow
        containerView.findViewById<TextView>(R.id.tvMsg).setText(contentResId)
    }
}
