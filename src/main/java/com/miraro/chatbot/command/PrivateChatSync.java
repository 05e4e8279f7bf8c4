/*
 * Restores a private support chat from the server history. handlePrivateChat reads the evaluation
 * settings and parses the chat_private JSON into a timestamp list plus a timestamp-to-message map.
 * It then appends the user's locally stored messages, sorts them, shows everything in the open
 * ChatMainActivity and ChatFragment and switches their state. The parsing steps fill the fields
 * flagSet, storeReview, hasNewer, hasReplies, pendingCount, lastSenderType and lastTimestamp, and
 * updateChatState reads them; getInstance resets these fields, so each sync should fetch the
 * instance right before calling handlePrivateChat. buildImageMessages is a static helper that
 * splits a text into a text entry and image entries.
 */
package com.miraro.chatbot.command;

import com.miraro.chatbot.ChatMainActivity;
import com.miraro.chatbot.chat2.ChatFragment;
import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.lang.ElvaSettings;
import com.miraro.chatbot.model.ChatData;
import com.miraro.chatbot.model.ChatMessage2;
import com.miraro.chatbot.model.ChatMessage3;
import com.miraro.chatbot.network.Constants;
import com.miraro.chatbot.network.ImageHelper;
import com.miraro.chatbot.network.LogBuffer;
import com.miraro.chatbot.network.MessageSender;
import com.miraro.chatbot.network.MessageUtils;
import com.miraro.chatbot.mqtt.ElvaMqttManager;
import com.miraro.chatbot.mqtt.JsonParams;
import com.miraro.chatbot.view.ChatViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Merges the private chat history sent by the server with the locally stored
 * messages and passes the result to the open chat views.
 */
public class PrivateChatSync {

    /**
     * One shared instance, created lazily by getInstance.
     */
    private static PrivateChatSync sInstance;

    /**
     * Text of the newest local message and of the newest server message; loadLocalMessages
     * compares them to drop a duplicate.
     */
    private String lastTagText;
    private String lastMessageText;

    /**
     * Returned by handlePrivateChat; it is assigned only when the newest message is not the
     * user's, so otherwise it stays 0.
     */
    private long lastTimestamp = 0L;
    /**
     * -1 before any message is seen, 0 when the newest message is the user's, 1 when it is an
     * agent's.
     */
    private int lastSenderType = -1;
    /**
     * Number of trailing agent messages newer than the saved chat timestamp.
     */
    private int pendingCount = 0;
    /**
     * Set by a "flag" or an "evaluation_flag" key, and it triggers setMemberStatus.
     */
    private boolean flagSet = false;
    /**
     * True only when the storeReview key holds "yes".
     */
    private boolean storeReview = false;
    /**
     * True when the newest message is an agent's and newer than the saved chat timestamp; it
     * selects the unread branch.
     */
    private boolean hasNewer = false;
    /**
     * True whenever at least one message was shown.
     */
    private boolean hasReplies = false;
    /**
     * Regex alternation of the image suffixes, built once in the static block below.
     */
    private static String keywordPattern;

    static {
        // Suffixes are joined as given, without regex escaping; a list of jpg and png would give
        // "jpg|png".
        StringBuffer pattern = new StringBuffer();
        for( String image : Constants.imageSuffixes ) {
            if( pattern.length() > 0 ) {
                pattern.append("|");
            }
            pattern.append(image);
        }
        keywordPattern = pattern.toString();
    }

    /**
     * Counts the newest messages after the given timestamp that were not sent by the user.
     */
    private int countPendingMessages(List<Long> timestampList, long lastMessageTimestamp, Map<Long, ChatMessage3> messageMap) {
        int sum = 0;
        int i = timestampList.size() - 1;
        // Walks back from the newest timestamp and stops at the first one that is not newer than
        // the limit or was sent by the user. E.g. sorted [10,20,30,40] with senders agent, user,
        // agent, agent and a limit of 15 counts 40 and 30, stops at the user's 20 and returns 2.
        // Each timestamp in the list must have an entry in messageMap.
        while( i > -1 && timestampList.get(i) > lastMessageTimestamp && !messageMap.get(timestampList.get(i)).getGMName().equals("-1") ) {
            LogBuffer.getInstance().printIfEnabled("while...." + lastMessageTimestamp + ":" + timestampList.get(i) + ":" + i);
            sum++;
            i--;
        }
        return sum;
    }

