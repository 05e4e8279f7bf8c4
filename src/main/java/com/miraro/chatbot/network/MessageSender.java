/*
 * Resends a chat message, text or media, to whichever chat views ChatViewManager currently holds:
 * the main activity, the fragment, or both. sendMessage first drops the old entry matching the
 * given timestamp from a view, then routes by imageFlag to the text or media path. Each path
 * checks MqttChatHelper.isNetworkAvailable. When online, a text message is appended with a
 * MessageTimeoutTask and a ChatMessageRequest is started on BackgroundTasks, while media is sent
 * or uploaded through MediaUtils. When offline, the message is appended with msgStatus "2"
 * instead. The class also reports init state and collects messages whose status is 1 or 2.
 */
package com.miraro.chatbot.network;

import android.app.Activity;
import android.util.Log;

import com.miraro.chatbot.ChatMainActivity;
import com.miraro.chatbot.chat2.ChatFragment;
import com.miraro.chatbot.command.ChatMessageRequest;
import com.miraro.chatbot.core.BackgroundTasks;
import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.lifecycle.MainLifecycleCallback;
import com.miraro.chatbot.model.ChatMessage2;
import com.miraro.chatbot.model.SessionInfo;
import com.miraro.chatbot.task3.MessageTimeoutTask;
import com.miraro.chatbot.view.ChatViewManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * All members are static and the class holds no fields, so every call reads the current views from
 * ChatViewManager.
 */
public class MessageSender {

    // Keeps only the messages whose status is 1 or 2
    private static ArrayList<ChatMessage2> filterSendableMessages(ArrayList<ChatMessage2> chatMessages) {
        // Always returns a new list, never null; a null or empty input gives an empty list.
        ArrayList<ChatMessage2> filteredMessages = new ArrayList<>();

        if (chatMessages != null && chatMessages.size() > 0) {
            int messageCount = chatMessages.size();
            for (int i = 0; i < messageCount; i++) {
                ChatMessage2 chatMessage = chatMessages.get(i);
                // Null entries are skipped rather than failing on getMsgStatus.
                if (chatMessage != null && ((chatMessage.getMsgStatus() == 1)
                        || (chatMessage.getMsgStatus() == 2))) {
                    filteredMessages.add(chatMessage);
                }
            }
        }

        return filteredMessages;
    }

    // Removes the old entry identified by timeStamp from the views, then sends the message again
    public static void sendMessage(final Activity activity, final String imageFlag, final String imageUrl,
                                    final String timeStamp, final String imageFilePath) {
        // Either view may be null; each non-null view gets its own remove-and-resend pass below.
        final ChatMainActivity chatMainActivity = ChatViewManager.getChatMainActivity();
        final ChatFragment chatFragment = ChatViewManager.getChatFragment();

        // When both views exist, this block and the one below both run. The send method is then
        // called twice, and each call is given both views.
        if (chatMainActivity != null) {
            // Only the exact string "0" counts as text; any other flag, null included, takes the
            // media path.
            boolean isTextMessage = "0".equals(imageFlag);
            removeMessageFromChatMain(chatMainActivity, timeStamp);

            if (isTextMessage) {
                sendTextMessage(imageFlag, imageUrl, activity, chatMainActivity, chatFragment);
            } else {
                sendMediaMessage(imageFlag, imageUrl, imageFilePath, activity, chatMainActivity, chatFragment);
            }
        }

        if (chatFragment != null) {
            boolean isTextMessage = "0".equals(imageFlag);
            removeMessageFromChatFragment(chatFragment, timeStamp);

            if (isTextMessage) {
                sendTextMessage(imageFlag, imageUrl, activity, chatMainActivity, chatFragment);
            } else {
                sendMediaMessage(imageFlag, imageUrl, imageFilePath, activity, chatMainActivity, chatFragment);
            }
        }
    }

    private static void removeMessageFromChatMain(ChatMainActivity chatMainActivity, String timeStamp) {
        ArrayList<ChatMessage2> messageList = chatMainActivity.getDisplayMessages();
        if (messageList != null && messageList.size() > 0) {
            int messageCount = messageList.size();
            // messageCount is fixed before the loop, so the break after remove is needed. Without
            // it, the loop would keep indexing past the shortened list; only the first matching
            // timestamp is removed.
            for (int i = 0; i < messageCount; i++) {
                ChatMessage2 chatMessage = messageList.get(i);
                if (chatMessage != null && !MessageUtils.isBlank(chatMessage.getTimeStamp())
                        && chatMessage.getTimeStamp().equals(timeStamp)) {
                    messageList.remove(i);
                    break;
                }
            }
        }
        // The list is written back and the view refreshed even when nothing matched or the list
        // was null.
        chatMainActivity.setDisplayMessages(messageList);
        chatMainActivity.refreshMessageView();
    }

