/*
 * An ImageView that loads images through Glide, either cropped to a circle or with rounded
 * corners, and falls back to a placeholder resource when the URL is empty. Each public load starts
 * from a fresh request builder stored in glideRequest, adds a fade-in transition and, in most
 * cases, a thumbnail, and registers the view itself as the request listener. Load results are
 * passed on to an optional imageLoadListener while Glide still puts the image into the view.
 */
package com.vellara.mvp.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.http.imageloader.glide.GlideRequest
import com.jess.arms.http.imageloader.glide.GlideUtil
import com.vellara.mobile.R

open class NetImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), RequestListener<Drawable> {

    /**
     * Request builder for the current load on this view; a new one is created for every load.
     */
    var glideRequest: GlideRequest<Drawable> = GlideArms.with(context).asDrawable()
    /**
     * Optional observer of load results; it is not cleared between loads, so it hears about every
     * later request as well.
     */
    var imageLoadListener: ImageLoadListener? = null

    /**
     * 按圆角半径加载图片
     */
    @SuppressLint("CheckResult")
    private fun loadWithOptions(url: String?, options: RequestOptions, radius: Int, placeholder: Int, error: Int) {
        // A null or empty URL loads the placeholder resource itself as the model. With radius 0 no
        // thumbnail is added; otherwise a thumbnail built by GlideUtil.a from the placeholder and
        // radius, with the same options, shows while the main image loads.
        val request = if (radius == 0) {
            glideRequest
                .load(if (TextUtils.isEmpty(url)) placeholder else url)
                .transition(GenericTransitionOptions.with(R.anim.fade_in))
                .also { it.b(placeholder) }
        } else {
            glideRequest
                .load(if (TextUtils.isEmpty(url)) placeholder else url)
                .transition(GenericTransitionOptions.with(R.anim.fade_in))
                .thumbnail(GlideUtil.a(context!!, placeholder, radius).apply(options))
        }
        request.a(error)
        // The options are applied to the main request last, and the view is both the listener and
        // the target.
        request.apply(options).listener(this).into(this)
    }

    /**
     * 加载圆形图片
     */
    fun setCircleUrl(url: String?, placeholder: Int = R.drawable.placeholder_loading_info, error: Int = R.drawable.placeholder_loading_info) {
        // Replaced on each call, so glideRequest always holds the builder of the latest load.
        glideRequest = GlideArms.with(context).asDrawable()
        // CircleCrop goes on both the thumbnail and the main image, so the placeholder and the
        // loaded picture both come out round.
        val options: RequestOptions = RequestOptions.bitmapTransform(CircleCrop())
        val request = glideRequest
            .load(if (TextUtils.isEmpty(url)) placeholder else url)
            .transition(GenericTransitionOptions.with(R.anim.fade_in))
            .thumbnail(GlideUtil.a(context!!, placeholder, Int.MAX_VALUE).apply(options))
        request.a(error)
        request.apply(options).listener(this).into(this)
    }

    /**
     * 加载图片，radius 为圆角半径
     */
    fun setUrl(url: String?, radius: Int = 0, placeholder: Int = R.drawable.placeholder_loading_info, error: Int = R.drawable.placeholder_loading_info) {
        glideRequest = GlideArms.with(context).asDrawable()
        // A placeholder of 0 takes a plain load with no transform, thumbnail or options; any other
        // placeholder goes through loadWithOptions with rounded-corner options for radius.
        if (placeholder == 0) {
            val request = glideRequest
                .load(if (TextUtils.isEmpty(url)) placeholder else url)
                .transition(GenericTransitionOptions.with(R.anim.fade_in))
            request.b(placeholder)
            request.a(error)
            request.listener(this).into(this)
        } else {
            val options: RequestOptions = GlideUtil.getRoundRe(context, radius)
            loadWithOptions(url, options, radius, placeholder, error)
        }
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        imageLoadListener?.onImageReady(resource)
        // Returning false lets Glide go on and set the image into this view after the listener has
        // been told.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        imageLoadListener?.onLoadFailed(e)
        // Returning false leaves Glide to handle the failure as usual after the listener has been
        // told.
        return false
    }

    companion object

    /**
     * Receives the results of this view's own Glide listener methods.
     */
    interface ImageLoadListener {
        fun onImageReady(drawable: Drawable?)
        fun onLoadFailed(e: GlideException?)
    }
}