    public static PrivateChatSync getInstance() {
        // reset() runs on every call, so state from an earlier sync never carries over to the
        // next.
        if( sInstance == null ) {
            sInstance = new PrivateChatSync();
        }
        sInstance.reset();
        return sInstance;
    }

    /**
     * The first list element is always the text entry. If the whole string is an http(s) image
     * url, that entry is flagged as an image and nothing else is added; otherwise each embedded
     * image url becomes its own entry and is replaced by "[image]" in the text.
     */
    public static List<Map<String, String>> buildImageMessages(String str, long timestamp) {
        String tempStr = str;
        List<Map<String, String>> result = new ArrayList<Map<String, String>>();
        Map<String, String> msgMap = new HashMap<String, String>();
        result.add(msgMap);
        msgMap.put("timeStamp", Long.toString(timestamp));
        if( ImageHelper.hasImageSuffix(str) && ImageHelper.isHttpUrl(str) ) {
            msgMap.put("imgFlag", "1");
        }
        else {
            // Matches http: or https: and //, then the shortest run without a double quote, then
            // any one character (the dot is unescaped) and an image suffix.
            String patternStr = "(http:|https:){1}(//){1}((?!\").)*?.(" + keywordPattern + ")";

            Matcher m = Pattern.compile(patternStr).matcher(str);
            int i = 1;

            // every image url found in the text becomes its own message
            while( m.find() ) {
                String url = m.group();
                Map<String, String> imgMap = new HashMap<String, String>();
                imgMap.put("msg", url);
                imgMap.put("timeStamp", String.valueOf(i + timestamp));
                imgMap.put("imgFlag", "1");
                i++;
                // replace swaps every occurrence, but matching runs on the unchanged str, so a url
                // repeated in the text still yields one entry per occurrence.
                tempStr = tempStr.replace(url, "[image]");
                result.add(imgMap);
            }
        }

        msgMap.put("msg", tempStr);
        return result;
    }

    private List<Map<String, String>> buildMessageMaps(ChatMessage3 message3) {
        List<Map<String, String>> result = new ArrayList<Map<String, String>>();
        if( message3 != null && !MessageUtils.isBlank(message3.getMsg()) ) {

            String tempStr = message3.getMsg();
            Map<String, String> msgMap = new HashMap<String, String>();
            if( ImageHelper.hasImageSuffix(message3.getMsg()) && (ImageHelper.isHttpUrl(message3.getMsg()) || message3.getMsg().startsWith("file://")) ) {
                msgMap.put("imgFlag", "1");
            }
            else if( ImageHelper.hasVideoSuffix(message3.getMsg()) && (ImageHelper.isHttpUrl(message3.getMsg()) || message3.getMsg().startsWith("file://")) ) {
                msgMap.put("imgFlag", "2");
            }
            else {
                String patternStr = "(http:|https:){1}(//){1}((?!\").)*?.(" + keywordPattern + ")";

                Matcher m = Pattern.compile(patternStr).matcher(message3.getMsg());
                int i = 1;

                // every media url found in the text becomes its own message
                while( m.find() ) {
                    String url = m.group();
                    Map<String, String> imgMap = new HashMap<String, String>();
                    imgMap.put("msg", url);
                    imgMap.put("timeStamp", String.valueOf(i + message3.getTimeStamp()));
                    // Embedded matches come from the image suffix pattern, so they are always
                    // flagged "1".
                    imgMap.put("imgFlag", "1");
                    i++;
                    tempStr = tempStr.replace(url, "[media]");
                    result.add(imgMap);
                }
            }

            msgMap.put("msg", tempStr);
            msgMap.put("timeStamp", Long.toString(message3.getTimeStamp()));
            // The local path and the send status are kept only on the text entry.
            msgMap.put("localFilePath", message3.getLocalFilePath());
            msgMap.put("msgStatus", String.valueOf(message3.getMsgStatus()));

            result.add(msgMap);

        }
        return result;
    }

