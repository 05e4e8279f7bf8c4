/*
 * Sends a user chat message as an "alice.message.chat" request and turns the bot's JSON reply into
 * a flat string map for the chat screen. handleResponse runs the parse helpers, which each copy
 * part of the reply into instance fields, and then buildMessageMap reads those fields, so every
 * helper must finish first. The raw reply goes to a SendChatbotTask thread. The map goes to the
 * open ChatMainActivity and ChatFragment, or through a GetSsiInfoTask thread when a url2 block
 * with a type other than "9" is present. The url, url2, alicekm, template and isSimilarMatch
 * values are only written when their keys exist, so if this object handles another reply they keep
 * the earlier values.
 */
package com.miraro.chatbot.command;

import com.miraro.chatbot.ChatMainActivity;
import com.miraro.chatbot.chat.SendChatbotTask;
import com.miraro.chatbot.chat2.ChatFragment;
import com.miraro.chatbot.model.ChatMessage2;
import com.miraro.chatbot.network.MessageUtils;
import com.miraro.chatbot.request.Request2;
import com.miraro.chatbot.mqtt.JsonParams;
import com.miraro.chatbot.task.GetSsiInfoTask;
import com.miraro.chatbot.view.ChatViewManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ChatMessageCommand extends Request2 {
    // life cycle
    public ChatMessageCommand(String msg, String imgFlag, boolean wildcard) {
        this.params = new HashMap<>();
        this.params.put("msg", msg);
        if (imgFlag.equals("1")) { // "1" marks an image message
            this.params.put("imgFlag", imgFlag);
        }
        if(wildcard){
            this.params.put("answer_type", "wildcard");
        }

        this.requestType = "alice.message.chat";
    }

    private String msg = "";
    /**
     * Becomes "1" only after a reply whose alicekm type is "faq"; it reaches the map as
     * commentStatus.
     */
    private String commentStatus = "0";

    private String urlTitle = "";
    private String urlContent = "";
    private String url2Title = "";
    private String url2Content = "";
    private String url2Type = "";
    private String url2Id = "";
    private String actionStr = "";
    private String replyStr = "";
    private String alicekmType = "";
    private String alicekmId = "";
    private String originalData = "";

    /**
     * Long.toString unboxes this in buildMessageMap, so a reply must have set it to non-null by
     * then.
     */
    private Long timeMillis;
    private String question = "";
    /**
     * Holds every tag of the current reply; only the last one is flattened into the map, but the
     * whole list is passed to receiveBotReply.
     */
    private ArrayList<ChatMessage2> tags = new ArrayList<ChatMessage2>();
    /**
     * Replaced on each reply, null when absent, and it decides the dispatch path.
     */
    private JsonParams url2Data;
    /**
     * wildcardFlag is always set by parseWildcard; template stays null until a reply carries a
     * template key, and HashMap accepts that null value.
     */
    private String isSimilarMatch = "", wildcardFlag, template;


    /**
     * Parses the bot reply and passes it on to the open chat views.
     */
    @Override
    public void handleResponse(JsonParams params) {

        if( params.has("feedback") ) { // replies to submitted feedback are not shown
            return;
        }
        // parseTags appends to this list, so it is emptied first and then holds only this reply's
        // tags.
        tags.clear();

        // The raw JSON is kept both for the message map and for SendChatbotTask.
        originalData = params.getJsonString();

        parseSimilarMatch(params);

        // parseAlicekm and parseWildcard both read the alicekm object; the first sets type, id and
        // commentStatus, the second the replyType flag.
        parseAlicekm(params);
        parseWildcard(params);
        parseMessageBody(params);
        parseUrl2(params);
        parseActions(params);

        // tags
        parseTags(params);

        buildMessageMap();

    }

    private void parseSimilarMatch(JsonParams params) {
        if( params.has("isSimilarMatch") ) {
            isSimilarMatch = params.getString("isSimilarMatch");
        }
    }

    private void buildMessageMap() {
        // The raw reply is handed to SendChatbotTask on its own thread; a blank reply skips this
        // step.
        if(!MessageUtils.isBlank(originalData)){
            new Thread(new SendChatbotTask(originalData)).start();
        }

        Map<String, String> msgParams = new HashMap<>();
        // The timestamp comes from the reply's timeMillis, not from the local clock.
        msgParams.put("timeStamp", Long.toString(this.timeMillis));
        msgParams.put("msg", this.msg);
        msgParams.put("commentStatus", this.commentStatus);

        msgParams.put("template", this.template);

        msgParams.put("urlTitle", this.urlTitle);
        msgParams.put("urlContent", this.urlContent);
        msgParams.put("url2Title", this.url2Title);
        msgParams.put("url2Content", this.url2Content);
        msgParams.put("url2Type", this.url2Type);
        msgParams.put("url2Id", this.url2Id);
        msgParams.put("actionStr", this.actionStr);
        msgParams.put("replyStr", this.replyStr);
        // replyType carries wildcardFlag: "1" for a wildcard answer, otherwise "0".
        msgParams.put("replyType", this.wildcardFlag);

        msgParams.put("question", question);
        msgParams.put("alicekmType", this.alicekmType);
        msgParams.put("alicekmId", this.alicekmId);
        msgParams.put("originalData", this.originalData);
        msgParams.put("isSimilarMatch", this.isSimilarMatch);
        // With several tags only the last is flattened, e.g. tags [{name:a,id:3},{name:b,id:7}]
        // give tagName b and tagId "7"; with no tags both keys are left out.
        if( this.tags != null && this.tags.size() > 0 ) {
            ChatMessage2 tag = this.tags.get(this.tags.size() - 1);
            msgParams.put("tagName", tag.getTagName());
            msgParams.put("tagId", String.valueOf(tag.getTagId()));
        }

        dispatchMessage(msgParams);
    }

    private void dispatchMessage(Map<String, String> msgParams) {
        // Either view may be null and each open one is served, so with both open and a url2 block
        // two GetSsiInfoTask threads start with the same map.
        ChatMainActivity chatMainActivity = ChatViewManager.getChatActivity();
        ChatFragment chatFragment = ChatViewManager.getChatFragment();
        if( chatMainActivity != null ) {

            // a url2 block of any type other than "9" is resolved in the background first
            if(url2Data != null && !MessageUtils.isEqual("9",url2Type)){
                // GetSsiInfoTask gets only the map, not the tag list.
                GetSsiInfoTask reqAliceSSI = new GetSsiInfoTask(msgParams);
                new Thread(reqAliceSSI ,"\u7a97\u53e3\u4e00").start();
            }else{
                // Without url2 data, or with url2 type "9", the reply is delivered here together
                // with the parsed tags.
                chatMainActivity.receiveBotReply(msgParams, tags);
            }

        }

        if( chatFragment != null ) {
            if(url2Data != null && !MessageUtils.isEqual("9",url2Type)){
                GetSsiInfoTask reqAliceSSI = new GetSsiInfoTask(msgParams);
                new Thread(reqAliceSSI ,"\u7a97\u53e3\u4e00").start();
            }else{
                chatFragment.receiveBotReply(msgParams, tags);
            }
        }
    }

    private void parseActions(JsonParams params) {
        // Actions and replies are joined separately with "|" in list order, e.g.
        // [{action:a,reply:x},{action:b,reply:y}] gives "a|b" and "x|y"; a missing list yields two
        // empty strings that overwrite the earlier values.
        StringBuilder actionSb = new StringBuilder();
        StringBuilder replySb = new StringBuilder();
        List<JsonParams> actions = params.getObjectList("actions");
        if( actions != null ) {
            for( int k = 0; k < actions.size(); k++ ) {
                JsonParams action = actions.get(k);
                if( action != null ) {
                    actionSb.append(action.getString("action"));
                    if( k != (actions.size() - 1) ) {
                        actionSb.append("|");
                    }

                    replySb.append(action.getString("reply"));
                    if( k != (actions.size() - 1) ) {
                        replySb.append("|");
                    }
                }
            }
        }
        this.actionStr = actionSb.toString();
        this.replyStr = replySb.toString();
    }

    private void parseAlicekm(JsonParams params) {
        if( params.has("alicekm") ) {
            JsonParams alicekm = params.getObject("alicekm");
            // Type and id are taken only when type is present; otherwise the previous alicekm
            // values and commentStatus stay.
            if( alicekm != null && alicekm.has("type") ) {
                this.alicekmType = alicekm.getString("type");
                this.alicekmId = alicekm.getString("id");
                // only faq answers can be rated
                this.commentStatus = (alicekm.getString("type").equals("faq") ? "1" : "0");
            }
        }
    }

    private void parseWildcard(JsonParams params) {
        // Reads alicekm without checking has(); a missing object or any type other than "wildcard"
        // resets the flag to "0".
        JsonParams alicekm = params.getObject("alicekm");
        if(alicekm != null){
            String match = alicekm.getString("type");
            if(match != null && match.equals("wildcard")){
                this.wildcardFlag = "1";// "0" normal reply, "1" wildcard reply
                return;
            }
        }
        this.wildcardFlag = "0";

    }

    private void parseTags(JsonParams params) {
        // Each non-null entry becomes a ChatMessage2 that holds only a name and an id; null
        // entries are skipped.
        List<JsonParams> tags = params.getObjectList("tags");
        if( tags != null ) {
            for( int k = 0; k < tags.size(); k++ ) {
                JsonParams alicetag = tags.get(k);
                if( alicetag != null ) {
                    ChatMessage2 tag = new ChatMessage2();
                    tag.setTagName(alicetag.getString("name"));
                    tag.setTagId(alicetag.getInteger("id"));
                    this.tags.add(tag);
                }
            }
        }
    }

    private void parseUrl2(JsonParams params) {
        JsonParams url2 = params.getObject("url2");
        // Assigned even when null, so that a reply without url2 takes the direct delivery path;
        // title, content, type and id are replaced only when url2 exists.
        this.url2Data = url2;
        if( url2 != null ) {
            this.url2Title = url2Data.getString("title");
            this.url2Content = url2Data.getString("content");
            this.url2Type = url2Data.getString("type");
            this.url2Id = url2Data.getString("id");
        }
    }

    private void parseMessageBody(JsonParams params) {
        // msg, question and timeMillis are overwritten on every reply, while the url values and
        // template change only when their keys exist.
        this.msg = params.getString("msg");
        this.question = params.getString("question");
        this.timeMillis = params.getLong("timeMillis");

        JsonParams url = params.getObject("url");

        if( url != null ) {
            this.urlTitle = url.getString("title");
            this.urlContent = url.getString("content");
        }

        if( params.has("template") ) {
            this.template = params.getString("template");
        }
    }

}
