/*
 * An image view that carries extra data next to its drawable (a file path, a bitmap and a
 * PictureData) and can outline itself with a stroked rectangle. The three constructors chain into
 * the three-argument one, which builds the border paint once. onDraw paints that border over the
 * image only while showBorder is set. The stored bitmap is only held for callers; nothing here
 * draws it.
 */
package com.vellara.mvp.ui.widget.richText;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.vellara.mvp.model.bean.v.PictureData;

public class DataImageView extends AppCompatImageView {
    private String absolutePath;
    private Bitmap bitmap;
    private PictureData picture;
    private boolean showBorder = false;
    private Paint borderPaint;
    private int borderColor = Color.GRAY;
    private int borderWidth = 2;

    public DataImageView(Context context) {
        this(context, null);
    }

    public DataImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DataImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Copies borderColor and borderWidth into the paint at construction, so the paint starts with
     * gray and a width of 2.
     */
    private void initPaint() {
        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public PictureData getPicture() {
        return picture;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The border is drawn after super.onDraw so it sits on top of the image. A stroke is
        // centred on the rectangle edge, so with width 2 about one pixel falls outside the clip
        // bounds.
        if (showBorder)
            canvas.drawRect(canvas.getClipBounds(), borderPaint);
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Only the field changes here; borderPaint, which onDraw uses, keeps the colour set in
     * initPaint.
     */
    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setPicture(PictureData picture) {
        this.picture = picture;
    }

    /**
     * No invalidate is called, so the border appears or disappears on the view's next redraw.
     */
    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }
}