    /**
     * Stores the unread count in the SDK before switching each open view to state 4.
     */
    private void notifyUnread(int count, ChatMainActivity chatMainActivity, ChatFragment chatFragment) {
        LogBuffer.getInstance().printIfEnabled("\u63a5\u6536\u6d88\u606f 4 \u56de\u6d88\u606f\u4e86  ");
        LogBuffer.getInstance().printIfEnabled("\u672a\u8bfb\u6d88\u606f\u6570\u76ee\uff1aunreadmsgamount = " + count);
        ElvaSdk.getInstance().setUnread(count);

        if( chatMainActivity != null ) {
            chatMainActivity.switchState(4);
        }

        if( chatFragment != null ) {
            chatFragment.switchState(4);
        }
    }

    /**
     * Sets the same state 4 as notifyUnread but leaves the unread count untouched.
     */
    private void notifyReplied(ChatMainActivity chatMainActivity, ChatFragment chatFragment) {
        if( chatMainActivity != null ) {
            chatMainActivity.switchState(4);
        }

        if( chatFragment != null ) {
            chatFragment.switchState(4);
        }
    }

    private void notifyStatus(ChatMainActivity chatMainActivity, ChatFragment chatFragment, int status) {
        if( chatMainActivity != null ) {
            chatMainActivity.switchState(status);
        }

        if( chatFragment != null ) {
            chatFragment.switchState(status);
        }
    }

    private void parseEvaluation(JsonParams params) {
        // Builds a ChatData from the tip, dislike, like and new_cov texts and the detailStar
        // grade, adds each detail item by id, registers it with the SDK and marks the MQTT manager
        // initialized; without an evaluation key only an error is logged and the flag is left as
        // it was.
        if( params.has("evaluation") ) {
            JsonParams evaluation = params.getObject("evaluation");
            int detailGrade = evaluation.getInteger("detailStar");
            String detail = evaluation.getString("tip");
            String dislike = evaluation.getString("dislike");
            String like = evaluation.getString("like");
            String new_cov = evaluation.getString("new_cov");
            ChatData info = new ChatData(detail, dislike, like, new_cov, detailGrade);
            List<JsonParams> items = evaluation.getObjectList("detail");
            for( JsonParams item : items ) {
                int id = item.getInteger("id");
                String value = item.getString("msg");
                info.addDetail(id, value);
            }
            ElvaSdk.getInstance().setListener(info);
            ElvaMqttManager.initialized = true;

        }
        else {
            LogBuffer.logError("Elva", "not params.containsKey(\"evaluation\")!");
        }
    }

    private void showVipWelcome(JsonParams params, ChatMainActivity chatMainActivity, ChatFragment chatFragment) {
        // Each open view is cleared before the welcome text is posted, so this must run before the
        // history is shown or it would wipe it.
        if( params.has("vip_wlcm_msg") ) {
            String welcomeMsg = params.getString("vip_wlcm_msg");
            if( welcomeMsg != null ) {
                Map<String, String> welcomeMessage = new HashMap<>();
                welcomeMessage.put("msg", welcomeMsg);
                // Stamped with the current time, not a server time.
                welcomeMessage.put("timeStamp", Long.toString(System.currentTimeMillis()));
                welcomeMessage.put("GMName", "");

                welcomeMessage.put("nickname", "");
                if( chatMainActivity != null ) {
                    chatMainActivity.clearDisplayMessages();
                    chatMainActivity.sendNicknameMessage(welcomeMessage);
                }

                if( chatFragment != null ) {
                    chatFragment.clearDisplayMessages();
                    chatFragment.sendNicknameMessage(welcomeMessage);
                }
            }
        }
    }

