/*
 * Shows one quote string in the layout_popup_quote layout, animated with ScaleAlphaFromCenter; a
 * tap on the flContent view calls c().
 */
package com.vellara.mvp.ui.widget.xPopup;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.b.b_2;
import com.lxj.xpopup.b.c_2;
import com.lxj.xpopup.d.a;
import com.lxj.xpopup.enums.PopupAnimation;
import com.vellara.mobile.R;

public class QuotePopup extends a {
    /**
     * Set only by the constructor and written into tvContent in p().
     */
    private String quoteText;

    public QuotePopup(Context context, String quoteText) {
        super(context);
        this.quoteText = quoteText;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_quote;
    }

    @Override
    protected b_2 getPopupAnimator() {
        // The animator wraps getPopupContentView(), so the content view must exist by the time
        // this is asked for.
        return new c_2(getPopupContentView(), PopupAnimation.ScaleAlphaFromCenter);
    }

    @Override
    protected void p() {
        super.p();

        // The click listener is on flContent, so a tap anywhere on that view triggers c(), not
        // only a tap on the text.
        findViewById(R.id.flContent).setOnClickListener(view -> c());

        TextView tvContent = findViewById(R.id.tvContent);
        tvContent.setText(quoteText);
    }
}
