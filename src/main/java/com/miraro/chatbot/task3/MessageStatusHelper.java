/*
 * Updates the status of one chat message, found by id, in both places it may be shown: the
 * ChatMainActivity and the ChatFragment that ChatViewManager currently holds. Each public method
 * looks up both views, skips any that is null and runs the same linear search on that view's list.
 * markSent cancels the message's timeout and sets status 3, and markFailed sets status 2.
 * scheduleTimeout starts the message's MessageTimeoutTask, so that if markSent does not cancel it
 * within two minutes, the task calls markFailed.
 */
package com.miraro.chatbot.task3;

import com.miraro.chatbot.ChatMainActivity;
import com.miraro.chatbot.chat2.ChatFragment;
import com.miraro.chatbot.model.ChatMessage2;
import com.miraro.chatbot.network.MessageUtils;
import com.miraro.chatbot.view.ChatViewManager;

import java.util.ArrayList;

public class MessageStatusHelper {

    /**
     * The search stops at the first message with a matching id, so a duplicate id later in the
     * list is left unchanged. Nothing happens for a null or empty list or a blank id.
     */
    private static void markSentInChat(ChatMainActivity activity, String messageId) {
        ArrayList<ChatMessage2> messages = activity.getDisplayMessages();
        if (messages != null && messages.size() > 0 && !MessageUtils.isBlank(messageId)) {
            int len = messages.size();
            for (int i = 0; i < len; i++) {
                ChatMessage2 msg = messages.get(i);
                if (msg != null && !MessageUtils.isBlank(msg.getMessageId()) && msg.getMessageId().equals(messageId)) {
                    // The timeout task and its timer are cancelled before the status changes, so a
                    // later timeout cannot overwrite status 3 with status 2.
                    if (msg.getTimeoutTask() != null) {
                        msg.getTimeoutTask().cancelTask();
                    }

                    msg.setTimeoutTask(null);
                    msg.setStatus(3);
                    break;
                }
            }
            // The list is written back even when no message matched, so the view gets its setter
            // call on every non-empty lookup.
            activity.setDisplayMessages(messages);
        }
    }

    /**
     * Same steps as markSentInChat, applied to the fragment's list.
     */
    private static void markSentInSession(ChatFragment session, String messageId) {
        ArrayList<ChatMessage2> messages = session.getDisplayMessages();
        if (messages != null && messages.size() > 0 && !MessageUtils.isBlank(messageId)) {
            int len = messages.size();
            for (int i = 0; i < len; i++) {
                ChatMessage2 msg = messages.get(i);
                if (msg != null && !MessageUtils.isBlank(msg.getMessageId()) && msg.getMessageId().equals(messageId)) {
                    if (msg.getTimeoutTask() != null) {
                        msg.getTimeoutTask().cancelTask();
                    }

                    msg.setTimeoutTask(null);
                    msg.setStatus(3);
                    break;
                }
            }
            session.setDisplayMessages(messages);
        }
    }

    /**
     * Each existing view gets its own lookup, so a message present in both is updated in both.
     */
    public static void markSent(String messageId) {
        ChatMainActivity activity = ChatViewManager.getChatActivity();
        ChatFragment session = ChatViewManager.getChatFragment();
        if (activity != null) {
            markSentInChat(activity, messageId);
        }

        if (session != null) {
            markSentInSession(session, messageId);
        }
    }

    /**
     * Unlike markSent, this neither cancels nor clears the timeout task; when the call comes from
     * MessageTimeoutTask.run, that task has already cancelled itself.
     */
    private static void markFailedInChat(ChatMainActivity activity, String messageId) {
        ArrayList<ChatMessage2> messages = activity.getDisplayMessages();
        if (messages != null && messages.size() > 0 && !MessageUtils.isBlank(messageId)) {
            int len = messages.size();
            for (int i = 0; i < len; i++) {
                ChatMessage2 msg = messages.get(i);
                if (msg != null && !MessageUtils.isBlank(msg.getMessageId()) && msg.getMessageId().equals(messageId)) {
                    msg.setStatus(2);
                    break;
                }
            }
            activity.setDisplayMessages(messages);
        }
    }

    private static void markFailedInSession(ChatFragment session, String messageId) {
        ArrayList<ChatMessage2> messages = session.getDisplayMessages();
        if (messages != null && messages.size() > 0 && !MessageUtils.isBlank(messageId)) {
            int len = messages.size();
            for (int i = 0; i < len; i++) {
                ChatMessage2 msg = messages.get(i);
                if (msg != null && !MessageUtils.isBlank(msg.getMessageId()) && msg.getMessageId().equals(messageId)) {
                    msg.setStatus(2);
                    break;
                }
            }
            session.setDisplayMessages(messages);
        }
    }

    /**
     * MessageTimeoutTask.run calls this from the timer's own thread, so in that case these list
     * changes happen off the main thread.
     */
    public static void markFailed(String messageId) {
        ChatMainActivity activity = ChatViewManager.getChatActivity();
        ChatFragment session = ChatViewManager.getChatFragment();
        if (activity != null) {
            markFailedInChat(activity, messageId);
        }

        if (session != null) {
            markFailedInSession(session, messageId);
        }
    }

    /**
     * Only a matching message that already has a timeout task is scheduled. The delay is 120 *
     * 1000 = 120000 ms, which is two minutes. The list is not written back because nothing in it
     * changes.
     */
    private static void scheduleTimeoutInChat(ChatMainActivity activity, String messageId) {
        ArrayList<ChatMessage2> messages = activity.getDisplayMessages();
        if (messages != null && messages.size() > 0 && !MessageUtils.isBlank(messageId)) {
            int len = messages.size();
            for (int i = 0; i < len; i++) {
                ChatMessage2 msg = messages.get(i);
                if (msg != null && !MessageUtils.isBlank(msg.getMessageId()) && msg.getMessageId().equals(messageId)
                        && msg.getTimeoutTask() != null) {
                    // A TimerTask can be scheduled only once and a cancelled Timer rejects new
                    // tasks, so Timer.schedule throws IllegalStateException if this runs again for
                    // the same message or after cancelTask. After cancelTask, getTimer also
                    // returns null.
                    msg.getTimeoutTask().getTimer().schedule(msg.getTimeoutTask(), 120 * 1000L);
                    break;
                }
            }
        }
    }

    private static void scheduleTimeoutInSession(ChatFragment session, String messageId) {
        ArrayList<ChatMessage2> messages = session.getDisplayMessages();
        if (messages != null && messages.size() > 0 && !MessageUtils.isBlank(messageId)) {
            int len = messages.size();
            for (int i = 0; i < len; i++) {
                ChatMessage2 msg = messages.get(i);
                if (msg != null && !MessageUtils.isBlank(msg.getMessageId()) && msg.getMessageId().equals(messageId)
                        && msg.getTimeoutTask() != null) {
                    msg.getTimeoutTask().getTimer().schedule(msg.getTimeoutTask(), 120 * 1000L);
                    break;
                }
            }
        }
    }

    /**
     * The caller must attach a MessageTimeoutTask to the message beforehand; without one, nothing
     * is scheduled.
     */
    public static void scheduleTimeout(String messageId) {
        ChatMainActivity activity = ChatViewManager.getChatActivity();
        ChatFragment session = ChatViewManager.getChatFragment();
        if (activity != null) {
            scheduleTimeoutInChat(activity, messageId);
        }

        if (session != null) {
            scheduleTimeoutInSession(session, messageId);
        }
    }
}
