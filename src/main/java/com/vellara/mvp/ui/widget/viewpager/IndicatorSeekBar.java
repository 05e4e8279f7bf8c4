/*
 * Draws a "LV." level label that follows the thumb of a seek bar and, on every draw, reports a
 * horizontal offset derived from progress to an optional IndicatorChangeListener. Construction
 * pads the track by half of paddingPx on each side. It also installs an internal framework
 * listener that forwards only the start and stop of tracking. Progress itself reaches the listener
 * through onIndicatorUpdate, called from onDraw, rather than through change events.
 */
package com.vellara.mvp.ui.widget.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.facebook.R;

public class IndicatorSeekBar extends AppCompatSeekBar {
    private Paint textPaint;
    private Rect textBounds = new Rect();

    /**
     * Field initializers run after the superclass constructor, so getResources() is already usable
     * when these dp values are converted.
     */
    private int paddingPx = dpToPx(50);
    private int indicatorWidth = dpToPx(50);


    private IndicatorChangeListener changeListener;

    public IndicatorSeekBar(Context context) {
        this(context,null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.seekBarStyle);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#3196FA"));
        textPaint.setTextSize(spToPx(10));
        // Half of paddingPx on each side leaves a track of width minus paddingPx, which is why
        // onDraw subtracts paddingPx times the progress fraction.
        setPadding(paddingPx / 2,0, paddingPx / 2,0);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if(changeListener != null){
                    changeListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if(changeListener != null){
                    changeListener.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    private int spToPx(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The label is one-based, so progress 0 shows LV.1.
        String indicatorText = "LV." + (getProgress() + 1);

        textPaint.getTextBounds(indicatorText, 0, indicatorText.length(), textBounds);

        // This is float division, so a max of 0 yields NaN or infinity instead of an exception.
        float percent = (float) getProgress() / getMax();

        // With width 1000, paddingPx 150, progress 5 of 10 and a 60 px label: 500 + (150 - 60) / 2
        // - 75 = 470; the middle term uses integer division.
        float indicatorPosX = (float) getWidth() * percent
                + (paddingPx - textBounds.width()) / 2
                - paddingPx * percent;

        // The baseline sits at the vertical centre plus half the text height, raised by 16 dp so
        // the text appears above the thumb.
        canvas.drawText(indicatorText, indicatorPosX, getHeight() / 2F + (float) textBounds.height() / 2F - dpToPx(16), textPaint);
        if(changeListener != null){
            // This is the left edge of an indicatorWidth-wide box centred over the thumb; while
            // both widths are 50 dp the middle term is 0.
            float indicatorRelativePosX = (float) getWidth() * percent
                    - (indicatorWidth - paddingPx) / 2
                    - paddingPx * percent;
            changeListener.onIndicatorUpdate(this, getProgress(), indicatorRelativePosX);
        }
    }

    /**
     * This is an overload, not an override: the internal framework listener set in init stays
     * installed and keeps forwarding to this one.
     */
    public void setOnSeekBarChangeListener(IndicatorChangeListener changeListener){
        this.changeListener = changeListener;
    }

    public interface IndicatorChangeListener{
        void onIndicatorUpdate(SeekBar seekBar, int progress, float indicatorRelativeX);
        void onStartTrackingTouch(SeekBar seekBar);
        void onStopTrackingTouch(SeekBar seekBar);
    }
}
