/*
 * Indicator of up to three dots that shows how many of a maximum number of points are filled.
 * setMaxPoint chooses how many dots are visible, and setPoint clamps the count to that maximum
 * before recolouring. updateDots turns the first point dots green and the rest grey. point and
 * maxPoint are public, so writing them directly skips the clamp until updateDots runs.
 */
package com.vellara.mvp.ui.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellara.mobile.R;

public class EmblemEmulatorIndicator extends RelativeLayout {
    @BindView(R.id.viewDot0)
    View viewDot0;
    @BindView(R.id.viewDot1)
    View viewDot1;
    @BindView(R.id.viewDot2)
    View viewDot2;

    /**
     * Initial values of 0 mean that a setPoint call made before setMaxPoint is clamped to 0, so
     * every dot stays grey.
     */
    public int point = 0;
    public int maxPoint = 0;

    public EmblemEmulatorIndicator(Context context) {
        super(context);
        initView(context);
    }

    public EmblemEmulatorIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EmblemEmulatorIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public EmblemEmulatorIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Dot i is green only when point exceeds i. A point of 2 greens dots 0 and 1, and a point of
     * zero or below leaves all three grey.
     */
    public void updateDots() {
        viewDot0.setBackground(getContext().getResources().getDrawable(point > 0 ? R.drawable.shape_green_dot : R.drawable.shape_grey_dot));
        viewDot1.setBackground(getContext().getResources().getDrawable(point > 1 ? R.drawable.shape_green_dot : R.drawable.shape_grey_dot));
        viewDot2.setBackground(getContext().getResources().getDrawable(point > 2 ? R.drawable.shape_green_dot : R.drawable.shape_grey_dot));
    }

    public void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.emblem_emulator_indicator, this, true);
        LayoutInflater.from(context);
        ButterKnife.bind(this, v);
    }

    /**
     * The first dot is always shown, the second only when max exceeds 1, and the third only when
     * max exceeds 2. The current point is not re-clamped here and the dot colours are not redrawn.
     */
    public void setMaxPoint(int max) {
        viewDot0.setVisibility(VISIBLE);
        viewDot1.setVisibility(max > 1 ? VISIBLE : GONE);
        viewDot2.setVisibility(max > 2 ? VISIBLE : GONE);
        maxPoint = max;
    }

    public void setPoint(int p) {
        point = p;
        // Only values above the maximum are clamped; negative values pass through. With a maximum
        // of 2, setPoint(5) stores 2 and greens two dots.
        if (p > maxPoint) {
            point = maxPoint;
        }
        updateDots();
    }
}
