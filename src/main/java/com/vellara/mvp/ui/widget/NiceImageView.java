package com.vellara.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The network image of the hero search rows, under the name their layout and holder use; the behaviour is in
 * NetImageView.
 */
public class NiceImageView extends NetImageView {

    public NiceImageView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor when the view is declared in XML.
     */
    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
