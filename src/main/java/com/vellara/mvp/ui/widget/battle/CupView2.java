/*
 * Variant of the cup cell with an extra diamond image; it inflates cup_view2_layout and is filled
 * from a ProgressInfo through bindItem. Every constructor calls initView, which binds the five
 * view fields. showDiamond and bindItem dereference those fields, so they work only after
 * construction and before the bindings are cleared.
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
import com.vellara.mvp.model.bean.t.ProgressInfo;

public class CupView2 extends RelativeLayout {


    @BindView(R.id.llCupView)
    LinearLayout llCupView;
    @BindView(R.id.imgCupItem)
    ImageView imgCupItem;
    @BindView(R.id.tvCupValue)
    TextView tvCupValue;
    @BindView(R.id.imgDiamond)
    ImageView imgDiamond;
    @BindView(R.id.tvCupKey)
    TextView tvCupKey;
    public CupView2(Context context) {
        super(context);
        initView(context);
    }

    public CupView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CupView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CupView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    /**
     * Only turns the diamond on; nothing in this class hides it again, so an instance that is
     * bound again keeps it visible.
     */
    public void showDiamond(){
        imgDiamond.setVisibility(VISIBLE);
    }
    public void initView(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.cup_view2_layout,this,true);
        ButterKnife.bind(this, view);
    }
    public void bindItem(ProgressInfo progressInfo){
        // hasPercent() decides which of the two ProgressInfo fields is used as the background
        // resource ID.
        imgCupItem.setBackgroundResource(progressInfo.hasPercent()?progressInfo.total:progressInfo.hasProgress);
        tvCupKey.setText(progressInfo.title);
        tvCupValue.setText(progressInfo.percent);

    }

}
