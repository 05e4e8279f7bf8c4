/*
 * Holds the three views of one menu row: a container layout, an icon and a label. ButterKnife
 * fills them from the row's view through the SlideMenuRecyclerViewAdapter$VideoHolder_ViewBinding
 * class.
 */
package com.vellara.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vellara.mobile.R;

public class SlideMenuRecyclerViewAdapter$VideoHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.llMenuItem)
    RelativeLayout llMenuItem;
    @BindView(R.id.imgMenu)
    ImageView imgMenu;
    @BindView(R.id.tvMenuItem)
    TextView tvMenuItem;


    protected SlideMenuRecyclerViewAdapter$VideoHolder() {
        super(null);
    }
}
