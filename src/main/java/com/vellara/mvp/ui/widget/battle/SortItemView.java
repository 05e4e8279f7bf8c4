package com.vellara.mvp.ui.widget.battle;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A sort header of a list: the active one is shown selected and orders its column; choosing it again reverses the
 * order (descending first).
 */
public class SortItemView extends AppCompatTextView {
    private boolean active;
    private boolean ascending;

    public SortItemView(Context context) {
        super(context);
    }

    public SortItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void activate() {
        ascending = active && !ascending;
        active = true;
        setSelected(true);
    }

    public void toggleSort() {
        activate();
    }

    public void reset() {
        active = false;
        ascending = false;
        setSelected(false);
    }

    public boolean getSortOrder() {
        return ascending;
    }
}