    private void showMessage(ChatMessage3 message3, ChatMainActivity chatMainActivity, ChatFragment chatFragment) {
        if( message3.getGMName().equals("-1") ) {// "-1" marks a message sent by the user
            // The user's messages are split into text and media entries, and each entry is sent
            // with type 0.
            List<Map<String, String>> temp = buildMessageMaps(message3);
            for( Map<String, String> content : temp ) {
                if( chatMainActivity != null ) {
                    chatMainActivity.sendBotMessage(0, content);
                }

                if( chatFragment != null ) {
                    chatFragment.sendBotMessage(0, content);
                }
            }

        }
        else {// message from a support agent
            // Agent messages are sent whole with GMName and nickname; imgFlag becomes "1" only
            // when the entire text is an http(s) image url, and embedded urls are not split out.
            Map<String, String> content = new HashMap<>();
            content.put("msg", message3.getMsg());
            content.put("timeStamp", Long.toString(message3.getTimeStamp()));
            content.put("GMName", message3.getGMName());

            content.put("nickname", message3.getNickname());
            content.put("imgFlag", "0");
            if( ImageHelper.hasImageSuffix(message3.getMsg()) && ImageHelper.isHttpUrl(message3.getMsg()) ) {
                content.put("imgFlag", "1");
            }

            if( chatMainActivity != null ) {
                chatMainActivity.sendNicknameMessage(content);
            }

            if( chatFragment != null ) {
                chatFragment.sendNicknameMessage(content);
            }
        }
    }

    /**
     * Adds the locally stored user messages to the server history. The newest local message is skipped
     * when it equals the newest server message.
     */
    private void loadLocalMessages(List<Long> timestampList, Map<Long, ChatMessage3> messageMap) {
        try {
            ArrayList<ChatMessage2> allLocalMessages = MessageSender.getAllMessages();
            if( allLocalMessages != null && allLocalMessages.size() > 0 ) {
                // The newest server entry is the last one in timestampList, which
                // handlePrivateChat sorts just before this call.
                if( timestampList != null && timestampList.size() > 0 && messageMap != null && messageMap.containsKey(timestampList.get(timestampList.size() - 1)) ) {
                    ChatMessage3 last = messageMap.get(timestampList.get(timestampList.size() - 1));
                    if( last != null ) {
                        lastMessageText = last.getMsg();

                        ChatMessage2 lastLocalMessage = allLocalMessages.get(allLocalMessages.size() - 1);
                        if( lastLocalMessage != null ) {
                            lastTagText = lastLocalMessage.getMsg();

                            // When both texts are non-blank and equal, the local copy is dropped
                            // so the message is not shown twice.
                            if( MessageUtils.isBlank(lastMessageText) == false && MessageUtils.isBlank(lastTagText) == false && lastMessageText.equals(lastTagText) ) {
                                allLocalMessages.remove(allLocalMessages.size() - 1);
                            }
                        }
                    }

                }
                ElvaSdk.getInstance().isRecording = true;
                int size = allLocalMessages.size();
                if( size > 0 ) {
                    for( int i = 0; i < size; i++ ) {
                        ChatMessage3 message = new ChatMessage3();
                        ChatMessage2 message2 = allLocalMessages.get(i);

                        if( message2 != null ) {
                            // Local entries become user messages (GMName "-1", sender type 2)
                            // keyed by their parsed timestamp. They are appended unsorted, which
                            // is why handleMessages sorts again; a non-numeric timestamp throws,
                            // and the outer catch stops adding the rest.
                            message.setTimeStamp(Long.parseLong(message2.getTimeStamp()));
                            message.setMsg(message2.getMsg());
                            message.setLocalFilePath(message2.getLocalFilePath());
                            message.setSenderType(2);
                            message.setMsgStatus(message2.getMsgStatus());
                            message.setGMName("-1");
                            message.setNickname("");
                            messageMap.put(Long.parseLong(message2.getTimeStamp()), message);
                            timestampList.add(Long.parseLong(message2.getTimeStamp()));
                        }
                    }
                }

            }
        } catch( Exception e ) {
            e.printStackTrace();
        }
    }

