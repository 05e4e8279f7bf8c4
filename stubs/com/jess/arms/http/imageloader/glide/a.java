// Stand-in for MVPArms' rounded-corner transformation with border (obfuscated name): corners of the given radius
// (px), a border of the given width (px) and colour drawn margin px inside the edge, on the served Glide.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class a extends BitmapTransformation {
    private static final String ID = "com.jess.arms.http.imageloader.glide.a";
    private final int radius;
    private final int margin;
    private final int borderWidth;
    private final int borderColor;

    public a(Context context, int radius, int margin, int borderWidth, int borderColor) {
        this.radius = radius;
        this.margin = margin;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap centered = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int corner = Math.min(radius, Math.min(centered.getWidth(), centered.getHeight()) / 2);
        Bitmap rounded = corner > 0 ? TransformationUtils.roundedCorners(pool, centered, corner) : centered;
        if (borderWidth > 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            float inset = margin + borderWidth / 2f;
            RectF rect = new RectF(inset, inset, rounded.getWidth() - inset, rounded.getHeight() - inset);
            new Canvas(rounded).drawRoundRect(rect, corner, corner, paint);
        }
        return rounded;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof a)) {
            return false;
        }
        a other = (a) o;
        return other.radius == radius && other.margin == margin && other.borderWidth == borderWidth
                && other.borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return ((ID.hashCode() * 31 + radius) * 31 + margin) * 31 + borderWidth * 31 + borderColor;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + radius + "_" + margin + "_" + borderWidth + "_" + borderColor)
                .getBytes(Charset.forName("UTF-8")));
    }
}
