package com.vellara.mvp.ui.widget.community;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellara.mvp.model.entity.im.response.Channel;
import com.vellara.mvp.ui.activity.im.ChannelChatActivity;

/** The home tab's entry to an official chat channel: the channel's name and description. */
public class ChatEntryView extends LinearLayout {
    private final TextView tvName;
    private final TextView tvDesc;

    /**
     * Only the inflation constructor exists, so the view is always declared in XML.
     */
    public ChatEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The name sits above the description, in the order the views are added.
        setOrientation(VERTICAL);
        tvName = new TextView(context);
        tvDesc = new TextView(context);
        addView(tvName);
        addView(tvDesc);
    }

    /** Shows the channel; a tap opens its chat. */
    public void a(Channel channel) {
        tvName.setText(channel.getName());
        tvDesc.setText(channel.getDesc());
        // Calling this again replaces the tap target with the new channel.
        setOnClickListener(v -> ChannelChatActivity.startChannelChat(getContext(), channel.getKey(), channel.getName()));
    }
}
