// Stand-in for SuperTextView (com.coorchice.library): a TextView that draws a rounded background
// (solid colour, stroke) behind its text. The shape comes from the layout attributes corner, solid,
// stroke_width and stroke_color when the app declares them.
package com.coorchice.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {
    private float corner;
    private int solid;
    private float strokeWidth;
    private int strokeColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only corner, fill colour and stroke are read here; the library's other attributes, such as
     * per-corner switches, gradients, text stroke and state drawables, are ignored in this stub.
     */
    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = styled(context, attrs, "corner");
            if (a != null) { corner = a.getDimension(0, 0); a.recycle(); }
            a = styled(context, attrs, "solid");
            if (a != null) { solid = a.getColor(0, 0); a.recycle(); }
            a = styled(context, attrs, "stroke_width");
            if (a != null) { strokeWidth = a.getDimension(0, 0); a.recycle(); }
            a = styled(context, attrs, "stroke_color");
            if (a != null) { strokeColor = a.getColor(0, 0); a.recycle(); }
        }
    }

    private static TypedArray styled(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return id == 0 ? null : context.obtainStyledAttributes(attrs, new int[]{id});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = strokeWidth / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        if (solid != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(solid);
            canvas.drawRoundRect(rect, corner, corner, paint);
        }
        if (strokeWidth > 0 && strokeColor != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawRoundRect(rect, corner, corner, paint);
        }
        super.onDraw(canvas);
    }
}
