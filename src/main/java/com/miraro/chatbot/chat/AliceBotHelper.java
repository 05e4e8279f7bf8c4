/*
 * Runs a local AIML chatbot and turns its XML replies into the JSON reply format that
 * ChatMessageManager consumes. init builds the bot from the downloaded file path and immediately
 * asks it for the welcome text; sendMessage and loadWelcome later query it. Each query goes
 * through respondXml, then XML.toJSONObject, then a parse method. That parse method rebuilds the
 * shared lastReply object through the small parseX helpers and sets hasMessage. The callers then
 * read the returned object together with hasMessage to decide what to do. ready is cleared on
 * every failure path, and only init sets it to true.
 */
package com.miraro.chatbot.chat;

import bitoflife.chatterbean.AliceBot;
import bitoflife.chatterbean.AliceBotMother;
import bitoflife.chatterbean.json.JSONArray;
import bitoflife.chatterbean.json.JSONObject;
import bitoflife.chatterbean.json.XML;

import com.miraro.chatbot.ChatMainActivity;
import com.miraro.chatbot.chat2.ChatFragment;
import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.network.LogBuffer;
import com.miraro.chatbot.network.MessageUtils;
import com.miraro.chatbot.task2.SetFlagTask;
import com.miraro.chatbot.view.ChatViewManager;

public class AliceBotHelper {

    /**
     * Created once for the class; init calls setUp on it before every newInstance.
     */
    private static AliceBotMother botMother = new AliceBotMother();
    /**
     * Stays null until init succeeds; every query method checks it first and clears ready when it
     * is missing.
     */
    private static AliceBot bot;
    public static boolean enabled = false;
    /**
     * Set true only by init after a bot is built; any later parse or query failure sets it back to
     * false.
     */
    public static boolean ready;
    /**
     * Scratch reply shared by all parse methods: each parse replaces it with a new object, and the
     * parseX and checkAlicekm helpers write their fields into it, so helpers must only run after
     * that replacement.
     */
    private static JSONObject lastReply;
    /**
     * Side result of the most recent parse; loadWelcome and handleWelcome read it after parsing
     * because parseWelcomeReply never returns null.
     */
    private static boolean hasMessage;

    public static boolean replying;