    private static void sendTextMessageToChatMain(ChatMainActivity chatMainActivity, Map<String, String> messageParams,
                                                    Activity activity) {
        SessionInfo sessionInfo = ElvaSdk.getInstance().getUserInfo();
        // Online, the MessageTimeoutTask is built on a new Timer and keyed by the message's
        // timeStamp, then handed to the view together with the message.
        if (MqttChatHelper.isNetworkAvailable(activity)) {
            Timer timeoutTimer = new Timer();
            MessageTimeoutTask timeoutTask = new MessageTimeoutTask(timeoutTimer, messageParams.get("timeStamp"));
            chatMainActivity.appendMessageWithCallback(sessionInfo.getUserName(), sessionInfo.getUserId(), messageParams, 0, 1, timeoutTask);
        } else {
            // This writes msgStatus into the caller's map. In notifyViewsToSend that same map is
            // passed next to the fragment, so the fragment sees the status too.
            messageParams.put("msgStatus", String.valueOf(2));
            ChatUtils.hideKeyboard(activity);
            if (chatMainActivity != null) {
                chatMainActivity.appendMessage(sessionInfo.getUserName(), sessionInfo.getUserId(), messageParams, 0);
            }
        }
    }

    private static void removeMessageFromChatFragment(ChatFragment chatFragment, String timeStamp) {
        ArrayList<ChatMessage2> messageList = chatFragment.getDisplayMessages();
        if (messageList != null && messageList.size() > 0) {
            int messageCount = messageList.size();
            // As in removeMessageFromChatMain, the break keeps the fixed messageCount from
            // indexing past the shortened list.
            for (int i = 0; i < messageCount; i++) {
                ChatMessage2 chatMessage = messageList.get(i);
                if (chatMessage != null && !MessageUtils.isBlank(chatMessage.getTimeStamp())
                        && chatMessage.getTimeStamp().equals(timeStamp)) {
                    messageList.remove(i);
                    break;
                }
            }
        }
        // Writes back and refreshes unconditionally, matching the activity version.
        chatFragment.setDisplayMessages(messageList);
        chatFragment.refreshMessageView();
    }

    private static void sendTextMessageToChatFragment(ChatFragment chatFragment, Map<String, String> messageParams,
                                                        Activity activity) {
        SessionInfo sessionInfo = ElvaSdk.getInstance().getUserInfo();
        // Same online and offline split as sendTextMessageToChatMain, applied to the fragment.
        if (MqttChatHelper.isNetworkAvailable(activity)) {
            Timer timeoutTimer = new Timer();
            MessageTimeoutTask timeoutTask = new MessageTimeoutTask(timeoutTimer, messageParams.get("timeStamp"));
            chatFragment.appendMessageWithCallback(sessionInfo.getUserName(), sessionInfo.getUserId(), messageParams, 0, 1, timeoutTask);
        } else {
            messageParams.put("msgStatus", String.valueOf(2));
            ChatUtils.hideKeyboard(activity);
            if (chatFragment != null) {
                chatFragment.appendMessage(sessionInfo.getUserName(), sessionInfo.getUserId(), messageParams, 0);
            }
        }
    }

    /**
     * Builds a fresh map marked with status 2 and shows it in every non-null view. msg carries
     * whatever path the caller passes; from sendMediaMessage that is the local file path when one
     * was given, else the URL.
     */
    private static void sendFailedMessage(String imageFlag, String imageUrl, Activity activity, long currentTime,
                                            ChatMainActivity chatMainActivity, ChatFragment chatFragment) {
        SessionInfo sessionInfo = ElvaSdk.getInstance().getUserInfo();
        Map<String, String> sendParams = new HashMap<>();
        sendParams.put("msg", imageUrl);
        sendParams.put("imgFlag", imageFlag);
        sendParams.put("timeStamp", String.valueOf(currentTime));
        sendParams.put("msgStatus", String.valueOf(2));
        ChatUtils.hideKeyboard(activity);
        if (chatMainActivity != null) {
            chatMainActivity.appendMessage(sessionInfo.getUserName(), sessionInfo.getUserId(), sendParams, 0);
        }
        if (chatFragment != null) {
            chatFragment.appendMessage(sessionInfo.getUserName(), sessionInfo.getUserId(), sendParams, 0);
        }
    }

    /**
     * The resent message gets a new timestamp from the current time, not the one of the entry that
     * was removed.
     */
    private static void sendTextMessage(String imageFlag, String messageText, Activity activity,
                                        ChatMainActivity chatMainActivity, ChatFragment chatFragment) {
        Map<String, String> sendParams = new HashMap<>();
        long currentTime = System.currentTimeMillis();
        // imgFlag is stored only for non-text flags, so a text message's map has no imgFlag key.
        if (!"0".equals(imageFlag)) {
            sendParams.put("imgFlag", imageFlag);
        }
        sendParams.put("timeStamp", String.valueOf(currentTime));
        sendParams.put("msg", messageText);
        ChatUtils.hideKeyboard(activity);

        if (MqttChatHelper.isNetworkAvailable(activity)) {
            // The views are notified only for text. Either way, the request carries the same
            // currentTime as the map's timeStamp.
            if ("0".equals(imageFlag)) {
                notifyViewsToSend(sendParams, activity);
            }
            ChatMessageRequest chatMessageRequest = new ChatMessageRequest(messageText, imageFlag, currentTime);
            BackgroundTasks.getInstance().startTask(chatMessageRequest);
        } else {
            // Offline, no request is started; the message is shown in each non-null view as status
            // 2.
            sendParams.put("msgStatus", String.valueOf(2));
            SessionInfo sessionInfo = ElvaSdk.getInstance().getUserInfo();
            if (chatMainActivity != null) {
                chatMainActivity.appendMessage(sessionInfo.getUserName(), sessionInfo.getUserId(), sendParams, 0);
            }
            if (chatFragment != null) {
                chatFragment.appendMessage(sessionInfo.getUserName(), sessionInfo.getUserId(), sendParams, 0);
            }
        }
    }

