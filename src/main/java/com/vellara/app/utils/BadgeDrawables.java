/*
 * Builds a drawable that paints a themed arrow and, for a non-zero count, a filled circle badge
 * holding the count on the arrow's right edge. The icon, sizes and colours are resolved once when
 * createBadgeDrawable runs, reading ThemeUtils.nightMode at that moment, and draw only reuses
 * these captured values.
 */
package com.vellara.app.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.vellara.mobile.R;

public class BadgeDrawables {

    public static Drawable createBadgeDrawable(final Context context, int count, int height) {
        final Drawable arrow = ContextCompat.getDrawable(context, ThemeUtils.nightMode ? R.drawable.icon_nav_arrow_black_night: R.drawable.icon_nav_arrow_black);
        final int widthSize = com.jess.arms.e.a.a(context, 24.0F);
        final int badgeWidth = com.jess.arms.e.a.a(context, 10.0F);
        final int leftMargin = com.jess.arms.e.a.a(context, 12.0F);
        // The arrow is a widthSize square placed leftMargin from the left and centred in the given
        // height; if widthSize were 72 and height 100, its top is 14 and its bottom 86.
        arrow.setBounds(leftMargin, (height-widthSize)/2, leftMargin + widthSize, (height+widthSize)/2);

        //bg绘制的paint
        final Paint bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(ContextCompat.getColor(context,ThemeUtils.nightMode ? R.color.bgGray_night: R.color.bgGray));


        //text绘制的paint
        final Paint textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setColor(ContextCompat.getColor(context, ThemeUtils.nightMode ?  R.color.c_333_night : R.color.c_333));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(com.jess.arms.e.a.a(context, 12.0F));

        return new Drawable() {
            @Override
            public void draw(Canvas canvas) {
                arrow.draw(canvas);
                if (count == 0) return;
                //在箭头右侧绘制一个圆点，数字居中画在里面，大于99的数字以99+表示
                float badgeCenterX = leftMargin + widthSize; // 计算出小球x
                float badgeCenterY = height/2;// 计算出小球y
                canvas.drawCircle(badgeCenterX, badgeCenterY, badgeWidth, bgPaint);
                String txt = count < 100 ? String.valueOf(count) : "99+";
                // Subtracting half of descent plus ascent centres the glyphs vertically on the
                // circle; with ascent -11 and descent 3 the baseline lands 4 pixels below the
                // centre.
                canvas.drawText(txt, badgeCenterX, (badgeCenterY - (textPaint.descent() + textPaint.ascent()) / 2), textPaint);
            }

            // Alpha and colour filters are ignored, so callers cannot fade or tint this drawable.
            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public void setColorFilter(ColorFilter cf) {
            }

            //透明度
            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }
        };
    }
}
