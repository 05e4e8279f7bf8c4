/*
 * Base for chat message views: the constructor inflates a layout resource, looked up by name, into
 * a new LinearLayout and then calls the subclass's bindViews. getLayout calls updateView each time
 * before returning that same layout.
 */
package com.miraro.chatbot.view.leftmessage;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.miraro.chatbot.model.ChatMessage2;
import com.miraro.chatbot.network.ResourceUtil;

/**
 * Base layout class.
 *
 */
public abstract class BaseChatView {
    protected LinearLayout layout;
    protected Activity activity;
    protected ChatMessage2 model;

    public BaseChatView(Activity activity, ChatMessage2 model, String layoutKey) {
        this.activity = activity;
        this.model = model;
        int layoutId = ResourceUtil.getResourceId(activity, "layout", layoutKey);
             
        layout = new LinearLayout(activity);
        LayoutInflater mInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater the layout stays empty and bindViews never runs, so subclass view
        // fields stay null.
        if (mInflater != null) {
        	mInflater.inflate(layoutId, layout, true);
        	bindViews();
        }
    }

    public LinearLayout getLayout() {
        updateView();
        return layout;
    }

    protected abstract void bindViews();

    protected abstract void updateView();
}
