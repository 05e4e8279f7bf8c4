package com.vellara.mvp.ui.widget;

import android.view.View;

/**
 * Holds the listener type for a tap on a view that carries a string (see ViewStringAdapter).
 */
public final class StringItemView {

    public interface ItemClickListener {
        void onViewString(View view, String string);
    }

    /**
     * The class only holds the interface and is never instantiated.
     */
    private StringItemView() {
    }
}
