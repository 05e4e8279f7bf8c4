package com.vellara.mvp.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical LinearLayoutManager that lays out one screen height beyond the visible area, so rows
 * just below are ready before they scroll in.
 */
public class PreCacheLayoutManager extends LinearLayoutManager {

    private final int extraSpace;

    public PreCacheLayoutManager(Context context) {
        super(context);
        extraSpace = context.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        return extraSpace;
    }
}
