package com.miraro.chatbot.model;

import com.miraro.chatbot.task3.MessageTimeoutTask;

import java.util.HashMap;
import java.util.Map;

/**
 * One chat line of the support chat (user, bot or agent): its text, media, links, actions, tag and send state.
 */
public class ChatMessage2 {
    private String actionStr;
    private String alicekmId;
    private String alicekmType;
    private String content;
    private String createTime;
    private String imgFlag;
    private String localFilePath;
    private String msg;
    private String msgId;
    private String originalData;
    private String question;
    private String replyStr;
    private String similarMatch;
    private String startStr;
    private String tagName;
    private String template;
    private String timeStamp;
    private String url2Content;
    private String url2Id;
    private String url2Title;
    private String url2Type;
    private String urlContent;
    private String urlTitle;
    private String gmName;
    private String mediaExtra;
    private String mediaUrl;
    private String messageId;
    private String pitchonQuestion;
    private String ticketId;
    private String imageId;
    private String imagePath;
    private String host;
    private String iconName;
    private String userName;
    private String localId;
    private String url;
    private int actionFlag;
    private int commentStatus;
    private int startFlag;
    private int type;
    private int url2Flag;
    private int urlFlag;
    private int mediaFlag;
    private int msgStatus;
    private int status;
    private int chatId;
    private int flag;
    private int tag;
    private int tagId;
    private boolean pushFormChat;
    private boolean uploading;
    private boolean read;
    private boolean loading;
    private boolean remote;
    private int rating;
    private int feedbackId;
    private int feedbackFlag;
    private int evaluateStatus;
    private int criticStatus;
    private String criticResult;
    private String storeReviewText;
    private MessageTimeoutTask timeoutTask;

    public void setActionStr(String actionStr) {
        this.actionStr = actionStr;
    }

    public void setAlicekmId(String alicekmId) {
        this.alicekmId = alicekmId;
    }

    public void setAlicekmType(String alicekmType) {
        this.alicekmType = alicekmType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getImgFlag() {
        return imgFlag;
    }

    public void setImgFlag(String imgFlag) {
        this.imgFlag = imgFlag;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setOriginalData(String originalData) {
        this.originalData = originalData;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setReplyStr(String replyStr) {
        this.replyStr = replyStr;
    }

    public void setSimilarMatch(String similarMatch) {
        this.similarMatch = similarMatch;
    }

    public void setStartStr(String startStr) {
        this.startStr = startStr;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUrl2Content(String url2Content) {
        this.url2Content = url2Content;
    }

    public void setUrl2Id(String url2Id) {
        this.url2Id = url2Id;
    }

    public void setUrl2Title(String url2Title) {
        this.url2Title = url2Title;
    }

    public void setUrl2Type(String url2Type) {
        this.url2Type = url2Type;
    }

    public void setUrlContent(String urlContent) {
        this.urlContent = urlContent;
    }

    public void setUrlTitle(String urlTitle) {
        this.urlTitle = urlTitle;
    }

    public void setGmName(String gmName) {
        this.gmName = gmName;
    }

    public void setMediaExtra(String mediaExtra) {
        this.mediaExtra = mediaExtra;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getPitchonQuestion() {
        return pitchonQuestion;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getImageId() {
        return imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getIconName() {
        return iconName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLocalId() {
        return localId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setActionFlag(int actionFlag) {
        this.actionFlag = actionFlag;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public void setStartFlag(int startFlag) {
        this.startFlag = startFlag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl2Flag(int url2Flag) {
        this.url2Flag = url2Flag;
    }

    public void setUrlFlag(int urlFlag) {
        this.urlFlag = urlFlag;
    }

    public void setMediaFlag(int mediaFlag) {
        this.mediaFlag = mediaFlag;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getChatId() {
        return chatId;
    }

    public int getFlag() {
        return flag;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setPushFormChat(boolean pushFormChat) {
        this.pushFormChat = pushFormChat;
    }

    public boolean isUploading() {
        return uploading;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isRemote() {
        return remote;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setFeedbackId(int feedbackId) {
        this.feedbackId = feedbackId;
    }

    public int getFeedbackFlag() {
        return feedbackFlag;
    }

    public int getEvaluateStatus() {
        return evaluateStatus;
    }

    public int getCriticStatus() {
        return criticStatus;
    }

    public String getCriticResult() {
        return criticResult;
    }

    public String getStoreReviewText() {
        return storeReviewText;
    }

    public MessageTimeoutTask getTimeoutTask() {
        return timeoutTask;
    }

    public void setTimeoutTask(MessageTimeoutTask timeoutTask) {
        this.timeoutTask = timeoutTask;
    }

    /** The fields a cached message is stored with (see MessageUtils), keyed by their names. */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("msg", msg);
        map.put("timeStamp", timeStamp);
        map.put("imgFlag", imgFlag);
        map.put("localFilePath", localFilePath);
        map.put("userName", userName);
        map.put("createTime", createTime);
        map.put("question", question);
        map.put("template", template);
        map.put("tagName", tagName);
        map.put("type", type);
        map.put("msgStatus", msgStatus);
        map.put("status", status);
        map.put("tagId", tagId);
        return map;
    }
}
