/*
 * Static helpers for the chat SDK that turn a message's string parameter map into a ChatMessage2,
 * serialize options, messages and tags to org.json arrays, order and de-duplicate FAQ lists,
 * highlight search keywords and compute MD5 hex strings. The three builders share one pattern:
 * copy known keys onto a fresh ChatMessage2, add greeting, rating and link fields only when type
 * is 1, then pick an image flag from the "msg" value. When type is 1 the builders also push the
 * action and reply strings to whichever ChatMainActivity and ChatFragment ChatViewManager
 * currently holds. buildMessage can set the shared NetworkCheck.defaultNetCode, sortByPriority
 * reads ChatLayout.searchQuery, and several list helpers change the list passed in.
 */
package com.miraro.chatbot.network;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.miraro.chatbot.ChatMainActivity;
import com.miraro.chatbot.chat2.ChatFragment;
import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.message.FaqDetail;
import com.miraro.chatbot.message.InvalidFaqItem;
import com.miraro.chatbot.model.ChatData;
import com.miraro.chatbot.model.ChatMessage2;
import com.miraro.chatbot.task3.MessageTimeoutTask;
import com.miraro.chatbot.view.ChatViewManager;
import com.miraro.chatbot.view.leftmessage.ChatLayout;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 消息解析、构建通用类
 */
public final class MessageUtils {


