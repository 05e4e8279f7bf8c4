package com.miraro.chatbot.view;

import android.app.Activity;
import android.content.Context;

import com.miraro.chatbot.ChatMainActivity;
import com.miraro.chatbot.FAQActivity;
import com.miraro.chatbot.WebViewActivity;
import com.miraro.chatbot.chat2.ChatFragment;

import java.lang.ref.WeakReference;

/**
 * Which support screens are open now: the activity the SDK was started from or shows, the chat
 * fragment, and the FAQ and web screens. Held weakly so a closed screen is not kept alive.
 */
public final class ChatViewManager {
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private static WeakReference<ChatFragment> chatFragment = new WeakReference<>(null);
    /**
     * Held strongly: the application context lives as long as the process, so it stays usable
     * after the activity is gone.
     */
    private static Context appContext;

    private ChatViewManager() {
    }

    public static void setCurrentActivity(Activity activity) {
        // Replaces the previous activity. Null clears it but keeps the application context.
        currentActivity = new WeakReference<>(activity);
        if (activity != null) {
            appContext = activity.getApplicationContext();
        }
    }

    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /**
     * Same as getCurrentActivity.
     */
    public static Activity getActivity() {
        return currentActivity.get();
    }

    /** The application context (the SDK's databases and preferences use it). */
    public static Context getInstance() {
        // Null until an activity has been set.
        return appContext;
    }

    public static Context getContext() {
        return appContext;
    }

    public static void setChatFragment(ChatFragment fragment) {
        chatFragment = new WeakReference<>(fragment);
    }

    public static ChatFragment getChatFragment() {
        return chatFragment.get();
    }

    public static ChatFragment getConversationView() {
        return chatFragment.get();
    }

    /**
     * The chat shown by an activity of its own. The support screen shows its chat in the chat
     * fragment, so no activity stands for the chat here and the fragment gets each message once.
     */
    public static ChatMainActivity getChatActivity() {
        return null;
    }

    public static ChatMainActivity getChatMainActivity() {
        return getChatActivity();
    }

    public static ChatMainActivity getChatView() {
        return getChatActivity();
    }

    /** The chat fragment when one is shown. */
    public static ChatFragment getCurrentChatView() {
        return chatFragment.get();
    }

    public static Activity getCurrentView() {
        return currentActivity.get();
    }

    public static FAQActivity getFaqActivity() {
        Activity activity = currentActivity.get();
        // Null when the current activity is another screen or has been collected.
        return activity instanceof FAQActivity ? (FAQActivity) activity : null;
    }

    public static WebViewActivity getWebViewActivity() {
        Activity activity = currentActivity.get();
        return activity instanceof WebViewActivity ? (WebViewActivity) activity : null;
    }
}
