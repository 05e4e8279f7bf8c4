// Stand-in for soulplanet's planet item view (me.haowen.soulplanet.view.b_2, not served): draws a round
// avatar with a ring (blue for male, pink otherwise), the country flag at its lower right, and below it
// the level icon and level text.
package me.haowen.soulplanet.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

public class b_2 extends View {
    private Drawable avatar;
    private Drawable country;
    private Drawable level;
    private String levelText;
    private boolean male = true;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public b_2(Context context) {
        super(context);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setAvatarDrawable(Drawable drawable) {
        avatar = drawable;
        invalidate();
    }

    public void setCountryDrawable(Drawable drawable) {
        country = drawable;
        invalidate();
    }

    public void setLevelDrawable(Drawable drawable) {
        level = drawable;
        invalidate();
    }

    public void setLevelTxt(String text) {
        levelText = text;
        invalidate();
    }

    public void setMale(boolean male) {
        this.male = male;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int size = Math.min(w, getHeight());
        if (avatar != null) {
            avatar.setBounds(0, 0, size, size);
            avatar.draw(canvas);
        }
        ringPaint.setColor(male ? Color.rgb(0x4a, 0x90, 0xe2) : Color.rgb(0xff, 0x6f, 0x9c));
        float half = size / 2f;
        canvas.drawCircle(half, half, half - ringPaint.getStrokeWidth() / 2, ringPaint);
        if (country != null) {
            int flag = size * 2 / 5;
            country.setBounds(size - flag, size - flag, size, size);
            country.draw(canvas);
        }
        int rest = getHeight() - size;
        if (rest > 0) {
            float textY = size + rest / 2f - (textPaint.ascent() + textPaint.descent()) / 2;
            if (level != null) {
                int icon = Math.min(rest, w / 3);
                level.setBounds(0, size + (rest - icon) / 2, icon, size + (rest + icon) / 2);
                level.draw(canvas);
                if (levelText != null) canvas.drawText(levelText, icon + (w - icon) / 2f, textY, textPaint);
            } else if (levelText != null) {
                canvas.drawText(levelText, w / 2f, textY, textPaint);
            }
        }
    }
}
