/*
 * Turns the chat's message list into list rows. getCount and getItem read the list passed in, kept
 * by reference, so callers that change it change what the adapter reports. getView picks each row
 * by the message's type. The evaluation form and the right and middle rows come from their own
 * view classes, and the plain left bubble is inflated from a layout that is looked up by name at
 * run time.
 */
package com.miraro.chatbot.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miraro.chatbot.model.ChatMessage2;
import com.miraro.chatbot.network.ResourceUtil;
import com.miraro.chatbot.view.leftmessage.EvaluationPanel;
import com.miraro.chatbot.view.leftmessage.MiddleMessageView;
import com.miraro.chatbot.view.leftmessage.RightMessageView;

import java.util.List;

/**
 * The chat's lines: the player's own (type 0) on the right, notices (type 2) in the middle, the
 * evaluation form (type 10), and the bot's or agent's answers (other types) on the left.
 */
public class MessageAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<ChatMessage2> messages;

    public MessageAdapter(Activity activity, List<ChatMessage2> messages) {
        this.activity = activity;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing on
        // size().
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids shift when messages are inserted above a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row view is built on every call and convertView is never reused, so no state
        // from a recycled row carries over.
        ChatMessage2 message = messages.get(position);
        switch (message.getType()) {
            case 0:
                return new RightMessageView(activity, message).getLayout();
            case 2:
                return new MiddleMessageView(activity, message).getLayout();
            case 10:
                // This static flag is shared by every EvaluationPanel and is set as soon as the
                // form's row is built.
                EvaluationPanel.evaluationShown = true;
                return new EvaluationPanel(activity, message).getLayout();
            default:
                // parent is passed only for layout params; attachToRoot false leaves adding the
                // row to the list view.
                View left = LayoutInflater.from(activity).inflate(
                        ResourceUtil.getResourceId(activity, "layout", "ab__msg_left"), parent, false);
                TextView text = (TextView) left.findViewById(ResourceUtil.getResourceId(activity, "id", "ab__msg_left_text"));
                text.setText(message.getMsg());
                return left;
        }
    }
}
