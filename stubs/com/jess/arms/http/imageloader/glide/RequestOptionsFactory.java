// Stand-in for MVPArms' RequestOptionsFactory: a readable name for the rounded-corner options in j.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;

public class RequestOptionsFactory extends j {
    public static RequestOptions create(Context context, int radiusDp) {
        return a(context, radiusDp);
    }
}
