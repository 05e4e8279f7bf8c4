package com.vellara.mvp.ui.widget.selectable;

import android.view.View;

/**
 * A tap on one item of the selection popup, with the selected text.
 */
public interface ItemClickListener {
    /**
     * text is the selection current when the item is tapped.
     */
    void onItemClick(View item, String text);
}
