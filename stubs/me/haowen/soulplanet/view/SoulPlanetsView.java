// Stand-in for soulplanet's SoulPlanetsView (me.haowen.soulplanet, not served): places the adapter's
// views evenly on a sphere and projects it flat (nearer items larger, brighter and drawn on top);
// dragging turns the sphere, a tap on an item reports it. While render is paused the sphere stays put.
package me.haowen.soulplanet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import me.haowen.soulplanet.b.b_2;

public class SoulPlanetsView extends ViewGroup {

    /** Tap on an item. */
    public interface c_2 {
        void a(ViewGroup parent, View view, int position);
    }

    private c_2 listener;
    private boolean paused;
    /** Unit-sphere point of each child: x, y, z. */
    private float[][] points = new float[0][];
    private float lastX, lastY, downX, downY;
    private boolean dragging;
    private final int touchSlop;

    public SoulPlanetsView(Context context) {
        this(context, null);
    }

    public SoulPlanetsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(b_2 adapter) {
        removeAllViews();
        int n = adapter.a();
        points = new float[n][];
        for (int i = 0; i < n; i++) {
            // Evenly spread points: equal steps in height, turning by the golden angle.
            float y = n == 1 ? 0 : 1 - 2f * i / (n - 1);
            float r = (float) Math.sqrt(1 - y * y);
            double angle = i * Math.PI * (3 - Math.sqrt(5));
            points[i] = new float[]{(float) (r * Math.cos(angle)), y, (float) (r * Math.sin(angle))};
            final int position = i;
            View child = adapter.a(getContext(), i, this);
            child.setOnClickListener(v -> {
                if (listener != null) listener.a(this, v, position);
            });
            addView(child);
            adapter.a(child, i);
        }
        requestLayout();
    }

    public void setOnTagClickListener(c_2 listener) {
        this.listener = listener;
    }

    public void setPauseRender(boolean pause) {
        paused = pause;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cx = (r - l) / 2, cy = (b - t) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            child.layout(cx - w / 2, cy - h / 2, cx - w / 2 + w, cy - h / 2 + h);
        }
        project();
    }

    /** Moves each child to its point's projection. */
    private void project() {
        int largest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            largest = Math.max(largest, Math.max(getChildAt(i).getMeasuredWidth(), getChildAt(i).getMeasuredHeight()));
        }
        float radius = Math.max(0, Math.min(getWidth(), getHeight()) / 2f - largest / 2f);
        for (int i = 0; i < getChildCount() && i < points.length; i++) {
            float[] p = points[i];
            View child = getChildAt(i);
            float depth = (p[2] + 1) / 2; // 0 far .. 1 near
            float scale = 0.5f + 0.5f * depth;
            child.setTranslationX(p[0] * radius);
            child.setTranslationY(p[1] * radius);
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(0.3f + 0.7f * depth);
            child.setTranslationZ(p[2]);
        }
    }

    /** Turns the sphere: a horizontal drag about the vertical axis, a vertical drag about the horizontal one. */
    private void rotate(float dx, float dy) {
        float radius = Math.max(1, Math.min(getWidth(), getHeight()) / 2f);
        double ay = dx / radius, ax = -dy / radius;
        float sinY = (float) Math.sin(ay), cosY = (float) Math.cos(ay);
        float sinX = (float) Math.sin(ax), cosX = (float) Math.cos(ax);
        for (float[] p : points) {
            float x = p[0] * cosY - p[2] * sinY;
            float z = p[0] * sinY + p[2] * cosY;
            float y = p[1] * cosX - z * sinX;
            p[2] = p[1] * sinX + z * cosX;
            p[0] = x;
            p[1] = y;
        }
        project();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(ev.getX() - downX, ev.getY() - downY) > touchSlop) dragging = true;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!paused) rotate(ev.getX() - lastX, ev.getY() - lastY);
                lastX = ev.getX();
                lastY = ev.getY();
                return true;
            default:
                dragging = false;
                return true;
        }
    }
}
