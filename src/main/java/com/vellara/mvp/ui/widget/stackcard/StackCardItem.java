/*
 * Base for one card in a stacked layout: it keeps a context for subclasses, holds public offset,
 * gap and enabled settings, and requires subclasses to build the card view.
 */
package com.vellara.mvp.ui.widget.stackcard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class StackCardItem {
    protected Context context;
    public int stackOffsetX = 15;
    public int stackOffsetY = 15;
    public int stackGap = 8;
    public boolean enabled = true;

    public StackCardItem(Context context) {
        this.context = context;
    }

    public abstract View getView(View convertView, ViewGroup parentView);
}
