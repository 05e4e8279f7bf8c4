/*
 * Gives the support chat screen the chat calls that the rest of the SDK makes on it. Each call is
 * forwarded to the ChatFragment that ChatViewManager reports, but only while that fragment belongs
 * to this activity. Calls made before the fragment is up, or while the shared fragment sits in
 * another activity, are dropped. In those cases the getters fall back to an empty list, show type
 * 0 or false. Beyond the operation screen it extends, it adds only the title's loading bar, whose
 * visibility is always set on the UI thread.
 */
package com.miraro.chatbot;

import android.view.View;
import android.widget.ListView;

import com.miraro.chatbot.chat2.ChatFragment;
import com.miraro.chatbot.model.ChatMessage2;
import com.miraro.chatbot.network.ResourceUtil;
import com.miraro.chatbot.view.ChatViewManager;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Map;

/**
 * The support chat screen opened from the app (see l.a.a): the operation screen's FAQ category tabs
 * with the chat as the last tab. Its chat calls go to the chat fragment it shows.
 */
public class ChatMainActivity extends OPActivity {
    /**
     * Set to the chat fragment's message list each time chat() finds a fragment of this screen, so
     * it stays null until the first forwarded call succeeds.
     */
    public ListView listView;
    public boolean isWaiting;

    /** The chat fragment of this screen, or null while it is not up. */
    private ChatFragment chat() {
        ChatFragment chatFragment = ChatViewManager.getChatFragment();
        // ChatViewManager keeps one shared fragment, so a fragment attached to a different
        // activity counts as absent; otherwise calls meant for this screen would change another
        // screen's chat.
        if (chatFragment == null || chatFragment.getActivity() != this) {
            return null;
        }
        listView = chatFragment.messageList;
        return chatFragment;
    }

    /**
     * Each forwarder below calls chat() twice, once for the check and again for the call. Here the
     * fallback is a fresh empty list, so anything a caller adds to it is not kept anywhere.
     */
    public ArrayList<ChatMessage2> getDisplayMessages() {
        return chat() != null ? chat().getDisplayMessages() : new ArrayList<ChatMessage2>();
    }

    public void setDisplayMessages(ArrayList<ChatMessage2> list) {
        if (chat() != null) {
            chat().setDisplayMessages(list);
        }
    }

    public void clearDisplayMessages() {
        if (chat() != null) {
            chat().clearDisplayMessages();
        }
    }

    public void refreshMessageView() {
        if (chat() != null) {
            chat().refreshMessageView();
        }
    }

    public void setEvaluated(boolean evaluated) {
        if (chat() != null) {
            chat().setEvaluated(evaluated);
        }
    }

    public void addHintMessage(Map<String, String> params) {
        if (chat() != null) {
            chat().addHintMessage(params);
        }
    }

    public void addWelcomeMessage() {
        if (chat() != null) {
            chat().addWelcomeMessage();
        }
    }

    /**
     * With no chat up the show type reads as 0, the same value the entry in l.a puts in the
     * showType extra when it opens this screen.
     */
    public int getShowType() {
        return chat() != null ? chat().getShowType() : 0;
    }

    /**
     * False while no chat is up, so callers treat the screen as being in the bot chat.
     */
    public boolean isTransferMode() {
        return chat() != null && chat().isTransferMode();
    }

    public void removeMessage(String timeStamp) {
        if (chat() != null) {
            chat().removeMessage(timeStamp);
        }
    }

    public void sendBotMessage(int type, Map<String, String> params) {
        if (chat() != null) {
            chat().sendBotMessage(type, params);
        }
    }

    public void sendMessageWithMode(String type, String msg, String timeStamp, int sendMode) {
        if (chat() != null) {
            chat().sendMessageWithMode(type, msg, timeStamp, sendMode);
        }
    }

    public void sendNicknameMessage(Map<String, String> params) {
        if (chat() != null) {
            chat().sendNicknameMessage(params);
        }
    }

    public void switchState(int state) {
        if (chat() != null) {
            chat().switchState(state);
        }
    }

    public void receiveBotReply(Map<String, String> params, ArrayList<ChatMessage2> tags) {
        if (chat() != null) {
            chat().receiveBotReply(params, tags);
        }
    }

    public void sendRawText(String text) {
        if (chat() != null) {
            chat().sendRawText(text);
        }
    }

    public void setFaqOptions(String questions, String answers) {
        if (chat() != null) {
            chat().setFaqOptions(questions, answers);
        }
    }

    public void onEvaluateResult(String reply, String rateStore) {
        if (chat() != null) {
            chat().onEvaluateResult(reply, rateStore);
        }
    }

    public void updateLikeState(String ticketId, String timeMillis, int isLike, String feedback) {
        if (chat() != null) {
            chat().updateLikeState(ticketId, timeMillis, isLike, feedback);
        }
    }

    public void onFeedbackSubmitted(String createTime) {
        if (chat() != null) {
            chat().onFeedbackSubmitted(createTime);
        }
    }

    public void showLoading() {
        if (chat() != null) {
            chat().showLoading();
        }
    }

    public void enterHumanModeAsync() {
        if (chat() != null) {
            chat().enterHumanModeAsync();
        }
    }

    public void refreshOnResume() {
        if (chat() != null) {
            chat().refreshOnResume();
        }
    }

    public void sendFlowMessage(Map<String, String> params) {
        if (chat() != null) {
            chat().sendFlowMessage(params);
        }
    }

    public void appendMessage(String userName, String userKey, Map<String, String> params, int isOperator) {
        if (chat() != null) {
            chat().appendMessage(userName, userKey, params, isOperator);
        }
    }

    public void appendMessageWithCallback(String userName, String userKey, Map<String, String> params, int isBot, int isRead,
                                          com.miraro.chatbot.task3.MessageTimeoutTask timeoutTask) {
        if (chat() != null) {
            chat().appendMessageWithCallback(userName, userKey, params, isBot, isRead, timeoutTask);
        }
    }

    public void sendFaqSelection(int rating, JSONArray options, String comment) {
        if (chat() != null) {
            chat().sendFaqSelection(rating, options, comment);
        }
    }

    public void onMediaUploaded(String url, String type, String messageId) {
        if (chat() != null) {
            chat().onMessagesDelivered(url, type);
        }
    }

    /** The loading bar of the title while the chat connects. */
    public void showViews() {
        setLoadingVisible(View.VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden bar takes no room in the title.
     */
    public void hideViews() {
        setLoadingVisible(View.GONE);
    }

    /**
     * Posted with runOnUiThread so showViews and hideViews can be called from threads other than
     * the UI thread. The bar is found by its resource name and left alone when the current layout
     * has no such view.
     */
    private void setLoadingVisible(final int visibility) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View loading = findViewById(ResourceUtil.getResourceId(ChatMainActivity.this, "id", "pb_loading_op"));
                if (loading != null) {
                    loading.setVisibility(visibility);
                }
            }
        });
    }
}