    private void handleMessages(List<Long> timestampList, Map<Long, ChatMessage3> messageMap, JsonParams params,
                                ChatMainActivity chatMainActivity, ChatFragment chatFragment) {
        LogBuffer.getInstance().printIfEnabled("\u63a5\u6536\u6d88\u606f 2");

        // Sorted again because loadLocalMessages appended the local messages at the end.
        Collections.sort(timestampList);

        // Saved timestamp of the last chat seen, compared with the newest message.
        long lastChatStamp = ElvaSettings.getInstance().getChatTimeStamp();

        // 0: the newest message was sent by the user, 1: by an agent
        if( timestampList.size() > 0 ) {
            ChatMessage3 tmp = messageMap.get(timestampList.get(timestampList.size() - 1));
            if( tmp != null ) {
                if( tmp.getGMName().equals("-1") ) {
                    lastSenderType = 0;
                    LogBuffer.getInstance().printIfEnabled("\u6700\u65b0\u6d88\u606f\u662f\u81ea\u5df1\u53d1\u7684\uff01");
                }
                else {
                    lastSenderType = 1;
                }
            }
        }
        // The assignment to lastTimestamp sits inside the condition and runs only when the list is
        // non-empty and the newest message is not the user's. E.g. a saved stamp of 50 and a
        // newest agent message at 60 set hasNewer and lastTimestamp 60 and count the pending
        // messages; a newest user message leaves hasNewer false and lastTimestamp 0.
        if( timestampList.size() > 0 && 0 !=
                lastSenderType && lastChatStamp < (lastTimestamp = timestampList.get(timestampList.size() - 1)) ) {
            hasNewer = true;
            pendingCount = countPendingMessages(timestampList, lastChatStamp, messageMap);
        }
        else {
            hasNewer = false;
        }
        int recordSize = timestampList.size();
        // Runs before the display loop because it clears the views first.
        showVipWelcome(params, chatMainActivity, chatFragment);
        // hasReplies is set whenever any message exists; updateChatState still takes the unread
        // branch when hasNewer is set.
        if( recordSize != 0 ) {
            hasReplies = true;
            for( int i = 0; i < timestampList.size(); i++ ) {
                // Messages are shown oldest first.
                showMessage(messageMap.get(timestampList.get(i)), chatMainActivity, chatFragment);
            }
        }
    }

    private void parseSingleMessage(JSONObject chatObject, String key, List<Long> timestampList, Map<Long, ChatMessage3> messageMap) {
        try {
            ElvaSdk.getInstance().isRecording = true;
            // A plain numeric key is a message from the user, with its value as the text and the
            // key as the timestamp, e.g. key "123" gives timestamp 123; a missing value or a
            // failed parse skips only this entry.
            String message = chatObject.getString(key);
            ChatMessage3 message3 = new ChatMessage3();
            message3.setTimeStamp(Long.parseLong(key));
            message3.setMsg(message);
            message3.setGMName("-1");
            message3.setNickname("");
            messageMap.put(Long.parseLong(key), message3);
            timestampList.add(Long.parseLong(key));
        } catch( Exception e ) {
            e.printStackTrace();
        }
    }

