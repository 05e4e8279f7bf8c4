package com.miraro.chatbot;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.faqtask.FaqFetchTask;
import com.miraro.chatbot.lang.FaqRepository;
import com.miraro.chatbot.message.FaqDetail;
import com.miraro.chatbot.message.FaqItem;
import com.miraro.chatbot.message.InvalidFaqItem;
import com.miraro.chatbot.network.ResourceUtil;
import com.miraro.chatbot.view.ChatViewManager;
import com.miraro.chatbot.view.leftmessage.ChatLayout;

import java.util.List;

/**
 * The FAQ screen: the FAQ sections of the local FAQ cache; a section opens its sub-sections or its
 * FAQs, an FAQ shows its answer. When the cache is empty the FAQs are fetched from the server and
 * listed when they arrive.
 */
public class FAQActivity extends Activity {
    /** 2 once the player has rated the conversation (set by the chat). */
    public static int evaluateState;

    private LinearLayout list;
    private TextView emptyView;
    private TextView answerView;
    private View unreadDot;
    private List<FaqDetail> shownFaqs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChatViewManager.setCurrentActivity(this);
        setContentView(ResourceUtil.getResourceId(this, "layout", "ab_faq_main"));
        list = (LinearLayout) findViewById(ResourceUtil.getResourceId(this, "id", "ll_faq_list"));
        emptyView = (TextView) findViewById(ResourceUtil.getResourceId(this, "id", "tv_faq_empty"));
        answerView = (TextView) findViewById(ResourceUtil.getResourceId(this, "id", "tv_faq_answer"));
        unreadDot = findViewById(ResourceUtil.getResourceId(this, "id", "iv_faq_reddot_alert"));
        if (!showSections()) {
            new Thread(new FaqFetchTask()).start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChatViewManager.setCurrentActivity(this);
        refreshUnread();
    }

    /** The FAQs arrived: the sections are listed. */
    public void onFaqLoaded() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showSections();
            }
        });
    }

    /** Lists the top sections of the FAQ cache; false when there are none yet. */
    private boolean showSections() {
        List<InvalidFaqItem> sections = new FaqRepository().getList();
        if (sections == null || sections.isEmpty()) {
            return false;
        }
        showItems(sections);
        return true;
    }

    public void onFaqEmpty() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                list.removeAllViews();
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    /** The FAQs of a section. */
    public void showSectionList(String sectionId) {
        shownFaqs = new FaqRepository().getListByKey(sectionId);
        showItems(shownFaqs);
    }

    /** The sub-sections of a parent section. */
    public void showFaqSection(String sectionId) {
        showItems(new FaqRepository().search(sectionId));
    }

    /** Shows the answer of a listed FAQ. */
    public void showFaq(String question) {
        if (shownFaqs == null) {
            return;
        }
        for (FaqDetail detail : shownFaqs) {
            if (question != null && question.equals(detail.getQuestion())) {
                // The list's rows hold no body: it comes from the full row, which is not readable
                // while a new download is imported.
                FaqDetail full = new FaqRepository().getItem(question);
                answerView.setText(full != null ? full.getUrl() : null);
                answerView.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    /** The red dot shows while agent messages are unread. */
    public void refreshUnread() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                unreadDot.setVisibility(ElvaSdk.getInstance().getUnread() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void showItems(List<? extends FaqItem> items) {
        list.removeAllViews();
        answerView.setVisibility(View.GONE);
        emptyView.setVisibility(items == null || items.isEmpty() ? View.VISIBLE : View.GONE);
        if (items != null) {
            for (FaqItem item : items) {
                list.addView(new ChatLayout(this, item).createView());
            }
        }
    }
}