    private static void sendMediaMessage(String imageFlag, String imageUrl, String imageFilePath, Activity activity,
                                            ChatMainActivity chatMainActivity, ChatFragment chatFragment) {
        long currentTime = System.currentTimeMillis();
        String mediaPath = MessageUtils.isBlank(imageFilePath) ? imageUrl : imageFilePath;

        if (MqttChatHelper.isNetworkAvailable(activity)) {
            // When imageUrl is an http URL, the file built from mediaPath is sent through
            // MediaUtils.sendMediaMessage. A ChatMessageRequest carrying the URL is also started
            // with the same timestamp.
            if (!MessageUtils.isBlank(imageUrl) && ImageHelper.isHttpUrl(imageUrl) && !MessageUtils.isBlank(mediaPath)) {
                // stripFilePrefix removes a file prefix so the path can back a java.io.File.
                File sourceFile = new File(ImageHelper.stripFilePrefix(mediaPath));
                MediaUtils.sendMediaMessage(activity, sourceFile, imageFlag, String.valueOf(currentTime));
                ChatUtils.hideKeyboard(activity);

                ChatMessageRequest chatMessageRequest = new ChatMessageRequest(imageUrl, imageFlag, currentTime);
                BackgroundTasks.getInstance().startTask(chatMessageRequest);
            } else if (!MessageUtils.isBlank(mediaPath)) {
                // "1" is an image, "2" a video; any other flag is not uploaded
                if ("1".equals(imageFlag)) {
                    File sourceFile = new File(ImageHelper.stripFilePrefix(mediaPath));
                    MediaUtils.uploadInBackground(activity, sourceFile, imageFlag, String.valueOf(currentTime), "Upload-Image");
                } else if ("2".equals(imageFlag)) {
                    File sourceFile = new File(ImageHelper.stripFilePrefix(mediaPath));
                    MediaUtils.uploadInBackground(activity, sourceFile, imageFlag, String.valueOf(currentTime), "Upload-Vedio");
                }
            }
        } else {
            // Offline media is never uploaded; it is shown as failed using mediaPath.
            sendFailedMessage(imageFlag, mediaPath, activity, currentTime, chatMainActivity, chatFragment);
        }
    }

    /**
     * The same map is shared by both view calls, so changes made by the activity call carry over
     * to the fragment call.
     */
    public static void notifyViewsToSend(Map<String, String> sendParams, Activity activity) {
        ChatMainActivity chatMainActivity = ChatViewManager.getChatMainActivity();
        ChatFragment chatFragment = ChatViewManager.getChatFragment();

        if (chatMainActivity != null) {
            sendTextMessageToChatMain(chatMainActivity, sendParams, activity);
        }

        if (chatFragment != null) {
            sendTextMessageToChatFragment(chatFragment, sendParams, activity);
        }
    }

    /**
     * Returns true while MainLifecycleCallback.launcherReached is false and false once it is set.
     * Unity or Cocos hosts first get checkStartupDelay.
     */
    public static boolean checkInitState() {
        if (MainLifecycleCallback.isUnity || MainLifecycleCallback.isCocos) {
            MainLifecycleCallback.checkStartupDelay();
        }

        if (!MainLifecycleCallback.launcherReached) {
            return true;
        } else {
            // Logs only on the false path.
            Log.d("Elva", "Info:Aihelp Init state normal.");
            return false;
        }
    }

    // The fragment's messages take precedence over the activity's
    public static ArrayList<ChatMessage2> getAllMessages() {
        // Returns an empty list, not null, when neither view is registered.
        ArrayList<ChatMessage2> allMessages = new ArrayList<>();
        ChatMainActivity chatMainActivity = ChatViewManager.getChatMainActivity();
        ChatFragment chatFragment = ChatViewManager.getChatFragment();

        if (chatMainActivity != null) {
            // This result is computed even when a fragment exists and replaces it below.
            allMessages = filterSendableMessages(chatMainActivity.getDisplayMessages());
        }

        if (chatFragment != null) {
            allMessages = filterSendableMessages(chatFragment.getDisplayMessages());
        }

        return allMessages;
    }
}
