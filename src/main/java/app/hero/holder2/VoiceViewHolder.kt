/*
 * Renders one Voice as a list row whose look depends on whether it is selected and, if so, whether
 * it is still loading. bindVoice does the rendering, not the empty a() override. It stores the
 * voice and position that onClick later passes to the callback, routing by view id.
 */
package app.hero.holder2

import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.jess.arms.application.j
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.ArmsUtils
import com.vellara.app.utils.ThemeUtils
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.hero.library.Voice
import com.vellara.mvp.ui.adapter.library.VoiceAdapter
import kotlinx.android.synthetic.main.item_hero_voice.view.*

class VoiceViewHolder(val containerView: View, private val callback: VoiceAdapter.VoiceItemListener, private val showStatusIcon: Boolean)
    : j<Voice>(containerView) {
    private lateinit var voice: Voice
    private var position = -1
    // 2dp converted to pixels, used as an inset around the play icon only in the unselected state.
    private val padding: Int = ArmsUtils.dip2px(containerView.context, 2f)

    init {
        containerView.setOnClickListener(this)
        // The status icon only becomes clickable when showStatusIcon is set, yet bindVoice still
        // hides it on every bind.
        if (showStatusIcon) {
            containerView.imgStatus.setOnClickListener(this)
        }
    }

    override fun a(data: Voice, position: Int) {

    }

    fun bindVoice(data: Voice, position: Int, isSelected: Boolean, isLoading: Boolean) {
        voice = data
        this.position = position
        val context = containerView.context
        containerView.tvName.text = data.name
        containerView.imgStatus.visibility = View.GONE
        updatePlayingState(isSelected, isLoading)
        if (isSelected) {
            containerView.setBackgroundColor(ContextCompat.getColor(context, R.color.blue4_C3))
            // setTextAppearance(int) exists from API 23 on, so older versions need the overload
            // that takes a Context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                containerView.tvName.setTextAppearance(R.style.HeroVoicePlaying)
            } else {
                containerView.tvName.setTextAppearance(context, R.style.HeroVoicePlaying)
            }
            // A marquee only scrolls while the TextView is selected, and a repeat limit of -1
            // makes it scroll indefinitely.
            containerView.tvName.ellipsize = TextUtils.TruncateAt.MARQUEE
            containerView.tvName.marqueeRepeatLimit = -1
            containerView.tvName.isSelected = true
        } else {
            containerView.setBackgroundColor(ContextCompat.getColor(context, if (ThemeUtils.isNightMode) R.color.white_night else R.color.white))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                containerView.tvName.setTextAppearance(R.style.HeroVoiceNormal)
            } else {
                containerView.tvName.setTextAppearance(context, R.style.HeroVoiceNormal)
            }
            // Restores end ellipsizing and deselects the text so a recycled row does not keep the
            // marquee from an earlier selected bind.
            containerView.tvName.ellipsize = TextUtils.TruncateAt.END
            containerView.tvName.isSelected = false
        }
    }

    // Not selected: play icon; selected: spinning loading icon or the playing animation.
    private fun updatePlayingState(isSelected: Boolean, isLoading: Boolean) {
        // Stops any rotation left over from an earlier bind of this recycled view before the new
        // state is applied.
        containerView.imgPlayingGif.clearAnimation()
        if (!isSelected) {
            containerView.imgPlayingGif.setPadding(padding, padding, padding, padding)
            containerView.imgPlayingGif.setImageResource(R.drawable.icon_video_play)
        } else {
            containerView.imgPlayingGif.setPadding(0, 0, 0, 0)
            if (isLoading) {
                containerView.imgPlayingGif.setImageResource(R.drawable.icon_voice_loading)
                val loadingAnimation = AnimationUtils.loadAnimation(containerView.context, R.anim.rotate_voice_loading)
                // One full rotation per 800 ms, restarting forever at constant speed until the
                // next clearAnimation call.
                loadingAnimation.duration = 800
                loadingAnimation.repeatCount = Animation.INFINITE
                loadingAnimation.repeatMode = Animation.RESTART
                loadingAnimation.interpolator = LinearInterpolator()
                containerView.imgPlayingGif.startAnimation(loadingAnimation)
            } else {
                GlideArms.with(containerView.context)
                        .load("file:///android_asset/voice_animate.gif")
                        .into(containerView.imgPlayingGif)
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Dispatch by id: layoutVoice plays the stored voice at its stored position, and imgStatus
        // asks for it to be set as ringtone.
        when (v?.id) {
            R.id.layoutVoice -> {
                callback.playVoiceItem(voice, position)
            }
            R.id.imgStatus -> {
                callback.setAsRingtone(voice)
            }
        }
    }
}
