// Stand-in for MVPArms' GlideUtil: a readable name for the rounded-corner options and requests in j.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;

public class GlideUtil extends j {
    public static RequestOptions getRoundRe(Context context, int radiusDp) {
        return a(context, radiusDp);
    }
}
