/*
 * Follow toggle label in which the following flag chooses both the string resource and the colour
 * of its one text view. setFollowing stores the flag and redraws through updateText. initView
 * starts every instance in the not-following state.
 */
package com.vellara.mvp.ui.widget.battle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellara.mobile.R;

public class FollowTextView extends LinearLayout {

    @BindView(R.id.tvFollowData)
    TextView tvFollow;
    Context context;

    /**
     * The field is public, so code may assign it directly, but the text changes only when
     * updateText runs, as it does inside setFollowing.
     */
    public boolean following = false;
    public FollowTextView(Context context) {
        super(context);
        initView(context);
    }

    public FollowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FollowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public FollowTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void updateText(){
        tvFollow.setText(following? R.string.STRID_Following:R.string.STRID_Add_Follow);
        tvFollow.setTextColor(context.getResources().getColor(following?R.color.c_999:R.color.colorPrimary));

    }


    public void initView(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.include_follow_textview,this,true);
        ButterKnife.bind(this, view);
        // Must be assigned before setFollowing below, because updateText reads context for the
        // colour and would otherwise dereference a null field.
        this.context = context;
        setFollowing(false);
    }

    public void setFollowing(boolean isFollowing){
        this.following = isFollowing;
        updateText();
    }
}
