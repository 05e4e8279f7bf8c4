/*
 * Daily sign-in popup that fills two text rows from a DailySign. The confirm row and the close row
 * both end in the same confirm() step. The XP row is a plain formatted string. The days row uses
 * the same kind of string, but the day count is recoloured in colorPrimary by finding its digits
 * in the formatted text. confirm() notifies an optional listener and then calls c().
 */
package com.vellara.mvp.ui.widget.xPopup;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.login.DailySign;

public class DailySignPop extends com.lxj.xpopup.c.c_2 {


    DailySign dailySign;
    Context context;
    OnSignConfirmListener listener;

    public DailySignPop(@NonNull Context context, DailySign dailySign, OnSignConfirmListener listener) {
        super(context);
        this.dailySign = dailySign;
        this.context = context;
        this.listener = listener;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.daily_sign_pop;
    }

    @Override
    protected void p() {
        super.p();
        TextView tvDailySignXP = findViewById(R.id.tvDailySignXP);
        TextView tvDailySignDays = findViewById(R.id.tvDailySignDays);
        LinearLayout llConfirm = findViewById(R.id.llComfirm);
        LinearLayout llClose = findViewById(R.id.llClose);


        tvDailySignXP.setText(
                context.getResources().getString(R.string.STRID_signin_popup_tips4, dailySign.dailySignXp));

        try {
            String string = context.getResources().getString(R.string.STRID_signin_popup_tips3, dailySign.dailySignDays);
            // The span covers the first occurrence of the count's digits; with 7 days it starts at
            // the first "7" in the formatted string and is one character long. If indexOf gives
            // -1, setSpan throws and the empty catch leaves the view as the layout set it.
            int start = string.indexOf(dailySign.dailySignDays + "");
            int len = (dailySign.dailySignDays + "").length();


            SpannableString span = new SpannableString(string);
            span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)), start, start + len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Clearing and then appending puts the coloured text in place of any earlier content.
            tvDailySignDays.setText("");
            tvDailySignDays.append(span);
        } catch (Exception e) {
        }


        llConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DailySignPop.this.confirm();
            }
        });

        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DailySignPop.this.confirm();
            }
        });
    }

    public void confirm() {
        // A null listener is allowed here, and c() runs either way.
        if (listener != null) {
            listener.onConfirmed();
        }
        c();
    }

    public interface OnSignConfirmListener {
        void onConfirmed();
    }


}
