package com.miraro.chatbot;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.miraro.chatbot.chat2.ChatFragment;
import com.miraro.chatbot.chat2.ClassifyFragment;
import com.miraro.chatbot.network.ResourceUtil;
import com.miraro.chatbot.view.ChatViewManager;

/**
 * The operation screen: a title bar (title, conversation tip, unread dot, FAQ list button, loading
 * bar) over the FAQ category tabs whose last tab is the chat. Its extras are the chat's arguments.
 */
public class OPActivity extends AppCompatActivity {

    /** Told of every touch on the screen (the chat hides the keyboard on a touch outside its input). */
    public interface TouchListener {
        void onTouchEvent(MotionEvent event);
    }

    /**
     * One listener at a time: setting another replaces it, and null removes it.
     */
    private TouchListener touchListener;

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ChatViewManager.getCurrentActivity() == null) {
            // Opened without the entry's init (no activity was known to it): initialize from here.
            com.miraro.chatbot.l.a.init(this);
        }
        // Also set in onResume, because FAQActivity and WebViewActivity make themselves current
        // while they are open.
        ChatViewManager.setCurrentActivity(this);
        setContentView(ResourceUtil.getResourceId(this, "layout", "ab_op_main"));
        findViewById(ResourceUtil.getResourceId(this, "id", "ib_op_back")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The FAQ button (shown on the FAQ category tabs) opens the FAQ screen.
        findViewById(ResourceUtil.getResourceId(this, "id", "ib_op_faqlist")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new android.content.Intent(OPActivity.this, FAQActivity.class));
            }
        });
        // The conversation tip opens the chat's agent conversation.
        findViewById(ResourceUtil.getResourceId(this, "id", "tv_op_conversation")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatViewManager.getChatFragment().onConversationShowClick(v);
            }
        });
        // Only on a first start. After recreation the fragment manager restores ClassifyFragment
        // itself, and adding again would stack a second one.
        if (savedInstanceState == null) {
            Fragment classify = new ClassifyFragment();
            // The extras may be null; an empty Bundle keeps the arguments non-null.
            classify.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            getSupportFragmentManager().beginTransaction()
                    .add(ResourceUtil.getResourceId(this, "id", "fl_op_content"), classify)
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChatViewManager.setCurrentActivity(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener sees every event first but cannot consume it; dispatch always continues.
        if (touchListener != null) {
            touchListener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /** The chat may take back for itself (leaving the agent chat, closing an open picture). */
    @Override
    public void onBackPressed() {
        ChatFragment chatFragment = ChatViewManager.getChatFragment();
        // Only a chat fragment on this screen may take back; otherwise the default handling runs.
        if (chatFragment != null && chatFragment.getActivity() == this && chatFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
