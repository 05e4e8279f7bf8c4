package com.vellara.mvp.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list layout that lays out one extra screen of rows ahead, so rows are ready before they
 * scroll in.
 */
public class PreCacheLayoutManager extends LinearLayoutManager {

    public PreCacheLayoutManager(Context context) {
        super(context);
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        return Math.max(super.getExtraLayoutSpace(state), getHeight());
    }
}