    /**
     * Always returns a non-null object, empty unless a non-empty msg was found, so callers must
     * test hasMessage rather than null. Unlike the other parse methods, it copies alicekm without
     * the wildcard check and adds no timeMillis or tags.
     */
    private static JSONObject parseWelcomeReply(JSONObject jsonObject) {
        JSONObject result = new JSONObject();
        JSONArray msgs = new JSONArray();
        // The nested "msgs" value is read as text and parsed again as its own JSON object; the
        // helpers below do the same for their sections.
        String msgsStr = jsonObject.optString("msgs");
        try {


            if (msgsStr != null && !msgsStr.equals("")) {
                // Replaced before msg is known, so lastReply is emptied even when this reply turns
                // out to have no message.
                lastReply = new JSONObject();

                JSONObject msgsObj = new JSONObject(msgsStr);
                String msg = msgsObj.optString("msg");
                if (msg != null && !msg.equals("")) {
                    hasMessage = true;
                    lastReply.put("msg", msg);

                    parseAlicekm(msgsObj);
                    parseUrl(msgsObj);
                    parseUrl2(msgsObj);
                    parseActions(msgsObj);
                    // The reply is wrapped as {"msgs":[lastReply]}, the shape
                    // ChatMessageManager.saveMessages and handleResponse iterate over.
                    msgs.put(lastReply);
                    result.put("msgs", msgs);
                    return result;
                }
            }
            hasMessage = false;
        } catch (Exception e) {
            LogBuffer.logError("elvaLog","AIBOT 返回消息。。。。。。json。。Exception。。。。。。");
            hasMessage = false;
            ready = false;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns null when there is no message, when alicekm type is wildcard or when a field fails to
     * parse; sendMessage treats null as "forward the raw question to the server".
     */
    private static JSONObject parseQuestionReply(JSONObject jsonObject, String question) {
        LogBuffer.logError("elvaLog","AIBOT 返回消息。。。。。。。。。。。。。。2" + jsonObject.toString());
        JSONArray msgs = new JSONArray();
        JSONObject result = null;
        String msgsStr = jsonObject.optString("msgs");
        try {

            if (msgsStr != null && !msgsStr.equals("")) {
                lastReply = new JSONObject();

                JSONObject msgsObj = new JSONObject(msgsStr);
                String msg = msgsObj.optString("msg");
                if (msg != null && !msg.equals("")) {
                    result = new JSONObject();
                    hasMessage = true;
                    lastReply.put("msg", msg);
                    // The timestamp is later read back by ChatMessageManager.parseMessage as the
                    // message time.
                    lastReply.put("timeMillis", System.currentTimeMillis());
                    lastReply.put("question", question);
                    // A wildcard match returns null here and therefore from the method, even
                    // though hasMessage was already set to true.
                    JSONObject tmp = checkAlicekm(msgsObj);
                    if (tmp == null) {
                        return null;
                    }

                    parseUrl(msgsObj);
                    parseUrl2(msgsObj);
                    parseActions(msgsObj);
                    parseTags(msgsObj);
                    msgs.put(lastReply);
                    result.put("msgs", msgs);
                    return result;
                }
            }
            hasMessage = false;
        } catch (Exception e) {
            LogBuffer.logError("elvaLog", "AIBOT 返回消息。。。。。。json。。Exception。。。。。。");
            hasMessage = false;
            ready = false;
            result = null;
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Asks the bot for the welcome text again through the full parseReply path. On a message it
     * sends the reply to reportFeedback; with no message, or a wildcard match that yields null, it
     * clears ready and starts SetFlagTask(0) on a new thread.
     */
    public static void loadWelcome() {
        try {
            String respStr = null;
            if (bot == null) {
                ready = false;
                return;
            } else {
                respStr = bot.respondXml("DEFAULTWELCOMETEXT");
            }

            JSONObject resp = null;
            try {
                JSONObject obj = XML.toJSONObject(respStr);
                // Unlike handleWelcome, a conversion failure here returns at once, so neither the
                // feedback call nor SetFlagTask runs.
                resp = parseReply(obj);
            } catch (Exception e) {
                ready = false;
                e.printStackTrace();
                return;
            }

            if (resp != null) {
                LogBuffer.logError("elvaLog","AIBOT 返回消息。。。。。。。。。。。。。。3" + resp.toString());

                if (hasMessage) {
                    ChatMessageManager.getInstance().reportFeedback(false, resp.toString());
                } else {
                    ready = false;
                    new Thread(new SetFlagTask(0), "窗口一").start();
                }
            } else {
                ready = false;
                new Thread(new SetFlagTask(0), "窗口一").start();
            }
        } catch (Exception e) {
            ready = false;
            e.printStackTrace();
        }
    }

    /**
     * Answers a user question locally when possible. A usable reply goes to
     * ChatMessageManager.handleResponse; a null reply (no message, wildcard match or a parse
     * error) sends the raw question through every chat view that is currently open. A missing bot
     * or a failed XML conversion returns without doing either.
     */
    public static void sendMessage(String question) {
        try {
            String respStr = null;
            if (bot != null) {
                respStr = bot.respondXml(question);
            } else {
                ready = false;
                return;
            }

            JSONObject resp = null;
            try {
                JSONObject obj = XML.toJSONObject(respStr);
                resp = parseQuestionReply(obj, question);
            } catch (Exception e) {
                ready = false;
                e.printStackTrace();
                return;
            }

            if (resp != null) {
                LogBuffer.logError("elvaLog","AIBOT 返回消息。。。。。。。。。。。。。。4" + resp.toString());

                ChatMessageManager.getInstance().handleResponse(resp.toString(), question);
            } else {
                ChatMainActivity chatMainActivity = ChatViewManager.getChatActivity();
                ChatFragment chatFragment = ChatViewManager.getChatFragment();
                // Both the activity and the fragment are checked separately, so the question is
                // sent once from each of them that exists.
                if (chatMainActivity != null) {
                    chatMainActivity.sendRawText(question);
                }
                if (chatFragment != null) {
                    chatFragment.sendRawText(question);
                }
            }


        } catch (Exception e) {
            ready = false;
            e.printStackTrace();
        }
    }

    /**
     * setUp runs outside the try, so an exception from it reaches the caller instead of being
     * logged.
     */
    public static void init(String appId, String appKey) {
        botMother.setUp();
        try {
            String filePath = ElvaSdk.getInstance().getSdkConfig().getDownloadFilePath();
            if (!MessageUtils.isBlank(filePath)) {
                bot = botMother.newInstance(filePath, appId, appKey);
                if (bot != null) {
                    LogBuffer.logError("Elva", "AIBOT 初始化成功。。。。。。。。。。。。。。");
                    // ready is set before the welcome is loaded; handleWelcome can set it back to
                    // false when the welcome has no message.
                    ready = true;
                    handleWelcome();
                } else {
                    LogBuffer.logError("Elva", "AIBOT 返回。。。。。。。。。。。bot。。。null");
                    ready = false;
                }
            } else {
                LogBuffer.logError("Elva", "AIBOT 返回。。。。。。。。。。。downloadFilePath。。。null");
                ready = false;
            }
        } catch (Exception e) {
            LogBuffer.logError("Elva", "AIBOT 返回。。。。。。。。。。。bot。。Exception.");
            ready = false;
            e.printStackTrace();
        }
    }

    /**
     * Same as parseQuestionReply but without a question field; used by loadWelcome for the welcome
     * text.
     */
    private static JSONObject parseReply(JSONObject jsonObject) {
        LogBuffer.logError("elvaLog","AIBOT 返回消息。。。。。。。。。。。。。。2" + jsonObject.toString());
        JSONArray msgs = new JSONArray();
        JSONObject result = null;
        String msgsStr = jsonObject.optString("msgs");
        try {

            if (msgsStr != null && !msgsStr.equals("")) {
                lastReply = new JSONObject();

                JSONObject msgsObj = new JSONObject(msgsStr);
                String msg = msgsObj.optString("msg");
                if (msg != null && !msg.equals("")) {
                    result = new JSONObject();
                    hasMessage = true;
                    lastReply.put("msg", msg);
                    lastReply.put("timeMillis", System.currentTimeMillis());
                    JSONObject tmp = checkAlicekm(msgsObj);
                    if (tmp == null) {
                        return null;
                    }

                    parseUrl(msgsObj);
                    parseUrl2(msgsObj);
                    parseActions(msgsObj);

                    parseTags(msgsObj);
                    msgs.put(lastReply);
                    result.put("msgs", msgs);
                    return result;
                }
            }
            hasMessage = false;
        } catch (Exception e) {
            LogBuffer.logError("elvaLog", "AIBOT 返回消息。。。。。。json。。Exception。。。。。。");
            hasMessage = false;
            ready = false;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Runs only from init. If the welcome reply has a message, it is cached through saveMessages;
     * otherwise ready is cleared, so a bot without welcome text is treated as not ready.
     */
    private static void handleWelcome() {
        try {
            String respStr = null;
            if (bot != null) {
                respStr = bot.respondXml("DEFAULTWELCOMETEXT");
            } else {
                ready = false;
                return;
            }

            JSONObject resp = null;
            try {
                JSONObject obj = XML.toJSONObject(respStr);
                resp = parseWelcomeReply(obj);
            } catch (Exception e) {
                ready = false;
                e.printStackTrace();
            }

            if (resp != null) {
                LogBuffer.logError("Elva", "AIBOT 返回消息。。。。。。。。。。。。。。1" + resp.toString());

                if (hasMessage) {
                    ChatMessageManager.getInstance().saveMessages(resp.toString());
                } else {
                    ready = false;
                }
            } else {
                ready = false;
            }
        } catch (Exception e) {
            ready = false;
            e.printStackTrace();
        }
    }

    /**
     * Each element holds an "action" string that is reparsed into an object, and only its name and
     * reply are kept. For example {"name":"n","reply":"r"} becomes {"action":"n","reply":"r"}, the
     * keys ChatMessageManager.parseActions joins.
     */
    private static void parseActions(JSONObject msgsObj) throws Exception {
        String actions = msgsObj.optString("actions");
        if (actions != null && !actions.equals("")) {
            JSONObject actionsObj = new JSONObject(actions);
            String actionStr = actionsObj.optString("action");
            if (actionStr != null && !actionStr.equals("")) {
                JSONArray array = new JSONArray(actionStr);
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject temp = new JSONObject();
                    JSONObject object = array.getJSONObject(i);
                    String tmpAction = object.optString("action");
                    if (tmpAction != null && !tmpAction.equals("")) {
                        JSONObject tmpActionJson = new JSONObject(tmpAction);
                        temp.put("action", tmpActionJson.optString("name"));
                        temp.put("reply", tmpActionJson.optString("reply"));
                        // Written at index i rather than appended, so each kept action keeps its
                        // source position.
                        jsonArray.put(i, temp);
                    }
                }
                lastReply.put("actions", jsonArray);
            }
        }
    }

    /**
     * Copies alicekm type and id without the wildcard test that checkAlicekm applies.
     */
    private static void parseAlicekm(JSONObject msgsObj) throws Exception {
        String alicekm = msgsObj.optString("alicekm");
        if (alicekm != null && !alicekm.equals("")) {
            JSONObject alicekmObj = new JSONObject(alicekm);
            JSONObject alicekmJSONObject = new JSONObject();
            alicekmJSONObject.put("type", alicekmObj.optString("type"));
            alicekmJSONObject.put("id", alicekmObj.optString("id"));
            lastReply.put("alicekm", alicekmJSONObject);
        }
    }

    /**
     * Appends one {name, id} object for each element whose "tag" string is non-empty;
     * ChatMessageManager.parseTags later reads these two keys.
     */
    private static void parseTags(JSONObject msgsJson) throws Exception {
        String tags = msgsJson.optString("tags");
        if (tags != null && !tags.equals("")) {

            JSONObject tagsJSONObject = new JSONObject(tags);
            String tag = tagsJSONObject.optString("tag");
            if (tag != null && !tag.equals("")) {
                JSONArray tempJsonArray = new JSONArray(tag);
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < tempJsonArray.length(); i++) {
                    JSONObject temp = new JSONObject();
                    JSONObject object = tempJsonArray.getJSONObject(i);
                    String tmpAction = object.optString("tag");
                    if (tmpAction != null && !tmpAction.equals("")) {
                        JSONObject tmpActionJson = new JSONObject(tmpAction);
                        temp.put("name", tmpActionJson.optString("name"));
                        temp.put("id", tmpActionJson.optString("id"));
                        jsonArray.put(temp);
                    }
                }
                lastReply.put("tags", jsonArray);
            }
        }
    }

    /**
     * Keeps only title and content of the url block.
     */
    private static void parseUrl(JSONObject msgsObj) throws Exception {
        String url = msgsObj.optString("url");
        if (url != null && !url.equals("")) {
            JSONObject urlObj = new JSONObject(url);
            JSONObject urlJSONObject = new JSONObject();
            urlJSONObject.put("title", urlObj.optString("title"));
            urlJSONObject.put("content", urlObj.optString("content"));
            lastReply.put("url", urlJSONObject);
        }
    }

    /**
     * Like parseUrl but also keeps type and id.
     */
    private static void parseUrl2(JSONObject msgsObj) throws Exception {
        String url2 = msgsObj.optString("url2");
        if (url2 != null && !url2.equals("")) {
            JSONObject url2Obj = new JSONObject(url2);
            JSONObject url2JSONObject = new JSONObject();
            url2JSONObject.put("title", url2Obj.optString("title"));
            url2JSONObject.put("content", url2Obj.optString("content"));
            url2JSONObject.put("type", url2Obj.optString("type"));
            url2JSONObject.put("id", url2Obj.optString("id"));
            lastReply.put("url2", url2JSONObject);
        }
    }

    /**
     * Returns null only when alicekm type is "wildcard". In every other case, including when there
     * is no alicekm block at all, it returns lastReply, after copying type and id into it when the
     * block exists.
     */
    private static JSONObject checkAlicekm(JSONObject msgsObj) throws Exception {
        String alicekm = msgsObj.optString("alicekm");
        if (alicekm != null && !alicekm.equals("")) {
            JSONObject alicekmObj = new JSONObject(alicekm);
            JSONObject alicekmJSONObject = new JSONObject();
            String type = alicekmObj.optString("type");
            if (type.equals("wildcard")) {
                return null;
            }

            alicekmJSONObject.put("type", alicekmObj.optString("type"));
            alicekmJSONObject.put("id", alicekmObj.optString("id"));
            lastReply.put("alicekm", alicekmJSONObject);
        }
        return lastReply;
    }
}
