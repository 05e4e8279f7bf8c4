// Stand-in for XPopup's full-screen popup view (obfuscated name): the content fills the window.
package com.lxj.xpopup.d;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class a extends com.lxj.xpopup.c.b_2 {
    public a(Context context) {
        super(context);
    }

    @Override
    protected View addContent() {
        View v = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return v;
    }
}
