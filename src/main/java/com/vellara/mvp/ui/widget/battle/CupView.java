/*
 * Custom RelativeLayout that inflates cup_view_layout into itself and exposes its container, image
 * and two text views as package-visible fields for other code to fill, since it has no setters of
 * its own. Each of the four constructors, whether called from code or from XML inflation, ends in
 * initView, so the fields are set as soon as construction returns.
 */
package com.vellara.mvp.ui.widget.battle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellara.mobile.R;

public class CupView extends RelativeLayout {

    @BindView(R.id.llCupView)
    LinearLayout llCupView;
    @BindView(R.id.imgCupItem)
    ImageView imgCupItem;
    @BindView(R.id.tvCupValue)
    TextView tvCupValue;
    @BindView(R.id.tvCupKey)
    TextView tvCupKey;
    public CupView(Context context) {
        super(context);
        initView(context);
    }

    public CupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CupView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
            
    public void initView(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as root with attachToRoot true adds the layout's children directly under
        // this view and returns this view, so the bind below searches this view's own subtree.
        View view = inflater.inflate(R.layout.cup_view_layout,this,true);
        ButterKnife.bind(this, view);
    }
}
