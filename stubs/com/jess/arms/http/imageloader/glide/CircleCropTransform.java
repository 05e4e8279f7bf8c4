// Stand-in for MVPArms' CircleCropTransform: the served Glide's circle crop.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class CircleCropTransform extends CircleCrop {
    public CircleCropTransform(Context context) {
    }
}
