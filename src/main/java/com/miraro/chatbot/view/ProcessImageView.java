package com.miraro.chatbot.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image that shows its upload progress: a shade over the part not yet sent and the percentage;
 * progress above 100 means done and draws the plain image.
 */
public class ProcessImageView extends ImageView {
    private final Paint shade = new Paint();
    private final Paint label = new Paint();
    /**
     * 101 starts as done, so a new view draws no shade.
     */
    private int progress = 101;

    public ProcessImageView(Context context) {
        this(context, null);
    }

    public ProcessImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Black with alpha 0x70, about 44% opaque.
        shade.setColor(Color.parseColor("#70000000"));
        label.setColor(Color.WHITE);
        // In pixels, not scaled by density.
        label.setTextSize(30);
        label.setTextAlign(Paint.Align.CENTER);
    }

    /** type is the media kind ("1" image, "2" video); both show progress the same way. */
    public void setProgress(int progress, String type) {
        this.progress = progress;
        // postInvalidate lets upload threads call this off the UI thread.
        postInvalidate();
    }

    public void updateProgress(int progress, String type) {
        setProgress(progress, type);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Negative values also draw the plain image.
        if (progress >= 0 && progress <= 100) {
            // The shade covers the top part still to go: at 30% on a 200 px view, 200 * 70 / 100 =
            // 140 px.
            float covered = getHeight() * (100 - progress) / 100f;
            canvas.drawRect(0, 0, getWidth(), covered, shade);
            canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f, label);
        }
    }
}
