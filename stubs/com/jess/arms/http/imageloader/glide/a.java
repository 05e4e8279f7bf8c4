// Stand-in for MVPArms' rounded-corner transformation with border (obfuscated name): corners of the given radius
// (px) on the corners in the mask (1 top left, 2 top right, 4 bottom right, 8 bottom left; all by default), a
// border of the given width (px) and colour drawn margin px inside the edge, on the served Glide.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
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
    private final int corners;

    public a(Context context, int radius, int margin, int borderWidth, int borderColor) {
        this(context, radius, margin, borderWidth, borderColor, 15);
    }

    public a(Context context, int radius, int margin, int borderWidth, int borderColor, int corners) {
        this.corners = corners;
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
        if (rounded != centered && (corners & 15) != 15) {
            // Corners left out of the mask get their square pixels back.
            Canvas canvas = new Canvas(rounded);
            int w = rounded.getWidth();
            int h = rounded.getHeight();
            int[][] squares = {{0, 0}, {w - corner, 0}, {w - corner, h - corner}, {0, h - corner}};
            for (int i = 0; i < 4; i++) {
                if ((corners & (1 << i)) == 0) {
                    Rect square = new Rect(squares[i][0], squares[i][1], squares[i][0] + corner, squares[i][1] + corner);
                    canvas.drawBitmap(centered, square, square, null);
                }
            }
        }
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
                && other.borderColor == borderColor && other.corners == corners;
    }

    @Override
    public int hashCode() {
        return (((ID.hashCode() * 31 + radius) * 31 + margin) * 31 + borderWidth * 31 + borderColor) * 31 + corners;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + radius + "_" + margin + "_" + borderWidth + "_" + borderColor + "_" + corners)
                .getBytes(Charset.forName("UTF-8")));
    }
}
