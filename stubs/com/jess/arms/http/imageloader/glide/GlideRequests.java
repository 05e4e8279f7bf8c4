// Stand-in for the GlideRequests class that Glide's annotation processor generates for MVPArms: starts image
// requests on the served Glide's RequestManager and hands them back as GlideRequest.
package com.jess.arms.http.imageloader.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;

/**
 * This stub wraps a RequestManager instead of extending one, unlike the generated GlideRequests,
 * so it cannot be used where a RequestManager is needed and has none of its lifecycle methods.
 */
public class GlideRequests {
    private final RequestManager manager;

    GlideRequests(RequestManager manager) {
        this.manager = manager;
    }

    public GlideRequest<Drawable> asDrawable() {
        return new GlideRequest<>(Drawable.class, manager.asDrawable());
    }

    public GlideRequest<Bitmap> asBitmap() {
        return new GlideRequest<>(Bitmap.class, manager.asBitmap());
    }

    public GlideRequest<GifDrawable> asGif() {
        return new GlideRequest<>(GifDrawable.class, manager.asGif());
    }

    public GlideRequest<Drawable> load(String url) {
        return asDrawable().load(url);
    }

    public GlideRequest<Drawable> load(Integer resourceId) {
        return asDrawable().load(resourceId);
    }

    public GlideRequest<Drawable> load(Uri uri) {
        return asDrawable().load(uri);
    }

    public GlideRequest<Drawable> load(File file) {
        return asDrawable().load(file);
    }

    public GlideRequest<Drawable> load(Object model) {
        return asDrawable().load(model);
    }

    public void clear(android.view.View view) {
        manager.clear(view);
    }
}
