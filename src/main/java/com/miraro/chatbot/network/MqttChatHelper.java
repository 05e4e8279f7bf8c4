/*
 * Builds the MQTT connection settings for the main chat and FAQ channels, turns incoming MQTT
 * publishes into command maps, and routes parsed server payloads to whichever chat screen is
 * present. Many handlers receive both a ChatMainActivity and a ChatFragment and repeat the same
 * work for each one that is non-null. Reconnection runs through autoReconnectServer and
 * ElvaMqttManager.startSession. checkConnectionState and parseMqttMessage tear a session down
 * before starting a new one. Shared static state links the steps: cached messages are set through
 * setCachedMsgs and replayed by sendCachedLoginMessage, which in turn sets the autoReconnect flag.
 */
package com.miraro.chatbot.network;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.miraro.chatbot.ChatMainActivity;
import com.miraro.chatbot.FAQActivity;
import com.miraro.chatbot.WebViewActivity;
import com.miraro.chatbot.chat2.ChatFragment;
import com.miraro.chatbot.command.LoginRequest;
import com.miraro.chatbot.command.PrivateChatSync;
import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.lang.ElvaSettings;
import com.miraro.chatbot.model.ChatMessage2;
import com.miraro.chatbot.mqtt.ElvaMqttManager;
import com.miraro.chatbot.mqtt.FaqMqttClient;
import com.miraro.chatbot.mqtt.JsonParams;
import com.miraro.chatbot.mqtt.MqttTopic;
import com.miraro.chatbot.view.ChatViewManager;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.fusesource.hawtbuf.Buffer;
import org.fusesource.hawtbuf.UTF8Buffer;
import org.fusesource.mqtt.client.MQTT;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MqttChatHelper {

    private static final String MQTTHOST = "mqtt.chat-host.example";
    
    public static boolean uploadLogEnabled = false;

    /**
     * JSON array text replayed after login by buildLoginMessage; blank means there is nothing to
     * replay.
     */
    private static String cachedMsgs = "";
    
    public static void setCachedMsgs(String cachedMsgs) {
        MqttChatHelper.cachedMsgs = cachedMsgs;
    }

    public static String pushSource = "";
    
    private static String getCachedMsgs() {
        return cachedMsgs;
    }
    
    /**
     * The broker publishes the will message to "<topic>/logout" if the connection drops without a
     * clean disconnect. Host and port come from ElvaMqttManager, falling back to the built-in host
     * and the standard MQTT port 1883 when blank or 0. The password is the MD5 of the user id. For
     * user "42" and device "abc" the client id is "android_42_abc_host", so the id stays the same
     * across calls.
     */
    public static MQTT createLoginMqtt(MqttTopic topic, String userId,
            String uuidOrDeviceId) throws Exception{
        MQTT mqtt = new MQTT();
        mqtt.setWillTopic(topic.getTopic()+"/logout");
        mqtt.setWillMessage("{'type':3}");
        String mIp=ElvaMqttManager.getMqttHost();
        if(MessageUtils.isBlank(mIp)){
            mIp = MQTTHOST;
        }
        int mHost=ElvaMqttManager.getMqttPort();
        if(mHost==0){
            mHost=1883;
        }
        mqtt.setHost(mIp, mHost);
        LogBuffer.logError("Elva", "mqtt.mIp:"+mIp+"  mqtt.Host:"+mHost);
        LogBuffer.getInstance().printIfEnabled("Elva connect to host: "
                + mqtt.getHost());
        mqtt.setUserName(userId);
        mqtt.setPassword(MessageUtils.Md5(userId));
        mqtt.setClientId("android_" + userId + "_" + uuidOrDeviceId + "_" + "host");
        mqtt.setConnectAttemptsMax(5);
        mqtt.setReconnectAttemptsMax(5);
        return mqtt;
    }
    
    /**
     * Host comes from FaqMqttClient.getSessionId() and port from getMode(). Returns null when the
     * host is blank or the port is 0, so callers must check for null. The client id ends in the
     * current time in milliseconds, so unlike the login client each call gets a distinct id.
     */
    public static MQTT createFaqMqtt(String userId,
            String uuidOrDeviceId) throws Exception{
      MQTT mqtt = new MQTT();
      if(MessageUtils.isBlank(FaqMqttClient.getSessionId()) || FaqMqttClient.getMode()==0){
          return null;
      }
      mqtt.setHost(FaqMqttClient.getSessionId(), FaqMqttClient.getMode());
      LogBuffer.logError("Elva", "faqmqtt.mIp:"+FaqMqttClient.getSessionId()+"  mqtt.Host:"+FaqMqttClient.getMode());
      LogBuffer.getInstance().printIfEnabled("Elva faqconnect to host: "
              + mqtt.getHost());
      mqtt.setUserName(userId);
      mqtt.setPassword(MessageUtils.Md5(userId));
      mqtt.setClientId("android_" + userId + "_" + uuidOrDeviceId +"_"+System.currentTimeMillis());
      mqtt.setConnectAttemptsMax(5);
      mqtt.setReconnectAttemptsMax(5);
      return mqtt;
  }
    
    /**
     * Counts messages with status 1 at indices start to end-1; null entries are skipped. The
     * caller ensures end does not exceed the list size.
     */
    private static int countUnreadInRange(ArrayList<ChatMessage2> chatMsgList, int start, int end) {
        int unreadCnt = 0;
        for (int i = start; i < end; i++) {
            ChatMessage2 message = chatMsgList.get(i);
            if (message != null && 1 == message.getMsgStatus()) {
                unreadCnt++;
            }
        }
        return unreadCnt;
    }
    
    /**
     * Same count as countUnreadInRange but always starts at index 1, so the first message is never
     * counted.
     */
    private static int countUnreadSkipFirst(ArrayList<ChatMessage2> chatMsgList, int size) {
        int unreadCnt = 0;
        for (int i = 1; i < size; i++) {
            ChatMessage2 message = chatMsgList.get(i);
            if (message != null && 1 == message.getMsgStatus()) {
                unreadCnt++;
            }
        }
        return unreadCnt;
    }
    
    /**
     * Counts messages whose status is 1. With 5 messages and start 2, indices 2 to 4 are checked.
     * With start 0 or below, indices 1 to 4 are checked, because index 0 is skipped. A null or
     * empty list, a single message, or a start at or past the size all give 0.
     */
    public static int countUnread(ArrayList<ChatMessage2> chatMsgList, int start) {
        int unreadCnt = 0;
        if (chatMsgList != null && chatMsgList.size() > 0) {
            int size = chatMsgList.size();
            if (size == 1) {
                
            } else {
                if (start > 0) {
                    if (size > start) {
                        unreadCnt = countUnreadInRange(chatMsgList, start, size);
                    }
                } else {
                    unreadCnt = countUnreadSkipFirst(chatMsgList, size);
                }
            }
        }
        return unreadCnt;
    }
    
    /**
     * Returns null when no activity is current or when neither the activity's game info nor the
     * default game info is non-blank. Otherwise returns the chat request parameters, with "type" 2
     * for visitors and 1 otherwise.
     */
    public static Map<String, Object> buildChatRequestParams(boolean visitor) {
        Activity activity = ChatViewManager.getCurrentActivity();
        if (activity != null) {
            Map<String, Object> params = new HashMap<String, Object>();
            String userId = ElvaSdk.getInstance().getUserInfo().getUserId();
            // A null or empty user id falls back to the device id, so "gameUid" is always filled
            // from one of them.
            if (userId == null || userId.equals("")) {
                userId = ElvaSdk.getInstance().getConfig().getDeviceId();
            }
            if(ElvaSdk.getInstance().isWaiting){
                params.put("useDeviceId", ElvaSdk.getInstance().getConfig().getDeviceId());
            }
            String gameId = ElvaSdk.getInstance().getSdkConfig().getAppId();
            String secret = ElvaSdk.getInstance().getSdkConfig().getAppSecret();
            params.put("gameId", gameId);
            params.put("gameUid", userId);
            // The same timestamp feeds the MD5 security code (timestamp text followed by the app
            // secret) and is sent as "cmdBaseTime", pairing the code with the time it was built
            // from.
            Long timeStamp = System.currentTimeMillis();
            params.put("securityCode",
                    MessageUtils.Md5(timeStamp + secret));
            params.put("userPlayerName", ElvaSdk.getInstance().getUserInfo().getUserName());
            params.put("cmdBaseTime", Long.toString(timeStamp));
            params.put("appId", gameId);
            params.put("userDisplayName", ElvaSdk.getInstance().getUserInfo().getUserName());
            // A null or blank game info from the activity falls back to the default game info, and
            // building fails with null if that is also unusable.
            JSONObject gameInfoObj = ChatInfoProvider.getGameInfo(activity);
            if (gameInfoObj != null) {
                if (MessageUtils.isBlank(gameInfoObj.toString())) {
                    gameInfoObj = ChatInfoProvider.getDefaultGameInfo();
                    if (gameInfoObj != null && !MessageUtils.isBlank(gameInfoObj.toString())) {
                        params.put("gameInfo", gameInfoObj);
                    } else {
                        return null;
                    }
                } else {
                    params.put("gameInfo", gameInfoObj);
                }
            } else {
                gameInfoObj = ChatInfoProvider.getDefaultGameInfo();
                if (gameInfoObj != null && !MessageUtils.isBlank(gameInfoObj.toString())) {
                    params.put("gameInfo", gameInfoObj);
                } else {
                    return null;
                }
            }
            params.put("type", visitor ? 2 : 1);
            return params;
        }
        return null;
    }
    
    /*
     * 处理Mqtt Publish event
     */
    public static Map<String, Object> parseMqttMessage(UTF8Buffer topic, Buffer msg) {
        // The command is the last topic segment; for example, "a/b/login" gives "login".
        String topicStr = topic.toString();
        String[] parts = topicStr.split("/");
        String cmd = parts[parts.length - 1];

        // Decodes with the platform default charset, which is UTF-8 on Android.
        String msgStr = new String(msg.toByteArray());
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("cmd", cmd);
            // An empty or whitespace-only payload still yields a map, holding only "cmd".
            if (msgStr.trim().length() > 0) {
                JsonParams json = new JsonParams(new JSONObject(msgStr));
                String errorCode;
                // Any payload with an "errorCode" returns null so no handler runs. Only the one
                // listed code also stops the main client without auto-login, disconnects an active
                // FAQ client, and starts a new session.
                if(json.has("errorCode")){
                    errorCode = json.getString("errorCode");
                    LogBuffer.getInstance().printIfEnabled("Elva Mqtt onPublish Listener has errorCode "
                            + errorCode);
                    if(errorCode.equals("EE0000EE")){
                        ElvaMqttManager.setAutoLogin(false);
                        ElvaMqttManager.getInstance().stop();
                        if(FaqMqttClient.isActive()){
                            FaqMqttClient.setPaused(false);
                            FaqMqttClient.getInstance().disconnectIfVisible();
                        }
                        autoReconnectServer();
                    }
                    return null;
                }
                map.put("params", json);
            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Set by sendCachedLoginMessage: true after a replay or when keepReconnect was requested,
     * false when there was nothing to replay.
     */
    private static boolean autoReconnect;

    public static boolean isAutoReconnect() {
        return autoReconnect;
    }

    public static void setAutoReconnect(boolean autoReconnect) {
        MqttChatHelper.autoReconnect = autoReconnect;
    }
    
    /**
     * Wraps the cached array as {"re_type":1,"msgs":[...],"chat_private":"{}"}. Returns "" when
     * the cache is blank. If the cache is not a valid JSON array, the object stays empty and "{}"
     * is returned.
     */
    private static String buildLoginMessage() {
        JSONObject jsonObj = new JSONObject();
        String cachedMsgs = getCachedMsgs();
        if (MessageUtils.isBlank(cachedMsgs)) {
            return "";
        }
        JSONArray msgArray = null;
        try {
            msgArray = new JSONArray(cachedMsgs);
            jsonObj.put("re_type", 1);
            jsonObj.put("msgs", msgArray);
            jsonObj.put("chat_private", "{}");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObj.toString();
        LogBuffer.getInstance().printIfEnabled("Elva MQTT.makeLoginMessage() json="+json);
        return json;
    }

    /**
     * Does nothing when login was skipped or skip is true. With keepReconnect false, a non-blank
     * cached message is fed to LoginRequest as if it were a server response and the flag becomes
     * true; a blank one sets the flag false. With keepReconnect true, nothing is replayed and the
     * flag becomes true.
     */
    public static void sendCachedLoginMessage(boolean skip, boolean keepReconnect) throws Exception {
        if (!ElvaSdk.getInstance().getUserInfo().isLoginSkipped() && !skip) {
            String loginMessage = buildLoginMessage();
            if (!MessageUtils.isBlank(loginMessage) && !keepReconnect) {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("type", 1);
                new LoginRequest(params).handleResponse(new JsonParams(new JSONObject(loginMessage)));
            } else if (!keepReconnect) {
                setAutoReconnect(false);
                return;
            }
            setAutoReconnect(true);
        }
    }

    /**
     * Takes the show type from the chat activity if there is one, otherwise from the fragment.
     * Show type 3 starts the session in transfer mode. Without either screen, no session is
     * started.
     */
    public static void autoReconnectServer(){
        ChatMainActivity chatActivity = ChatViewManager.getChatActivity();
        ChatFragment chatFragment = ChatViewManager.getChatFragment();
        boolean transferMode=false;
        if(chatActivity!=null){
            LogBuffer.logError("Elva", "autoReconnectServer chatActivity.getShowType():"+chatActivity.getShowType());
            transferMode = chatActivity.getShowType()==3;
        }else{
            if(chatFragment ==null){
                return;
            }
            LogBuffer.logError("Elva", "autoReconnectServer chatFragment.getShowType():"+chatFragment.getShowType());
            transferMode =chatFragment.getShowType()==3;
        }
        ElvaMqttManager.getInstance().startSession(transferMode);
    }

    /**
     * Returns false and shows a toast when the network is down. Returns false after restarting the
     * main session when its state is "disconnect". Otherwise returns true. The FAQ client check in
     * between never changes the return value.
     */
    public static boolean checkConnectionState(Context ctx) {
        NetworkStateChecker stateChecker = new NetworkStateChecker(ctx);
		if(!stateChecker.isNetworkAvailable()){
			// The application context is used for the toast so it does not depend on the caller's
			// context.
			ctx = ctx.getApplicationContext();
	        Toast.makeText(ctx, ctx.getString(ResourceUtil.getResourceId(ctx, "string", "break_off_remind")), Toast.LENGTH_SHORT).show();
			return false;
		}
        String state=ElvaMqttManager.getInstance().getConnectionState();
        // A disconnected but active FAQ client is unpaused and disconnected, then reconnected only
        // if an FAQ or web page is on top.
        if(FaqMqttClient.getInstance().getConnectionState().equalsIgnoreCase("disconnect") && FaqMqttClient.isActive()){
        	 FaqMqttClient.setPaused(false);
        	 FaqMqttClient.getInstance().disconnectIfVisible();
        	 reconnectFaqPage();
	    }

        if(state.equalsIgnoreCase("disconnect")){
            ElvaMqttManager.setAutoLogin(false);
            ElvaMqttManager.getInstance().stop();
            MqttChatHelper.autoReconnectServer();
            return false;
        }
        return true;
    }
    
    /**
     * 判断网络是否可用
     * @param context
     * @return true 可用  false 不可用
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkStateChecker stateChecker = new NetworkStateChecker(context);
		if(!stateChecker.isNetworkAvailable()){
			return false;
		}
        return true;
    }
	
	/**
	 * Reconnects the FAQ client only while the FAQ activity or the web view activity is the top
	 * activity; otherwise the reconnect is left for later.
	 */
	public static void reconnectFaqPage() {
		FAQActivity faqActivity = ChatViewManager.getFaqActivity();
		WebViewActivity webViewActivity = ChatViewManager.getWebViewActivity();
		if ((faqActivity != null
				&& ChatUtils.isTopActivity(FAQActivity.class.getName(), faqActivity))
				|| (webViewActivity != null
						&& ChatUtils.isTopActivity(WebViewActivity.class
								.getName(), webViewActivity))) {
			FaqMqttClient.getInstance().reconnect();
		}
	}

	/**
	 * Sets the unread count to exactly 1, rather than adding to it, for whichever FAQ or web page
	 * is on top, and only while the FAQ client is active.
	 */
	public static void refreshFaqAndWebView() {
  	   if (FaqMqttClient.isActive()) {
  		   FAQActivity faqActivity = ChatViewManager.getFaqActivity();
  		   if (faqActivity != null
  				   && ChatUtils.isTopActivity(FAQActivity.class.getName(), faqActivity)) {
				ElvaSdk.getInstance().setUnread(1);
  			   	faqActivity.refreshUnread();
  		   }
  		   WebViewActivity webViewActivity = ChatViewManager.getWebViewActivity();
  		   if (webViewActivity != null
  				   && ChatUtils.isTopActivity(WebViewActivity.class.getName(), webViewActivity)) {
				ElvaSdk.getInstance().setUnread(1);
  			   	webViewActivity.refreshUnread();
  		   }
  	   }
     }
	
 	/**
 	 * Builds a separate map for each present screen from "msg", "nickname" and "time". "imgFlag"
 	 * is "1" when the text has an image suffix and is an http URL. In transfer mode the stored
 	 * chat timestamp is updated; otherwise the unread count gains one and the screen switches to
 	 * state 3 before the message is shown.
 	 */
 	public static void handleChatMessage(final ChatMainActivity chatActivity, final ChatFragment chatFragment, JsonParams paramsData) {
        if (paramsData != null && paramsData.has("msg")) {
            String msg = null;
            if(chatActivity!=null){
            	Map<String, String> map = new HashMap<String, String>();
                msg = paramsData.getString("msg");
                map.put("msg", msg);
                if(ImageHelper.hasImageSuffix(map.get("msg")) && ImageHelper.isHttpUrl(map.get("msg"))){
                    map.put("imgFlag", "1");
                }
                if (paramsData.has("nickname")) {
                    map.put("nickname", paramsData.getString("nickname"));
                }
                if (paramsData.has("time")) {
                    Long time = paramsData.getLong("time");
                    if (time != null) {
                        map.put("timeStamp", "" + time);
                    }
                }
                if(chatActivity.isTransferMode()){
                    if (paramsData.has("time")) {
                        Long time = paramsData.getLong("time");
                        if (time != null) {
                            ElvaSettings.getInstance().updateChatTimeStamp(time.toString());
                        }
                    }
                }else{
                	ElvaSdk.getInstance().addUnread(1);
                    chatActivity.switchState(3);
                }
                chatActivity.sendNicknameMessage(map);
            }
            if(chatFragment!=null){
            	Map<String, String> map = new HashMap<String, String>();
                msg = paramsData.getString("msg");
                map.put("msg", msg);
                if(ImageHelper.hasImageSuffix(map.get("msg")) && ImageHelper.isHttpUrl(map.get("msg"))){
                    map.put("imgFlag", "1");
                }
                if (paramsData.has("nickname")) {
                    map.put("nickname", paramsData.getString("nickname"));
                }
                if (paramsData.has("time")) {
                    Long time = paramsData.getLong("time");
                    if (time != null) {
                        map.put("timeStamp", "" + time);
                    }
                }
                if(chatFragment.isTransferMode()){
                    if (paramsData.has("time")) {
                        Long time = paramsData.getLong("time");
                        if (time != null) {
                            ElvaSettings.getInstance().updateChatTimeStamp(time.toString());
                        }
                    }
                }else{
                	ElvaSdk.getInstance().addUnread(1);
                    chatFragment.switchState(3);
                }
                chatFragment.sendNicknameMessage(map);
            }
        }
    }
 	
 	/**
 	 * Parses the raw JSON again because only the string form is read here. A missing "isUploadLog"
 	 * reads as false, and the SDK is closed only in test mode. Parse errors are printed and
 	 * ignored.
 	 */
 	public static void handleUploadLogFlag(JsonParams paramsData) {
        if (paramsData != null) {
            String jsonString = paramsData.getJsonString();
            if (!MessageUtils.isBlank(jsonString)) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(jsonString);
                    boolean isUploadLog = jsonObject.optBoolean("isUploadLog");
                    if (ElvaSdk.testMode && isUploadLog) {
                    	ElvaSdk.getInstance().onClose();
                    	ElvaSdk.getInstance().logSendInfo("SendMessageSuccess");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
            }
           
        }
    }

    /**
     * Requires "msg"; "time" must also be present and numeric, or Long.parseLong throws. The text
     * is split into messages by PrivateChatSync.buildImageMessages. Each map is sent as a bot
     * message first, then marked with "question" and "pushFormChat" and added as a hint.
     */
    public static void handlePushMessages(final ChatMainActivity chatActivity, final ChatFragment chatFragment, JsonParams paramsData) {
        if (paramsData != null && paramsData.has("msg")) {
        	NetworkCheck.eightNetCode = "8"; 
            handleUploadLogFlag(paramsData);
            if(chatActivity!=null){
                if (!chatActivity.isTransferMode()) {
                	ElvaSdk.getInstance().addUnread(1);
                    chatActivity.switchState(3);
                }
                List<Map<String, String>> msgList = PrivateChatSync.buildImageMessages(paramsData.getString("msg"), Long.parseLong(paramsData.getString("time")));
                for (final Map<String, String> map : msgList) {
                    chatActivity.sendBotMessage(1, map);
                    map.put("question", map.get("msg"));
                    map.put("timeStamp", map.get("timeStamp"));
                    map.put("pushFormChat", "1");
                    chatActivity.addHintMessage(map);
                }
            }
            if(chatFragment!=null){
                if (!chatFragment.isTransferMode()) {
                	ElvaSdk.getInstance().addUnread(1);
                    chatFragment.switchState(3);
                }
                List<Map<String, String>> msgList = PrivateChatSync.buildImageMessages(paramsData.getString("msg"), Long.parseLong(paramsData.getString("time")));
                for(final Map<String, String> map : msgList){
                    chatFragment.sendBotMessage(1, map);
                    map.put("question", map.get("msg"));
                    map.put("timeStamp", map.get("timeStamp"));
                    map.put("pushFormChat", "1");
                    chatFragment.addHintMessage(map);
                }
            }
        }
    }

    /**
     * The input is URL-decoded and must contain both "robotresult" and the source marker. The text
     * starts 12 characters after the key ("robotresult" is 11 characters, plus one separator). For
     * example, "source=aihelp&robotresult=Hi" gives "Hi". Everything to the end of the string is
     * kept. Any exception, such as the key sitting at the very end, is caught and printed.
     */
    public static void handleRobotResult(String robotResult) {
    	ChatMainActivity chatActivity = ChatViewManager.getChatActivity();
    	ChatFragment chatFragment = ChatViewManager.getChatFragment();
    	try {
			if (!MessageUtils.isBlank(robotResult)) {
				robotResult = URLDecoder.decode(robotResult, "UTF-8");
				if(robotResult.contains("robotresult") && robotResult.contains("source=aihelp")){
					int index = robotResult.indexOf("robotresult") + 12;
					String msg = robotResult.substring(index, robotResult.length());
					List<Map<String, String>> msgList = PrivateChatSync.buildImageMessages(msg, System.currentTimeMillis());
					for (final Map<String, String> map : msgList) {
						map.put("question", map.get("msg"));
						map.put("timeStamp", map.get("timeStamp"));
						map.put("pushFormChat", "1");
						NetworkCheck.eightNetCode = "8";
						 if(chatActivity!=null){
							chatActivity.addHintMessage(map);
						 }
						 if(chatFragment!=null){
							chatFragment.addHintMessage(map);
						 }
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * "storeReview" sets the waiting flag, true only for the exact value "yes". The unread update
     * and welcome message below run even when paramsData is null or lacks the key.
     */
    public static void handleStoreReview(final ChatMainActivity chatActivity, final ChatFragment chatFragment, JsonParams paramsData){  
           if(paramsData!=null && paramsData.has("storeReview")){
                   System.out.println("Elva PushOverflagChat storeReview:" + paramsData.getString("storeReview"));
                   if(paramsData.getString("storeReview").equals("yes")){
                       ElvaSdk.getInstance().setWaiting(true);
                   }else{
                	   ElvaSdk.getInstance().setWaiting(false);
                   }
           }
           if(chatActivity!=null){
        	   if (!chatActivity.isTransferMode()) {
        		   ElvaSdk.getInstance().addUnread(1);
        		   chatActivity.switchState(3);
        	   }
        	   chatActivity.addWelcomeMessage();
           }
           if(chatFragment!=null){
        	   if(!chatFragment.isTransferMode()){
        		   ElvaSdk.getInstance().addUnread(1);
        		   chatFragment.switchState(3);
  		    }
        	   chatFragment.addWelcomeMessage();
           }
	}

    /**
     * Removes the message identified by "withdrawkey" from each present screen; payloads without
     * the key are ignored.
     */
    public static void handleWithdrawKey(final ChatMainActivity chatActivity, final ChatFragment chatFragment, JsonParams paramsData){  
           if(paramsData!=null && paramsData.has("withdrawkey")){
                if(chatActivity!=null){
           	       chatActivity.removeMessage(paramsData.getString("withdrawkey"));
                }
                if(chatFragment!=null){
              	   chatFragment.removeMessage(paramsData.getString("withdrawkey"));
                }
           }        
	}
	
}
