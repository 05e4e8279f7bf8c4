/*
 * Displays a message's text in one TextView from the ab__msg_middle layout: bindViews finds the
 * view once, and every updateView call resets its text and a 14 sp size.
 */
package com.miraro.chatbot.view.leftmessage;

import android.app.Activity;
import android.widget.TextView;

import com.miraro.chatbot.model.ChatMessage2;
import com.miraro.chatbot.network.ResourceUtil;

/**
 * 中间文本消息条目显示
 *
 */
public class MiddleMessageView extends BaseChatView{

    private TextView contentText;

    public MiddleMessageView(Activity activity, ChatMessage2 model) {
        super(activity, model, "ab__msg_middle");
    }
    @Override
    protected void bindViews() {
        contentText = layout.findViewById(ResourceUtil.getResourceId(activity, "id", "ab__msg_middle_text"));

    }
    @Override
    protected void updateView() {
        contentText.setText(model.getMsg());
        contentText.setTextSize(14);
    }
}
