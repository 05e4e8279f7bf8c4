/*
 * Draws dividers between the attached children of a linear RecyclerView. getItemOffsets reserves
 * the divider drawable's intrinsic size after every item, and onDraw paints bars into that gap:
 * horizontal bars under items for a vertical list, vertical bars to their right for a horizontal
 * one. The orientation is set and checked at construction. A positive insetSize makes each
 * horizontal bar a full-width paint fill, with the drawable drawn narrower on top.
 */
package com.vellara.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellara.mobile.R;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;//分割线的样式，或是颜色大小
    private Paint dividerPaint;//做为水平分割线的画笔
    private int orientation;//记录当前的方向（水平，还是垂直）
    private int insetSize;//边距的值

    /**
     *
     * @param resId    当前分割线的颜色（来自资源）
     * @param insetSize  边距的大小
     */
    public ListDividerDecoration(Context context , int orientation , int resId, int insetSize) {
        divider = context.getResources().getDrawable(resId);
        this.insetSize = insetSize;
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(R.color.red));
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setAntiAlias(true);
        // Going through setOrientation makes a bad orientation fail at construction with
        // IllegalArgumentException.
        setOrientation(orientation);
    }

    /**
     * 设置分割线的方向
     */
    public void setOrientation(int orientation) {
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }


    /**
     * 真正绘制分割线的位置
     *
     * @param c              画布
     * @param recyclerView   recyclerView
     */
    private void drawVertical(Canvas c, RecyclerView recyclerView) {
        final int top = recyclerView.getPaddingTop();
        final int bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();

        final int childCount = recyclerView.getChildCount();
        // The loop stops at childCount-1, so no bar follows the last attached child, and with one
        // child or none nothing is drawn.
        for (int i = 0; i < childCount-1; i++) {
            final View child = recyclerView.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts past the child's right margin and spans the padded height of the
            // list.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView recyclerView) {
        final int paddingLeft = recyclerView.getPaddingLeft();
        final int paddingRight = recyclerView.getWidth() - recyclerView.getPaddingRight();
        final int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount-1; i++) {
            View child = recyclerView.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Example: child bottom 200, bottom margin 4 and drawable height 2 give a bar from 204
            // to 206.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            if (insetSize > 0){
                //画分割线
                c.drawRect(paddingLeft,top,paddingRight,bottom,dividerPaint);
                // With padded edges 0 and 1080 and inset 16, the paint covers 0 to 1080 and the
                // drawable 16 to 1064, so the inset strips show the paint colour.
                divider.setBounds(paddingLeft+insetSize, top, paddingRight-insetSize, bottom);
            }else {
                divider.setBounds(paddingLeft, top, paddingRight, bottom);
            }
            divider.draw(c);
        }
    }

    /**
     * 假如是垂直分割线，在每个item右侧空出相应的分割线位置
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Every item, the last included, gets the gap, although onDraw leaves the last gap
            // empty.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }
}
