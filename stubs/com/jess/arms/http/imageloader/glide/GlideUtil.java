// Stand-in for MVPArms' GlideUtil: rounded-corner options (j) and a rounded placeholder request.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestOptions;

public class GlideUtil extends j {
    public static RequestOptions getRoundRe(Context context, int radiusDp) {
        return a(context, radiusDp);
    }

    /** A request for the drawable resource, with corners of radius dp. */
    public static GlideRequest<Drawable> a(Context context, int resourceId, int radiusDp) {
        return GlideArms.with(context).load(resourceId).apply(a(context, radiusDp));
    }
}
