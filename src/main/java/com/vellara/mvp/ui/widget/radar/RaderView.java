/*
 * Draws a radar chart centred in the view: concentric polygon rings with spokes, a label at each
 * corner, and a translucent polygon whose corners lie at each item's value as a share of maxValue.
 * The constructor reads styled attributes, builds the items and creates the paints; onSizeChanged
 * sets the radius that every drawing step scales by. drawGrid computes angleStep, which drawLabels
 * and drawPolygon then reuse, so onDraw must keep that order. setValue changes one item and
 * requests a redraw.
 */
package com.vellara.mvp.ui.widget.radar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.vellara.mobile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 雷达图
 */
public class RaderView extends View{
    /**
     * Divisor for item values, so a value of 50 places its corner halfway out along its spoke.
     */
    private float       maxValue = 100;
    private List<RadarItem> items;
    //x y轴的长度
    private int         width;
    private int         height;
    //雷达图的半径
    private float       radius;
    //图形属性:网格线颜色、图形填充色、顶点圆点颜色、标题文字颜色
    private int         gridColor;
    private int         polygonColor;
    private int         dotColor;
    private int         labelColor;
    //网格线宽度
    private float       gridStrokeWidth;
    //图形边框线宽度
    private float       polygonStrokeWidth;
    //图形顶点圆点半径
    private float       dotRadius;
    //标题文字大小
    private float       labelTextSize;
    //网格圈数
    private int         ringCount;
    //角数目
    private int         pointCount;
    //每个角之间对应的角度值。math中的sin和cos都是使用弧度来计算的
    private float       angleStep;

    //画笔
    private Paint       gridPaint;
    private Paint       polygonPaint;
    private Paint       dotPaint;
    private Paint       labelPaint;

