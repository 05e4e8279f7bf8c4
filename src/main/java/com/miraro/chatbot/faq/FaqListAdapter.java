/*
 * Lists FAQ questions in a ListView and highlights the current search text in each row.
 * updateItems replaces the list and refreshes the view, and getView fills recycled rows through a
 * ViewHolder. The highlight text is static, so one value applies to every adapter instance.
 */
package com.miraro.chatbot.faq;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miraro.chatbot.message.FaqDetail;
import com.miraro.chatbot.network.MessageUtils;
import com.miraro.chatbot.network.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class FaqListAdapter extends BaseAdapter {
    private List<FaqDetail> items = new ArrayList();
    private Context context;
    public static String highlightText = "";

    /**
     * Null or empty input is ignored, so the previous items stay on screen rather than the list
     * being cleared.
     */
    public void updateItems(List<FaqDetail> items) {
        if (items != null && items.size() > 0) {
            this.items.clear();
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }
    }

    public FaqListAdapter(Context context) {
        this.context = context;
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
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are inflated and their TextView looked up only once; recycled views reuse the
        // holder stored in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(ResourceUtil.getLayoutId(context, "ab_alertlistviewitem_view"), null);

            holder.text = (TextView) convertView.findViewById(ResourceUtil.getResourceId(context, "id", "tv_alert_faq_item"));

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // MessageUtils.matcherString builds the highlighted text from the question and the shared
        // highlightText.
        SpannableString highlightString = MessageUtils.matcherString(items.get(position).getQuestion(), highlightText);
        holder.text.setText(highlightString);

        return convertView;
    }

    public static class ViewHolder {
        TextView text;
    }

}
