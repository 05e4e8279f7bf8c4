/*
 * Handles the "login" response, which either replays a private-chat sync or delivers the bot's
 * opening messages. handleResponse picks a branch from re_type, treating a missing value as 1.
 * Type 2 syncs the private chat and refreshes the UI. Type 1 syncs, keeps the returned session
 * time, may dispatch a list of bot messages, and may then switch the UI into human mode. Each list
 * entry is handled in turn: the parse helpers fill the instance fields, dispatchResults copies
 * them into a map and sends it to the activity and fragment, and resetState clears them. These
 * fields are shared scratch state, so within each iteration the parse calls must run before
 * dispatchResults.
 */
package com.miraro.chatbot.command;

import com.miraro.chatbot.ChatMainActivity;
import com.miraro.chatbot.chat.AliceBotHelper;
import com.miraro.chatbot.chat2.ChatFragment;
import com.miraro.chatbot.mqtt.JsonParams;
import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.lang.ElvaSettings;
import com.miraro.chatbot.network.MqttChatHelper;
import com.miraro.chatbot.request.Request2;
import com.miraro.chatbot.view.ChatViewManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginRequest extends Request2 {

    /**
     * Session time returned by PrivateChatSync in the re_type 1 branch; notifyLoggedIn writes it
     * to settings.
     */
    private long sessionTimeMillis;

    private Long timeStamp;

    private String message;

    private String template;

    /**
     * resetState restores this "0" default, so an entry without alicekm data reports "0".
     */
    private String commentStatus = "0";

    /**
     * resetState leaves this field alone, so a value set by one entry stays in place for later
     * entries that do not carry isSimilarMatch.
     */
    private String similarMatch = "";

    private String urlTitle;

    private String urlContent;

    private String url2Type;

    private String url2Extra;

    private String url2Title;

    private String url2Content;

    private String actionsText;

    private String repliesText;

    public LoginRequest(Map<String, Object> paramsString) {
        // The caller's map becomes the request params directly, without a copy.
        params = paramsString;
        requestType = "login";
    }
    private void dispatchResults(ChatMainActivity transferHumen, ChatFragment chatFragment) {
        // Set before dispatching; once AliceBotHelper.ready is true, handleResponse skips message
        // dispatch while this flag is set.
        AliceBotHelper.replying = true;
        Map<String, String> rspData = new HashMap<>();
        rspData.put("timeStamp", Long.toString(timeStamp));
        rspData.put("msg", message);
        rspData.put("commentStatus", commentStatus);
        rspData.put("template", template);
        rspData.put("urlTitle", urlTitle);
        rspData.put("urlContent", urlContent);
        rspData.put("url2Title", url2Title);
        rspData.put("url2Content", url2Content);
        rspData.put("", url2Type);
        rspData.put("", url2Extra);
        rspData.put("actionStr", actionsText);
        rspData.put("replyStr", repliesText);
        rspData.put("isSimilarMatch", similarMatch);

        if (transferHumen != null) {
            transferHumen.receiveBotReply(rspData, null);
        }
        if (chatFragment != null) {
            chatFragment.receiveBotReply(rspData, null);
        }
        // Clearing after each dispatch keeps one entry's text, urls, actions and template from
        // leaking into the next entry.
        this.resetState();
    }

    private void dispatchQuestion(ChatMainActivity transferHumen, ChatFragment chatFragment,
                                  JsonParams responseParams) {
        // A non-empty question is forwarded as a flow message whether or not the same entry also
        // has a msg; an imgFlag key of any value becomes "1".
        if (responseParams.has("question")) {
            if (!responseParams.getString("question").equals("")) {
                String message = responseParams.getString("question");
                Map<String, String> rspData = new HashMap<>();
                rspData.put("msg", message);
                if (responseParams.has("imgFlag")) {
                    rspData.put("imgFlag", "1");
                }
                if (transferHumen != null) {
                    transferHumen.sendFlowMessage(rspData);
                }
                if (chatFragment != null) {
                    chatFragment.sendFlowMessage(rspData);
                }
            }
        }
    }
    private void parseActions(JsonParams response, int i) {
        // Appends each action and its reply with a trailing "|" so the two strings stay aligned by
        // position; e.g. actions [{a,x},{b,y}] give "a|b|" and "x|y|". Null entries are skipped in
        // both strings.
        StringBuilder actionsBuilder = new StringBuilder();
        StringBuilder repliseBuilder = new StringBuilder();

        List<JsonParams> actions = response.getObjectList("actions");
        int j = 0;
        if (actions != null) {
            j = actions.size();
        }
        // j stays 0 when actions is absent, so both strings come out empty.
        for (i = 0; i < j; i++) {

            JsonParams o = actions.get(i);
            if (o != null) {
                actionsBuilder.append(o.getString("action"));
                actionsBuilder.append("|");
                repliseBuilder.append(o.getString("reply"));
                repliseBuilder.append("|");
            }

        }
        actionsText = actionsBuilder.toString();
        repliesText = repliseBuilder.toString();
    }


    private void dispatchMessages(JsonParams response, ChatMainActivity transferHumen, ChatFragment chatFragment) {

            boolean isLogin = ElvaSdk.getInstance().getUserInfo().isLoggedIn();
            String s = response.getString("");
            if (!isLogin && s.length() > 0) {
                MqttChatHelper.setCachedMsgs(s);
            }

            List<JsonParams> responseList = response.getObjectList("");
            for (int i = 0; i < responseList.size(); i++) {
                JsonParams responseParams = responseList.get(i);
                if (responseParams == null) {
                    continue;
                }
                // The question is dispatched first; an entry without a non-empty msg stops here
                // and produces no bot reply.
                this.dispatchQuestion(transferHumen, chatFragment, responseParams);
                if (!responseParams.has("msg") || responseParams.getString("msg").equals("")) {
                    continue;
                }
                // All four parses must run before dispatchResults, which reads the fields they set
                // and then clears them.
                this.parseSimilarMatch(responseParams);
                this.parseCommentStatus(responseParams);
                this.parseMessage(responseParams);
                this.parseUrl2(responseParams);
                this.parseActions(responseParams, i);
                this.dispatchResults(transferHumen, chatFragment);
            }

    }
    private void notifyLoggedIn(ChatMainActivity transferHumen, ChatFragment chatFragment) {
        // Only when the SDK reports FAQ recording is the session time saved and human mode
        // started; isWaiting is set on each present view before enterHumanModeAsync is called on
        // it.
        if (ElvaSdk.getInstance().isFaqRecording()) {
            ElvaSettings.getInstance().updateChatTimeStamp(Long.toString(sessionTimeMillis));
            if (transferHumen != null) {
                transferHumen.isWaiting = true;
            }
            if (chatFragment != null) {
                chatFragment.isWaiting = true;
            }
            if (transferHumen != null) {
                transferHumen.enterHumanModeAsync();
            }
            if (chatFragment != null) {
                chatFragment.enterHumanModeAsync();
            }

        }
    }

    private void dispatchAnswer(ChatMainActivity transferHumen, ChatFragment chatFragment, JsonParams response) {

        // The sync call gets false here and true in the re_type 1 branch; its return value is not
        // used on this path.
        PrivateChatSync.getInstance().handlePrivateChat(response,false);
        if (transferHumen != null) {
            transferHumen.refreshOnResume();
        }
        if (chatFragment != null) {
            chatFragment.refreshOnResume();
        }
    }


    private void parseSimilarMatch(JsonParams response) {
        if (response.has("isSimilarMatch")) {
            similarMatch = response.getString("isSimilarMatch");
        }
    }

    private void resetState() {
        message = "";
        template="";
        timeStamp = 0l;
        urlTitle = "";
        urlContent = "";
        commentStatus = "0";
        message = "";
        url2Title = "";
        url2Content = "";
        url2Type = "";
        url2Extra = "";
        actionsText = "";
        repliesText = "";
        template="";
    }

    private void parseCommentStatus(JsonParams response) {
        // When the type matches, an isLike of "1" gives commentStatus "2", a value other than "1"
        // or "2" gives "1", and a missing isLike also gives "1". Without alicekm or its type,
        // commentStatus keeps its current value.
        if (response.has("alicekm")) {
            JsonParams alicekmParams = response.getObject("alicekm");
            if (alicekmParams.has("type")) {
                if (alicekmParams.getString("type").equals("")) {
                    if (alicekmParams.has("isLike")) {
                        String isLikeRaw = alicekmParams.getString("isLike");
                        String isLike;
                        switch (isLikeRaw) {
                            case "1":
                                isLike = "2";
                                break;
                            case "2":
                                isLike = "";
                                break;
                            default:
                                isLike = "1";
                                break;
                        }
                        commentStatus = isLike;
                    } else {
                        commentStatus = "1";
                    }
                } else {
                    commentStatus = "";
                }
            }
        }
    }

    private void parseUrl2(JsonParams response) {
        // Without a url2 object, the url2 fields keep what resetState left: empty strings, or null
        // before the first reset.
        JsonParams url2 = response.getObject("url2");
        if (url2 != null) {
            url2Title = url2.getString("title");
            url2Content = url2.getString("content");
            url2Type = url2.getString("type");
            url2Extra = url2.getString("");
        }
    }

    private void parseMessage(JsonParams response) {
        // timeMillis falls back to the current clock when it is missing, so every dispatched entry
        // carries a timestamp; url and template are optional and otherwise keep their reset
        // values.
        message = response.getString("msg");
        timeStamp = response.getLong("timeMillis");

        if (timeStamp == null) {
            timeStamp = System.currentTimeMillis();
        }
        JsonParams url = response.getObject("url");
        if (url != null) {
            urlTitle = url.getString("title");
            urlContent = url.getString("content");
        }

        if(response.has("template")){
            template = response.getString("template");
        }
    }

    @Override
    public void handleResponse(JsonParams response) {
        int reType;
        // A missing re_type counts as 1; values other than 1 and 2 skip both branches and only
        // clear recording.
        if(response.getInteger("re_type") != null){
            reType = response.getInteger("re_type");
        }else{
            reType = 1;
        }
        ChatMainActivity transferHumen = ChatViewManager.getChatActivity();
        ChatFragment chatFragment = ChatViewManager.getChatFragment();
        if( reType == 2){
            this.dispatchAnswer(transferHumen,chatFragment,response);
        }else if( reType == 1){
            sessionTimeMillis = PrivateChatSync.getInstance().handlePrivateChat(response,true);
            // Before the helper is ready, messages dispatch whatever replying holds; once it is
            // ready, a reply in progress suppresses them. During an auto-reconnect neither path
            // dispatches.
            if(!AliceBotHelper.ready){
                if(response.has("") && !MqttChatHelper.isAutoReconnect()){
                    this.dispatchMessages(response,transferHumen,chatFragment);
                }
            }else{
                if(response.has("") && !MqttChatHelper.isAutoReconnect() && !AliceBotHelper.replying){
                    this.dispatchMessages(response,transferHumen,chatFragment);
                }
            }
            // Runs in the re_type 1 branch whether or not any messages were dispatched.
            this.notifyLoggedIn(transferHumen,chatFragment);
        }
        // Recording is cleared for every re_type, including unrecognised ones.
        ElvaSdk.getInstance().setRecording(false);
    }
}
