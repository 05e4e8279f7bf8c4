// Stand-in for MVPArms' rounded-corner request options (obfuscated name): corners of radius dp, on the served Glide.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class j {
    public static RequestOptions a(Context context, int radiusDp) {
        int radius = (int) (radiusDp * context.getResources().getDisplayMetrics().density + 0.5f);
        // NetImageView asks for radius 0 (square corners): plain options then, no rounding transform.
        if (radius <= 0) return new RequestOptions();
        return RequestOptions.bitmapTransform(new RoundedCorners(radius));
    }

    /** A request for the drawable resource, with corners of radius dp. */
    public static GlideRequest<Drawable> a(Context context, int resourceId, int radiusDp) {
        return GlideArms.with(context).load(resourceId).apply(a(context, radiusDp));
    }
}