    /**
     * True for null, empty or whitespace-only text, because trim strips leading and trailing
     * characters up to U+0020 before the comparison.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().equals("");
    } // isBlank

    // 高亮显示原文中匹配关键字的部分
    public static SpannableString matcherString(String oriMsg, String key) {
    // Only a key that is exactly "?" is escaped, so it matches a literal question mark; any other
    // key is compiled as a regular expression as it stands, and its metacharacters keep their
    // regex meaning.
    if(!isBlank(key) && key.equals("?")){
    key = key.replace("?", "\\?");
    }

        SpannableString spannableString = new SpannableString(oriMsg);
        //匹配时不区分大小写
        try{
        // CASE_INSENSITIVE without UNICODE_CASE folds only ASCII letters, so "Key" matches "KEY".
        // A pattern that fails to compile is caught below and the text comes back with no spans.
        Pattern pt = Pattern.compile(key, Pattern.CASE_INSENSITIVE);
        Matcher mc = pt.matcher(spannableString);

        while (mc.find()) {
            int start = mc.start();
            int end = mc.end();

            // 0xfff59701 is an ARGB value with full alpha. Each match gets its own span, so a key
            // found three times yields three spans.
            ForegroundColorSpan redSpan = new ForegroundColorSpan(0xfff59701);
            spannableString.setSpan(redSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        }catch(Exception e){
        e.printStackTrace();
        }
        return spannableString;
    }

    /**
     * 构建ChatMessage2
     * type = 1 时额外解析评价、问候语、链接等信息
     */
    public static ChatMessage2 buildMessage(String content,
                                            String msgID, Map<String, String> msgParams,
                                            int type) {

        // Requires non-null msgID and msgParams, since both are dereferenced. Content is stored as
        // given, and the other fields come only from the map.
        ChatMessage2 chatMsg = new ChatMessage2();
        chatMsg.setContent(content);

        if (msgParams.containsKey("template")) {
            chatMsg.setTemplate(msgParams.get("template"));
        }
        if (msgParams.containsKey("pushFormChat") && !isBlank(msgParams.get("pushFormChat"))) {
            chatMsg.setPushFormChat(true);
        }
        // A missing or blank "question" both leave an empty string, so getQuestion never returns
        // null for messages built here.
        if (msgParams.containsKey("question")) {
            String question = msgParams.get("question");
            if (isBlank(question)) {
                chatMsg.setQuestion("");
            } else {
                chatMsg.setQuestion(question);
            }
        } else{
            chatMsg.setQuestion("");
        }

        //机器人分流标识判定
        if (msgParams.containsKey("replyType")){
            // A "replyType" of "1" changes shared state outside this message: every later reader
            // of NetworkCheck.defaultNetCode sees "3". Other values leave the field untouched.
            String replyType = msgParams.get("replyType");
            if(replyType != null && replyType.equals("1")){
                NetworkCheck.defaultNetCode = "3";
            }
        }

        // One "timeStamp" value fills both the timestamp and the creation time.
        if(msgParams.containsKey("timeStamp")){
            chatMsg.setTimeStamp(msgParams.get("timeStamp"));
            chatMsg.setCreateTime(msgParams.get("timeStamp"));
        }

        // An empty msgID leaves the message ID unset, not "".
        if (!msgID.equals("")) {
            chatMsg.setMsgId(msgID); // 存储消息ID
        } // if

        // Type 1 alone gets rating, greeting, knowledge-base and link fields. Other types skip
        // this block, so those fields keep ChatMessage2's defaults.
        if (1 == type) {
            int nCommentStatus = 0;
            if (msgParams.containsKey("commentStatus")) { // 是否显示会话评价标识
                // Integer.parseInt throws NumberFormatException for a non-numeric "commentStatus",
                // and the exception leaves this method.
                nCommentStatus = Integer.parseInt(msgParams.get("commentStatus"));
                chatMsg.setCommentStatus(nCommentStatus);
            } else {
                chatMsg.setCommentStatus(0);
            } // if

            // The greeting is set only when both keys are present. If either is missing the flag
            // is forced to 0 and startStr is left unset.
            if (msgParams.containsKey("startFlag") && msgParams.containsKey("startStr")) { // 问候语标识和消息
                chatMsg.setStartFlag(Integer.parseInt(msgParams.get("startFlag")));
                chatMsg.setStartStr(msgParams.get("startStr"));
            } else {
                chatMsg.setStartFlag(0);
            } // if

            if (msgParams.containsKey("alicekmType")) {
                chatMsg.setAlicekmType(msgParams.get("alicekmType"));
            }

            if (msgParams.containsKey("alicekmId")) {
                chatMsg.setAlicekmId(msgParams.get("alicekmId"));
            }

            // The first link counts only when both title and content are non-null and non-empty.
            // For example, a title of "Help" with an empty content leaves urlFlag unset.
            String urlT = msgParams.get("urlTitle");
            String url = msgParams.get("urlContent");
            if (null != urlT && !urlT.equals("")
                    && null != url && !url.equals("")) {
                chatMsg.setUrlFlag(1);
                chatMsg.setUrlTitle(urlT);
                chatMsg.setUrlContent(url);
            } // if

            String url2T = msgParams.get("url2Title");
            String url2 = msgParams.get("url2Content");
            String url2id = msgParams.get("url2Id");
            String url2Comments = msgParams.get("url2Type");

            // Here the second link also needs a non-empty "url2Type". The other two builders do
            // not check a type and never set one. url2Id may be null and is stored as is.
            if (null != url2T && !url2T.equals("")
                    && null != url2 && !url2.equals("")
                    && null != url2Comments && !url2Comments.equals("")) {
                chatMsg.setUrl2Flag(1);
                chatMsg.setUrl2Title(url2T);
                chatMsg.setUrl2Content(url2);
                chatMsg.setUrl2Id(url2id);
                chatMsg.setUrl2Type(url2Comments);
            }// if
            // Raw map values, possibly null, are handed to both the activity and the fragment so
            // each can refresh its FAQ options. Either one may be absent, and each is checked on
            // its own.
            ChatMainActivity chatMainActivity = ChatViewManager.getChatMainActivity();
            if (null != chatMainActivity) {
                chatMainActivity.setFaqOptions(msgParams.get("actionStr"),
                        msgParams.get("replyStr"));
            }

            ChatFragment chatFragmentActivity = ChatViewManager.getChatFragment();
            if (null != chatFragmentActivity) {
                chatFragmentActivity.setFaqOptions(msgParams.get("actionStr"),
                        msgParams.get("replyStr"));
            }
        } // if

        // Checked for every type. Both strings must be non-empty before actionFlag becomes 1.
        if (msgParams.containsKey("actionStr") && msgParams.containsKey("replyStr")) {
            String action = msgParams.get("actionStr");
            String responseStr = msgParams.get("replyStr");
            if (!action.equals("") && !responseStr.equals("")) {
                chatMsg.setActionFlag(1);
                chatMsg.setActionStr(action);
                chatMsg.setReplyStr(responseStr);
            } // if
        }

        if (msgParams.containsKey("tagName") && msgParams.containsKey("tagId")) {
            String tagName = msgParams.get("tagName");
            String tagIdStr = msgParams.get("tagId");
            if (!isBlank(tagName) && !isBlank(tagIdStr)) {
                chatMsg.setTagName(tagName); // 把该消息对应的tagName存入chatMsg
                // Integer.valueOf throws for a non-numeric tagId. The tag and id are read later by
                // toNameJsonArray and removeDuplicateMessages.
                chatMsg.setTagId(Integer.valueOf(tagIdStr)); // 把tagName对应的tagId存入chatMsg
            }
        }

        String msg = msgParams.get("msg");
        chatMsg.setMsg(msg);

        if (msgParams.containsKey("imgFlag")) {
            chatMsg.setImgFlag(msgParams.get("imgFlag"));
            if (null != msg && msg.startsWith("file://")) {
                // 本地文件尚无上传地址时标记为上传中
                if (TextUtils.isEmpty(MediaUploader.getUrl(msg))) {
                    chatMsg.setUploading(true);
                } else {
                    chatMsg.setLocalFilePath(msg);
                }
            }
        } else {
            if (null != msg && msg.startsWith("https://")
                    && (msg.endsWith(".mp4") || msg.endsWith(".3gp"))) {
                chatMsg.setImgFlag("2");
            } else {
                chatMsg.setImgFlag("0");
            }
        }

        // Like "question", a present but blank value becomes "", while an absent key leaves the
        // field unset.
        if (msgParams.containsKey("originalData")) {
            String originData = msgParams.get("originalData");
            if (!isBlank(originData)) {
                chatMsg.setOriginalData(originData);
            } else {
                chatMsg.setOriginalData("");
            }
        }
        //是否是相似问题回复
        if (msgParams.containsKey("isSimilarMatch")) {
            String isSimilarMatch = msgParams.get("isSimilarMatch");
            if (!isBlank(isSimilarMatch)) {
                chatMsg.setSimilarMatch(isSimilarMatch);
            } else {
                chatMsg.setSimilarMatch("");
            }

        }

        // Type is set last, after all the type-dependent branches above have run.
        chatMsg.setType(type);
        return chatMsg;
    }

