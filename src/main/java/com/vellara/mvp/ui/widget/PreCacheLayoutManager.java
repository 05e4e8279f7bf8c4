package com.vellara.mvp.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A linear layout manager that lays out one screen more than it shows, so rows are ready before they scroll in. */
public class PreCacheLayoutManager extends LinearLayoutManager {

    public PreCacheLayoutManager(Context context) {
        super(context);
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        // Lays out one extra viewport in the scroll direction, e.g. 1920 px beyond a list that is
        // 1920 px tall.
        return getOrientation() == VERTICAL ? getHeight() : getWidth();
    }
}
