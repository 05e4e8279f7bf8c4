/*
 * Loads the section's FAQ list once, in the constructor, into a list of its own. Later changes to
 * the cache therefore show only in a new adapter. getView binds each row's title and its tap, and
 * a row's position doubles as its item id.
 */
package com.miraro.chatbot.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miraro.chatbot.chat2.FaqListFragment;
import com.miraro.chatbot.lang.OperationRepository;
import com.miraro.chatbot.message.FaqDetail;
import com.miraro.chatbot.network.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The FAQs of one category (section) from the local FAQ cache, by title; a tap opens that FAQ by its
 * id (the cache's FAQ summaries carry the id as question and the title as publish id).
 */
public class FaqListAdapter extends BaseAdapter {
    private final Activity activity;
    private final FaqListFragment fragment;
    private final List<FaqDetail> items = new ArrayList<>();

    public FaqListAdapter(Activity activity, String sectionId, FaqListFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        // A null result from the repository leaves the adapter empty, with a count of 0, rather
        // than failing.
        List<FaqDetail> list = new OperationRepository().getListByKey(sectionId);
        if (list != null) {
            items.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so only a missing view is inflated. The title and the click listener
        // are set again on every call so that a reused row shows its new item and opens it.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    ResourceUtil.getResourceId(activity, "layout", "ab_op_list_item"), parent, false);
        }
        final FaqDetail detail = items.get(position);
        TextView question = (TextView) convertView.findViewById(ResourceUtil.getResourceId(activity, "id", "tv_op_list_item"));
        question.setText(detail.getPublishId());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The FAQ is opened through the fragment that owns the list, passing the id held
                // in the question field.
                fragment.sendQuestion(detail.getQuestion());
            }
        });
        return convertView;
    }
}