    public static ChatMessage2 buildMessageWithCallback(String msg, String msgId,
                                                        Map<String, String> msgParams, int type,
                                                        int status, MessageTimeoutTask task) {
        // Builds an outgoing message with a status and a MessageTimeoutTask attached. Unlike
        // buildMessage, it ignores question, replyType, tags, originalData, similar-match and
        // knowledge-base keys.
        ChatMessage2 message = new ChatMessage2();
        message.setMsgId(msgId);
        message.setMsgStatus(status);
        message.setTimeoutTask(task);
        // Blank content is stored as "", so getContent is never null here.
        if (!isBlank(msg)) {
            message.setContent(msg);
        } else {
            message.setContent("");
        }
        if (msgParams.containsKey("template")) {
            message.setTemplate(msgParams.get("template"));
        }
        if (msgParams.containsKey("GMName")) {
            message.setGmName(msgParams.get("GMName"));
        }
        if (msgParams.containsKey("timeStamp")) {
            message.setTimeStamp(msgParams.get("timeStamp"));
            message.setCreateTime(msgParams.get("timeStamp"));
            // The timestamp string also becomes the messageId, separate from msgId set above.
            message.setMessageId(msgParams.get("timeStamp"));
        }
        if (1 == type) {
            if (msgParams.containsKey("commentStatus")) { // 是否显示会话评价标识
                message.setCommentStatus(Integer.parseInt(msgParams.get("commentStatus")));
            } else {
                message.setCommentStatus(0);
            } // if

            if (msgParams.containsKey("startFlag") && msgParams.containsKey("startStr")) { // 问候语标识和消息
                message.setStartFlag(Integer.parseInt(msgParams.get("startFlag")));
                message.setStartStr(msgParams.get("startStr"));
            } else {
                message.setStartFlag(0);
            } // if

            String urlT = msgParams.get("urlTitle");
            String url = msgParams.get("urlContent");
            if (null != urlT && !urlT.equals("")
                    && null != url && !url.equals("")) {
                message.setUrlFlag(1);
                message.setUrlTitle(urlT);
                message.setUrlContent(url);
            } // if

            String url2T = msgParams.get("url2Title");
            String url2 = msgParams.get("url2Content");
            String url2id = msgParams.get("url2Id");

            // Only title and content are required for the second link here, with no url2Type
            // check.
            if (null != url2T && !url2T.equals("")
                    && null != url2 && !url2.equals("")) {
                message.setUrl2Flag(1);
                message.setUrl2Title(url2T);
                message.setUrl2Content(url2);
                message.setUrl2Id(url2id);
            }// if
            ChatMainActivity chatMainActivity = ChatViewManager.getChatMainActivity();
            if (null != chatMainActivity) {
                chatMainActivity.setFaqOptions(msgParams.get("actionStr"),
                        msgParams.get("replyStr"));
            }

            ChatFragment chatFragmentActivity = ChatViewManager.getChatFragment();
            if (null != chatFragmentActivity) {
                chatFragmentActivity.setFaqOptions(msgParams.get("actionStr"),
                        msgParams.get("replyStr"));
            }
        } // if

        if (msgParams.containsKey("actionStr") && msgParams.containsKey("replyStr")) {
            String action = msgParams.get("actionStr");
            String responseStr = msgParams.get("replyStr");
            if (!action.equals("") && !responseStr.equals("")) {
                message.setActionFlag(1);
                message.setActionStr(action);
                message.setReplyStr(responseStr);
            } // if
        }

        // Same image-flag rules as buildMessage: an explicit flag wins, otherwise only https video
        // suffixes give "2".
        String msg1 = msgParams.get("msg");
        message.setMsg(msg1);
        if (msgParams.containsKey("imgFlag")) {
            message.setImgFlag(msgParams.get("imgFlag"));
            if (null != msg1 && msg1.startsWith("file://")) {
                // 本地文件尚无上传地址时标记为上传中
                if (TextUtils.isEmpty(MediaUploader.getUrl(msg1))) {
                    message.setUploading(true);
                } else {
                    message.setLocalFilePath(msg1);
                }
            }
        } else {
            if (null != msg1 && msg1.startsWith("https://")
                    && (msg1.endsWith(".mp4") || msg1.endsWith(".3gp"))) {
                message.setImgFlag("2");
            } else {
                message.setImgFlag("0");
            }
        }

        message.setType(type);
        return message;
    }


