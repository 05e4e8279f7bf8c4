// Stand-in for the GlideRequest class that Glide's annotation processor generates for MVPArms, under its obfuscated
// name: a served Glide RequestBuilder whose chained calls keep the GlideRequest type (a(int) error, b(int)
// placeholder, a(transformation) transform). Only GlideRequest is created.
package com.jess.arms.http.imageloader.glide;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Only the option methods overridden here keep the GlideRequest type. Any other option, such as
 * format or timeout, returns a plain RequestBuilder, whereas the generated GlideRequest overrides
 * every option method so that chained calls stay typed as GlideRequest.
 */
@SuppressWarnings("unchecked")
public abstract class g_2<T> extends RequestBuilder<T> {
    g_2(Class<T> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    @Override
    public GlideRequest<T> load(String url) {
        return (GlideRequest<T>) super.load(url);
    }

    @Override
    public GlideRequest<T> load(Integer resourceId) {
        return (GlideRequest<T>) super.load(resourceId);
    }

    @Override
    public GlideRequest<T> load(android.net.Uri uri) {
        return (GlideRequest<T>) super.load(uri);
    }

    @Override
    public GlideRequest<T> load(java.io.File file) {
        return (GlideRequest<T>) super.load(file);
    }

    @Override
    public GlideRequest<T> load(Object model) {
        return (GlideRequest<T>) super.load(model);
    }

    @Override
    public GlideRequest<T> apply(BaseRequestOptions<?> options) {
        return (GlideRequest<T>) super.apply(options);
    }

    @Override
    public GlideRequest<T> transition(TransitionOptions<?, ? super T> options) {
        return (GlideRequest<T>) super.transition(options);
    }

    @Override
    public GlideRequest<T> listener(RequestListener<T> listener) {
        return (GlideRequest<T>) super.listener(listener);
    }

    @Override
    public GlideRequest<T> thumbnail(RequestBuilder<T> thumbnail) {
        return (GlideRequest<T>) super.thumbnail(thumbnail);
    }

    @Override
    public GlideRequest<T> placeholder(int resourceId) {
        return (GlideRequest<T>) super.placeholder(resourceId);
    }

    @Override
    public GlideRequest<T> placeholder(android.graphics.drawable.Drawable drawable) {
        return (GlideRequest<T>) super.placeholder(drawable);
    }

    @Override
    public GlideRequest<T> error(int resourceId) {
        return (GlideRequest<T>) super.error(resourceId);
    }

    @Override
    public GlideRequest<T> error(android.graphics.drawable.Drawable drawable) {
        return (GlideRequest<T>) super.error(drawable);
    }

    @Override
    public GlideRequest<T> fitCenter() {
        return (GlideRequest<T>) super.fitCenter();
    }

    @Override
    public GlideRequest<T> centerCrop() {
        return (GlideRequest<T>) super.centerCrop();
    }

    @Override
    public GlideRequest<T> circleCrop() {
        return (GlideRequest<T>) super.circleCrop();
    }

    @Override
    public GlideRequest<T> dontAnimate() {
        return (GlideRequest<T>) super.dontAnimate();
    }

    @Override
    public GlideRequest<T> override(int width, int height) {
        return (GlideRequest<T>) super.override(width, height);
    }

    @Override
    public GlideRequest<T> skipMemoryCache(boolean skip) {
        return (GlideRequest<T>) super.skipMemoryCache(skip);
    }

    @Override
    public GlideRequest<T> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequest<T>) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequest<T> transform(Transformation<android.graphics.Bitmap> transformation) {
        return (GlideRequest<T>) super.transform(transformation);
    }

    /** Shown when the load fails. */
    public GlideRequest<T> a(int resourceId) {
        return error(resourceId);
    }

    /** Shown while loading. */
    public GlideRequest<T> b(int resourceId) {
        return placeholder(resourceId);
    }

    public GlideRequest<T> a(Transformation<android.graphics.Bitmap> transformation) {
        return transform(transformation);
    }

    /** Loads at this size. */
    public GlideRequest<T> a(int width, int height) {
        return override(width, height);
    }

    /** Skips the memory cache when true. */
    public GlideRequest<T> a(boolean skip) {
        return skipMemoryCache(skip);
    }
}
