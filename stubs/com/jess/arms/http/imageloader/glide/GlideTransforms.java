// Stand-in for MVPArms' GlideTransforms: a readable name for the rounded-corner options in j.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;

public class GlideTransforms extends j {
    public static RequestOptions roundedCorners(Context context, int radiusDp) {
        return a(context, radiusDp);
    }
}
