package com.vellara.mvp.ui.widget.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.vellara.mvp.model.entity.im.response.Channel;

/**
 * The home tab's entry to a chat channel: the channel's icon, name and description.
 */
public class ChatEntryView extends LinearLayout {
    private final ImageView imgIcon;
    private final TextView tvName;
    private final TextView tvDesc;

    public ChatEntryView(Context context) {
        this(context, null);
    }

    public ChatEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        imgIcon = new ImageView(context);
        addView(imgIcon, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        tvName = new TextView(context);
        tvDesc = new TextView(context);
        texts.addView(tvName);
        texts.addView(tvDesc);
        addView(texts);
    }

    /** Shows the channel. */
    public void a(Channel channel) {
        tvName.setText(channel.getName());
        tvDesc.setText(channel.getDesc());
        Glide.with(getContext()).load(channel.getIcon()).into(imgIcon);
    }
}
