package com.vellara.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Another name for NetImageView (a picture loaded from a URL, with rounded corners).
 */
public class NiceImageView extends NetImageView {

    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
