/*
 * The overridden p() marks the row matching selected and wires the hot, new and cancel rows to the
 * listener. These click handlers only call the listener. They change neither selected nor the
 * marks, so the listener must be non-null by the time a row is tapped.
 */
package com.vellara.mvp.ui.widget.xPopup;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.c.c_2;
import com.vellara.mobile.R;

/**
 * Bottom sheet choosing the post order: hot (0) or new (1); the current choice is marked.
 */
public class SortPopup extends c_2 {

    public OnSortSelectListener listener;
    /**
     * 0 marks hot and 1 marks new; any other value marks neither row.
     */
    public int selected;

    public SortPopup(@NonNull Context context, OnSortSelectListener listener, int selected) {
        super(context);
        this.listener = listener;
        this.selected = selected;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_dialog_community_sort;
    }

    @Override
    protected void p() {
        super.p();
        TextView tvHot = findViewById(R.id.tvSortHot);
        TextView tvNew = findViewById(R.id.tvSortNew);
        tvHot.setSelected(selected == 0);
        tvNew.setSelected(selected == 1);
        // Passes the fixed code for the tapped row, not the current selected value.
        tvHot.setOnClickListener(v -> listener.onSelect(0));
        tvNew.setOnClickListener(v -> listener.onSelect(1));
        findViewById(R.id.tvSortCancel).setOnClickListener(v -> listener.onCancel());
    }

    public interface OnSortSelectListener {
        void onSelect(int selected);

        void onCancel();
    }
}
