/*
 * Shows one talent slot: the talent's icon and the points spent on it, out of a cap that depends
 * on the layer. setTalent stores the Talent, picks the border and cap from the layer and redraws.
 * addPoint and reset move currentPoint between 0 and maxPoint, and each ends in refresh, which
 * redraws the icon, its opacity and the level text. Pressing the border builds a tip describing
 * the next level's effect, and onInterceptTouchEvent hides it when the finger drifts or lifts.
 * setTalent should run before the touch, refresh and reset paths, which read talent without a null
 * check.
 */
package com.vellara.mvp.ui.widget.viewpager;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhouwei.library.a;
import com.jess.arms.http.imageloader.glide.c_2;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.config.Effect;
import com.vellara.mvp.model.entity.config.Talent;

import timber.log.Timber;

public class TalentItem extends RelativeLayout {
    @BindView(R.id.imgEmblemBorder)
    ImageView imgEmblemBorder;
    @BindView(R.id.imgEmblem)
    ImageView imgEmblem;
    @BindView(R.id.tvTalentLevel)
    TextView tvTalentLevel;

    private LayoutInflater inflater;
    /**
     * Holds only the popup built by the latest showEffectTips call, and hidePopup acts on that
     * one.
     */
    a popupWindow;

    public Talent talent;
    public int maxPoint = 0;
    public int currentPoint = 0;

    public TalentItem(Context context) {
        super(context);
        init(context);
    }

    public TalentItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TalentItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public TalentItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    /**
     * Stops at maxPoint but still redraws, so a click on a full slot only refreshes it.
     */
    public void addPoint() {
        if (currentPoint < maxPoint) {
            ++currentPoint;
        }
        refresh();
    }

    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.talent_item, this, true);
        ButterKnife.bind(this, view);
        inflater = LayoutInflater.from(context);

        // The listener returns true for every event, so the border becomes the touch target of the
        // gesture. Its later MOVE and UP events then pass through this layout's
        // onInterceptTouchEvent, which hides the tip.
        imgEmblemBorder.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View touchedView, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Timber.d("MBCOMICS:ACTION_DOWN");

                    try {
                        showEffectTips(touchedView, currentPoint);
                    } catch (Exception e) {
                    }
                }
                return true;
            }
        });
    }

    public void showEffectTips(View anchorView, int currentMagicLevel) {
        final View contentView = inflater.inflate(R.layout.pop_text_tips, null);
        TextView tvTitle = contentView.findViewById(R.id.tvTitle);
        TextView tvContent = contentView.findViewById(R.id.tvContent);

        tvTitle.setText(talent.getTalentName());
        tvContent.setText(talent.showEffectNextLevel(currentMagicLevel));

        // Using PopupWindow
        a.c_2 b = new a.c_2(getContext());
        b.a(contentView);
        a p = b.a();
        // For an anchor 80 wide and 60 high, the x offset works out to 40 minus half of p.d(), and
        // the y offset to minus 60 minus popupWindow.b().
        popupWindow = p;

        // Centered horizontally above the anchor
        popupWindow.a(anchorView,
                -(p.d() / 2) + anchorView.getWidth() / 2,
                -(anchorView.getHeight() + popupWindow.b()));
    }

    public void setTalent(Talent talent, int layer) {
        this.talent = talent;

        // Layers 0 to 2 and 3 to 5 both allow three points, with different borders, and layer 6
        // and above allows one; for example, layer 4 gives bg_layer_1 and maxPoint 3. A negative
        // layer matches no branch and keeps the previous border and maxPoint.
        if (layer >= 0 && layer <= 2) {
            imgEmblemBorder.setBackground(getContext().getResources().getDrawable(R.drawable.bg_layer_0));
            maxPoint = 3;
        }
        if (layer >= 3 && layer <= 5) {
            imgEmblemBorder.setBackground(getContext().getResources().getDrawable(R.drawable.bg_layer_1));
            maxPoint = 3;
        }
        if (layer >= 6) {
            imgEmblemBorder.setBackground(getContext().getResources().getDrawable(R.drawable.bg_layer_2));
            maxPoint = 1;
        }

        refresh();
    }

    public void hidePopup() {
        Timber.d("MBCOMICS:hidePopWindow");
        if (popupWindow != null) {
            popupWindow.a();
        }
    }

    public void reset() {
        c_2.a(getContext()).load(talent.getIconUrl()).into(imgEmblem);
        imgEmblem.setAlpha(0.2f);
        currentPoint = 0;
        refresh();
    }

    public void refresh() {
        c_2.a(getContext()).load(talent.getIconUrl()).into(imgEmblem);

        // Unspent slots draw at 20% opacity. For example, 2 points with maxPoint 3 shows a full
        // icon and the text 2/3, while 0 points shows no text.
        imgEmblem.setAlpha(currentPoint == 0 ? 0.2f : 1.0f);

        String levelTxt = "";
        if (currentPoint != 0) {
            levelTxt = currentPoint + "/" + maxPoint;
        }
        tvTalentLevel.setText(levelTxt);
    }

    public int getCurrentPoint() {
        return currentPoint;
    }

    public Effect getTalentEffect() {
        Effect effect = null;
        if (currentPoint > 0) {
            try {
                // Effects are indexed by points minus one, so point 1 reads effects.get(0). Any
                // exception from the lookup, such as too few effects, leaves the result null.
                effect = talent.effects.get(currentPoint - 1);
            } catch (Exception e) {
            }
        }
        return effect;
    }

    public String getTopMagic() {
        String top = "";
        if (currentPoint == 1){
            top = talent.showEffect();
        }
        return top;
    }

    private float downX = 0.0f;
    private float downY = 0.0f;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Timber.d("MBCOMICS: event = " + event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();

                float offsetXAbs = Math.abs(moveX - downX);
                float offsetYAbs = Math.abs(moveY - downY);
                // A drift above 20 pixels on either axis, for example 25 across and 5 down, counts
                // as a drag and closes the tip; smaller jitter keeps it open.
                if (offsetXAbs > 20 || offsetYAbs > 20) {
                    hidePopup();
                }
                break;
            case MotionEvent.ACTION_UP:
                Timber.d("MBCOMICS:ACTION_UP");
                hidePopup();
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        // Returning the default result lets the children, including the touched border, still
        // receive the events; this method only watches them.
        return super.onInterceptTouchEvent(event);
    }
}
