// Stand-in for SwipeToLoadLayout's SwipeLoadMoreFooterLayout (obfuscated name): a FrameLayout base
// for load-more footers; l() is called when loading more begins. The hooks do nothing by default.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class c_2 extends FrameLayout implements f_2 {
    public c_2(Context context) {
        this(context, null);
    }

    public c_2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public c_2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void l() {
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void a(int y, boolean isComplete, boolean automatic) {
    }

    @Override
    public void a() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void b() {
    }
}
