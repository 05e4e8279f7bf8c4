/*
 * Decides when to run a traceroute or a ping against the SDK directory host, and turns the result
 * into a toast or a user prompt. runNetworkCheck matches the hosts of recent messages, and
 * initNetworkCheck matches the related list, against the FAQ (traceroute) and help (ping) lists
 * that applyConfig fills, ignoring case. Traceroute wins when both match. Tool callbacks record
 * lastTopic and lastPayload on ElvaMqttManager, then pass the text through the chat handler's
 * filter before a PingPromptTask is posted to the UI thread. getNetworkCode separately derives a
 * string code from the types, flags and tags of recent messages plus the static code fields.
 */
package com.miraro.chatbot.network;

import android.app.Activity;
import android.widget.Toast;

import com.miraro.chatbot.ChatMainActivity;
import com.miraro.chatbot.chat.SendChatNetworkTask;
import com.miraro.chatbot.chat2.ChatFragment;
import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.log.ConsolePrinter;
import com.miraro.chatbot.log.PingTool;
import com.miraro.chatbot.log.TraceRouteTool;
import com.miraro.chatbot.lifecycle.MessageSender;
import com.miraro.chatbot.model.ChatMessage2;
import com.miraro.chatbot.mqtt.ElvaMqttManager;
import com.miraro.chatbot.view.ChatViewManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NetworkCheck {
    /**
     * getNetworkCode returns this as is when it equals "3", or when there are fewer than two
     * recent messages; it starts as "0".
     */
    public static String defaultNetCode = "0";
    /**
     * Both resolve methods return "7" only when this holds exactly "7" and eightNetCode is not
     * "8".
     */
    public static String sevenNetCode = "0";
    /**
     * Checked before sevenNetCode in both resolve methods, so an "8" here outranks a "7".
     */
    public static String eightNetCode = "0";
    /**
     * Shared with PingPromptTask so that only one prompt dialog is open at a time; it is set when
     * a dialog is built and cleared by that dialog's dismiss listener.
     */
    public static boolean dialogShowing = false;

    /**
     * A ping whose average is under 300 ends with a toast and no dialog. Slower results go to the
     * chat handler's filter, and a null filter lets every result through. A null result is dropped
     * without any feedback.
     */
    private static void handlePingResult(final PingTool.PingResult res, Activity activity, int type) {
        if (res != null) {
            if (showPingResult(activity, res.avg))
                return;

            String text = res.text;
            MessageSender.ResultFilter filter = ElvaSdk.getInstance().getChatHandler();
            if (filter == null || filter.accept(text)) {
                showPromptDialog(activity, text, type);
            }
        }
    }

    /**
     * Follows the same filter-then-prompt path as the ping handler but has no latency shortcut, so
     * any non-null traceroute result can raise the prompt.
     */
    private static void handleTraceResult(final TraceRouteTool.TraceRouteResult res, Activity activity, int type) {
        if (res != null) {
            String text = res.getText();
            MessageSender.ResultFilter filter = ElvaSdk.getInstance().getChatHandler();
            if (filter == null || filter.accept(text)) {
                showPromptDialog(activity, text, type);
            }
        }
    }

    /**
     * Exceptions from posting to the UI thread are printed rather than passed back into the tool
     * callback.
     */
    private static void showPromptDialog(Activity activity, String msg, int type) {
        try {
            activity.runOnUiThread(new PingPromptTask(activity, msg, type));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from PromptYesListener with the tool text and type (1 for traceroute, 2 for ping).
     * When both the activity and the fragment exist, the message is added to each of them and two
     * SendChatNetworkTask threads are started.
     */
    static void sendSystemMessage(String msg, int type) {
        ChatMainActivity chatActivity = ChatViewManager.getChatActivity();
        ChatFragment chatFagment = ChatViewManager.getChatFragment();
        if (chatActivity != null || chatFagment != null) {
            if (chatActivity != null) {
                chatActivity.sendMessageWithMode("0", msg, String.valueOf(System.currentTimeMillis()), type);
                new Thread(new SendChatNetworkTask()).start();
            }
            if (chatFagment != null) {
                chatFagment.sendMessageWithMode("0", msg, String.valueOf(System.currentTimeMillis()), type);
                new Thread(new SendChatNetworkTask()).start();
            }
        }
    }

    /**
     * Returns true when the toast was shown, which stops the caller. Example: an avg of 120.0
     * passes 300.0F > avg and toasts, while 300.0 or 450.0 returns false and leads to the dialog.
     */
    private static boolean showPingResult(Activity activity, final float avg) {
        System.out.println("network++ avg:"+avg);
        if (300.0F > avg) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, activity.getString(ResourceUtil.getResourceId(activity, "string", "network_ping_ok")), Toast.LENGTH_SHORT).show();
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Traceroute is checked first; if it matches and forceReconnect is false, ping is never
     * considered. Ping additionally requires showLog to be false.
     */
    public static void runNetworkCheck(Activity activity, ArrayList<ChatMessage2> recentMessage) {
        if (matchesTraceList(recentMessage) && !ElvaMqttManager.forceReconnect) {
            System.out.println("network++ 存在网络标签和从未发送过客诉是 请求traceroute");
            requestTraceRoute(activity);
        } else if (matchesPingList(recentMessage) && !ElvaMqttManager.showLog) {
            System.out.println("network++ 存在网络标签和从未发送过客诉是 请求Ping");
            requestPing(activity);
        }
    }

    /**
     * Uses the same precedence as runNetworkCheck, but matches the related list instead of message
     * hosts, so it can run before any message exists.
     */
    public static void initNetworkCheck(Activity activity) {
        if (hasTraceHostMatch() && !ElvaMqttManager.forceReconnect) {
            System.out.println("network++ 存在网络标签和从未发送过客诉是 请求init_traceroute");
            requestTraceRoute(activity);
        } else if (hasPingHostMatch() && !ElvaMqttManager.showLog) {
            System.out.println("network++ 存在网络标签和从未发送过客诉是 请求init_Ping");
            requestPing(activity);
        }
    }

    /**
     * True when any non-blank related-list entry equals a non-blank help-list entry, ignoring
     * case. A null or empty list on either side gives false. Example: related ["Lag"] and help
     * ["lag"] match.
     */
    private static boolean hasPingHostMatch() {
        List<String> helpList = ElvaMqttManager.getHelpList();
        if (helpList == null || helpList.size() <= 0) {
            return false;
        }

        List<String> filteredButt = ElvaMqttManager.getRelatedList();
        if (filteredButt == null || filteredButt.size() <= 0) {
            return false;
        }

        int buttSize = filteredButt.size();
        for (int i = 0; i < buttSize; i++) {
            String s1 = filteredButt.get(i);
            if (!MessageUtils.isBlank(s1)) {
                int sessionKeySize = helpList.size();
                for (int j = 0; j < sessionKeySize; j++) {
                    String sessionKey = helpList.get(j);
                    if (!MessageUtils.isBlank(sessionKey)) {
                        if (sessionKey.equalsIgnoreCase(s1)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Works like hasPingHostMatch but compares the related list with the FAQ list, which
     * applyConfig fills from the "traceroute" key.
     */
    private static boolean hasTraceHostMatch() {
        List<String> faqList = ElvaMqttManager.getFaqList();
        if (faqList == null || faqList.size() <= 0) {
            return false;
        }

        List<String> filteredButt = ElvaMqttManager.getRelatedList();
        if (filteredButt == null || filteredButt.size() <= 0) {
            return false;
        }

        int buttSize = filteredButt.size();
        for (int i = 0; i < buttSize; i++) {
            String s1 = filteredButt.get(i);
            if (!MessageUtils.isBlank(s1)) {
                int sessionKeySize = faqList.size();
                for (int j = 0; j < sessionKeySize; j++) {
                    String sessionKey = faqList.get(j);
                    if (!MessageUtils.isBlank(sessionKey)) {
                        if (sessionKey.equalsIgnoreCase(s1)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Scans each non-null message that has a non-blank host and returns on the first
     * case-insensitive equality with a FAQ entry. Null or empty inputs give false.
     */
    private static boolean matchesTraceList(ArrayList<ChatMessage2> recentMessage) {
        List<String> faqList = ElvaMqttManager.getFaqList();
        if (faqList == null || faqList.size() <= 0) {
            return false;
        }

        if (recentMessage == null || recentMessage.size() <= 0) {
            return false;
        }

        int messageSize = recentMessage.size();
        for (int i = 0; i < messageSize; i++) {
            ChatMessage2 message2 = recentMessage.get(i);
            if (message2 != null && !MessageUtils.isBlank(message2.getHost())) {
                String host = message2.getHost();

                int sessionKeySize = faqList.size();
                for (int j = 0; j < sessionKeySize; j++) {
                    String sessionKey = faqList.get(j);
                    if (!MessageUtils.isBlank(sessionKey)) {
                        if (sessionKey.equalsIgnoreCase(host)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
    /**
     * Runs the same scan as matchesTraceList, but against the help list, which applyConfig fills
     * from the "ping" key.
     */
    private static boolean matchesPingList(ArrayList<ChatMessage2> recentMessage) {
        List<String> helpList = ElvaMqttManager.getHelpList();
        if (helpList == null || helpList.size() <= 0) {
            return false;
        }

        if (recentMessage == null || recentMessage.size() <= 0) {
            return false;
        }

        int messageSize = recentMessage.size();
        for (int i = 0; i < messageSize; i++) {
            ChatMessage2 message2 = recentMessage.get(i);
            if (message2 != null && !MessageUtils.isBlank(message2.getHost())) {
                String host = message2.getHost();

                int sessionKeySize = helpList.size();
                for (int j = 0; j < sessionKeySize; j++) {
                    String sessionKey = helpList.get(j);
                    if (!MessageUtils.isBlank(sessionKey)) {
                        if (sessionKey.equalsIgnoreCase(host)) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    private static String stripScheme(String url) {
        if (MessageUtils.isBlank(url)) {
            return url;
        }

        if (url.contains("https://")) {
            url = url.replace("https://", "");
        }

        if (url.contains("http://")) {
            url = url.replace("http://", "");
        }
        return url;
    }

    /**
     * No request is made when the stripped SDK directory is blank. The callback sets lastTopic and
     * lastPayload before handling the result, so they reflect the latest result even when the
     * filter rejects it.
     */
    private static void requestTraceRoute(final Activity activity) {
        String directory = ElvaSdk.getInstance().getSdkDirectory();
        String newDirectory = stripScheme(directory);
        if (!MessageUtils.isBlank(newDirectory)) {
            try {
                TraceRouteTool.traceRoute(newDirectory, new ConsolePrinter(), new TraceRouteTool.TraceRouteListener() {
                    @Override
                    public void onResult(TraceRouteTool.TraceRouteResult res) {
                        System.out.println("network++ TraceRoute类型");
                        ElvaMqttManager.lastTopic = "network,traceroute";
                        ElvaMqttManager.lastPayload="traceroute";
                        handleTraceResult(res, activity, 1);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes 5 to PingTool.ping for the stripped SDK directory and reports results as type 2. A
     * blank directory means no ping runs.
     */
    private static void requestPing(final Activity activity) {
        String directory = ElvaSdk.getInstance().getSdkDirectory();
        String newDirectory = stripScheme(directory);
        if (!MessageUtils.isBlank(newDirectory)) {
            try {
                PingTool.ping(newDirectory, 5, new ConsolePrinter(), new PingTool.PingListener() {
                    @Override
                    public void onResult(PingTool.PingResult res) {
                        System.out.println("network++ ping类型");
                        ElvaMqttManager.lastTopic = "network,ping";
                        ElvaMqttManager.lastPayload="ping";
                        handlePingResult(res, activity, 2);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * These has-helpers expect a non-null list with non-null elements; getNetworkCode rules out a
     * null list before any of them run.
     */
    private static boolean hasTypeThree(ArrayList<ChatMessage2> recentMessage) {
        int messageListSize = recentMessage.size();
        for (int i = 0; i < messageListSize; i++) {
            ChatMessage2 msg2 = recentMessage.get(i);
            int type = msg2.getType();
            boolean isType3 = (3 == type);
            if (isType3) {
                return true;
            }
        }
        return false;
    }

    /**
     * Chooses which resolve method getNetworkCode uses: any message with type 1, 2 or 3 selects
     * resolveTypeCode.
     */
    private static boolean hasTypeOneToThree(ArrayList<ChatMessage2> recentMessage) {
        int messageListSize = recentMessage.size();
        for (int i = 0; i < messageListSize; i++) {
            ChatMessage2 msg2 = recentMessage.get(i);
            int type = msg2.getType();
            boolean typeOneToThree = (1 == type || 2 == type || 3 == type);
            if (typeOneToThree) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the tag field, not the type, for the value 1; it is the last non-zero fallback in
     * resolveOtherCode.
     */
    private static boolean hasTypeOneTag(ArrayList<ChatMessage2> recentMessage) {
        int messageListSize = recentMessage.size();
        for (int i = 0; i < messageListSize; i++) {
            ChatMessage2 msg2 = recentMessage.get(i);
            int tag = msg2.getTag();
            boolean typeOne = (1 == tag);
            if (typeOne) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the flag field; in resolveOtherCode it ranks below the 8 and 7 codes but above the tag
     * check.
     */
    private static boolean hasFlagOne(ArrayList<ChatMessage2> recentMessage) {

        int messageListSize = recentMessage.size();
        for (int i = 0; i < messageListSize; i++) {
            ChatMessage2 msg2 = recentMessage.get(i);
            int flag = msg2.getFlag();
            boolean flagOne = (1 == flag);
            if (flagOne) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasTypeTwo(ArrayList<ChatMessage2> recentMessage) {
        int messageListSize = recentMessage.size();
        for (int i = 0; i < messageListSize; i++) {
            ChatMessage2 msg2 = recentMessage.get(i);
            int type = msg2.getType();
            boolean isType2 = (2 == type);
            if (isType2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Priority order: a type 3 message gives "2", ahead of the static 8 and 7 codes; after those,
     * a type 2 message gives "1", and anything else gives "5". Example: types [1, 2, 3] give "2";
     * types [1] with both static codes at "0" give "5".
     */
    private static String resolveTypeCode(ArrayList<ChatMessage2> recentMessage){
        if (NetworkCheck.hasTypeThree(recentMessage)) {
            return "2";
        } else if (eightNetCode.equals("8")) {
            return eightNetCode;
        } else if (sevenNetCode.equals("7")) {
            return sevenNetCode;
        } else if (NetworkCheck.hasTypeTwo(recentMessage)) {
            return "1";
        } else {
            return "5";
        }
    }

    /**
     * Reached only when no message has a type from 1 to 3. Example: with eightNetCode "0" and
     * sevenNetCode "7", the result is "7" without any message scan. With both at "0" and one
     * message flagged 1, the result is "4".
     */
    private static String resolveOtherCode(ArrayList<ChatMessage2> recentMessage) {
        if (eightNetCode.equals("8")) {
            return "8";
        } else if (sevenNetCode.equals("7")) {
            return "7";
        } else if (NetworkCheck.hasFlagOne(recentMessage)) {
            return "4";
        } else if (NetworkCheck.hasTypeOneTag(recentMessage)) {
            return "6";
        } else {
            return "0";
        }
    }

    /**
     * A defaultNetCode of "3" overrides everything else. Fewer than two messages also return
     * defaultNetCode, so with the initial values a single type 3 message yields "0" rather than
     * "2".
     */
    public static String getNetworkCode(ArrayList<ChatMessage2> recentMessage) {
        if (defaultNetCode.equals("3")){
            return defaultNetCode;
        }
        if ((recentMessage == null) || (recentMessage.size() <= 1)){
            return defaultNetCode;
        }
        if (NetworkCheck.hasTypeOneToThree(recentMessage)){
            return resolveTypeCode(recentMessage);
        } else {
            return resolveOtherCode(recentMessage);
        }
    }

    /**
     * Replaces the FAQ list from the "traceroute" key and the help list from the "ping" key, each
     * split by MessageUtils.splitToList. A missing or blank key leaves its list unchanged, because
     * optString yields a blank value for absent keys. Malformed JSON is printed and otherwise
     * ignored.
     */
    public static void applyConfig(String json){
        if (!MessageUtils.isBlank(json)){
            try {
                JSONObject jsonObject = new JSONObject(json);
                String sessionKey = jsonObject.optString("traceroute");
                String clientId = jsonObject.optString("ping");
                if (!MessageUtils.isBlank(sessionKey)){
                    ElvaMqttManager.setFaqList(MessageUtils.splitToList(sessionKey));
                }
                if (!MessageUtils.isBlank(clientId)){
                    ElvaMqttManager.setHelpList(MessageUtils.splitToList(clientId));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