    /**
     * Returns "" for null or empty input instead of "[]". Each HashMap becomes one JSONObject, in
     * list order.
     */
    public static String toJsonString(ArrayList<HashMap> alData) {
        String resultStr = "";
        if (alData == null || alData.size() == 0) {
            return "";
        }
        JSONArray jsonArr = new JSONArray();
        for (HashMap data : alData) {
            JSONObject jsonObject = new JSONObject(data);
            jsonArr.put(jsonObject);
        }
        resultStr = jsonArr.toString();
        return resultStr;
    }

    /**
     * 按逗号拆分字符串，空串返回null
     */
    public static ArrayList<String> splitToList(String str) {

        // Returns null, not an empty list, for blank input.
        ArrayList<String> returnList = null;

        if (!isBlank(str)) {
            if (str.contains(",")) {
                // String.split drops trailing empty strings but keeps inner ones. For example
                // "a,,b," gives ["a", "", "b"].
                String[] imgStrArr = str.split(",");
                returnList = new ArrayList<>(Arrays.asList(imgStrArr));
            } else {
                returnList = new ArrayList<String>();
                returnList.add(str);
            }
        }
        return returnList;
    }

    /**
     * 复制后按顺序升序排列
     */
    public static List<InvalidFaqItem> sortByOrder(List data) {
        // Copies into a new list, so the caller's list keeps its order. Each element is cast to
        // InvalidFaqItem, and a wrong type throws ClassCastException.
        List list = new ArrayList();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                list.add((InvalidFaqItem) data.get(i));
            }
            // Orders ascending by getOrder. Collections.sort is stable, so items with equal order
            // keep their input order. Null or empty input gives an empty list.
            Collections.sort(list, new Comparator<InvalidFaqItem>() {

                @Override
                public int compare(InvalidFaqItem arg0, InvalidFaqItem arg1) {
                    if (arg0.getOrder() > arg1.getOrder()) {
                        return 1;
                    } else if (arg0.getOrder() == arg1.getOrder()) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });

        } // if
        return list;
    }

    /**
     * Returns null for null or empty input, or on any exception. The order follows
     * HashMap.values(), which is not insertion order.
     */
    public static JSONArray toJsonArray(HashMap<String, ChatData.ChatOption> data) {
        try {
            if (data != null && data.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                int i = 0;
                for (ChatData.ChatOption chatOption : data.values()) {
                    if (chatOption != null) {
                        JSONObject obj = new JSONObject();
                        obj.put("id", chatOption.getId());
                        obj.put("msg", chatOption.getText());
                        // i grows only for non-null options, so indexes stay contiguous. For
                        // example three values with the middle one null give indexes 0 and 1.
                        jsonArray.put(i, obj);
                        i++;
                    }
                } // for
                return jsonArray;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static JSONArray toMessageJsonArray(ArrayList<ChatMessage2> data) {
        try {
            // filterValidMessages returns an empty list unless there are at least two messages, so
            // a single message yields null here, not a one-element array.
            ArrayList<ChatMessage2> messages = filterValidMessages(data);
            if (messages != null && messages.size() > 0) {

                int count = messages.size();
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < count; i++) {
                    ChatMessage2 message = messages.get(i);
                    if (!isBlank(message.getTemplate())) {
                        JSONObject obj = new JSONObject(message.toMap());
                        // Every message that reaches this point already has a non-blank template,
                        // so indexes 0..count-1 are all filled. Each object comes from the
                        // message's toMap.
                        jsonArray.put(i, obj);
                    }
                }
                return jsonArray;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 仅在多于一条消息时保留模板非空的消息
     */
    private static ArrayList<ChatMessage2> filterValidMessages(ArrayList<ChatMessage2> data) {
        // Never returns null. Input of size 0 or 1, or null input, produces an empty list.
        ArrayList<ChatMessage2> filterData = new ArrayList<ChatMessage2>();
        if (data != null && data.size() > 1) {
            int count = data.size();
            for (int i = 0; i < count; i++) {
                ChatMessage2 message = data.get(i);
                if (!isBlank(message.getTemplate())) {
                    filterData.add(message);
                }
            }
        }
        return filterData;
    }

    public static JSONArray toNameJsonArray(ArrayList<ChatMessage2> data) {

        try {
            // Duplicates are removed from the caller's list itself. A null list throws inside the
            // try and makes the method return null.
            data = (ArrayList<ChatMessage2>) removeDuplicateMessages(data);
            if (data != null && data.size() > 0) {
                int count = data.size();
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < count; i++) {
                    ChatMessage2 message = data.get(i);
                    // Messages with a blank tag name are skipped; named ones are appended in order,
                    // so the array has no null gaps.
                    if (!isBlank(message.getTagName())) {
                        JSONObject obj = new JSONObject();
                        obj.put("name", message.getTagName());
                        obj.put("id", message.getTagId());
                        jsonArray.put(obj);
                    }
                }
                return jsonArray;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 按id去重，保留靠前的消息
     */
    private static List removeDuplicateMessages(List data) {
        // Keeps the first message for each tag id and removes later ones in place. Walking j
        // downward keeps the indexes still to visit valid after a removal. For tag ids [5,7,5,7]:
        // i=0 removes index 2, giving [5,7,7]; i=1 removes index 2, giving [5,7].
        for (int i = 0; i < data.size() - 1; i++) {

            for (int j = data.size() - 1; j > i; j--) {
                ChatMessage2 s1 = (ChatMessage2) data.get(i);
                ChatMessage2 s2 = (ChatMessage2) data.get(j);

                if (s1.getTagId() == s2.getTagId()) {
                    data.remove(j);
                }

            }
        }
        return data;
    }

    /**
     * 统计关键字出现情况后按优先级降序排列
     */
    public static List<FaqDetail> sortByPriority(List data) {
        // The scores are written onto the caller's FaqDetail objects, not onto copies.
        List<FaqDetail> list = new ArrayList<FaqDetail>();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                FaqDetail details = (FaqDetail) data.get(i);
                // The score is the number of pieces the answer splits into on the current search
                // query. For example answer "x key y key z" with query "key" scores 3, no match
                // scores 1, and an error scores -1.
                details.setScore(countSplits(details.getAnswer(), ChatLayout.searchQuery));
                list.add(details);
            }
            // Orders by descending score, so answers with more occurrences of the query come first
            // and -1 sorts last. The sort is stable for equal scores.
            Collections.sort(list, new Comparator<FaqDetail>() {

                @Override
                public int compare(FaqDetail arg0, FaqDetail arg1) {
                    if (arg0.getScore() < arg1.getScore()) {
                        return 1;
                    } else if (arg0.getScore() == arg1.getScore()) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });

        } // if
        return list;
    }

    /**
     * 返回src按sChar拆分后的段数，出错时返回-1
     */
    private static int countSplits(String src, String sChar) {
        // -1 is the result whenever split throws, for example for a null src or null sChar, or an
        // invalid pattern.
        int number = -1;
        try {
            if(!isBlank(sChar) && sChar.equals("?")){
                sChar = sChar.replace("?", "\\?");
            }
            // sChar is used as a regular expression. Trailing empty pieces are dropped, so "a,b,"
            // split on "," counts 2.
            number = src.split(sChar).length;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return number;
    }

    /**
     * Same in-place, first-one-wins scheme as removeDuplicateMessages, keyed on the FaqDetail
     * publishId. The caller's list is modified and returned.
     */
    public static List removeDuplicateRecords(List data) {
        for (int i = 0; i < data.size() - 1; i++) {
            for (int j = data.size() - 1; j > i; j--) {
                FaqDetail detail1 = (FaqDetail) data.get(i);
                FaqDetail detail2 = (FaqDetail) data.get(j);

                String id1 = detail1.getPublishId();
                String id2 = detail2.getPublishId();

                // equals is called on the earlier record's id, so that id must not be null.
                if (id1.equals(id2)) {
                    data.remove(j);
                }

            }

        }
        return data;
    }

    /**
     * Lists of three or fewer items come back as the same object. Longer lists yield a new list
     * holding elements 0 to 2.
     */
    public static List takeFirstThree(List data) {
        List list = new ArrayList();
        if (data.size() > 3) {
            for (int i = 0; i < 3; i++) {
                FaqDetail detail1 = (FaqDetail) data.get(i);
                list.add(detail1);
            }
        } else {
            return data;
        }
        return list;
    }

    /**
     * Enabled only when the SDK config's feature flag is exactly "1". Null or any other value
     * means disabled.
     */
    public static boolean isFeatureEnabled() {
        return ElvaSdk.getInstance().getConfig().getFeatureFlag() != null
                && ElvaSdk.getInstance().getConfig().getFeatureFlag().equals("1");
    }

    /**
     * A null view is ignored, so callers need not check first.
     */
    public static void clearViewAnimation(View view) {
        if (view == null) {
            return;
        } // if

        view.clearAnimation();
    } // clearViewAnimation

    /**
     * Builds a message for local display. Unlike the other builders it also reads "localFilePath"
     * and "msgStatus", and it never attaches a timeout task.
     */
    public static ChatMessage2 buildLocalMessage(String msg, String msgId,
                                                 Map<String, String> msgParams, int type) {
        ChatMessage2 message = new ChatMessage2();
        message.setMsgId(msgId);
        if (!isBlank(msg)) {
            message.setContent(msg);
        } else {
            message.setContent("");
        }

        if (msgParams.containsKey("template")) {
            message.setTemplate(msgParams.get("template"));
        }
        if (msgParams.containsKey("localFilePath")) {
            String localFilePath = msgParams.get("localFilePath");
            if (!isBlank(localFilePath)) {
                message.setLocalFilePath(localFilePath);
            }
        }
        // Integer.valueOf throws NumberFormatException for a non-numeric status.
        if (msgParams.containsKey("msgStatus")) {
            String msgStatus = msgParams.get("msgStatus");
            if (!isBlank(msgStatus)) {
                message.setMsgStatus(Integer.valueOf(msgStatus));
            }
        }
        if (msgParams.containsKey("GMName")) {
            message.setGmName(msgParams.get("GMName"));
        }
        if (msgParams.containsKey("timeStamp")) {
            message.setTimeStamp(msgParams.get("timeStamp"));
            message.setCreateTime(msgParams.get("timeStamp"));
        }
        if (1 == type) {
            int nCommentStatus = 0;
            if (msgParams.containsKey("commentStatus")) { // 是否显示会话评价标识
                nCommentStatus = Integer.parseInt(msgParams.get("commentStatus"));
                message.setCommentStatus(nCommentStatus);
            } else {
                message.setCommentStatus(0);
            } // if

            if (msgParams.containsKey("startFlag") && msgParams.containsKey("startStr")) { // 问候语标识和消息
                message.setStartFlag(Integer.parseInt(msgParams.get("startFlag")));
                message.setStartStr(msgParams.get("startStr"));
            } else {
                message.setStartFlag(0);
            } // if

            String urlT = msgParams.get("urlTitle");
            String url = msgParams.get("urlContent");
            if (null != urlT && !urlT.equals("")
                    && null != url && !url.equals("")) {
                message.setUrlFlag(1);
                message.setUrlTitle(urlT);
                message.setUrlContent(url);
            } // if

            String url2T = msgParams.get("url2Title");
            String url2 = msgParams.get("url2Content");
            String url2id = msgParams.get("url2Id");

            if (null != url2T && !url2T.equals("")
                    && null != url2 && !url2.equals("")) {
                message.setUrl2Flag(1);
                message.setUrl2Title(url2T);
                message.setUrl2Content(url2);
                message.setUrl2Id(url2id);
            }// if
            ChatMainActivity chatMainActivity = ChatViewManager.getChatMainActivity();
            if (null != chatMainActivity) {
                chatMainActivity.setFaqOptions(msgParams.get("actionStr"),
                        msgParams.get("replyStr"));
            }

            ChatFragment chatFragmentActivity = ChatViewManager.getChatFragment();
            if (null != chatFragmentActivity) {
                chatFragmentActivity.setFaqOptions(msgParams.get("actionStr"),
                        msgParams.get("replyStr"));
            }
        } // if

        if (msgParams.containsKey("actionStr") && msgParams.containsKey("replyStr")) {
            String action = msgParams.get("actionStr");
            String responseStr = msgParams.get("replyStr");
            if (!action.equals("") && !responseStr.equals("")) {
                message.setActionFlag(1);
                message.setActionStr(action);
                message.setReplyStr(responseStr);
            } // if
        }

        String msg1 = msgParams.get("msg");
        message.setMsg(msg1);
        // Shares the image-flag and upload-state rules with the other two builders.
        if (msgParams.containsKey("imgFlag")) {
            message.setImgFlag(msgParams.get("imgFlag"));
            if (null != msg1 && msg1.startsWith("file://")) {
                // 本地文件尚无上传地址时标记为上传中
                if (TextUtils.isEmpty(MediaUploader.getUrl(msg1))) {
                    message.setUploading(true);
                } else {
                    message.setLocalFilePath(msg1);
                }

            }
        } else {
            if (null != msg1 && msg1.startsWith("https://")
                    && (msg1.endsWith(".mp4") || msg1.endsWith(".3gp"))) {
                message.setImgFlag("2");
            } else {
                message.setImgFlag("0");
            }
        }

        message.setType(type);
        return message;
    }

    /**
     * Blank input gives "" without hashing. Otherwise the result is a 32-character lowercase hex
     * string of the UTF-8 bytes' MD5 digest.
     */
    public static String Md5(String plainText) {
        if (isBlank(plainText)) {
            return "";
        }
        //定义一个字节数组
        byte[] secretBytes;
        try {
            // 按UTF-8编码生成MD5摘要
            secretBytes = MessageDigest.getInstance("MD5").digest(plainText.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            // Both checked exceptions are rethrown unchecked, since the Java platform requires
            // every implementation to provide MD5 and UTF-8.
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }

        //将摘要转换为16进制字符串，每字节不足两位时补0
        StringBuilder md5code = new StringBuilder(secretBytes.length * 2);
        for (byte secretByte : secretBytes) {
            // Masking with 0xff turns a signed byte into 0..255. For example byte -1 becomes 255,
            // which is "ff".
            int value = secretByte & 0xff;
            // Integer.toHexString gives one digit below 16, so a zero is added first. Byte 10
            // becomes "0a", keeping every byte at two characters.
            if (value < 16) {
                md5code.append("0");
            }
            md5code.append(Integer.toHexString(value));
        }

        return md5code.toString();
    }

    public static boolean isEqual(String str1, String str2) {
        boolean isequal = false;
        // A null on either side gives false, even when both are null. Otherwise this is plain
        // String.equals.
        if ((str1 == null) || str2 == null) {
            return isequal;
        }
        isequal = str1.equals(str2);
        return isequal;
    }

}
