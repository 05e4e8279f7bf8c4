package com.vellara.mvp.ui.widget.battle;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A sortable column header: inactive until toggled; each toggle activates it and flips the order (descending
 * first); reset makes it inactive and descending again.
 */
public class SortItemView extends AppCompatTextView {

    /**
     * Both flags start false, and reset sets them back to false.
     */
    private boolean active;
    private boolean ascending;

    public SortItemView(Context context) {
        super(context);
    }

    public SortItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SortItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Activates the column, or flips its order when it is already active. */
    public void toggleSort() {
        if (active) {
            ascending = !ascending;
        } else {
            activate();
        }
    }

    /** Marks the column as the sorted one, descending. */
    public void activate() {
        active = true;
        ascending = false;
        // The selected state is what marks the active column for state-based drawables and
        // colours.
        setSelected(true);
    }

    public void reset() {
        active = false;
        ascending = false;
        setSelected(false);
    }

    /** True when the column sorts ascending. */
    public boolean getSortOrder() {
        return ascending;
    }
}
