/*
 * Turns the bot's JSON reply into flat string fields and hands each message to the open chat
 * views. A single shared instance holds the fields. getInstance resets them on every call, and
 * handleResponse resets them again before each message, so values never leak from one dispatch to
 * the next. Each dispatched message is also posted to the chatbot endpoint on its own thread. The
 * instance additionally caches welcome messages and sends feedback.
 */
package com.miraro.chatbot.chat;

import com.miraro.chatbot.ChatMainActivity;
import com.miraro.chatbot.chat2.ChatFragment;
import com.miraro.chatbot.command.LoginRequest;
import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.model.ChatMessage2;
import com.miraro.chatbot.mqtt.JsonParams;
import com.miraro.chatbot.network.MessageUtils;
import com.miraro.chatbot.network.MqttChatHelper;
import com.miraro.chatbot.view.ChatViewManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessageManager {

    private static ChatMessageManager instance;

    private String commentStatus; // 0 : normal ; 1 : faq

    private String message;

    private String urlTitle;
    private String urlContent;

    private String url2Title;
    private String url2Content;
    private String url2Type;
    private String url2Id;

    private String actionStr;
    private String replyStr;

    private String alicekmType;
    private String alicekmId;

    private String timeStamp;
    private String originalData;

    private String template;

    /**
     * Not touched by reset; only handleResponse clears it.
     */
    private ArrayList<ChatMessage2> tags = new ArrayList<>();

    private ChatMessageManager() {
        commentStatus = "0";
    }

    /**
     * Every call clears the scalar fields, so a caller must not expect values from an earlier
     * response to survive a later getInstance call.
     */
    public static ChatMessageManager getInstance() {
        if (instance == null) {
            instance = new ChatMessageManager();
        }
        instance.reset();

        return instance;
    }

    /**
     * commentStatus becomes "1" only for type "faq"; any other type, or no alicekm block, leaves
     * it at "0".
     */
    private void parseAlicekm(JsonParams msgParams) {
        if (msgParams.has("alicekm")) {
            JsonParams potentialAlicekmParams = msgParams.getObject("alicekm");
            if (potentialAlicekmParams != null && potentialAlicekmParams.has("type")) {
                alicekmType = potentialAlicekmParams.getString("type");
                alicekmId = potentialAlicekmParams.getString("id");

                commentStatus = potentialAlicekmParams.getString("type").equals("faq") ? "1" : "0";
            }
        }
    }

    private void parseActions(JsonParams msgParams, int i) {
        StringBuilder tempActionStr = new StringBuilder();
        StringBuilder tempReplyStr = new StringBuilder();

        List<JsonParams> actions = msgParams.getObjectList("actions");
        if (actions != null) {
            for (int j = 0; j < actions.size(); j++) {
                JsonParams action = actions.get(j);
                if (action != null) {
                    tempActionStr.append(action.getString("action"));
                    // The separator test uses the action index j, so "|" goes between actions only,
                    // giving "a|b" for two actions.
                    if (j != actions.size() - 1) {
                        tempActionStr.append("|");
                    }
                    tempReplyStr.append(action.getString("reply"));
                    if (j != actions.size() - 1) {
                        tempReplyStr.append("|");
                    }
                }
            }
        }

        // With no actions both strings end up empty, because reset already cleared them and the
        // builders stay empty.
        actionStr = tempActionStr.toString();
        replyStr = tempReplyStr.toString();
    }

    private void reset() {
        commentStatus = "0";
        message = "";
        urlTitle = "";
        urlContent = "";
        url2Title = "";
        url2Content = "";
        url2Type = "";
        url2Id = "";
        actionStr = "";
        replyStr = "";
        alicekmType = "";
        alicekmId = "";
        timeStamp = "";
        originalData = "";
        template = "";
    }

    /**
     * Appends to the shared list without clearing it; tag ids are read as integers.
     */
    private void parseTags(JsonParams msgParams) {
        List<JsonParams> tagParamsList = msgParams.getObjectList("tags");
        if (tagParamsList != null) {
            for (int tagIndex = 0; tagIndex < tagParamsList.size(); tagIndex ++) {
                JsonParams tagParams = tagParamsList.get(tagIndex);
                if (tagParams != null) {
                    ChatMessage2 tagMessage = new ChatMessage2();
                    tagMessage.setTagName(tagParams.getString("name"));
                    tagMessage.setTagId(tagParams.getInteger("id").intValue());
                    tags.add(tagMessage);
                }
            }
        }
    }

    /**
     * The original message JSON is posted to the chatbot endpoint on a new thread before the views
     * are updated, so the two run independently.
     */
    private void dispatchResult(String question) {
        if (!MessageUtils.isBlank(originalData)) {
            new Thread(new SendChatbotTask(originalData)).start();
        }

        Map<String, String> deliverResult = new HashMap<>();
        deliverResult.put("timeStamp",timeStamp);
        deliverResult.put("msg",message);
        deliverResult.put("commentStatus",commentStatus);
        deliverResult.put("template", template);

        deliverResult.put("urlTitle",urlTitle);
        deliverResult.put("urlContent",urlContent);

        deliverResult.put("url2Title",url2Title);
        deliverResult.put("url2Content",url2Content);
        deliverResult.put("url2Type",url2Type);
        deliverResult.put("url2Id",url2Id);
        deliverResult.put("actionStr",actionStr);
        deliverResult.put("replyStr",replyStr);
        deliverResult.put("question",question);
        deliverResult.put("alicekmType",alicekmType);
        deliverResult.put("alicekmId",alicekmId);

        deliverResult.put("originalData", originalData);

        // Only the last tag in the list goes into the map; the full list is passed to the views as
        // a separate argument.
        if (tags != null && tags.size() > 0) {
            ChatMessage2 tag = tags.get(tags.size() - 1);
            deliverResult.put("tagName", tag.getTagName());
            deliverResult.put("tagId", String.valueOf(tag.getTagId()));
        }

        ChatMainActivity chatMainActivity = ChatViewManager.getChatActivity();
        ChatFragment chatFragment = ChatViewManager.getChatFragment();
        if (chatMainActivity != null) {
            chatMainActivity.receiveBotReply(deliverResult, tags);
        }
        if (chatFragment != null) {
            chatFragment.receiveBotReply(deliverResult, tags);
        }
    }

    private void parseUrl2(JsonParams msgParams) {
        JsonParams url2Params = msgParams.getObject("url2");
        if (url2Params != null) {
            url2Title = url2Params.getString("title");
            url2Content = url2Params.getString("content");
            url2Type = url2Params.getString("type");
            url2Id = url2Params.getString("id");
        }

    }

    private void parseMessage(JsonParams msgParams) {
        message = msgParams.getString("msg");
        // timeMillis is set by AliceBotHelper for question replies; the welcome reply carries
        // none.
        timeStamp = msgParams.getString("timeMillis");

        JsonParams urlParams = msgParams.getObject("url");
        if (urlParams != null) {
            urlTitle = urlParams.getString("title");
            urlContent = urlParams.getString("content");
        }

        // template is only overwritten when present, otherwise it keeps the empty value from
        // reset.
        if (msgParams.has("template")) {
            template = msgParams.getString("template");
        }
    }

    /**
     * Stores the messages array as text through MqttChatHelper; an empty array is not cached.
     */
    public void saveMessages(String respStr) {
        try {
            JSONObject json = new JSONObject(respStr);

            if (json.has("msgs")) {
                JSONArray msgs = json.optJSONArray("msgs");
                if (msgs.length() > 0) {
                    MqttChatHelper.setCachedMsgs(msgs.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each message with a non-empty "msg" is parsed and dispatched in order. Fields other than tags
     * are reset before each message, so a later message with no url or alicekm block carries no
     * values from an earlier one.
     */
    public void handleResponse(String respStr, String question) {
        try {
            JSONObject json = new JSONObject(respStr);

            JsonParams jsonParams = new JsonParams(json);
            List<JsonParams> msgs = jsonParams.getObjectList("msgs");

            // tags is cleared once per response, not per message, so the list passed with a later
            // message also holds tags parsed for earlier ones in the same response.
            tags.clear();

            if (msgs != null && msgs.size() > 0) {
                for (int i = 0; i < msgs.size(); i++) {
                    JsonParams msgParams = msgs.get(i);
                    if (msgParams != null && msgParams.has("msg") && !msgParams.getString("msg").equals("")) {
                        reset();
                        // The raw message JSON is kept so dispatchResult can post it to the
                        // chatbot endpoint.
                        originalData = msgParams.getJsonString();

                        parseAlicekm(msgParams);
                        parseMessage(msgParams);
                        parseUrl2(msgParams);
                        parseActions(msgParams, i);
                        parseTags(msgParams);

                        dispatchResult(question);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * like maps to type 2 and dislike to type 1. Nothing is sent when the user is blocked, and the
     * reply JSON is handed to LoginRequest.handleResponse with that data.
     */
    public void reportFeedback(boolean like, String respStr) {
        try {
            Map<String,Object> data = new HashMap<>();
            data.put("type", like ? 2 : 1);

            if (!ElvaSdk.getInstance().getUserInfo().isBlocked()) {
                new LoginRequest(data).handleResponse(new JsonParams(new JSONObject(respStr)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
