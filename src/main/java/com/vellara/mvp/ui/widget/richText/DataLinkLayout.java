/*
 * A LinearLayout subclass with no behaviour of its own: each constructor passes straight to the
 * matching LinearLayout constructor, giving the rich-text widgets a distinct view type.
 */
package com.vellara.mvp.ui.widget.richText;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DataLinkLayout extends LinearLayout {
    public DataLinkLayout(Context context) {
        super(context);
    }

    public DataLinkLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataLinkLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
