/*
 * Shows a guide made of a GIF loaded from the app's assets and a description in which the OK label
 * is coloured colorPrimary. The three tappable views share onClick, which calls the listener's
 * onConfirm only for tvOK and then calls c() for all three.
 */
package com.vellara.mvp.ui.widget.xPopup;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lxj.xpopup.c.c_2;
import com.vellara.mobile.R;

public class RingtoneSettingPopup extends c_2 {
    private Context context;
    private RingtoneConfirmListener listener;

    public RingtoneSettingPopup(Context context, RingtoneConfirmListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_rington_setting_pop;
    }

    @Override
    protected void p() {
        super.p();

        // The rlSetting area, the OK text and the close icon all go through onClick, so any of
        // them calls c().
        findViewById(R.id.rlSetting).setOnClickListener(this::onClick);
        findViewById(R.id.tvOK).setOnClickListener(this::onClick);
        findViewById(R.id.imgClose).setOnClickListener(this::onClick);

        ImageView imgGif = findViewById(R.id.imgGif);
        TextView tvDesc = findViewById(R.id.tvDesc);
        com.jess.arms.http.imageloader.glide.c_2.a(context).load("file:///android_asset/request_rington_setting.gif").into(imgGif);

        int colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
        String STRID_ok = context.getString(R.string.STRID_ok);
        // The OK string is put into the description's format string, so the same text can then be
        // found in the result.
        String STRID_desc = context.getString(R.string.STRID_set_rington_desc, STRID_ok);

        // highlight the "OK" word inside the description
        SpannableString builder = new SpannableString(STRID_desc);
        // Only the first match is coloured. With the description "Tap OK to continue" and the word
        // "OK", start is 4 and end is 6. If a translation left the word out, start would be -1 and
        // setSpan would throw.
        int start = STRID_desc.indexOf(STRID_ok);
        int end = start + STRID_ok.length();
        builder.setSpan(new ForegroundColorSpan(colorPrimary),start,end,0);

        tvDesc.setText(builder);
    }

    public void onClick(View view) {
        // Only tvOK confirms; the other two views only call c().
        if(view.getId() == R.id.tvOK) {
            listener.onConfirm();
        }

        c();
    }

    public interface RingtoneConfirmListener {
        void onConfirm();
    }
}