    public RaderView(Context context, AttributeSet attrs){
        super(context, attrs);
        readAttributes(attrs);
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh){
        //计算雷达图半径
        radius = Math.min(w, h) / 2 * 0.8f;
        this.width = w;
        this.height = h;
        postInvalidate();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private void readAttributes(AttributeSet attrs){
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RaderView);
        // Each attribute is read by its position in the styleable array with a default; ringCount
        // falls back to pointCount, so with no attributes set the chart has six rings and six
        // corners.
        gridColor = typedArray.getColor(4, Color.GRAY);
        polygonColor = typedArray.getColor(9, 0xff79d4fd);
        dotColor = typedArray.getColor(1, 0xff79d4fd);
        labelColor = typedArray.getColor(6, 0xffa5afbb);
        gridStrokeWidth = typedArray.getFloat(5, 1f);
        polygonStrokeWidth = typedArray.getFloat(10, 1f);
        dotRadius = typedArray.getFloat(2, 1f);
        labelTextSize = typedArray.getFloat(7, 10f);
        pointCount = typedArray.getInt(3, 6);
        ringCount = typedArray.getInt(0, pointCount);
        String item = typedArray.getString(8);
        initItems(item);
        initPaints();
        typedArray.recycle();
    }
    private void initItems(String title){
        items = new ArrayList<RadarItem>();
        // When pointCount is below six this branch still adds six items, but every drawing loop
        // reads only the first pointCount of them.
        if(title == null){
            // Without a title attribute six sample items are created, padded with untitled items
            // when pointCount is larger.
            items.add(new RadarItem("", 30));
            items.add(new RadarItem("", 40));
            items.add(new RadarItem("", 50));
            items.add(new RadarItem("", 60));
            items.add(new RadarItem("", 70));
            items.add(new RadarItem("", 80));
            for(int i = items.size(); i < pointCount; i ++){
                items.add(new RadarItem("", 80));
            }
        } else {
            // Titles past pointCount are dropped and missing ones are numbered by position:
            // "A,B,C" with pointCount 6 gives A, B, C, Title 3, Title 4 and Title 5, each with
            // value 80.
            String[] titles = title.split(",");
            int n = Math.min(titles.length, pointCount);
            for(int i = 0; i < n; i ++){
                items.add(new RadarItem(titles[i], 80));
            }
            if(n < pointCount){
                for(int i = n; i < pointCount; i ++){
                    items.add(new RadarItem("Title " + i, 80));
                }
            }
        }
    }
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
        // Moving the origin to the centre lets every later step place points as offsets from the
        // middle.
        canvas.translate(width / 2, height / 2);
        canvas.drawColor(Color.TRANSPARENT);
        drawGrid(canvas);
        drawLabels(canvas);
        drawPolygon(canvas);
    }
    private void drawGrid(Canvas canvas){
        Path gridPath = new Path();
        Path linePath = new Path();
        // Ring i has radius ringDistance * i, so ring 0 collapses to the centre and the last ring
        // reaches the full radius; radius 120 with six rings gives 0, 24, 48, 72, 96 and 120.
        float ringDistance = radius / (ringCount - 1);
        angleStep = (float) (Math.PI * 2) / pointCount;
        for(int i = 0; i < ringCount; i ++){
            float currRingRadius = ringDistance * i;
            gridPath.reset();
            for (int j = 0; j < pointCount; j++) {
                // Corner j sits at angle (j + 1) * angleStep, and since canvas y grows downward,
                // cosine 1 points straight down; with six corners, corner 2 is at 180 degrees
                // straight up and corner 5 at 360 degrees straight down.
                float x = (float) (currRingRadius * Math.sin(angleStep * j + angleStep));
                float y = (float) (currRingRadius * Math.cos(angleStep * j + angleStep));
                if (j == 0) {
                    gridPath.moveTo(x, y);
                } else {
                    gridPath.lineTo(x, y);
                }
                // Spokes are drawn on the outer ring, whose index is ringCount - 1.
                if (i == ringCount - 1) {
                    linePath.reset();
                    linePath.moveTo(0, 0);
                    linePath.lineTo(x, y);
                    canvas.drawPath(linePath, gridPaint);
                }
            }
            gridPath.close();
            canvas.drawPath(gridPath, gridPaint);
        }
    }

    private void drawLabels(Canvas canvas) {
        labelPaint.setTextSize(spToPx(labelTextSize));
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        float fontHeight = fm.descent - fm.ascent;
        for (int i = 0; i < pointCount; i++) {
            // 外边距系数，用户于文字绘制距离雷达图外部的距离
            double marginCoefficient = 0.2;
            // Labels sit a fifth of the font height beyond the outer ring along the same angles as
            // the corners.
            float x = (float) ((radius + fontHeight * marginCoefficient) * Math.sin(angleStep * i + angleStep));
            float y = (float) ((radius + fontHeight * marginCoefficient) * Math.cos(angleStep * i + angleStep));

            String title = items.get(i).getTitle();
            float drawX = 0;
            float drawY = y;

            // 适配Label偏移位置
            float titleLength = labelPaint.measureText(title);
            // Only six corner positions are handled: corners 0 and 1 lie on the right, so text
            // starts 5dp to the right of the point; 3 and 4 lie on the left, so text ends 5dp
            // before it; 2 and 5 are centred above and below; any later index gets no label.
            if (i == 0 || i == 1) {
                drawX = x + dpToPx(5);
            } else if (i == 2) {
                drawX = x - titleLength / 2;
                drawY = y - fontHeight / 2;
            } else if (i == 3 || i == 4) {
                drawX = x - dpToPx(5) - titleLength;
            } else if (i == 5) {
                drawX = x - titleLength / 2;
                drawY = y + fontHeight;
            } else {
                continue;
            }
            canvas.drawText(title, drawX, drawY, labelPaint);
        }
    }

    private void drawPolygon(Canvas canvas) {
        polygonPaint.setStrokeWidth(dpToPx(polygonStrokeWidth));
        Path apth = new Path();
        // The previous draw leaves the paint at alpha 40, so full opacity is restored here before
        // the outline and dots are drawn.
        polygonPaint.setAlpha(255);
        apth.reset();
        for (int i = 0; i < pointCount; i++) {
            // A value of 80 against maxValue 100 puts the corner at 0.8 of the radius along its
            // spoke.
            double percent = items.get(i).getValue() / maxValue;
            float x = (float) (radius * Math.sin(angleStep * i + angleStep) * percent);
            float y = (float) (radius * Math.cos(angleStep * i + angleStep) * percent);

            if (i == 0) {
                apth.moveTo(x, y);
            } else {
                apth.lineTo(x, y);
            }
            // 绘制小圆点
            canvas.drawCircle(x, y, dpToPx(dotRadius), polygonPaint);
        }
        apth.close();
        polygonPaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(apth, polygonPaint);

        // The same path is drawn again, filled at low alpha, so the outline stays opaque while the
        // inside is tinted.
        polygonPaint.setAlpha(40);
        polygonPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawPath(apth, polygonPaint);
    }

    public int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 5dp at density 2.75 gives
        // 13.75 + 0.5 = 14.25, which becomes 14.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public void initPaints() {
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(gridColor);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(gridStrokeWidth);

        polygonPaint = new Paint();
        polygonPaint.setAntiAlias(true);
        polygonPaint.setColor(polygonColor);
        polygonPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        polygonPaint.setStrokeWidth(polygonStrokeWidth);

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(dotColor);
        dotPaint.setStyle(Paint.Style.FILL);

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(labelColor);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextSize(spToPx(labelTextSize));
    }

    /**
     * 设置各个维度的数值，默认是100分制
     */
    public void setValue(float value, int index) {
        // A negative index is mirrored, an index at or beyond pointCount is ignored, and values
        // above 100 are capped while lower ones pass unchanged: setValue(150, -1) stores 100 in
        // item 1.
        if(index < 0)
            index = -index;
        if(index >= pointCount)
            return;
        if(value > 100.0f)
            value = 100f;
        items.get(index).setValue(value);
        postInvalidate();
    }

    public int spToPx(float sp) {
        // Uses scaledDensity so label text follows the user's font-size setting: 10sp at 3.0 gives
        // 30.5, which truncates to 30.
        return (int) (sp * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