    private void parseMessageWithSender(JSONObject chatObject, String key, String[] tmpArr, List<Long> timestampList, Map<Long, ChatMessage3> messageMap, Map<String, String> assigneeMap) {
        // key has the form "timestamp|sender"
        try {
            String message = chatObject.getString(key);
            ChatMessage3 message3 = new ChatMessage3();
            message3.setTimeStamp(Long.parseLong(tmpArr[0]));
            message3.setMsg(message);
            // The part after "|" is the sender name, which is looked up in assigneeMap for a
            // nickname; an unknown sender gets an empty nickname. E.g. "500|agentA" gives
            // timestamp 500 and GMName agentA.
            message3.setGMName(tmpArr[1]);

            String nickname = assigneeMap.get(tmpArr[1]);
            message3.setNickname(MessageUtils.isBlank(nickname) ? "" : nickname);
            messageMap.put(Long.parseLong(tmpArr[0]), message3);
            timestampList.add(Long.parseLong(tmpArr[0]));

        } catch( Exception e ) {
            e.printStackTrace();
        }
    }

    private void parseAssigneeInfo(JSONObject chatObject, Map<String, String> assigneeMap) {
        try {
            // assigneeinfo is a string holding a JSON array of objects with username and nickname,
            // and a missing or blank value leaves the map empty. An element that is not an object
            // throws and ends the loop, keeping the earlier entries.
            String data = chatObject.optString("assigneeinfo");
            if( MessageUtils.isBlank(data) == false ) {
                JSONArray assigneeJsonArr = new JSONArray(data);
                for( int i = 0; i < assigneeJsonArr.length(); i++ ) {
                    JSONObject gminfo = (JSONObject) assigneeJsonArr.get(i);
                    assigneeMap.put(gminfo.optString("username"), gminfo.optString("nickname"));
                }
            }
        } catch( Exception e ) {
            e.printStackTrace();
        }
    }

    private void setMemberStatus(boolean storeReview, ChatMainActivity chatMainActivity, ChatFragment chatFragment) {
        // Stores the store review flag and adds the welcome message to each open view; it is
        // called only when flagSet is true.
        if( storeReview ) {
            ElvaSdk.getInstance().setIsStoreReview(true);
        }
        else {
            ElvaSdk.getInstance().setIsStoreReview(false);
        }
        if( chatMainActivity != null ) {
            chatMainActivity.addWelcomeMessage();
        }

        if( chatFragment != null ) {
            chatFragment.addWelcomeMessage();
        }
    }

    private void notifyReplyState(boolean hasReplied, boolean isMember, int lastSenderType, ChatMainActivity chatMainActivity, ChatFragment chatFragment) {
        LogBuffer.getInstance().printIfEnabled("\u63a5\u6536\u6d88\u606f 4 \u6ca1\u56de\u6d88\u606f  ");

        // Gives state 1 when hasReplied is true and the user is a member or the newest message is
        // an agent's, otherwise 0; e.g. hasReplied true, a non-member and no agent message give 0.
        if(hasReplied && (isMember || lastSenderType == 1)){
            notifyStatus(chatMainActivity, chatFragment, 1);
        }
        else {
            notifyStatus(chatMainActivity, chatFragment, 0);
        }
    }

    private void updateChatState(boolean flagSet, boolean storeReview, ChatMainActivity chatMainActivity, ChatFragment chatFragment, boolean hasNewer, int pendingCount, boolean hasReplied, int lastSenderType) {
        if( flagSet ) {
            setMemberStatus(storeReview, chatMainActivity, chatFragment);
        }

        boolean isMember = false;
        // Membership comes from the user info flag "1"; a null flag counts as non-member.
        if( ElvaSdk.getInstance().getUserInfo().getMemberFlag() != null && ElvaSdk.getInstance().getUserInfo().getMemberFlag().equals("1") ) {
            LogBuffer.getInstance().printIfEnabled("\u63a5\u6536\u6d88\u606f 3  \u662f\u4f1a\u5458");
            isMember = true;
        }
        else {
            LogBuffer.getInstance().printIfEnabled("\u63a5\u6536\u6d88\u606f 3  \u4e0d\u662f\u4f1a\u5458");
        }

        // hasNewer wins over hasReplies; both lead to state 4, but only the unread branch updates
        // the unread count.
        if( hasNewer || hasReplies ) {
            if( !hasNewer ) {
                notifyReplied(chatMainActivity, chatFragment);
            }
            else {
                notifyUnread(pendingCount, chatMainActivity, chatFragment);
            }
        }
        else {
            // No message was shown, so the state depends on hasReplied and membership.
            notifyReplyState(hasReplied, isMember, lastSenderType, chatMainActivity, chatFragment);
        }
    }

