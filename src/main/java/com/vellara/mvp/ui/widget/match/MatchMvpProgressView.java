/*
 * Holds a bound LinearLayout container, and its only constructor takes an AttributeSet, so it is
 * created by layout inflation or with an explicit AttributeSet.
 */
package com.vellara.mvp.ui.widget.match;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.vellara.mobile.R;

public class MatchMvpProgressView extends RelativeLayout {

    /**
     * mvp进度条容器
     */
    @BindView(R.id.llMvpContainer)
    LinearLayout llMvpContainer;

    public MatchMvpProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
