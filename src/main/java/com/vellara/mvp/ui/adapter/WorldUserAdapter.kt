/*
 * Builds one view per WorldUser: a circular avatar and a nation icon are loaded with Glide into
 * targets that pass the drawables to the view's setters, then rank text and icon, a gender flag
 * and a fixed layout size are applied. The CircleCrop RequestOptions are created once and reused
 * for every request and thumbnail.
 */
package com.vellara.mvp.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jess.arms.http.imageloader.glide.c_2
import com.jess.arms.http.imageloader.glide.j
import com.vellara.app.localData.ConfigCache
import com.vellara.app.utils.GameDataHelper
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.WorldUser

class WorldUserAdapter(private val users: List<WorldUser>) : me.haowen.soulplanet.b.b_2() {
    private val options: RequestOptions = RequestOptions.bitmapTransform(CircleCrop())

    override fun a(): Int {
        return users.size
    }

    override fun a(context: Context?, position: Int, container: ViewGroup?): View {
        // position must be within users; the context is asserted non-null with !!, so a null
        // context throws.
        val user = users[position]
        val sp = me.haowen.soulplanet.view.b_2(context!!)
        //设置头像
        val avatar = c_2.a(context)
                .asDrawable()
                .load(user.avatar)
                .transition(GenericTransitionOptions.with(R.anim.fade_in))
                .thumbnail(j.a(context, R.drawable.icon_header_default2, Int.MAX_VALUE).apply(options)).apply {
                    a(64, 64)
                    apply(this@WorldUserAdapter.options)
                    a(R.drawable.icon_header_default2)
                }
        avatar.into(AvatarTarget(sp))
        //设置国籍
        val country = c_2.a(context)
                .asDrawable()
                .load(ConfigCache.getInstance().getNationIconUrl(user.nation ?: 0))
                .transition(GenericTransitionOptions.with(R.anim.fade_in))
                .thumbnail(j.a(context, R.drawable.shape_trans, Int.MAX_VALUE).apply(options)).apply {
                    a(28, 28)
                    apply(this@WorldUserAdapter.options)
                    a(R.drawable.shape_trans)
                }
        country.into(CountryTarget(sp))
        sp.setLevelTxt(user.childRank)
        // A null rank likewise falls back to 0 for the rank icon; below, any gender other than 2,
        // null included, is treated as male.
        sp.setLevelDrawable(ContextCompat.getDrawable(context, GameDataHelper.getRankIcon(user.rank ?: 0)))
        //是否是男性
        sp.setMale(user.gender != 2)
        (me.haowen.soulplanet.c.a.a(context, 44f)).let { w ->
            me.haowen.soulplanet.c.a.a(context, 66f).let { h ->
                ViewGroup.LayoutParams(w, h)
            }
        }.apply {
            // Width and height come from 44 and 66 passed through the same helper, so every user
            // view gets the same size.
            sp.layoutParams = this
        }
        return sp
    }

    override fun a(position: Int): Int {
        return 0
    }

    override fun a(view: View?, position: Int) {

    }

    /**
     * Glide delivers into these targets instead of an ImageView because the view has separate
     * setters for avatar and country drawables.
     */
    class AvatarTarget(private val view: me.haowen.soulplanet.view.b_2) : SimpleTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.setAvatarDrawable(resource)
        }

    }

    class CountryTarget(private val view: me.haowen.soulplanet.view.b_2) : SimpleTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.setCountryDrawable(resource)
        }

    }
}
