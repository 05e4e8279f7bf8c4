package com.vellara.mvp.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list that lays out one extra screen of rows ahead, so rows are ready before they scroll in.
 */
public class PreCacheLayoutManager extends LinearLayoutManager {
    private final Context context;

    public PreCacheLayoutManager(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
