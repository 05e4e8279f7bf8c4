/*
 * Shows an image that zooms with a pinch once a() has been called; until then it behaves as a
 * plain ImageView. All zoom lives in one matrix that each pinch step scales further around the
 * fingers' focus point.
 */
package com.miraro.chatbot.PhotoView;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** A full-screen image the player can zoom with two fingers. */
public class PhotoView extends ImageView {
    private final Matrix matrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private float scale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns on zooming: from here on pinches scale the image between 1x and 4x. */
    public void a() {
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The total scale is clamped to 1x–4x and only the step from the old total is
                // applied. For example, at scale 3 with a factor of 2, next is 4 and the matrix
                // grows by 4/3.
                float next = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
                matrix.postScale(next / scale, next / scale, detector.getFocusX(), detector.getFocusY());
                scale = next;
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleDetector != null) {
            scaleDetector.onTouchEvent(event);
            // Multi-finger touches are consumed here so the ImageView does not also handle them.
            if (event.getPointerCount() > 1) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