    /**
     * Restores the per-sync defaults so flags and counts from an earlier sync do not leak into the
     * next; getInstance calls it.
     */
    private void reset() {
        lastTimestamp = 0L;
        lastSenderType = -1;
        pendingCount = 0;
        flagSet = false;
        storeReview = false;
        hasNewer = false;
        hasReplies = false;

        lastTagText = "";
        lastMessageText = "";
    }

    /**
     * Shows the private chat history contained in the params.
     *
     * @return the timestamp of the newest message, or 0
     */
    public long handlePrivateChat(JsonParams params, boolean hasReplied) {

        // Runs before the view check, so the evaluation settings are read even when no chat view
        // is open.
        parseEvaluation(params);

        ChatMainActivity chatMainActivity = ChatViewManager.getChatActivity();
        ChatFragment chatFragment = ChatViewManager.getChatFragment();

        // History is processed only when a chat view is open and chat_private is a non-empty
        // string; otherwise lastTimestamp is returned as it stands.
        if( (chatMainActivity != null || chatFragment != null) && params.has("chat_private") && !params.getString("chat_private").equals("") ) {

            String chat_private = params.getString("chat_private");
            try {
                JSONObject chatObject = new JSONObject(chat_private);
                List<Long> timestampList = new ArrayList<Long>();
                Map<String, String> assigneeMap = new HashMap<>();
                Map<Long, ChatMessage3> messageMap = new HashMap<Long, ChatMessage3>();
                // Nicknames are read before the key loop because JSONObject key order is not fixed
                // and the message keys need this map.
                parseAssigneeInfo(chatObject, assigneeMap);
                for( Iterator<String> iterator = chatObject.keys(); iterator.hasNext(); ) {
                    // message keys are either "timestamp" or "timestamp|sender"
                    String key = iterator.next();
                    // Only "ticketid" is skipped outright; flag keys set state, numeric keys
                    // become messages and any other key is ignored.
                    if( key.equals("ticketid") ) {
                        continue;
                    }
                    if( key.equals("flag") ) {
                        flagSet = true;
                    }
                    else if( key.equals("storeReview") ) {
                        String value = chatObject.getString(key);
                        if( value.equals("yes") ) {
                            storeReview = true;
                        }
                        else {
                            storeReview = false;
                        }
                    }
                    else if( key.equals("evaluation_flag") ) {
                        flagSet = true;
                    }
                    else if( ImageHelper.isDigitsOnly(key) || ImageHelper.isDigitsOnly(key.split("\\|")[0]) ) {
                        String[] tmpArr = key.split("\\|");

                        if( tmpArr.length == 1 ) {
                            parseSingleMessage(chatObject, key, timestampList, messageMap);

                        }
                        else if( tmpArr.length == 2 ) {
                            parseMessageWithSender(chatObject, key, tmpArr, timestampList, messageMap, assigneeMap);
                        }
                    }

                }
                // Sorted here so that loadLocalMessages sees the newest server message last.
                Collections.sort(timestampList);

                loadLocalMessages(timestampList, messageMap);
                handleMessages(timestampList, messageMap, params, chatMainActivity, chatFragment);

            } catch( JSONException e ) {
                e.printStackTrace();
            }
            updateChatState(flagSet, storeReview, chatMainActivity, chatFragment, hasNewer, pendingCount, hasReplied, lastSenderType);
        }

        return lastTimestamp;

    }

}
