// Stand-in for flowlibrarylib's FlowLayout (com.cydeep.flowlibrarylib, not served): shows a list of
// tags (c_2) as text chips in rows, adds and removes tags, reports taps; in edit mode each tag that is
// not fixed carries a remove mark. The row layout is AutoFlowLayout's (whose nested c_2, a click
// listener, is why the tag type is written in full here).
package com.cydeep.flowlibrarylib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.library.AutoFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends AutoFlowLayout<com.cydeep.flowlibrarylib.c_2> {
    private final List<com.cydeep.flowlibrarylib.c_2> tags = new ArrayList<>();
    private boolean edit;
    private com.cydeep.flowlibrarylib.f.a tagListener;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTags(List<com.cydeep.flowlibrarylib.c_2> tagInfos) {
        tags.clear();
        tags.addAll(tagInfos);
    }

    public List<com.cydeep.flowlibrarylib.c_2> getTagInfos() {
        return tags;
    }

    public void setIsEdit(boolean edit) {
        this.edit = edit;
        a();
    }

    public void setOnTagClickListener(com.cydeep.flowlibrarylib.f.a listener) {
        this.tagListener = listener;
    }

    /** Adds a tag at the end. */
    public void a(com.cydeep.flowlibrarylib.c_2 tag, boolean edit) {
        tags.add(tag);
        this.edit = edit;
        a();
    }

    /** Removes a tag. */
    public void a(com.cydeep.flowlibrarylib.c_2 tag) {
        if (tags.remove(tag)) {
            a();
            if (tagListener != null) {
                tagListener.b(tag);
            }
        }
    }

    /** Shows the tags again from the list. */
    @Override
    public void a() {
        super.a();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        for (final com.cydeep.flowlibrarylib.c_2 tag : tags) {
            TextView view = new TextView(getContext());
            boolean removable = edit && tag.f != 1;
            view.setText(removable ? tag.b + " \u00d7" : tag.b);
            view.setPadding(pad * 2, pad, pad * 2, pad);
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius(pad);
            border.setStroke(1, Color.GRAY);
            view.setBackground(border);
            view.setOnClickListener(v -> {
                if (tagListener != null && !(edit && tag.f == 1)) {
                    tagListener.a(tag);
                }
            });
            MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(pad / 2, pad / 2, pad / 2, pad / 2);
            addView(view, lp);
        }
    }
}
