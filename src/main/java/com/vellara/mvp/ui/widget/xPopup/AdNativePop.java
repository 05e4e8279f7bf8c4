/*
 * Bottom popup with a confirm label and a close row. The constructor stores the label text and the
 * listener. p() finds the views of bottom_dialog_ad_native, wires both clicks and then runs the
 * initViews()/onInit() hook, so a subclass can override onInit() to fill the layout once the click
 * handlers are in place.
 */
package com.vellara.mvp.ui.widget.xPopup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellara.mobile.R;

public class AdNativePop extends com.lxj.xpopup.c.c_2 {

    public String text;
    public OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirmClick();

    }

    public AdNativePop(Context context, String text, String buttonText, OnConfirmListener listener) {
        super(context);
        this.listener = listener;
        this.text = text;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_dialog_ad_native;
    }

    @Override
    protected void p() {
        super.p();

        LinearLayout llAdContianer = (LinearLayout) findViewById(R.id.llAdContianer);
        TextView tvConfirm = (TextView) findViewById(R.id.tvConfirm);
        LinearLayout llClose = (LinearLayout) findViewById(R.id.llClose);

        // The confirm view shows the text argument as its label, and listener must be non-null
        // because the confirm click calls it unconditionally.
        tvConfirm.setText(text);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only notifies the listener; unlike the close row, it does not call c()
                // itself.
                listener.onConfirmClick();
            }
        });

        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c();
            }
        });

        initViews();
    }

    public void initViews() {
        onInit();
    }

    /**
     * Empty by default; this is the override point reached at the end of p(), after the views are
     * found and the clicks are set.
     */
    public void onInit() {
    }


}
