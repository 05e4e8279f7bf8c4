// Stand-in for XPopup's CenterPopupView (obfuscated name): the content is shown in the middle of the window.
package com.lxj.xpopup.c;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

public class c_2 extends b_2 {
    public c_2(Context context) {
        super(context);
    }

    @Override
    protected View addContent() {
        View v = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        LayoutParams lp = (LayoutParams) v.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        addView(v, lp);
        return v;
    }
}
